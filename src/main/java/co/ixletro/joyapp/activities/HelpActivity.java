/*
 * Shows help content. It inflates the help layout, sets its title, records a screen-entry event
 * named "Help" with no extra data, and hosts a single HelpFragment in R.id.content. Up navigation
 * is mapped to back.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityHelpBinding;
import co.ixletro.joyapp.fragments.HelpFragment;

public class HelpActivity extends BaseActivity {

    private ActivityHelpBinding mBinding;

    private HelpFragment mHelpFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        mBinding.tabTitleTextview.setText(R.string.title_help);
        mJoyAnalytics.trackEnterScreenEvent("Help", null);

        // Get existing or create new fragment.
        mHelpFragment = (HelpFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#Help");
        // The fragment restored after recreation is found by the same tag string that add uses
        // below. The two strings must stay equal, or each recreation adds another fragment.
        if (mHelpFragment == null) {
            mHelpFragment = HelpFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content, mHelpFragment, "#Fragment#Help").commit();
        }
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up press is consumed here and behaves like back, so super is not called for it.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean getDisplayHomeAsUpEnabled() {
        return true;
    }
}
