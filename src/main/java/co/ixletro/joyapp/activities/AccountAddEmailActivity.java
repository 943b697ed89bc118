/*
 * Hosts the add-email screen: it sets the title, logs a screen-entry event and attaches one
 * AccountAddEmailFragment by tag, reusing a restored instance when there is one. Once the base
 * class has installed the toolbar in onPostCreate, the up indicator is replaced with a close icon.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityAccountAddEmailBinding;
import co.ixletro.joyapp.fragments.AccountAddEmailFragment;

public class AccountAddEmailActivity extends BaseActivity {

	private ActivityAccountAddEmailBinding mBinding;

	private AccountAddEmailFragment mAccountAddEmailFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_add_email);
		mBinding.tabTitleTextview.setText(R.string.title_email);

		mJoyAnalytics.trackEnterScreenEvent("Add email", null);

		mAccountAddEmailFragment = (AccountAddEmailFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#Account#AddEmail");
		if (mAccountAddEmailFragment == null) {
			mAccountAddEmailFragment = AccountAddEmailFragment.newInstance();
			getSupportFragmentManager().beginTransaction().add(R.id.content, mAccountAddEmailFragment, "#Fragment#Account#AddEmail").commit();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// This must follow super.onPostCreate, because BaseActivity sets the support action bar
		// there; before that call the toolbar has not been installed as the action bar.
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

	private void registerListeners () {

	}

	private void unregisterListeners () {

	}

	@Override
	protected boolean getDisplayHomeAsUpEnabled() {
		return true;
	}
}
