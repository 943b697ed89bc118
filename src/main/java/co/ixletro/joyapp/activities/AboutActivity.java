/*
 * Shows the About screen: binds a layout with a title bar, logs a screen-entry analytics event and
 * hosts one AboutFragment in the content container. The fragment is looked up by tag before it is
 * created, so a recreated activity reuses the instance the fragment manager restored instead of
 * adding a second copy.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityAboutBinding;
import co.ixletro.joyapp.fragments.AboutFragment;

public class AboutActivity extends BaseActivity  {

	private ActivityAboutBinding mBinding;

	private AboutFragment mAboutFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
		mBinding.tabTitleTextview.setText(R.string.title_about);

		mJoyAnalytics.trackEnterScreenEvent("About", null);

		mAboutFragment = (AboutFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#About");
		if (mAboutFragment == null) {
			mAboutFragment = AboutFragment.newInstance();
			getSupportFragmentManager().beginTransaction().add(R.id.content, mAboutFragment, "#Fragment#About").commit();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow behaves exactly like the system back button.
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
