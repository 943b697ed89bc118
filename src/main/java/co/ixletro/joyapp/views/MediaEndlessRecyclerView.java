/*
 * Watches its own scrolling and, through checkLoadMore, asks its listener for more items as the
 * end of the list nears. A single flag, mLoading, and the item count saved at the last request
 * gate the calls, so each page is asked for once; the flag clears when the count changes. Nothing
 * happens until both a listener and a layout manager are set.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The album's media list, which asks for the next page as the user scrolls near its end: once
 * the last visible item is within VISIBLE_THRESHOLD of the last item, onLoadMore is called, and
 * not again until the list has grown (the page arrived) or shrunk (the list was reloaded).
 * Works with linear, grid and staggered grid layout managers.
 */
public class MediaEndlessRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Counted in items, not rows: with a three-column grid, 6 items is two rows.
     */
    public static final int VISIBLE_THRESHOLD = 6;

    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * True from the onLoadMore call until the item count changes; while it is true, no further
     * request is made.
     */
    private boolean mLoading;
    private int mPreviousTotalItemCount;

    public MediaEndlessRecyclerView(Context context) {
        super(context);
        init();
    }

    public MediaEndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaEndlessRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also reports onScrolled with zero deltas after a layout changes the
                // visible range, so a page that arrives without any scrolling is still noticed
                // here.
                checkLoadMore();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    private void checkLoadMore() {
        LayoutManager layoutManager = getLayoutManager();
        if (mOnLoadMoreListener == null || layoutManager == null) {
            return;
        }

        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount < mPreviousTotalItemCount) {
            // The list was replaced by a shorter one: start over.
            mPreviousTotalItemCount = totalItemCount;
            mLoading = false;
        } else if (mLoading && totalItemCount > mPreviousTotalItemCount) {
            // The requested page has arrived.
            mPreviousTotalItemCount = totalItemCount;
            mLoading = false;
        }

        int lastVisibleItemPosition = findLastVisibleItemPosition(layoutManager);
        // With 30 items the request fires once the last visible position reaches 23, since 23 + 6
        // >= 29. NO_POSITION, from an empty list or an unsupported manager, never fires.
        if (!mLoading && lastVisibleItemPosition != NO_POSITION
                && lastVisibleItemPosition + VISIBLE_THRESHOLD >= totalItemCount - 1) {
            mLoading = true;
            // Saved so that only a change away from this count clears mLoading.
            mPreviousTotalItemCount = totalItemCount;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    private static int findLastVisibleItemPosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // GridLayoutManager extends LinearLayoutManager and is handled above. A staggered grid
        // reports one last position per span, and the largest of them is taken.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return NO_POSITION;
    }
}
