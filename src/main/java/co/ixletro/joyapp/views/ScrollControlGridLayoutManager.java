/*
 * A grid layout manager with a switch for vertical scrolling. The flag is read each time
 * RecyclerView asks canScrollVertically, so a change takes effect on the next drag or fling.
 */
package co.ixletro.joyapp.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose vertical scrolling can be switched off, e.g. while a gesture on the
 * grid is doing something else.
 */
public class ScrollControlGridLayoutManager extends GridLayoutManager {

    private boolean mScrollEnabled = true;

    public ScrollControlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Only vertical scrolling is gated; horizontal scrolling is left to the superclass.
        return mScrollEnabled && super.canScrollVertically();
    }
}
