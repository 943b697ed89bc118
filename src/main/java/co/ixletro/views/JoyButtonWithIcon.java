package co.ixletro.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Moves the left or right compound drawable in from the edge so icon and text sit centered
 * together.
 */
public class JoyButtonWithIcon extends JoyButton {
	// Note: Indices are used as compound drawable positions: 0-left, 1-top, 2-right, 3-bottom.
	private static final int LEFT = 0;
	private static final int TOP = 1;
	private static final int RIGHT = 2;
	private static final int BOTTOM = 3;

	private Rect textBounds = new Rect();
	private Rect drawableBounds = new Rect();

	public JoyButtonWithIcon(Context context) {
		super(context);
	}

	public JoyButtonWithIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JoyButtonWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Offsets are applied from the drawable's unshifted position and are recomputed only when
		// the layout changed.
		if (!changed) {
			return;
		}
		// Finds the actual text bounds.
		CharSequence text = getText();
		if (!TextUtils.isEmpty(text)) {
			getPaint().getTextBounds(text.toString(), 0, text.length(), textBounds);
		} else {
			textBounds.setEmpty();
		}
		// Finds the visible view width.
		int viewWidth = getWidth() - (getPaddingLeft() + getPaddingRight());

		// Computes new position for left compound drawable.
		Drawable drawableLeft = getCompoundDrawables()[LEFT];
		if (drawableLeft != null) {
			drawableLeft.copyBounds(drawableBounds);
			drawableBounds.offsetTo(0, drawableBounds.top);
			// Computes horizontal offset so the compound drawable will be centered in empty space.
			int offset = (viewWidth - (textBounds.width() + drawableBounds.width()) +
					getRightPaddingOffset()) / 2 - getCompoundDrawablePadding();
			// With viewWidth 200, text 80, drawable 20, padding offset 0 and drawable padding 10,
			// (200 - 100) / 2 - 10 = 40 pixels to the right.
			drawableBounds.offset(offset, 0);
			// Updates the compound drawable bounds.
			drawableLeft.setBounds(drawableBounds);
		}

		// Computes new position for right compound drawable.
		Drawable drawableRight = getCompoundDrawables()[RIGHT];
		if (drawableRight != null) {
			drawableRight.copyBounds(drawableBounds);
			drawableBounds.offsetTo(0, drawableBounds.top);
			// Computes horizontal offset so the compound drawable will be centered in empty space.
			int offset = ((textBounds.width() + drawableBounds.width() - viewWidth +
					getLeftPaddingOffset()) / 2) + getCompoundDrawablePadding();
			// Mirror of the left case: the same numbers give (100 - 200) / 2 + 10 = -40 pixels, so
			// a move to the left.
			drawableBounds.offset(offset, 0);
			// Updates the compound drawable bounds.
			drawableRight.setBounds(drawableBounds);
		}
	}
}
