/*
 * A square image view that covers itself with a translucent white overlay while its state is
 * Pending or Uploading, and fades that overlay as upload progress rises. setState decides whether
 * the overlay is drawn at all. setCompletedPercent only animates the overlay paint's alpha through
 * the overlayAlpha property, so progress has no visible effect in the Ready state.
 */
package co.ixletro.joyapp.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import co.ixletro.joyapp.R;
import co.ixletro.views.SquareImageView;

public class JoyProgressImageView extends SquareImageView {
    /**
     * Full overlay opacity: 204 of 255, or 80 percent.
     */
    private static final int OVERLAY_ALPHA = 204;

    Paint mOverlayPaint;
    Rect mDrawingRect = new Rect();
    State mState = State.Ready;
    float mCompletedPercent = 0.f;

    ObjectAnimator mAlphaAnimator;

    public enum State {
        Pending,
        Uploading,
        Ready
    }

    public JoyProgressImageView(Context context) {
        super(context);
        mOverlayPaint = null;
        init(context);
    }

    public JoyProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOverlayPaint = null;
        init(context);
    }

    public JoyProgressImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mOverlayPaint = null;
        init(context);
    }

    private void init(Context context) {
        mOverlayPaint = new Paint();
        mOverlayPaint.setColor(context.getResources().getColor(R.color.white));
        mOverlayPaint.setAlpha(OVERLAY_ALPHA);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mState != State.Ready) {
            drawProgressOverlay(canvas);
        }
    }

    private void drawProgressOverlay(Canvas canvas) {
        getDrawingRect(mDrawingRect);
        canvas.drawRect(mDrawingRect, mOverlayPaint);
    }

    public void setState(State state) {
        if (state != mState) {
            mState = state;
            invalidate();
        }
    }

    /**
     * Clamps the input to the range 0 to 1. For example, going from 0.25 to 0.75 animates alpha
     * from (int)(204*0.75)=153 to (int)(204*0.25)=51 over 500 ms.
     */
    public void setCompletedPercent(final float percent) {
        float old = mCompletedPercent;
        if (percent < 0.f) {
            mCompletedPercent = 0.f;
        } else if (percent > 1.f) {
            mCompletedPercent = 1.f;
        } else {
            mCompletedPercent = percent;
        }

        if (mAlphaAnimator != null) {
            // Cancelling the running fade keeps two animators from setting the alpha at once. The
            // new fade starts from the alpha for the previous percent, not from wherever the
            // cancelled fade stopped.
            mAlphaAnimator.cancel();
        }

        // Animate alpha from most to least opaque as the percent increases
        int startAlpha = (int)(OVERLAY_ALPHA*(1.0f - old));
        int endAlpha = (int)(OVERLAY_ALPHA*(1.0f - mCompletedPercent));

        // ObjectAnimator finds setOverlayAlpha by this property name, so renaming that method
        // stops the fade.
        mAlphaAnimator = ObjectAnimator.ofInt(
                this,// target
                "overlayAlpha", // property name
                new int[]{startAlpha, endAlpha}); // value

        mAlphaAnimator.setDuration(500);
        mAlphaAnimator.start();

    }

    public void setOverlayAlpha(int alpha) {
        mOverlayPaint.setAlpha(alpha);
        invalidate();
    }
}
