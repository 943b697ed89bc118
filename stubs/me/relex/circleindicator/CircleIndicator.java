// Stand-in for me.relex:circleindicator 1.x's CircleIndicator (only 2.1.6 is served, and it lacks the 1.x configureIndicator the app calls). Only the
// members TourActivity calls: a row of dots, one per ViewPager page, the current one drawn with
// the selected background, drawn as soon as the pager is set. As in the library, the layout's
// ci_width, ci_height, ci_margin, ci_drawable and ci_drawable_unselected attributes (declared in
// the app's attrs.xml, given as references) configure it; without them a dot is a white circle,
// the unselected ones half transparent. The indicator animator is not run.
package me.relex.circleindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int res = attrs.getAttributeResourceValue(i, 0);
            String name = attrs.getAttributeName(i);
            if (res == 0) {
                continue;
            }
            if ("ci_width".equals(name)) {
                mIndicatorWidth = getResources().getDimensionPixelSize(res);
            } else if ("ci_height".equals(name)) {
                mIndicatorHeight = getResources().getDimensionPixelSize(res);
            } else if ("ci_margin".equals(name)) {
                mIndicatorMargin = getResources().getDimensionPixelSize(res);
            } else if ("ci_drawable".equals(name)) {
                mIndicatorBackgroundResId = res;
            } else if ("ci_drawable_unselected".equals(name)) {
                mIndicatorUnselectedBackgroundResId = res;
            }
        }
        if (mIndicatorUnselectedBackgroundResId == 0) {
            mIndicatorUnselectedBackgroundResId = mIndicatorBackgroundResId;
        }
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        mIndicatorWidth = dp5;
        mIndicatorHeight = dp5;
        mIndicatorMargin = dp5;
    }

    /**
     * animatorResId and animatorReverseResId are ignored here. In the library they name the
     * animations a dot plays when it is selected and when it is deselected.
     */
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
            } else {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
                getChildAt(i).setBackground(dot);
            }
        }
    }
}
