/*
 * Places a ResetPasswordFragment in the activity's content view on first creation, and passes the
 * intent extras to it as its arguments.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;

import co.ixletro.joyapp.fragments.ResetPasswordFragment;

/**
 * Hosts ResetPasswordFragment, as ChangePasswordActivity hosts its fragment. The intent extras
 * ("email") become the fragment's arguments; the fragment sets RESULT_OK and finishes this activity
 * once the reset email is sent.
 */
public class ResetPasswordActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // After recreation the fragment manager restores the fragment itself.
    if (savedInstanceState == null) {
      ResetPasswordFragment fragment = new ResetPasswordFragment();
      // An intent without extras gives the fragment null arguments.
      fragment.setArguments(getIntent().getExtras());
      // The fragment sits in android.R.id.content, so the activity sets no layout of its own, and
      // the tag lets the fragment be found with findFragmentByTag.
      getSupportFragmentManager().beginTransaction()
              .add(android.R.id.content, fragment, "#Fragment#ResetPassword").commit();
    }
  }
}
