/*
 * Hosts the album-editing flow in a Navigation component host built from a navigation graph. It
 * requires album and group ids in the intent and passes all intent extras to the graph's start
 * destination. Both the toolbar home button and system back go through the navigation controller,
 * and the activity is left only when there is nothing to navigate up to.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityEditAlbumBinding;
import co.ixletro.joyapp.fragments.EditAlbumFragment;

public class EditAlbumActivity extends BaseActivity {
  public static final String EXTRA_ALBUM_ID = "EXTRA_ALBUM_ID";
  public static final String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";

  private String mGroupId;
  private String mAlbumId;

  private ActivityEditAlbumBinding mBinding;
  private EditAlbumFragment mEditAlbumFragment;

  private NavHostFragment mHost;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((JoyApplication) getApplication()).getApplicationComponent().inject(this);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_album);

    mJoyAnalytics.trackEnterScreenEvent("Edit album", null);

    if (getIntent() == null)
      throw new RuntimeException("getIntent() is null. Pass the albumId through EXTRA_ALBUM_ID");

    mAlbumId = getIntent().getStringExtra(EXTRA_ALBUM_ID);
    if (mAlbumId == null)
      throw new RuntimeException("albumId is null. Pass the albumId through EXTRA_ALBUM_ID");

    mGroupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
    if (mGroupId == null)
      throw new RuntimeException("groupId is null. Pass the groupId through EXTRA_GROUP_ID");

    // A new host is added only on first creation; after recreation the fragment manager has
    // already restored it, so it is looked up by container id instead.
    if (savedInstanceState == null) {
      mHost = NavHostFragment.create(R.navigation.edit_album_navigation, getIntent().getExtras());
      getSupportFragmentManager().beginTransaction().replace(R.id.content, mHost).setPrimaryNavigationFragment(mHost).commit();
    } else {
      mHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.content);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onBackPressed() {
    // navigateUp returns false at the graph's start destination, and only then does the activity
    // take the default back action and finish.
    if (mHost.getNavController().navigateUp() == false) {
      super.onBackPressed();
      finish();
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    return super.onSupportNavigateUp();
  }
}
