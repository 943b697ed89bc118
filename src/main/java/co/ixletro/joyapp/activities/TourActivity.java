/*
 * Shows the signed-out welcome pager and sends the user to login from its bottom toolbar. A
 * signed-in user is sent straight to the main screen, and the activity finishes before any layout
 * is bound. setup binds the layout, attaches the onboarding adapter and the page indicator, and
 * registers this activity as page listener so the indicator's look changes with the selected page.
 */
package co.ixletro.joyapp.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.adapters.OnboardingPagerAdapter;
import co.ixletro.joyapp.databinding.ActivityTourBinding;

public class TourActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    private ActivityTourBinding mBinding;

    private OnboardingPagerAdapter mOnboardingPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mJoyAnalytics.trackEnterScreenEvent("welcome", null);
        setFlatActionBar(true);

        // finish() inside onCreate makes Android skip onResume and onPause, so those methods never
        // see the null mBinding left by this early return.
        if(mUserService.isLoggedIn()) {
            //No reason to continue. User is already logged in.
            startMainActivity();
            finish();
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tour);
        setup();
    }

    @Override
    protected void onPause() {
        // The click listener exists only while resumed: it is cleared here and recreated in
        // onResume, so a tap cannot start login while the activity is paused.
        mBinding.bottomToolbar.setOnClickListener(null);
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.bottomToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tour finishes after handing over to login, so it is not kept on the back
                // stack.
                startLoginActivity();
                finish();
            }
        });
    }

    private void setup(){
        mBinding.bottomToolbar.setMessage(getString(R.string.get_started));

        mOnboardingPagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        mBinding.viewPagerOnboarding.setAdapter(mOnboardingPagerAdapter);
        mBinding.circleIndicator.setViewPager(mBinding.viewPagerOnboarding);

        mBinding.viewPagerOnboarding.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        // Only the first of the two drawables changes: grey8 on page 0, white on any later page,
        // while the grey5 drawable and all sizes stay the same. Example: swiping from page 0 to
        // page 1 switches it from grey8 to white.
        if (position > 0) {
            mBinding.circleIndicator.configureIndicator(
                    getResources().getDimensionPixelSize(R.dimen.indicator_size),
                    getResources().getDimensionPixelSize(R.dimen.indicator_size),
                    getResources().getDimensionPixelSize(R.dimen.welcome_pager_indicator_margin),
                    R.animator.onboarding_pager_indicator,
                    0,
                    R.drawable.onboarding_pager_indicator_white,
                    R.drawable.onboarding_pager_indicator_grey5);
        } else {
            mBinding.circleIndicator.configureIndicator(
                    getResources().getDimensionPixelSize(R.dimen.indicator_size),
                    getResources().getDimensionPixelSize(R.dimen.indicator_size),
                    getResources().getDimensionPixelSize(R.dimen.welcome_pager_indicator_margin),
                    R.animator.onboarding_pager_indicator,
                    0,
                    R.drawable.onboarding_pager_indicator_grey8,
                    R.drawable.onboarding_pager_indicator_grey5);
        }
        mBinding.circleIndicator.setViewPager(mBinding.viewPagerOnboarding);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageScrollStateChanged(int state) { }

}
