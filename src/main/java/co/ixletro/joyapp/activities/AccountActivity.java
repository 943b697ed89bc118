/*
 * Shows the account settings screen by hosting one AccountFragment under a fixed tag in the
 * content container, after setting the title text and logging a screen-entry analytics event.
 * Listener hooks follow the foreground lifecycle: registerListeners runs after super.onResume and
 * unregisterListeners runs before super.onPause.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityAccountBinding;
import co.ixletro.joyapp.fragments.AccountFragment;

public class AccountActivity extends BaseActivity {

	private ActivityAccountBinding mBinding;

	private AccountFragment mAccountFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account);
		mBinding.tabTitleTextview.setText(R.string.title_account);

		mJoyAnalytics.trackEnterScreenEvent("Account settings", null);

		// Reuse the fragment restored after a configuration change; adding another would put two
		// copies in R.id.content.
		mAccountFragment = (AccountFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#Account");
		if (mAccountFragment == null) {
			mAccountFragment = AccountFragment.newInstance();
			getSupportFragmentManager().beginTransaction().add(R.id.content, mAccountFragment, "#Fragment#Account").commit();
		}
	}

	@Override
	protected void onPause() {
		unregisterListeners();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerListeners();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up navigation goes through handleUpIndicatorPressed, which delegates to
				// onBackPressed.
				handleUpIndicatorPressed();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void handleUpIndicatorPressed() {
		onBackPressed();
	}

	private void registerListeners () {

	}

	private void unregisterListeners () {

	}

	@Override
	protected boolean getDisplayHomeAsUpEnabled() {
		return true;
	}
}
