/*
 * Draws a divider under every visible row of a popup list, inset by twice the horizontal margin on
 * each side. It covers a strip to the right of each divider with white paint. onDrawOver walks all
 * visible children, including the last, with no tag checks, and places each divider below the
 * child's bottom margin. Item offsets stay at the base class's zero, so the dividers overlap the
 * content below each row.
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

public class PopupDialogHorizontalDecorator extends RecyclerView.ItemDecoration {
	
	private final Drawable mDivider;
	private final int mMargin;
    private final Rect mFixBackgroundRect = new Rect();

	private final Paint mBackgoundPaint;

	public PopupDialogHorizontalDecorator(Context context) {
		mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
		// Doubling the margin gives a wider inset. For example, a margin of 16 gives 32 on each
		// side, so a 600px list draws dividers from 32 to 568.
		mMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)*2;

        mBackgoundPaint = new Paint();
        mBackgoundPaint.setColor(ContextCompat.getColor(context, R.color.white));
    }

	private int mLeft, mRight, mChildCount, mIterator;
    private int mTop, mBottom;

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDrawOver(c, parent, state);

		 mLeft = mMargin;
		 mRight = parent.getWidth() - mMargin;

		 mChildCount = parent.getChildCount();

		// Unlike a loop that stops one child short, this one gives the last visible child a
		// divider too.
		for (mIterator = 0; mIterator < mChildCount; mIterator++) {
			View child = parent.getChildAt(mIterator);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			mTop = child.getBottom() + params.bottomMargin;
			mBottom = mTop + mDivider.getIntrinsicHeight();

			mDivider.setBounds(mLeft, mTop, mRight, mBottom);
			mDivider.draw(c);

            // Paint the background to the right of the divider
            mFixBackgroundRect.set(mRight, mTop, parent.getWidth(), mBottom);
            // The white rectangle spans from the divider's right end to the parent's full width,
            // at the divider's height. The left inset band is not painted.
            c.drawRect(mFixBackgroundRect, mBackgoundPaint);

        }
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,	RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
	}

}
