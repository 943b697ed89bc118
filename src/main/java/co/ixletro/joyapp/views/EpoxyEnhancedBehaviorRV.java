/*
 * Wraps whatever CoordinatorLayout behavior the view's layout params hold in a CallbackBehavior.
 * The wrapper forwards every behavior call to the wrapped behavior and also accepts every vertical
 * nested scroll, so the coordinator reports that scroll's stop to it as well. onStopNestedScroll
 * first lets the wrapped behavior finish and then calls the BehaviorCallback. wrapParamBehavior
 * only takes effect once the view holds CoordinatorLayout params.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * An EpoxyRecyclerView inside a CoordinatorLayout that reports when a scroll interaction is over,
 * including the fling the coordinator lets the app bar finish: wrapParamBehavior wraps the
 * behavior of its layout params so that every nested scroll it takes part in ends with
 * BehaviorCallback.onFinishInteraction. The wrapped behavior (e.g. the app bar scrolling
 * behavior) keeps doing its own work.
 */
public class EpoxyEnhancedBehaviorRV extends EpoxyRecyclerView {

    public interface BehaviorCallback {
        void onFinishInteraction();
    }

    public EpoxyEnhancedBehaviorRV(Context context) {
        super(context);
    }

    public EpoxyEnhancedBehaviorRV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EpoxyEnhancedBehaviorRV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing when this view is not the child of a CoordinatorLayout. Wrapping again replaces
     * the callback and keeps the first wrapped behavior.
     */
    public void wrapParamBehavior(BehaviorCallback callback) {
        // getLayoutParams is null before the view has a parent, and the instanceof check rejects
        // that case as well.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            return;
        }
        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) params;
        CoordinatorLayout.Behavior behavior = coordinatorParams.getBehavior();
        // Unwrapping first keeps a single level of wrapping: a second call wraps the original
        // behavior again with the new callback instead of nesting wrappers.
        if (behavior instanceof CallbackBehavior) {
            behavior = ((CallbackBehavior) behavior).mWrapped;
        }
        coordinatorParams.setBehavior(new CallbackBehavior(behavior, callback));
    }

    /**
     * Hands every call to the wrapped behavior, if any, and takes part in vertical nested scrolls
     * so that it hears when they stop.
     */
    @SuppressWarnings("unchecked")
    static class CallbackBehavior extends CoordinatorLayout.Behavior<View> {
        /**
         * Package-visible so that wrapParamBehavior can unwrap it. It is null when the params had
         * no behavior; each method then returns false or does nothing, as the base Behavior does.
         */
        final CoordinatorLayout.Behavior mWrapped;
        /**
         * Never checked for null and only dereferenced in onStopNestedScroll, so the callback
         * passed in must be non-null.
         */
        private final BehaviorCallback mCallback;

        CallbackBehavior(CoordinatorLayout.Behavior wrapped, BehaviorCallback callback) {
            mWrapped = wrapped;
            mCallback = callback;
        }

        @Override
        public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
            // Delegated so that the wrapped behavior still learns which views it follows and is
            // told when they move or go away.
            return mWrapped != null && mWrapped.layoutDependsOn(parent, child, dependency);
        }

        @Override
        public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
            return mWrapped != null && mWrapped.onDependentViewChanged(parent, child, dependency);
        }

        @Override
        public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
            if (mWrapped != null) {
                mWrapped.onDependentViewRemoved(parent, child, dependency);
            }
        }

        @Override
        public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec,
                                      int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
            // Returning false lets the coordinator measure the child itself; the same holds for
            // onLayoutChild.
            return mWrapped != null && mWrapped.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed,
                    parentHeightMeasureSpec, heightUsed);
        }

        @Override
        public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
            return mWrapped != null && mWrapped.onLayoutChild(parent, child, layoutDirection);
        }

        @Override
        public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                           @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
            if (mWrapped != null) {
                // The wrapped answer is not used: this behavior accepts any vertical scroll
                // itself, so the coordinator keeps sending it the accepted, pre-scroll, scroll,
                // fling and stop calls, which are all passed on.
                mWrapped.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
            }
            // Scrolls on the horizontal axis alone are declined, so they never reach
            // onStopNestedScroll or the callback.
            return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        }

        @Override
        public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                           @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
            if (mWrapped != null) {
                mWrapped.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type);
            }
        }

        @Override
        public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target,
                                      int dx, int dy, @NonNull int[] consumed, int type) {
            if (mWrapped != null) {
                // The wrapped behavior writes into consumed how much of dy it took, and the
                // coordinator passes that on to the scrolling view.
                mWrapped.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            }
        }

        @Override
        public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target,
                                   int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type,
                                   @NonNull int[] consumed) {
            if (mWrapped != null) {
                mWrapped.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                        dyUnconsumed, type, consumed);
            }
        }

        @Override
        public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                        @NonNull View target, float velocityX, float velocityY) {
            // True tells the coordinator that the wrapped behavior took the fling.
            return mWrapped != null && mWrapped.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        }

        @Override
        public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target,
                                     float velocityX, float velocityY, boolean consumed) {
            return mWrapped != null && mWrapped.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        }

        @Override
        public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View target, int type) {
            if (mWrapped != null) {
                // type separates a touch scroll from a fling, and each is stopped on its own; the
                // callback can therefore run once when the finger lifts and again when a fling
                // ends.
                mWrapped.onStopNestedScroll(coordinatorLayout, child, target, type);
            }
            // Runs after the wrapped behavior has handled the stop, so any state it updates on
            // stop is already current.
            mCallback.onFinishInteraction();
        }

        @Override
        public boolean onRequestChildRectangleOnScreen(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                                       @NonNull Rect rectangle, boolean immediate) {
            return mWrapped != null
                    && mWrapped.onRequestChildRectangleOnScreen(coordinatorLayout, child, rectangle, immediate);
        }
    }
}
