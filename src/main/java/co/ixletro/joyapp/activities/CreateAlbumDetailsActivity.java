/*
 * Screen that hosts a CreateAlbumDetailsFragment under a flat action bar and logs entry to the
 * screen to analytics. When the user goes back, it gives the fragment the first chance to react.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityCreateAlbumDetailsBinding;
import co.ixletro.joyapp.fragments.CreateAlbumDetailsFragment;

public class CreateAlbumDetailsActivity extends BaseActivity {

    private ActivityCreateAlbumDetailsBinding mBinding;
    CreateAlbumDetailsFragment mEditorFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFlatActionBar(true);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_album_details);
        mJoyAnalytics.trackEnterScreenEvent("Album Creation - Name & share", null);

        // Reuses a fragment restored after recreation, so a fragment is added only on the first
        // creation.
        mEditorFragment = (CreateAlbumDetailsFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#EditAlbumDetails");

        if (mEditorFragment == null) {
            mEditorFragment = new CreateAlbumDetailsFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, mEditorFragment, "#Fragment#EditAlbumDetails")
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment's back handling runs only while it is attached. super.onBackPressed runs in
        // every case, so the fragment cannot stop the screen from handling back here.
        if (mEditorFragment != null && mEditorFragment.isAdded()) {
            mEditorFragment.handleOnBackPressed();
        }
        super.onBackPressed();
    }
}
