/*
 * Shows the FAQ screen. It sets the heading, logs the screen entry, and adds a FAQ fragment under
 * a fixed tag unless the fragment manager has already restored one. The home button is enabled
 * through getDisplayHomeAsUpEnabled.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityFaqBinding;
import co.ixletro.joyapp.fragments.FAQFragment;

public class FAQActivity extends BaseActivity {
  private ActivityFaqBinding mBinding;
  private FAQFragment mFAQFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_faq);
    mBinding.tabTitleTextview.setText(R.string.title_faq);

    mJoyAnalytics.trackEnterScreenEvent("FAQ", null);

    // Lookup by tag keeps a restored fragment after recreation instead of stacking a second copy
    // in the content container.
    mFAQFragment = (FAQFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#Help#FAQ");
    if (mFAQFragment == null) {
      mFAQFragment = FAQFragment.newInstance();
      getSupportFragmentManager().beginTransaction()
              .add(R.id.content, mFAQFragment, "#Fragment#Help#FAQ")
              .commit();
    }
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

  }

  @Override
  protected boolean getDisplayHomeAsUpEnabled() {
    return true;
  }
}
