/*
 * Shows a screen that edits an album's title and description during album creation, logging screen
 * entry and hosting one editing fragment that receives the title and description passed in the
 * launching intent.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityEditAlbumDetailsBinding;
import co.ixletro.joyapp.fragments.EditAlbumDetailsFragment;

public class CreateAlbumEditDetailsActivity extends BaseActivity {

  public static final String EXTRA_ALBUM_TITLE = "EXTRA_ALBUM_TITLE";
  public static final String EXTRA_ALBUM_DESCRIPTION = "EXTRA_ALBUM_DESCRIPTION";
  private ActivityEditAlbumDetailsBinding mBinding;
  EditAlbumDetailsFragment mEditorFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFlatActionBar(true);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_album_details);

    mJoyAnalytics.trackEnterScreenEvent("Album Creation - Name & share", null);

    // On recreation the fragment manager restores the fragment under this tag, so it is reused
    // instead of a second copy being added over the first; the intent values only seed a new
    // fragment.
    mEditorFragment = (EditAlbumDetailsFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#EditAlbumDetails");
    if (mEditorFragment == null) {
      mEditorFragment = EditAlbumDetailsFragment.createInstance(getIntent().getStringExtra(EXTRA_ALBUM_TITLE), getIntent().getStringExtra(EXTRA_ALBUM_DESCRIPTION));
      getSupportFragmentManager().beginTransaction()
              .add(R.id.content, mEditorFragment, "#Fragment#EditAlbumDetails")
              .commit();
    }
  }

}
