/*
 * Shows a photo for avatar editing: it takes the photo file from the intent, hands it to an
 * editing fragment, and lets the Use button tell that fragment to submit. It logs the screen,
 * requires the file extra, and gives the action bar a white back arrow whose tap runs the back
 * action.
 */
package co.ixletro.joyapp.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityEditAvatarBinding;
import co.ixletro.joyapp.fragments.EditAvatarFragment;

import java.io.File;

public class EditAvatarActivity extends BaseActivity {
  public static final String EXTRA_PHOTO_FILE = "EXTRA_PHOTO_FILE";
  private ActivityEditAvatarBinding mBinding;
  private EditAvatarFragment mEditAvatarFragment;
  private File mPhotoFile;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_avatar);

    mJoyAnalytics.trackEnterScreenEvent("Edit avatar", null);

    if (getIntent() == null) {
      throw new RuntimeException("getIntent must not be null. Provide EXTRA_PHOTO_FILE");
    }

    // The file travels as a Serializable extra, since File is Serializable; a missing extra fails
    // here rather than inside the fragment.
    mPhotoFile = (File) getIntent().getSerializableExtra(EXTRA_PHOTO_FILE);
    if (mPhotoFile == null) {
      throw new RuntimeException("EXTRA_PHOTO_FILE must not be null.");
    }

    // Reused by tag after recreation so the fragment is not added twice; the file only seeds a new
    // fragment.
    mEditAvatarFragment = (EditAvatarFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#EditAvatar");
    if (mEditAvatarFragment == null) {
      mEditAvatarFragment = EditAvatarFragment.newInstance(mPhotoFile);
      getSupportFragmentManager().beginTransaction()
              .add(R.id.content, mEditAvatarFragment, "#Fragment#EditAvatar")
              .commit();
    }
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
    mBinding.buttonUse.setOnClickListener((view) -> {
      // onSubmit is called only while the fragment is attached to this activity; taps are ignored
      // otherwise.
      if (mEditAvatarFragment != null && mEditAvatarFragment.isAdded())
        mEditAvatarFragment.onSubmit();
    });
  }

  private void unregisterListeners() {
    mBinding.buttonUse.setOnClickListener(null);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Loaded in onPostCreate, after onCreate has run, and set as the up indicator; the action
    // bar's show and hide are also animated.
    Drawable ic = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp);
    getSupportActionBar().setHomeAsUpIndicator(ic);
    getSupportActionBar().setShowHideAnimationEnabled(true);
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
  protected boolean getDisplayHomeAsUpEnabled() {
    return true;
  }
}
