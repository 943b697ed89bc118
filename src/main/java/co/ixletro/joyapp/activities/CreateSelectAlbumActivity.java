/*
 * Lets the user pick an album for a set of selected items. It shows a pluralised heading built
 * from the item count in the intent and hosts the album-picking fragment. The cancel button is
 * wired only while the activity is resumed.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityCreateSelectAlbumBinding;
import co.ixletro.joyapp.fragments.CreateSelectAlbumFragment;

public class CreateSelectAlbumActivity extends BaseActivity {

  public enum TargetType {
    ALBUM, GROUP
  }

  public static final String EXTRA_TARGET_TYPE = "EXTRA_TARGET_TYPE";
  public static final String EXTRA_ALBUM_ID = "EXTRA_ALBUM_ID";
  public static final String EXTRA_SELECTED_COUNT = "EXTRA_SELECTED_COUNT";

  private ActivityCreateSelectAlbumBinding mBinding;
  private int mSelectedCount;

  CreateSelectAlbumFragment mCreateSelectAlbumFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFlatActionBar(true);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_select_album);

    mJoyAnalytics.trackEnterScreenEvent("Album Creation - Select album", null);

    // The count is required even though getIntExtra has a default, because a missing extra would
    // otherwise show a count of zero.
    if (getIntent() == null || !getIntent().hasExtra(EXTRA_SELECTED_COUNT))
      throw new RuntimeException("you must provide selected item count");

    mSelectedCount = getIntent().getIntExtra(EXTRA_SELECTED_COUNT, 0);
    // The count both picks the plural form and fills the format argument, so for a count of 3 the
    // locale's plural rule for 3 is chosen and 3 is inserted into the text.
    mBinding.tabTitleTextview.setText(getResources().getQuantityString(R.plurals.add_items_to, mSelectedCount, mSelectedCount));

    mCreateSelectAlbumFragment = (CreateSelectAlbumFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#CreateSelectAlbum");
    if (mCreateSelectAlbumFragment == null) {
      mCreateSelectAlbumFragment = new CreateSelectAlbumFragment();
      getSupportFragmentManager().beginTransaction()
              .add(R.id.content, mCreateSelectAlbumFragment, "#Fragment#CreateSelectAlbum")
              .commit();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Pairs with onPause, so the cancel lambda, which holds the activity, is set only between
    // resume and pause.
    registerListeners();
  }

  @Override
  protected void onPause() {
    super.onPause();
    unregisterListeners();
  }

  private void unregisterListeners() {
    mBinding.buttonCancel.setOnClickListener(null);
  }

  private void registerListeners() {
    mBinding.buttonCancel.setOnClickListener((v) -> onBackPressed());
  }
}
