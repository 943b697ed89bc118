// Stand-in for me.relex:circleindicator 1.x's CircleIndicator (only 2.1.6 is served, and it lacks the 1.x configureIndicator the app calls). Only the
// members TourActivity calls: a row of dots, one per ViewPager page, the current one drawn with
// the selected background. The indicator animator is not run.
package me.relex.circleindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class CircleIndicator extends LinearLayout {
    private ViewPager mViewPager;
    private int mIndicatorWidth = -1;
    private int mIndicatorHeight = -1;
    private int mIndicatorMargin = -1;
    private int mIndicatorBackgroundResId;
    private int mIndicatorUnselectedBackgroundResId;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        mIndicatorWidth = dp5;
        mIndicatorHeight = dp5;
        mIndicatorMargin = dp5;
    }

    public void configureIndicator(int indicatorWidth, int indicatorHeight, int indicatorMargin,
            int animatorResId, int animatorReverseResId, int indicatorBackgroundResId,
            int indicatorUnselectedBackgroundResId) {
        mIndicatorWidth = indicatorWidth;
        mIndicatorHeight = indicatorHeight;
        mIndicatorMargin = indicatorMargin;
        mIndicatorBackgroundResId = indicatorBackgroundResId;
        mIndicatorUnselectedBackgroundResId = indicatorUnselectedBackgroundResId == 0
                ? indicatorBackgroundResId : indicatorUnselectedBackgroundResId;
        if (mViewPager != null) {
            createIndicators();
        }
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(mPageListener);
            createIndicators();
        }
    }

    private void createIndicators() {
        removeAllViews();
        int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(mIndicatorWidth, mIndicatorHeight);
            lp.leftMargin = mIndicatorMargin;
            lp.rightMargin = mIndicatorMargin;
            addView(dot, lp);
        }
        updateSelection(mViewPager.getCurrentItem());
    }

    private void updateSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            int res = i == position ? mIndicatorBackgroundResId : mIndicatorUnselectedBackgroundResId;
            if (res != 0) {
                getChildAt(i).setBackgroundResource(res);
            }
        }
    }
}
