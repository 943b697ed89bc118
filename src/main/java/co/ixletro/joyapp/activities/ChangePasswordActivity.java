/*
 * Screen that hosts a ChangePasswordFragment and either creates or changes the password, chosen by
 * the boolean extra EXTRA_CREATE_PASSWORD. The fragment reports its validation state through a
 * listener, which stores the last error and greys out the action button while an error is present.
 * Pressing the button and submitting from the fragment both go through onDonePressed. It either
 * asks the fragment to perform the change or shows the stored error in a dialog. Listeners are
 * attached in onResume and removed in onPause.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityChangePasswordBinding;
import co.ixletro.joyapp.fragments.ChangePasswordFragment;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;

/**
 * Activity for Changing User Password.
 *
 */
public class ChangePasswordActivity extends BaseActivity {

  public static final String EXTRA_CREATE_PASSWORD = "EXTRA_CREATE_PASSWORD";

  private ActivityChangePasswordBinding mBinding;
  private ChangePasswordFragment mChangePasswordFragment;
  /**
   * Holds the last error reported by the fragment; an empty or null value means the input is valid
   * and Done may proceed.
   */
  private String mValidationError;
  private boolean mCreatePassword = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

    mCreatePassword = getIntent().getBooleanExtra(EXTRA_CREATE_PASSWORD, false);

    if (mCreatePassword) {
      mBinding.tabTitleTextview.setText(R.string.title_create_password);
      mJoyAnalytics.trackEnterScreenEvent("Create password", null);
    } else {
      mBinding.tabTitleTextview.setText(R.string.title_change_password);
      mJoyAnalytics.trackEnterScreenEvent("Change password", null);
    }

    // Reuses the fragment that the fragment manager restored after recreation, so a second copy is
    // not added on top of it.
    mChangePasswordFragment = (ChangePasswordFragment) getSupportFragmentManager()
            .findFragmentByTag("#Fragment#ChangePassword");

    if (mChangePasswordFragment == null) {
      mChangePasswordFragment = ChangePasswordFragment.newInstance(mCreatePassword);
      getSupportFragmentManager().beginTransaction().add(R.id.content, mChangePasswordFragment, "#Fragment#ChangePassword").commit();
    }

    // Starts as the generic failure message, so Done shows this error instead of submitting until
    // the fragment reports an empty validation error.
    mValidationError = getString(R.string.dialog_message_update_password_fail);
  }

  private void updatePassword() {
    mChangePasswordFragment.peformChangePassword();
  }

  @Override
  protected void onPause() {
    // Detaching here stops the fragment and the button from calling back into the activity while
    // it is paused; onResume attaches them again.
    unregisterListeners();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    registerListeners();
  }

  private void unregisterListeners() {
    mChangePasswordFragment.setModelStateListener(null);
    mBinding.actionButton.setOnClickListener(null);
  }

  private void registerListeners() {
    mBinding.actionButton.setOnClickListener(view -> onDonePressed());

    mChangePasswordFragment.setModelStateListener(new ChangePasswordFragment.OnModelStateChangedListener() {
      @Override
      public void onModelStateChanged(String validationError) {
        mValidationError = validationError;

        mBinding.actionButton.setTextColor(ContextCompat.getColor(
                ChangePasswordActivity.this,
                TextUtils.isEmpty(validationError) ? R.color.regular_text_color : R.color.grey_text));
      }

      @Override
      public void onSubmit() {
        onDonePressed();
      }
    });
  }

  private void onDonePressed() {
    if (TextUtils.isEmpty(mValidationError)) {
      updatePassword();
    } else {
      JoyAppDialogHelper.showErrorMessage(this, R.string.error_dialog_title_update_password, mValidationError);
    }
  }

  @Override
  protected void onPostCreate(final Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
  }

  @Override
  protected boolean getDisplayHomeAsUpEnabled() {
    return true;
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
}
