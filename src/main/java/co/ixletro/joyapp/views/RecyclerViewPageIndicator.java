/*
 * Draws page dots for the RecyclerView it is attached to, where each item counts as one page.
 * attachToRecyclerView hooks an adapter observer, which keeps mPageCount equal to the adapter's
 * item count, and a scroll listener, which reads the first fully visible item as the page whenever
 * scrolling goes idle. Both paths end in invalidate, and onDraw renders from mPageCount and
 * mSelectedPage alone.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of dots, one per page of a paging RecyclerView, with the current page's dot filled. It
 * follows the list it is attached to: the page count from its adapter and the current page when
 * a scroll settles. A snap helper can report the page it is heading to sooner through
 * onPageSelected. At most MAX_DOTS dots are shown; with more pages the row slides along.
 */
public class RecyclerViewPageIndicator extends View {

    private static final int MAX_DOTS = 9;
    private static final int COLOR_SELECTED = Color.WHITE;
    /**
     * White at half alpha, so the background shows through the unselected dots.
     */
    private static final int COLOR_UNSELECTED = Color.argb(0x80, 0xFF, 0xFF, 0xFF);

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both sizes are fixed in pixels at construction from dp values; at density 2 that is a 6 px
     * radius and a 16 px gap between dots.
     */
    private final float mDotRadius;
    private final float mDotSpacing;

    private RecyclerView mRecyclerView;
    private int mPageCount;
    private int mSelectedPage;

    /**
     * Only events that change the count are handled; moves and item changes keep the count and go
     * to the base class's empty handlers.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updatePageCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updatePageCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updatePageCount();
        }
    };

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only a settled scroll under a LinearLayoutManager, or a subclass such as
            // GridLayoutManager, updates the page; with other managers the selection comes only
            // from onPageSelected calls.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position == RecyclerView.NO_POSITION) {
                    // When no item fits wholly on screen, for instance items wider than the list,
                    // the first partly visible one is taken as the page.
                    position = layoutManager.findFirstVisibleItemPosition();
                }
                onPageSelected(position);
            }
        }
    };

    public RecyclerViewPageIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mDotRadius = 3 * density;
        mDotSpacing = 8 * density;
    }

    /**
     * Follows the given list from now on. Its adapter must be set first.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            if (mRecyclerView.getAdapter() != null) {
                mRecyclerView.getAdapter().unregisterAdapterDataObserver(mDataObserver);
            }
        }
        mRecyclerView = recyclerView;
        mRecyclerView.addOnScrollListener(mScrollListener);
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().registerAdapterDataObserver(mDataObserver);
        }
        // A new list starts on its first page; updatePageCount then sets the visibility and asks
        // for a new measure.
        mSelectedPage = 0;
        updatePageCount();
    }

    /**
     * Marks the given page as current; RecyclerView.NO_POSITION and pages out of range are
     * ignored.
     */
    public void onPageSelected(int position) {
        // While mPageCount is 0, any non-negative position is accepted, so a page chosen before
        // the adapter fills in is kept and later clamped by updatePageCount.
        if (position == RecyclerView.NO_POSITION || position < 0 || (mPageCount > 0 && position >= mPageCount)) {
            return;
        }
        if (position != mSelectedPage) {
            mSelectedPage = position;
            invalidate();
        }
    }

    private void updatePageCount() {
        RecyclerView.Adapter adapter = mRecyclerView != null ? mRecyclerView.getAdapter() : null;
        mPageCount = adapter != null ? adapter.getItemCount() : 0;
        // Keeps the selection valid when pages are removed: going from 5 pages with page 4
        // selected down to 3 pages selects page 2; with no pages it becomes 0.
        if (mSelectedPage >= mPageCount) {
            mSelectedPage = Math.max(0, mPageCount - 1);
        }
        // One page needs no indicator.
        setVisibility(mPageCount > 1 ? VISIBLE : INVISIBLE);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wraps a row of at most MAX_DOTS dots plus padding: 9 dots at radius 6 with a gap of 16
        // come to 9 * 12 + 8 * 16 = 236 px. resolveSize lets an exact or at-most spec from the
        // parent win over this.
        int dots = Math.min(mPageCount, MAX_DOTS);
        int width = (int) Math.ceil(dots * 2 * mDotRadius + Math.max(0, dots - 1) * mDotSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * mDotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int dots = Math.min(mPageCount, MAX_DOTS);
        if (dots <= 1) {
            return;
        }
        // The first page shown keeps the selected dot inside the row, centred where it can be.
        int first = Math.max(0, Math.min(mSelectedPage - dots / 2, mPageCount - dots));
        float rowWidth = dots * 2 * mDotRadius + (dots - 1) * mDotSpacing;
        // The row is centred on the view's full width, so padding only adds room to the measured
        // size; x starts at the centre of the first dot.
        float x = (getWidth() - rowWidth) / 2f + mDotRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < dots; i++) {
            mPaint.setColor(first + i == mSelectedPage ? COLOR_SELECTED : COLOR_UNSELECTED);
            canvas.drawCircle(x, y, mDotRadius, mPaint);
            x += 2 * mDotRadius + mDotSpacing;
        }
    }
}
