/*
 * Hosts a fragment that edits an album's title or description, chosen by a field-type extra. It
 * sets the heading and logs the screen for that field, unwraps the album from the intent with
 * Parceler, and passes both to the fragment. The action button asks the fragment to submit, and
 * back closes the activity outright.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityEditAlbumFieldBinding;
import co.ixletro.joyapp.fragments.EditAlbumFieldFragment;
import co.ixletro.model.Album;

import org.parceler.Parcels;

public class EditAlbumFieldActivity extends BaseActivity {
  private ActivityEditAlbumFieldBinding mBinding;
  private EditAlbumFieldFragment mEditAlbumFieldFragment;

  public static final String EXTRA_FIELD_TYPE = "EXTRA_FIELD_TYPE";
  public static final String EXTRA_ALBUM = "EXTRA_ALBUM";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_album_field);

    if (getIntent() == null)
      throw new RuntimeException("intent cannot be null");

    EditAlbumFieldFragment.FieldName fieldName = (EditAlbumFieldFragment.FieldName) getIntent().getSerializableExtra(EXTRA_FIELD_TYPE);
    // Only TITLE and DESCRIPTION are handled; any other value keeps the layout's heading and logs
    // nothing.
    switch (fieldName) {
      case TITLE:
        mBinding.tabTitleTextview.setText(getString(R.string.action_edit_title));
        mJoyAnalytics.trackEnterScreenEvent("Edit album - Edit title", null);
        break;
      case DESCRIPTION:
        mBinding.tabTitleTextview.setText(getString(R.string.action_edit_description));
        mJoyAnalytics.trackEnterScreenEvent("Edit album - Edit description", null);
        break;
    }

    Album album = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_ALBUM));

    // Looked up by tag, so after recreation the restored fragment is kept and the intent's album
    // and field type seed only a new one.
    mEditAlbumFieldFragment = (EditAlbumFieldFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#Album#EditField");
    if (mEditAlbumFieldFragment == null) {
      mEditAlbumFieldFragment = EditAlbumFieldFragment.newInstance(album, fieldName);
      getSupportFragmentManager().beginTransaction()
              .add(R.id.content, mEditAlbumFieldFragment, "#Fragment#Album#EditField")
              .commit();
    }
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Swaps the up arrow for a close icon once onCreate has finished.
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

  private void registerListeners() {
    // Bound only between onResume and onPause, so a tap reaches submit only while the screen is in
    // the foreground.
    mBinding.btnTabAction.setOnClickListener((view) -> {
      if (mEditAlbumFieldFragment != null)
        mEditAlbumFieldFragment.submit();
    });
  }

  /**
   * Calls finish directly instead of the default back handling, so this screen closes without
   * going through super.onBackPressed.
   */
  @Override
  public void onBackPressed() {
    finish();
  }

  private void unregisterListeners() {
    mBinding.btnTabAction.setOnClickListener(null);
  }

  @Override
  protected boolean getDisplayHomeAsUpEnabled() {
    return true;
  }
}
