/*
 * Draws a divider under every visible feed row, starting to the right of an avatar column instead
 * of at the list edge. The constructor fixes the left inset once. onDrawOver recomputes the right
 * edge from the parent's current width on every frame, then draws one divider below each child's
 * bottom margin. Item offsets stay at the base class's zero, so the dividers take no layout space.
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

public class FeedListItemDecorator extends RecyclerView.ItemDecoration {
	
	private final Drawable mDivider;
	private final int mLeftMargin;
	private final int mRightMargin;
	private final Paint mBackgoundPaint;
	
	public FeedListItemDecorator(Context context) {
		mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
		int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.form_image_avatar_size);
		// The left inset is the margin before the avatar, plus the avatar, plus the margin after
		// it. For example, a margin of 16 and an avatar of 40 give 72.
		mLeftMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)*2 + avatarSize;
		mRightMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

        mBackgoundPaint = new Paint();
        mBackgoundPaint.setColor(ContextCompat.getColor(context, R.color.background_light_grey));
	}

	private int mLeft, mRight, mChildCount, mIterator;
    private int mTop, mBottom;

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDrawOver(c, parent, state);

		 mLeft = mLeftMargin;
		 // The right edge is taken from the live width on each call, so the divider follows size
		 // changes. For example, a width of 1080 and a margin of 16 give 1064.
		 mRight = parent.getWidth() - mRightMargin;

		 mChildCount = parent.getChildCount();

		// No tag is checked here, so every visible child, including the last, gets a divider.
		for (mIterator = 0; mIterator < mChildCount; mIterator++) {
			View child = parent.getChildAt(mIterator);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// The divider starts below the child's bottom margin, not at its bottom edge, so it
			// lands in the gap the margin leaves.
			mTop = child.getBottom() + params.bottomMargin;
			mBottom = mTop + mDivider.getIntrinsicHeight();

			mDivider.setBounds(mLeft, mTop, mRight, mBottom);
			mDivider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,	RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
	}

}
