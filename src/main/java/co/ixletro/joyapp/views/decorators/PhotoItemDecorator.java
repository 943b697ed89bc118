/*
 * Spaces the cells of a photo picker grid. Rows that are not photo or video items get zero
 * offsets. Photo and video cells get left and right spacing based on their column, plus a top gap.
 * The column is counted from the item's section start, so each section restarts at column 0. A
 * pixel adjustment for the width is computed once from the parent's measured width and added to
 * the left offset of the last column.
 */
package co.ixletro.joyapp.views.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.adapters.PhotoPickerAdapter;
import co.ixletro.photopicker.model.GalleryItem;

public class PhotoItemDecorator extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int _position;
    private int _column;
    /**
     * The value -1 means "not yet computed". It is filled on the first getItemOffsets call and
     * never recomputed, so the width measured at that moment is kept.
     */
    private int _adjustment = -1;

    public PhotoItemDecorator(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Both casts assume the list is backed by PhotoPickerAdapter and its ViewHolder.
        PhotoPickerAdapter.ViewHolder holder = (PhotoPickerAdapter.ViewHolder)parent.findContainingViewHolder(view);
        PhotoPickerAdapter adapter = (PhotoPickerAdapter)parent.getAdapter();
        _position = parent.getChildAdapterPosition(view);
        if(_adjustment<0) {
            _adjustment = computeHorizontalSpacingAdjustment(parent);
        }


        if (holder.getItemViewType() != PhotoPickerAdapter.ITEM_TYPE_PHOTO && holder.getItemViewType() != PhotoPickerAdapter.ITEM_TYPE_VIDEO) {
            // Only set padding/margins for regular items.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        } else {
            GalleryItem item = adapter.getItem(_position);
            // The - 1 skips the section's first position, so the item after it is column 0. For
            // example, a section starting at 10 with spanCount 3 puts position 15 in column
            // (15-10-1)%3 = 1.
            int columnIndex = (_position - item.getSectionFirstPosition() - 1) % spanCount;
            // Horizontal divider margins
            _column = columnIndex;
            // For spacing 12 and spanCount 3, columns 0, 1 and 2 get left/right of 0/8, 4/4 and
            // 8/0. Every cell gives up 8px, so all cells stay the same width.
            outRect.left = (spacing * _column) / spanCount;
            outRect.right = spacing - (spacing * (_column + 1)) / spanCount;
            outRect.top = spacing;

            // Only the last column absorbs the leftover pixels.
            if(_column==spanCount-1) {
                outRect.left = outRect.left + _adjustment;
            }
        }
    }

    /**
     * This takes into account that we have spanCount columns of items plus spanCount - 1 spaces in between.
     */
    private int computeHorizontalSpacingAdjustment(RecyclerView parent) {
        // The result is the width lost to integer division. For example, at width 1081 with 3
        // columns and spacing 12, the item width is 352 and the result is 1081-1056-24 = 1, while
        // a width of 1080 gives 0.
        int realWidth = parent.getMeasuredWidth();
        int availableSpaceWidth = realWidth / spanCount;
        int cumulativeHorizontalSpacing = spacing * (spanCount - 1);
        int itemWidth = (availableSpaceWidth * spanCount - cumulativeHorizontalSpacing) / spanCount;

        return parent.getMeasuredWidth() - (itemWidth * spanCount) - cumulativeHorizontalSpacing;
    }
}
