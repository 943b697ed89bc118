/*
 * Sizes the circle from two dimension resources in the constructors and strokes it after the
 * library has drawn the rounded image, so the ring sits over the picture.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import co.ixletro.joyapp.R;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A RoundedImageView variant that draws a centered circle outline over the image
 */
public class JoyRoundedIndicatorImageView extends RoundedImageView {
    Paint mPaint;
    Rect mDrawingRect = new Rect();
    float mRadius;

    public JoyRoundedIndicatorImageView(Context context) {
        super(context);
        mPaint = new Paint();
        initPaint();
    }

    public JoyRoundedIndicatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        initPaint();
    }

    public JoyRoundedIndicatorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        initPaint();
    }

    private void initPaint() {
        mRadius = getContext().getResources().getDimensionPixelSize(R.dimen.feed_voice_indicator_radius);
        mPaint.setColor(getContext().getResources().getColor(R.color.white));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(getContext().getResources().getDimensionPixelSize(R.dimen.feed_voice_indicator_stroke_width));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        getDrawingRect(mDrawingRect);
        // The center comes from the drawing rect, which includes scroll offsets; a 100x100 view
        // draws the ring at (50, 50) plus any scroll. The stroke is centered on the radius, so
        // half its width lies outside the circle.
        canvas.drawCircle(mDrawingRect.centerX(), mDrawingRect.centerY(), mRadius, mPaint);
    }
}
