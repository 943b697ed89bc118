/*
 * A LinearLayout that paints one shared badge drawable over the top-right corner of chosen
 * descendant views, keyed by view id. showBadgeOnView adds or removes an id and stores a badge
 * rectangle for it. onLayout recomputes each stored rectangle in place after children move, and
 * onDrawForeground draws the drawable at every stored rectangle after the normal content. The
 * drawable and both offsets are static: the first instance loads them and every later instance
 * reuses them.
 */
package co.ixletro.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import co.ixletro.commons.R;

import java.util.HashMap;
import java.util.Map;

public class BadgeViewGroup extends LinearLayout {

    /**
     * Its bounds start at the origin with intrinsic size, so drawing a badge needs only a canvas
     * translate.
     */
    static Drawable mBadgeDrawable;

    static int mBadgeHorizontalOffset;
    static int mBadgeVerticalOffset;

    /**
     * Maps a view id to its badge rectangle; as a HashMap it gives no fixed order among badges
     * when they are drawn.
     */
    Map<Integer, Rect> mBadges = new HashMap<>();

    public BadgeViewGroup(Context context) {
        super(context);
        init(context);
    }

    public BadgeViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BadgeViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx) {
        // Only the first construction loads resources; later instances reuse these values even if
        // they are built with a different Context.
        if (mBadgeDrawable == null) {
            mBadgeDrawable = ctx.getResources().getDrawable(R.drawable.badge_drawable);
            mBadgeDrawable.setBounds(0, 0, mBadgeDrawable.getIntrinsicWidth(), mBadgeDrawable.getIntrinsicHeight());
            mBadgeHorizontalOffset = ctx.getResources().getDimensionPixelSize(R.dimen.badge_horizontal_offset);
            mBadgeVerticalOffset = ctx.getResources().getDimensionPixelSize(R.dimen.badge_vertical_offset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super has placed the children, so their getRight and getTop values are
        // current.
        recomputeBadgesGeometry();
    }

    private void recomputeBadgesGeometry() {
        for (Integer viewId : mBadges.keySet()) {
            // A badged id that no longer resolves to a descendant keeps its last rect.
            View v = findViewById(viewId);
            if (v != null) {
                computeBadgeRectForView(v, mBadges.get(viewId));
            }
        }
    }

    public void showBadgeOnView(int viewId, boolean show) {
        if (show) {
            // Showing an id that is already badged does nothing; its rectangle is refreshed on the
            // next layout.
            if (!mBadges.containsKey(viewId)) {
                View v = findViewById(viewId);
                Rect badgeRect = computeBadgeRectForView(v, null);
                mBadges.put(viewId, badgeRect);
                invalidate();
            }
        } else {
            if (mBadges.containsKey(viewId)) {
                mBadges.remove(viewId);
                invalidate();
            }
        }
    }

    private Rect computeBadgeRectForView(View v, Rect output) {
        // A supplied rect is reused so layout passes don't allocate. Example: right 200, top 10, a
        // 24x24 drawable and offsets 6 and -4 give (176, 10, 200, 34), then (182, 6, 206, 30)
        // after the offset.
        Rect outRect = output;
        if (output == null) {
            outRect = new Rect();
        }
        // getRight and getTop are relative to v's parent, which matches this layout's coordinates
        // when v is a direct child.
        outRect.right = v.getRight();
        outRect.top = v.getTop();
        outRect.left = outRect.right - mBadgeDrawable.getIntrinsicWidth();
        outRect.bottom = outRect.top + mBadgeDrawable.getIntrinsicHeight();
        outRect.offset(mBadgeHorizontalOffset, mBadgeVerticalOffset);
        return outRect;
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        for (Integer viewId : mBadges.keySet()) {
            Rect badgeRect = mBadges.get(viewId);
            canvas.save();
            // Bounds already sit at the origin, so translating moves the drawable onto the rect;
            // save and restore undo the translate before the next badge.
            canvas.translate(badgeRect.left, badgeRect.top);
            mBadgeDrawable.draw(canvas);
            canvas.restore();
        }
    }
}
