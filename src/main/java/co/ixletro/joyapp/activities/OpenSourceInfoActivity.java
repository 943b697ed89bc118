/*
 * Shows the open-source libraries screen by hosting an OpenSourceInfoFragment inside the help
 * layout, with the title set to the open-source string. Creation records a screen-entry analytics
 * event and attaches the fragment only if none is already registered under its tag. The action
 * bar's home button is handled as a back press.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityHelpBinding;
import co.ixletro.joyapp.fragments.OpenSourceInfoFragment;

public class OpenSourceInfoActivity extends BaseActivity {

    private ActivityHelpBinding mBinding;
    private OpenSourceInfoFragment mInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        mBinding.tabTitleTextview.setText(R.string.title_open_source);
        mJoyAnalytics.trackEnterScreenEvent("Open source libraries",  null);

        // The fragment manager restores its fragments when the activity is recreated, so it is
        // looked up by tag first; adding one unconditionally would stack a second copy in
        // R.id.content.
        mInfoFragment = (OpenSourceInfoFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#OpenSource");
        if (null == mInfoFragment) {
            mInfoFragment = OpenSourceInfoFragment.newInstance();
            // The tag here must match the one in the lookup above, or every recreation would add
            // another fragment.
            getSupportFragmentManager().beginTransaction().add(R.id.content, mInfoFragment, "#Fragment#OpenSource").commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is consumed by returning true; any other item is passed to the superclass
        // so its handling still runs.
        switch (item.getItemId()) {
            case android.R.id.home:        // this is your action bar's back icon tap
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Answers true to the base activity's hook for this screen; the resulting home taps land in
     * onOptionsItemSelected.
     */
    @Override
    protected boolean getDisplayHomeAsUpEnabled() {
        return true;
    }
}
