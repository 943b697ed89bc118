/*
 * Draws dividers under group-detail rows, but skips spacer rows and any row directly above a
 * spacer. For each visible child, onDrawOver reads the spacer tag on both the child and the next
 * visible child, and draws only when neither carries one. The last visible child has no next
 * child, so its own tag alone decides. Item offsets stay at the base class's zero.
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

public class GroupDetailsListItemDecorator extends RecyclerView.ItemDecoration {
	
	private final Drawable mDivider;
	private final int mLeftMargin;
	private final int mRightMargin;
	private final Paint mBackgoundPaint;
	
	public GroupDetailsListItemDecorator(Context context) {
		mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
		mLeftMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
		mRightMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

        mBackgoundPaint = new Paint();
        mBackgoundPaint.setColor(ContextCompat.getColor(context, R.color.joyLightGrey));
	}

	private int mLeft, mRight, mChildCount, mIterator;
    private int mTop, mBottom;

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDrawOver(c, parent, state);

		 mLeft = mLeftMargin;
		 mRight = parent.getWidth() - mRightMargin;

		 mChildCount = parent.getChildCount();

		for (mIterator = 0; mIterator < mChildCount; mIterator++) {
			View child = parent.getChildAt(mIterator);
			// _next stays null for the last visible child, and that null counts as "not a spacer".
			View _next = null;
			if(mIterator<mChildCount-1) {
				_next = parent.getChildAt(mIterator+1);
			}
			// For rows A, S (a spacer) and B: A gets no divider because its next row is S, and S
			// gets none because of its own tag. B gets one if the row after it is not a spacer, or
			// if B is the last visible row.
			if(child.getTag(R.id.spacerTag)==null  && (_next==null || _next.getTag(R.id.spacerTag)==null)) {

				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

				// The divider is placed just below the child's bottom margin, using the divider's
				// own intrinsic height.
				mTop = child.getBottom() + params.bottomMargin;
				mBottom = mTop + mDivider.getIntrinsicHeight();

				mDivider.setBounds(mLeft, mTop, mRight, mBottom);
				mDivider.draw(c);

			}

		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,	RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
	}

}
