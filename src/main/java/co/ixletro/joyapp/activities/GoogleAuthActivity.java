/*
 * Hosts a fragment for Google sign-in inside a screen with its own heading, adding it only when
 * none has been restored, and sends the toolbar home button to the back action.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityAuthWebviewBinding;
import co.ixletro.joyapp.fragments.GoogleAuthFragment;

public class GoogleAuthActivity extends BaseActivity {
  private ActivityAuthWebviewBinding mBinding;
  private GoogleAuthFragment mGoogleAuthFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_auth_webview);
    mBinding.tabTitleTextview.setText(R.string.title_google_auth);

    // The tag lookup means recreation keeps the restored fragment instead of adding another over
    // it.
    mGoogleAuthFragment = (GoogleAuthFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#GoogleAuth");
    if (mGoogleAuthFragment == null) {
      mGoogleAuthFragment = GoogleAuthFragment.newInstance();
      getSupportFragmentManager().beginTransaction()
              .add(R.id.content, mGoogleAuthFragment, "#Fragment#GoogleAuth")
              .commit();
    }
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handles only the home item here and returns true so it is consumed; other items go to the
    // base class.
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
