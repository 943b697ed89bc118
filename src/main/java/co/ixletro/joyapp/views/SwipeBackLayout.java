/*
 * Lays its first child over its own padded area, shifted by the offsets the drag leaves, and
 * passes touches to a ViewDragHelper whose callback keeps the child on the axis of mDragEdge and
 * moving in one direction. While the child moves, the callback stores the offsets and reports
 * fractions to the listener. On release it chooses between finishing and returning and starts a
 * settle, which computeScroll advances frame by frame. When a finishing settle ends, computeScroll
 * finishes the activity found in the context chain, and from then on touches are ignored.
 */
package co.ixletro.joyapp.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds an activity's content so that it can be dragged away from one edge to close the activity.
 * A drag that starts where the content under the finger could still scroll that way is left to
 * the content. Let go past FINISH_ANCHOR of the screen, or flung away, the content slides off and
 * the activity finishes; otherwise it slides back. The listener hears each move.
 */
public class SwipeBackLayout extends ViewGroup {

    public enum DragEdge {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    public interface SwipeBackListener {
        /**
         * @param fractionAnchor how far to the finish anchor the content has moved, 0 to 1
         * @param fractionScreen how far across the screen the content has moved, 0 to 1
         */
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    /**
     * A quarter of the drag range: on a screen 2000 px tall, letting go past 500 px finishes.
     */
    private static final float FINISH_ANCHOR = 0.25f;
    /**
     * In dp per second; the constructor turns it into pixels, which is 6000 px/s at density 3.
     */
    private static final float FLING_VELOCITY_DP = 2000f;

    private final ViewDragHelper mDragHelper;
    private final float mFlingVelocity;
    /**
     * By default the content is pulled down, away from the top edge.
     */
    private DragEdge mDragEdge = DragEdge.TOP;
    private SwipeBackListener mSwipeBackListener;
    private View mTarget;
    /**
     * The child's displacement from its padded origin. ViewDragHelper moves the view by offsetting
     * it rather than through layout, so these values keep a later layout pass from snapping it
     * back.
     */
    private int mOffsetX;
    private int mOffsetY;
    /**
     * Set by a release that finishes; it blocks further touches and makes computeScroll end the
     * activity once the settle stops.
     */
    private boolean mFinishing;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1.0 keeps the helper's normal touch slop.
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragHelperCallback());
        mFlingVelocity = FLING_VELOCITY_DP * getResources().getDisplayMetrics().density;
    }

    public void setDragEdge(DragEdge dragEdge) {
        mDragEdge = dragEdge;
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        mSwipeBackListener = listener;
    }

    private boolean isVertical() {
        return mDragEdge == DragEdge.TOP || mDragEdge == DragEdge.BOTTOM;
    }

    private int getDragRange() {
        return isVertical() ? getHeight() : getWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Only the first child is used, and it is measured to fill the space inside the padding
        // exactly.
        mTarget = getChildCount() > 0 ? getChildAt(0) : null;
        if (mTarget != null) {
            mTarget.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mTarget == null) {
            return;
        }
        int left = getPaddingLeft() + mOffsetX;
        int top = getPaddingTop() + mOffsetY;
        mTarget.layout(left, top, left + mTarget.getMeasuredWidth(), top + mTarget.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTarget == null || mFinishing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && canScrollTowardEdge(mTarget, (int) ev.getX() - mTarget.getLeft(), (int) ev.getY() - mTarget.getTop())) {
            // Cancelling drops the down from the helper, so it does not track this gesture and
            // later moves of it are not intercepted.
            mDragHelper.cancel();
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTarget == null || mFinishing) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here while the helper handles it.
        return true;
    }

