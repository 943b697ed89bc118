/*
 * Draws a filled dot in the balloonYellow colour near the top-right corner in place of the count
 * text, shown whenever the count set is not "0".
 */
package co.ixletro.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import co.ixletro.commons.R;

public class BulletDrawable extends CountBadgeDrawable {

    private Paint mBulletPaint = new Paint();
    private int mBulletRadius;
    /**
     * Kept separately because the parent's visibility flag is private.
     */
    private boolean mCanDrawBadge;

    public BulletDrawable(Context context) {
        super(context);

        mBulletPaint.setColor(context.getResources().getColor(R.color.balloonYellow));
        mBulletPaint.setAntiAlias(true);
        mBulletRadius = context.getResources().getDimensionPixelSize(R.dimen.notification_bullet_size);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (!mCanDrawBadge) {
            return;
        }

        final Rect bounds = getBounds();

        final float width = bounds.right - bounds.left;
        final float height = bounds.bottom - bounds.top;
        // The centre sits radius minus 5 from the right edge and radius from the top, so with
        // width 48 and radius 8 the dot spans x 37 to 53, reaching 5 px past the bounds.
        canvas.drawCircle(width - mBulletRadius + 5, mBulletRadius, mBulletRadius, mBulletPaint);
    }

    public void setCount(String count) {
        super.setCount(count);
        mCanDrawBadge = !count.equalsIgnoreCase("0");
        invalidateSelf();
    }
}
