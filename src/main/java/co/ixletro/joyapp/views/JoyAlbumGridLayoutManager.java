/*
 * Staggered grid layout manager whose vertical scrolling can be switched off at run time without
 * changing its span count or orientation.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class JoyAlbumGridLayoutManager extends StaggeredGridLayoutManager {
    private boolean mIsScrollEnabled = true;

    public JoyAlbumGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public JoyAlbumGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Read on each canScrollVertically query; true restores the superclass answer.
     */
    public void setScrollEnabled(boolean enabled) {
        mIsScrollEnabled = enabled;
    }

    // when scrolling is false, disabling scrolling by finger
    @Override
    public boolean canScrollVertically() {
        return mIsScrollEnabled && super.canScrollVertically();
    }
}
