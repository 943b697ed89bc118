/*
 * Draws a divider under every visible row of a groups list. It uses its own divider drawable and
 * separate left and right insets taken from the navigation divider dimensions. On each frame,
 * onDrawOver recomputes the right edge from the parent's width and places one divider below each
 * child's bottom margin, with no tag checks. Item offsets stay at the base class's zero.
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

public class GroupsListItemDecorator extends RecyclerView.ItemDecoration {
	
	private final Drawable mDivider;
	private final int mLeftMargin;
	private final int mRightMargin;
	private final Paint mBackgoundPaint;

    public GroupsListItemDecorator(Context context) {
		mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider_groups);
		// The left and right insets come from different dimensions, so the divider can sit
		// off-centre.
		mLeftMargin = context.getResources().getDimensionPixelSize(R.dimen.navigation_divider_left_margin);
		mRightMargin = context.getResources().getDimensionPixelSize(R.dimen.navigation_divider_right_margin);
		mBackgoundPaint = new Paint();
		mBackgoundPaint.setColor(ContextCompat.getColor(context, R.color.grey7));
	}

	private int mLeft, mRight, mChildCount, mIterator;
    private int mTop, mBottom;

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDrawOver(c, parent, state);

		 mLeft = mLeftMargin;
		 // For example, a width of 1080 and a right margin of 24 put the divider's right edge at
		 // 1056.
		 mRight = parent.getWidth() - mRightMargin;

		 mChildCount = parent.getChildCount();

		for (mIterator = 0; mIterator < mChildCount; mIterator++) {
			View child = parent.getChildAt(mIterator);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// The divider height comes from the drawable itself, so swapping the drawable changes
			// how thick each line is.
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
