/*
 * Draws a divider under every visible contact row and adds blank space after the last adapter
 * item. onDrawOver insets each divider by the same margin on both sides and places it below the
 * child's bottom margin. getItemOffsets gives the final item a bottom offset of two row heights,
 * and every other item gets the base class's zero offsets.
 */
package co.ixletro.joyapp.views.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;

public class ContactsListItemDecorator extends RecyclerView.ItemDecoration {
	
	private final Drawable mDivider;
	private final int mLeftMargin;
	private final int mRightMargin;
	/**
	 * The row height is read once here and used only to size the bottom gap after the last item.
	 */
	private int mItemHeight;
	
	public ContactsListItemDecorator(Context context) {
		mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider_contacts);
		mLeftMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
		mRightMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
		mItemHeight = context.getResources().getDimensionPixelSize(R.dimen.invite_contact_row_height);
	}

	private int mLeft, mRight, mChildCount, mIterator;
    private int mTop, mBottom;

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDrawOver(c, parent, state);

		 mLeft = mLeftMargin;
		 mRight = parent.getWidth() - mRightMargin;

		 mChildCount = parent.getChildCount();

		// Every visible child gets a divider here, including the last one.
		for (mIterator = 0; mIterator < mChildCount; mIterator++) {
			View child = parent.getChildAt(mIterator);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			mTop = child.getBottom() + params.bottomMargin;
			mBottom = mTop + mDivider.getIntrinsicHeight();

			mDivider.setBounds(mLeft, mTop, mRight, mBottom);
			mDivider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,	RecyclerView parent, RecyclerView.State state) {
		final int itemCount = state.getItemCount();
		// The layout position is compared with state.getItemCount(). For example, with 10 items
		// the view at position 9 is the last.
		final int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
		if (itemPosition == itemCount - 1) {
			// For a 56px row height this reserves 112px below the last item, which widens the
			// scrollable area without changing how it is drawn.
			outRect.set(0, 0, 0, mItemHeight * 2);
		} else {
			super.getItemOffsets(outRect, view, parent, state);
		}
	}

}
