/*
 * Shows the edit screen for one existing email address, which callers pass as a Parceler-wrapped
 * UserEmail under EXTRA_EMAIL; a missing intent or extra fails fast with a RuntimeException. The
 * email goes to a single AccountEmailFragment, which is reused by tag after recreation. While the
 * activity is resumed, the toolbar action button forwards clicks to the fragment's submit, and the
 * listener is cleared again on pause.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityAccountEmailBinding;
import co.ixletro.joyapp.fragments.AccountEmailFragment;
import co.ixletro.model.UserEmail;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class AccountEmailActivity extends BaseActivity {

	public static final String EXTRA_EMAIL = "EXTRA_EMAIL";

	private ActivityAccountEmailBinding mBinding;

	private AccountEmailFragment mAccountEmailFragment;

	@Inject EventBus mEventBus;
	private UserEmail mEmail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_email);
		mBinding.tabTitleTextview.setText(R.string.title_email);

		mJoyAnalytics.trackEnterScreenEvent("Edit email", null);

		if (getIntent() == null) {
			throw new RuntimeException("Intent cannot be null");
		}
		// Parcels.unwrap reverses the caller's Parcels.wrap; the null check stops the launch
		// before any fragment is created when the extra is missing.
		mEmail = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_EMAIL));
		if (mEmail == null) {
			throw new RuntimeException("EXTRA_EMAIL cannot be null");
		}

		mAccountEmailFragment = (AccountEmailFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#Account#Email");
		if (mAccountEmailFragment == null) {
			mAccountEmailFragment = AccountEmailFragment.newInstance(mEmail);
			getSupportFragmentManager().beginTransaction().add(R.id.content, mAccountEmailFragment, "#Fragment#Account#Email").commit();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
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
		mBinding.btnTabAction.setOnClickListener(view -> {
			if (mAccountEmailFragment != null) {
				mAccountEmailFragment.submit();
			}
		});

	}

	private void unregisterListeners () {
		// Clearing the listener on pause keeps a click that arrives after the activity leaves the
		// foreground from reaching submit.
		mBinding.btnTabAction.setOnClickListener(null);
	}

	@Override
	protected boolean getDisplayHomeAsUpEnabled() {
		return true;
	}
}
