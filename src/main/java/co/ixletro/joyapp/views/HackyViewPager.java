/*
 * Catches IllegalArgumentException around ViewPager's two touch entry points and answers false for
 * that event; all other events and exceptions pass through unchanged.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for zoomable pages. A pinch that ends with one finger lifted can reach the pager
 * with a pointer index that is no longer valid; ViewPager then throws IllegalArgumentException
 * from its touch handling. Such an event is dropped here instead.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False means the pager does not intercept, so the event stays with the child.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False reports the event as not handled by the pager.
            return false;
        }
    }
}
