/*
 * Spaces the cells of a photo viewer grid. Section rows get zero offsets, and every other cell
 * gets left and right spacing from its GridLayoutManager span index plus a top gap of one spacing.
 * The view type is turned into a GalleryItemType by ordinal. Position and column are kept in
 * fields that each call overwrites.
 */
package co.ixletro.joyapp.views.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.adapters.PhotoViewerAdapter;

public class PhotoViewerItemDecorator extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int _position;
    private int _column;
    private int _adjustment = -1;

    public PhotoViewerItemDecorator(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        PhotoViewerAdapter.ViewHolder holder = (PhotoViewerAdapter.ViewHolder)parent.findContainingViewHolder(view);

        _position = parent.getChildAdapterPosition(view);

        // The view type is used as an index into the enum's values, so the adapter's view types
        // must equal the enum ordinals, or this throws ArrayIndexOutOfBoundsException.
        PhotoViewerAdapter.GalleryItemType giType = PhotoViewerAdapter.GalleryItemType.values()[holder.getItemViewType()];

        if (giType == PhotoViewerAdapter.GalleryItemType.SECTION) {
            // Only set padding/margins for regular items.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        } else {
            // Horizontal divider margins
            GridLayoutManager.LayoutParams  lp =
                    (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // The span index requires GridLayoutManager layout params. Any other layout manager
            // makes this cast throw.
            _column = lp.getSpanIndex();

            // For spacing 10 and spanCount 4, column 3 gets a left of 7 and a right of 10-10 = 0,
            // and column 0 gets a left of 0 and a right of 8.
            outRect.left = (spacing * _column) / spanCount;
            outRect.right = spacing - (spacing * (_column + 1)) / spanCount;
            outRect.top = spacing;
        }
    }

}
