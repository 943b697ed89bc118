/*
 * Draws horizontal divider lines over a list, inset by one horizontal margin on each side, and
 * paints a white strip to the right of each divider. On each frame, onDrawOver walks the visible
 * children in layout order and places a divider just below each child's bottom margin. It stops at
 * the first child that lacks a separator tag. Item offsets stay at the base class's zero, so no
 * space is reserved and each divider is drawn over whatever lies below the child.
 */
package co.ixletro.joyapp.views.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;

public class AlbumListHorizontalDecorator extends RecyclerView.ItemDecoration {
	
	private final Drawable mDivider;
	private final int mMargin;
    private final Rect mFixBackgroundRect = new Rect();

	private final Paint mBackgoundPaint;

	public AlbumListHorizontalDecorator(Context context) {
		// The divider must have an intrinsic height, because Drawable.getIntrinsicHeight returns
		// -1 when it has none, and that would put mBottom above mTop.
		mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
		mMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

        mBackgoundPaint = new Paint();
        mBackgoundPaint.setColor(ContextCompat.getColor(context, R.color.white));
    }

	/**
	 * These are scratch values shared by every draw call and rewritten at the start of onDrawOver,
	 * so they carry nothing from one frame to the next.
	 */
	private int mLeft, mRight, mChildCount, mIterator;
    private int mTop, mBottom;

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDrawOver(c, parent, state);

		 mLeft = mMargin;
		 mRight = parent.getWidth() - mMargin;

		 mChildCount = parent.getChildCount();

		// The bound of mChildCount - 1 means the last visible child never gets a divider, and with
		// zero or one child the body never runs.
		for (mIterator = 0; mIterator < mChildCount - 1; mIterator++) {
			View child = parent.getChildAt(mIterator);

			// Stop at the first child without a separator tag
			if(child.getTag(R.id.tag_separator) == null) {
				// Because this is a break rather than a skip, tagged children after an untagged
				// one get no divider either.
				break;
			}

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// For example, a child bottom of 200, a bottomMargin of 8 and a 1px divider give a top
			// of 208 and a bottom of 209.
			mTop = child.getBottom() + params.bottomMargin;
			mBottom = mTop + mDivider.getIntrinsicHeight();

			mDivider.setBounds(mLeft, mTop, mRight, mBottom);
			mDivider.draw(c);

            // Paint the background to the right of the divider
            mFixBackgroundRect.set(mRight, mTop, parent.getWidth(), mBottom);
            // The rectangle covers only the right margin band, at the divider's height, and the
            // left margin band stays unpainted.
            c.drawRect(mFixBackgroundRect, mBackgoundPaint);

		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,	RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
	}

}
