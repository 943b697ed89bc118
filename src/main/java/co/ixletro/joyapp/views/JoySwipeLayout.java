/*
 * Single taps are recognized by a GestureDetector built in setup, and the listener receives the
 * layout itself as its view. Tap detection runs alongside SwipeLayout's own touch handling rather
 * than replacing it.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;

/**
 * Custom version of SwipeLayout library class.
 * Adds a click handler that fires on a single tap.
 */
public class JoySwipeLayout extends SwipeLayout {
    OnClickItemListener mOnClickItemListener;
    private GestureDetector mTapGestureDetector;


    public JoySwipeLayout(Context context) {
        super(context);
        setup();
    }

    public JoySwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public JoySwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        // The tap callback reads mOnClickItemListener when the tap happens, so
        // setOnClickItemListener can be called at any time.
        mTapGestureDetector = new GestureDetector(
                getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent motionEvent) {
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.onClick(JoySwipeLayout.this);
                        }

                        return super.onSingleTapUp(motionEvent);
                    }
                }
        );
    }

    // Feed touches to the tap detector before the normal swipe handling
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored and the event always goes on to SwipeLayout, so
        // recognizing a tap never stops a swipe from starting.
        mTapGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClick(View view);
    }
}
