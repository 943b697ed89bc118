/*
 * Takes the line limit from the layout as the collapsed size and switches between that limit and
 * no limit, animating the layout height between the two measured heights. expand and collapse
 * first flip mExpanded and call the listeners. They then measure the target height at the current
 * width and hand both heights to animateHeight. animateHeight holds mAnimating until the animator
 * ends, then puts the height back to wrap_content.
 */
package co.ixletro.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that shows its android:maxLines while collapsed and all of its text while
 * expanded. expand and collapse animate the height; listeners hear of each change as its
 * animation starts. A call while an animation runs, or one that asks for the state the view is
 * already in, does nothing.
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onCollapse(ExpandableTextView view);
    }

    /**
     * Sets the length of each height animation in milliseconds.
     */
    private static final long ANIMATION_DURATION = 300;

    private final List<OnExpandListener> mOnExpandListeners = new ArrayList<>();
    /**
     * Holds the line limit read at construction; expand and collapse refuse to run when it is
     * negative.
     */
    private int mCollapsedMaxLines;
    private boolean mExpanded;
    /**
     * Is true from the start of animateHeight until onAnimationEnd, and blocks further expand and
     * collapse calls in that time.
     */
    private boolean mAnimating;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout's maxLines is the collapsed size.
        mCollapsedMaxLines = getMaxLines();
    }

    public void addOnExpandListener(OnExpandListener listener) {
        mOnExpandListeners.add(listener);
    }

    public void removeOnExpandListener(OnExpandListener listener) {
        mOnExpandListeners.remove(listener);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Returns whether a change started, so it is false while an animation runs.
     */
    public boolean toggle() {
        return mExpanded ? collapse() : expand();
    }

    /**
     * Returns true when an expansion starts.
     */
    public boolean expand() {
        if (mExpanded || mAnimating || mCollapsedMaxLines < 0) {
            return false;
        }
        mExpanded = true;
        // Listeners are called from a copy of the list, so a listener may add or remove listeners
        // during its callback.
        for (OnExpandListener listener : new ArrayList<>(mOnExpandListeners)) {
            listener.onExpand(this);
        }

        // Measure the full height at the current width, then grow from the collapsed height.
        int collapsedHeight = getMeasuredHeight();
        // Lifting the limit before measuring makes the result the height of every line.
        setMaxLines(Integer.MAX_VALUE);
        // Width is fixed EXACTLY at the current width so the lines wrap as they do on screen;
        // height is UNSPECIFIED so the text takes all it needs.
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int expandedHeight = getMeasuredHeight();

        // There is no end action, so the limit stays lifted for as long as the view is expanded.
        animateHeight(collapsedHeight, expandedHeight, null);
        return true;
    }

    /**
     * Returns true when a collapse starts. maxLines is put back when the height has shrunk.
     */
    public boolean collapse() {
        if (!mExpanded || mAnimating || mCollapsedMaxLines < 0) {
            return false;
        }
        mExpanded = false;
        for (OnExpandListener listener : new ArrayList<>(mOnExpandListeners)) {
            listener.onCollapse(this);
        }

        // The current measured height is the expanded one, since the view was last laid out with
        // no line limit.
        int expandedHeight = getMeasuredHeight();
        // Measuring under the collapsed limit gives the target height; e.g. with maxLines 3, a
        // 10-line text measures as three lines.
        setMaxLines(mCollapsedMaxLines);
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int collapsedHeight = getMeasuredHeight();
        // Keep every line visible while the height shrinks.
        setMaxLines(Integer.MAX_VALUE);

        // The limit comes back only after the height reaches its target, once no lines need to
        // stay visible.
        animateHeight(expandedHeight, collapsedHeight, () -> setMaxLines(mCollapsedMaxLines));
        return true;
    }

    /**
     * Writes straight into getLayoutParams() on every frame, so the view must already have layout
     * params.
     */
    private void animateHeight(int from, int to, Runnable onEnd) {
        mAnimating = true;
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            // setLayoutParams requests a layout, so each animation frame shows the new height.
            setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onEnd != null) {
                    onEnd.run();
                }
                // Back to wrap_content so later text changes resize the view.
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
                // Cleared last, after the limit and wrap_content are back in place, so the next
                // call starts from a settled state.
                mAnimating = false;
            }
        });
        animator.start();
    }
}
