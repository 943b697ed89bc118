/*
 * Lets the user choose a cover photo for an album by hosting a SelectAlbumCoverFragment built from
 * the group id and the album's id taken from the intent. The title is set to the select-cover
 * string, and the up indicator becomes a close icon. Going back reports RESULT_OK when the
 * fragment says it is dirty and RESULT_CANCELED otherwise, then finishes.
 */
package co.ixletro.joyapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivitySelectAlbumCoverBinding;
import co.ixletro.joyapp.fragments.SelectAlbumCoverFragment;
import co.ixletro.model.Album;

import org.parceler.Parcels;

public class SelectAlbumCoverActivity extends BaseActivity {

    /**
     * Both extras are read in onCreate; EXTRA_ALBUM must hold a Parcels-wrapped Album.
     */
    public final static String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";
    public final static String EXTRA_ALBUM = "EXTRA_ALBUM";

    private ActivitySelectAlbumCoverBinding mBinding;
    private SelectAlbumCoverFragment mSelectAlbumCoverFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_album_cover);

        if (getIntent() == null) {
            throw new RuntimeException("intent cannot be null");
        }
        
        mBinding.tabTitleTextview.setText(getString(R.string.action_select_cover_photo));
        // The album must be present whenever a new fragment is created, since its id is read
        // without a check.
        Album album = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_ALBUM));
        mJoyAnalytics.trackEnterScreenEvent("Edit album - Edit cover photo",  null);

        // An absent extra gives null here, which is passed on to the fragment unchanged.
        String groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);

        mSelectAlbumCoverFragment = (SelectAlbumCoverFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#Album#SelectCover");
        if (null == mSelectAlbumCoverFragment) {
            mSelectAlbumCoverFragment = SelectAlbumCoverFragment.newInstance(groupId, album.getId());
            getSupportFragmentManager().beginTransaction().add(R.id.content, mSelectAlbumCoverFragment, "#Fragment#Album#SelectCover").commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Replaces the default up arrow with a close icon, matching a screen that is dismissed
        // rather than navigated up from.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterListeners();
    }

    @Override
    public void onBackPressed() {
        // With no fragment no result is set, so the caller receives the default RESULT_CANCELED.
        if (mSelectAlbumCoverFragment != null) {
            Intent resultIntent = new Intent();
            // Example: a fragment reporting isDirty() true yields RESULT_OK, telling the caller
            // the cover changed; false yields RESULT_CANCELED. The intent carries no extras.
            setResult(mSelectAlbumCoverFragment.isDirty() ? Activity.RESULT_OK : Activity.RESULT_CANCELED, resultIntent);
        }

        // Calls finish directly instead of super.onBackPressed, so the result chosen above is what
        // the caller receives.
        finish();
    }

    private void registerListeners() {

    }

    private void unregisterListeners() {

    }

    @Override
    protected boolean getDisplayHomeAsUpEnabled() {
        return true;
    }
}