    @Override
    public void computeScroll() {
        // True while the child is still settling. Each step moves the child, which reaches
        // onViewPositionChanged, and the next frame is requested.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (mFinishing) {
            Activity activity = findActivity(getContext());
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
                // No window transition is played, because the content has already slid off screen.
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Whether the view under (x, y), or one inside it, can still scroll away from the drag edge:
     * a drag from the top edge is the content's own while it can scroll up.
     */
    private boolean canScrollTowardEdge(View view, int x, int y) {
        boolean canScroll;
        switch (mDragEdge) {
            case TOP:
                canScroll = view.canScrollVertically(-1);
                break;
            case BOTTOM:
                canScroll = view.canScrollVertically(1);
                break;
            case LEFT:
                canScroll = view.canScrollHorizontally(-1);
                break;
            case RIGHT:
            default:
                canScroll = view.canScrollHorizontally(1);
                break;
        }
        if (canScroll) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Later children are drawn on top, so they are checked first for the point.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE
                        && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()
                        && canScrollTowardEdge(child, x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        // Follows base contexts through wrappers, such as themed contexts, until an Activity is
        // found; returns null if the chain ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content child can be dragged.
            return child == mTarget;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A zero range on the other axis makes the helper ignore motion along that axis when
            // it decides whether to capture.
            return isVertical() ? getDragRange() : 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return isVertical() ? 0 : getDragRange();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int range = getDragRange();
            switch (mDragEdge) {
                case TOP:
                    // Keeps the offset between 0 and the range: with no padding and a height of
                    // 1000, a top of -50 becomes 0 and 1200 becomes 1000. BOTTOM mirrors this to
                    // -1000..0, and the horizontal edges pin the top in place.
                    return getPaddingTop() + Math.min(Math.max(top - getPaddingTop(), 0), range);
                case BOTTOM:
                    return getPaddingTop() + Math.min(Math.max(top - getPaddingTop(), -range), 0);
                default:
                    return getPaddingTop();
            }
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int range = getDragRange();
            switch (mDragEdge) {
                case LEFT:
                    return getPaddingLeft() + Math.min(Math.max(left - getPaddingLeft(), 0), range);
                case RIGHT:
                    return getPaddingLeft() + Math.min(Math.max(left - getPaddingLeft(), -range), 0);
                default:
                    return getPaddingLeft();
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Offsets are stored relative to the padding so onLayout can add them back.
            mOffsetX = left - getPaddingLeft();
            mOffsetY = top - getPaddingTop();
            int range = getDragRange();
            // Before the first measure the range is 0; returning here avoids dividing by it.
            if (range <= 0) {
                return;
            }
            // With a range of 2000 and an offset of 300, fractionScreen is 0.15 and fractionAnchor
            // is 0.15 / 0.25 = 0.6; both stop at 1.
            float fractionScreen = Math.min(1f, Math.abs(isVertical() ? mOffsetY : mOffsetX) / (float) range);
            float fractionAnchor = Math.min(1f, fractionScreen / FINISH_ANCHOR);
            if (mSwipeBackListener != null) {
                mSwipeBackListener.onViewPositionChanged(fractionAnchor, fractionScreen);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int range = getDragRange();
            int offset = isVertical() ? mOffsetY : mOffsetX;
            float velocity = isVertical() ? yvel : xvel;
            // Away from the edge is positive for TOP and LEFT, negative for BOTTOM and RIGHT.
            int sign = (mDragEdge == DragEdge.TOP || mDragEdge == DragEdge.LEFT) ? 1 : -1;
            // On a 2000 px range, a drag of 400 returns unless it is flung away faster than
            // mFlingVelocity; a drag of 600 finishes at any speed, even one back toward the edge.
            boolean finish = Math.abs(offset) > range * FINISH_ANCHOR || velocity * sign > mFlingVelocity;

            // Finishing moves the child a full range away, which is fully off screen; otherwise it
            // goes back to its origin.
            int finalOffset = finish ? sign * range : 0;
            mFinishing = finish;
            if (isVertical()) {
                mDragHelper.settleCapturedViewAt(getPaddingLeft(), getPaddingTop() + finalOffset);
            } else {
                mDragHelper.settleCapturedViewAt(getPaddingLeft() + finalOffset, getPaddingTop());
            }
            // Starts the computeScroll loop that drives the settle.
            ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
        }
    }
}
