/*
 * Draws a count string as centred text near the top-right of its bounds, hidden when the count is
 * "0" and shown as "99+" when longer than two characters. setCount stores the text, updates
 * visibility and invalidates so the host redraws. Alpha and colour filter calls are ignored, and
 * the constant state returns this same instance from newDrawable, so drawables obtained through it
 * share all state with the original.
 */
package co.ixletro.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.ixletro.commons.R;

public class CountBadgeDrawable extends Drawable {
    private Paint mTextPaint;
    private Rect mTxtRect;
    private String mCount;
    private boolean mCanDrawBadge;
    private CountBadgeDrawable.ConstantState mConstantState;

    public CountBadgeDrawable(Context context) {
        mTxtRect = new Rect();
        // Empty text with the visibility flag false, so nothing is drawn until setCount is called.
        mCount = "";

        float textSize = context.getResources().getDimension(R.dimen.count_badge_text_size);

        mTextPaint = new Paint();
        mTextPaint.setColor(context.getResources().getColor(R.color.regular_text_color));
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mConstantState = new ConstantState(this);
    }

    public void draw(@NonNull Canvas canvas) {
        if (!mCanDrawBadge) {
            return;
        }

        final Rect bounds = getBounds();

        final float width = bounds.right - bounds.left;
        final float height = bounds.bottom - bounds.top;

        // Position the badge in the top-right corner.
        final float radius = Math.max(width, height) / 2f / 2f;
        // The radius is a quarter of the larger side: with bounds 48 by 40 it is 12, giving
        // centreY 7 and centreX 48 - 12 - 1 + 5 = 40.
        final float centerY = radius - 5;
        final float centerX = width - radius - 1 + 5;

        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);

        final float textHeight = mTxtRect.bottom - mTxtRect.top;
        // Shifting the baseline down by half the text height centres the glyphs vertically on
        // centreY.
        final float textY = centerY + (textHeight / 2f);
        // Any count of three or more characters, such as "100", is replaced by "99+".
        if (mCount.length() > 2) {
            canvas.drawText("99+", centerX, textY, mTextPaint);
        } else {
            canvas.drawText(mCount, centerX, textY, mTextPaint);
        }
    }

    public void setAlpha(int alpha) {
    }

    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public boolean isStateful() {
        return true;
    }

    public boolean setState(int[] stateSet) {
        return false;
    }

    public void setCount(String count) {
        mCount = count;
        // Only the exact string "0" hides the badge; "00" or an empty string is still drawn.
        mCanDrawBadge = !count.equalsIgnoreCase("0");
        invalidateSelf();
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return mConstantState;
    }

    static final class ConstantState extends Drawable.ConstantState {
        CountBadgeDrawable mDrawable;

        public ConstantState(CountBadgeDrawable drawable) {
            mDrawable = drawable;
        }

        @NonNull
        @Override
        public Drawable newDrawable() {
            return mDrawable;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
