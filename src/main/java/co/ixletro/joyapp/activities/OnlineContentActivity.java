/*
 * Shows web content from a URL under a title given by the caller, and hosts one
 * OnlineContentFragment. onCreate reads the title, URL and analytics screen name from the intent,
 * and refuses to start if the title or URL is missing. It then logs a screen-enter event and adds
 * a fragment built from the URL, unless one was restored under its tag. Up navigation leads to
 * onBackPressed.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityOnlineContentBinding;
import co.ixletro.joyapp.fragments.OnlineContentFragment;
import co.ixletro.utils.StringUtils;

public class OnlineContentActivity extends BaseActivity {

    /**
     * Keys the caller must set. The title and URL are required; the analytics name is optional.
     */
    public static final String EXTRA_SCREEN_TITLE = "EXTRA_SCREEN_TITLE";
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_ANALYTICS_SCREEN_NAME = "EXTRA_ANALYTICS_SCREEN_NAME";

    private ActivityOnlineContentBinding mBinding;

    private OnlineContentFragment mOnlineContentFragment;
    private String mScreenTitle;
    private String mUrl;
    private String mAnalyticsScreenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_online_content);

        mScreenTitle = getIntent().getStringExtra(EXTRA_SCREEN_TITLE);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mAnalyticsScreenName = getIntent().getStringExtra(EXTRA_ANALYTICS_SCREEN_NAME);


        // StringUtils.isEmpty is applied to both required values. The analytics name is not
        // checked and may reach the tracker as null.
        if (StringUtils.isEmpty(mScreenTitle) || StringUtils.isEmpty(mUrl)) {
            throw new RuntimeException("You must pass EXTRA_SCREEN_TITLE and EXTRA_URL parameters");
        }

        mJoyAnalytics.trackEnterScreenEvent(mAnalyticsScreenName, null);
        mBinding.tabTitleTextview.setText(mScreenTitle);

        // A fragment restored under this tag is reused. A new one is built from the URL only when
        // none is found.
        mOnlineContentFragment = (OnlineContentFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#OnlineContent");
        if (mOnlineContentFragment == null) {
            mOnlineContentFragment = OnlineContentFragment.newInstance(mUrl);
            getSupportFragmentManager().beginTransaction().add(R.id.content, mOnlineContentFragment, "#Fragment#OnlineContent").commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Only the home item is handled here; any other item goes to the base class.
            case android.R.id.home:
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
