/*
 * Square image view that tints its image with an overlay color while it is selected and removes
 * the tint when it is deselected.
 */
package co.ixletro.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class SelectableImageView extends SquareImageView {

    /**
     * Read only when selection turns on, so set it before calling setSelected(true); changing it
     * later does not alter a filter that is already applied.
     */
    int mSelectedColorOverlay;
    Drawable mSelectedDrawable;
    boolean mIsSelected;

    public SelectableImageView(Context context) {
        super(context);
    }

    public SelectableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSelectedColorOverlay(int selectedColorOverlay) {
        mSelectedColorOverlay = selectedColorOverlay;
    }

    public void setSelectedDrawable(Drawable selectedDrawable) {
    }


    @Override
    public void setSelected(boolean selected) {
        // Repeated calls with the same value return early, skipping the filter change and the
        // redraw.
        if (mIsSelected == selected) {
            return;
        }
        mIsSelected = selected;
        super.setSelected(selected);
        if (selected) {
            // SRC_ATOP paints the color only over the image's drawn pixels, so transparent areas
            // stay untinted.
            setColorFilter(mSelectedColorOverlay, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
