/*
 * Shows the albums-shared-with screen: it binds its layout, sets a fixed title text, logs a
 * screen-entry event and hosts one AlbumsSharedWithFragment. The fragment is looked up by tag
 * first, so recreation reuses the restored instance. It does not override
 * getDisplayHomeAsUpEnabled or onOptionsItemSelected, so up handling comes from BaseActivity,
 * where the up arrow also maps to back.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityAlbumsSharedWithBinding;
import co.ixletro.joyapp.fragments.AlbumsSharedWithFragment;

public class AlbumsSharedWithActivity extends BaseActivity {

	private ActivityAlbumsSharedWithBinding mBinding;

	private AlbumsSharedWithFragment mAlbumsSharedWithFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_albums_shared_with);
		mBinding.textTitle.setText("Jordan Example");

		mJoyAnalytics.trackEnterScreenEvent("Albums Shared With", null);

		mAlbumsSharedWithFragment = (AlbumsSharedWithFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#AlbumsSharedWith");
		if (mAlbumsSharedWithFragment == null) {
			mAlbumsSharedWithFragment = AlbumsSharedWithFragment.newInstance();
			getSupportFragmentManager().beginTransaction().add(R.id.content, mAlbumsSharedWithFragment, "#Fragment#AlbumsSharedWith").commit();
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

	private void registerListeners () {

	}

	private void unregisterListeners () {

	}
}
