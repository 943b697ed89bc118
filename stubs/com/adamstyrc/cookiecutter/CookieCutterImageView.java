/*
 * Every change to imageMatrix goes through applyMatrix. It shifts the image so that no edge falls
 * inside the cut-out's bounding square, then hands the matrix to the view. fitImage reruns on a
 * new bitmap or size, and does nothing until both a drawable and a width exist. A pinch reads the
 * current scale from MSCALE_X and clamps it between minScale and maxScale before postScale. On
 * ACTION_POINTER_UP, lastX and lastY move to the remaining finger, so a pan after lifting one
 * finger does not jump.
 */
package com.adamstyrc.cookiecutter;

/*
 * Stand-in for cookiecutter's CookieCutterImageView (com.adamstyrc.cookiecutter, not served): an
 * image view with a round cut-out in its middle (diameter 80% of the shorter side) and the rest
 * darkened. The image always covers the cut-out; one finger moves it, two fingers zoom it (down
 * to covering the cut-out, up to the params' minimum image size inside it). getCroppedBitmap
 * gives the square of the image under the cut-out.
 */
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class CookieCutterImageView extends AppCompatImageView {

    private final CookieCutterParams params = new CookieCutterParams();
    private final Matrix imageMatrix = new Matrix();
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public CookieCutterImageView(Context context) {
        this(context, null);
    }

    public CookieCutterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        overlayPaint.setColor(0xAA000000);
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float target = Math.max(minScale(), Math.min(maxScale(), scale * detector.getScaleFactor()));
                imageMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public CookieCutterParams getParams() {
        return params;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) * 0.4f;
    }

    private float minScale() {
        Drawable drawable = getDrawable();
        float diameter = 2 * radius();
        return Math.max(diameter / drawable.getIntrinsicWidth(), diameter / drawable.getIntrinsicHeight());
    }

    private float maxScale() {
        return Math.max(minScale(), 2 * radius() / params.getMinImageSize());
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Scales the image to just cover the cut-out and centres it. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        float scale = minScale();
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
        applyMatrix();
    }

    /** Moves the image back so it covers the cut-out, then shows it. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(bounds);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        float dx = 0;
        float dy = 0;
        if (bounds.left > cx - r) dx = cx - r - bounds.left;
        if (bounds.right < cx + r) dx = cx + r - bounds.right;
        if (bounds.top > cy - r) dy = cy - r - bounds.top;
        if (bounds.bottom < cy + r) dy = cy + r - bounds.bottom;
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null || getWidth() == 0) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        overlayPath.reset();
        overlayPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        overlayPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius(), Path.Direction.CW);
        canvas.drawPath(overlayPath, overlayPaint);
    }

    /** The square of the image under the cut-out, at screen resolution. */
    public Bitmap getCroppedBitmap() {
        int size = Math.max(1, Math.round(2 * radius()));
        Bitmap cropped = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Canvas canvas = new Canvas(cropped);
            canvas.translate(-(getWidth() / 2f - radius()), -(getHeight() / 2f - radius()));
            canvas.concat(imageMatrix);
            drawable.draw(canvas);
        }
        return cropped;
    }
}
