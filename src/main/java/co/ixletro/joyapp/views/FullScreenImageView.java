/*
 * Draws the photo through one image matrix built from two parts. mBaseMatrix fits the drawable by
 * the requested scale type and padding, and mZoomMatrix holds the user's scale and pan in view
 * pixels on top of it. updateBaseMatrix rebuilds the base whenever the drawable, scale type or
 * frame changes, and the gesture handlers edit only the zoom. applyMatrix clamps the zoom and
 * hands base times zoom to setImageMatrix. Each path that changes the matrices checks
 * mAttacherEnabled first.
 */
package co.ixletro.joyapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A full-screen photo that can be zoomed with a pinch or a double tap and panned while zoomed.
 * The zoom is done by an attacher that owns the image matrix: while it is enabled the real scale
 * type is MATRIX and getScaleType reports the scale type the layout asked for, which the attacher
 * fits the photo with. An image transition turns the attacher off for its run (enableAttacher
 * false), animates the matrix itself, then turns it back on.
 */
public class FullScreenImageView extends AppCompatImageView {

    /**
     * Zoom is measured against the fitted photo: 1 is the base fit, so 3 shows the photo at three
     * times that size.
     */
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Reused across updates; mDrawMatrix is scratch space for base times zoom, and mDisplayRect
     * holds the drawable's bounds on screen.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mZoomMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();

    // Set in the constructor: ImageView's constructor calls the overrides below before field
    // initializers would run, with the attacher still off.
    private ScaleType mScaleType;
    /**
     * False while ImageView's constructor calls the overrides, so they leave alone the matrices,
     * which are still null at that point.
     */
    private boolean mAttacherEnabled;
    private boolean mZoomable;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public FullScreenImageView(Context context) {
        this(context, null);
    }

    public FullScreenImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the change since the previous scale event, so zoomBy
                // multiplies the current zoom by it around the focus point of the fingers.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Comparing with 1.01 rather than 1 absorbs float drift after zooming back out; a
                // zoomed photo returns to the fit, and one at the fit zooms to 2x around the tap.
                if (getZoom() > 1.01f) {
                    mZoomMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At the fit there is nothing to pan, and returning false leaves the drag
                // unclaimed.
                if (getZoom() <= 1.01f) {
                    return false;
                }
                // distanceX and distanceY are the last position minus the new one, so they are
                // negated to move the photo with the finger; applyMatrix then clamps the photo to
                // the edges.
                mZoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
        ScaleType fromLayout = super.getScaleType();
        // A layout that asks for MATRIX gives no fit rule, so FIT_CENTER is used instead.
        mScaleType = fromLayout == ScaleType.MATRIX ? ScaleType.FIT_CENTER : fromLayout;
        mAttacherEnabled = true;
        mZoomable = true;
        // Calls super rather than the override, so no fit is computed before the view has a size;
        // setFrame does the first fit.
        super.setScaleType(ScaleType.MATRIX);
    }

    /**
     * Turns the attacher on or off. Off, the image matrix and scale type are left to others; on,
     * the photo is fitted again at no zoom.
     */
    public void enableAttacher(boolean enabled) {
        // Disabling only clears the flag: the matrix and scale type that the transition sets are
        // left as they are.
        mAttacherEnabled = enabled;
        if (enabled) {
            super.setScaleType(ScaleType.MATRIX);
            mZoomMatrix.reset();
            updateBaseMatrix();
        }
    }

    /**
     * Off, the gestures do nothing and any zoom is dropped.
     */
    public void setZoomable(boolean zoomable) {
        mZoomable = zoomable;
        // While the attacher is off, its matrix is not touched here; the zoom is dropped anyway
        // when enableAttacher turns the attacher back on.
        if (!zoomable && mAttacherEnabled) {
            mZoomMatrix.reset();
            applyMatrix();
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // MATRIX is never stored as the requested type, so updateBaseMatrix always has a fit rule
        // to follow.
        if (scaleType != ScaleType.MATRIX) {
            mScaleType = scaleType;
        }
        if (mAttacherEnabled) {
            super.setScaleType(ScaleType.MATRIX);
            updateBaseMatrix();
        } else {
            super.setScaleType(scaleType);
        }
    }

    @Override
    public ScaleType getScaleType() {
        // While the attacher is off, this reports the ImageView's real type, which a transition
        // may have changed.
        return mAttacherEnabled ? mScaleType : super.getScaleType();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mAttacherEnabled) {
            // A new photo always starts at the fit with no zoom.
            mZoomMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real change of bounds refits; the zoom is kept, and applyMatrix clamps it to the
        // new bounds.
        if (changed && mAttacherEnabled) {
            updateBaseMatrix();
        }
        return changed;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to ImageView's handling when the attacher is off, zooming is off or there is
        // no photo.
        if (!mAttacherEnabled || !mZoomable || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event: the scale detector handles pinches, and the gesture
        // detector handles double taps and drags.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed, a pager around the photo must not take the drag.
        if (getParent() != null) {
            // Two or more pointers also block the parent, so a pinch that starts at the fit is not
            // taken for a swipe; at the fit with one finger, the parent may intercept again.
            getParent().requestDisallowInterceptTouchEvent(getZoom() > 1.01f || event.getPointerCount() > 1);
        }
        // Returning true keeps this view as the target for the rest of the gesture.
        return true;
    }

    private float getZoom() {
        float[] values = new float[9];
        mZoomMatrix.getValues(values);
        // The zoom matrix only ever receives uniform scales and translations, so its x scale is
        // the zoom.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float zoom = getZoom();
        // The new zoom is clamped to 1..3, and the matrix is scaled by its ratio to the old zoom;
        // for example, zoom 2.5 with factor 1.5 gives 3.75, which is clamped to 3, so the matrix
        // scales by 1.2 about the focus point, which stays fixed on screen.
        float target = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
        mZoomMatrix.postScale(target / zoom, target / zoom, focusX, focusY);
        applyMatrix();
    }

    /**
     * Fits the drawable in the view by the requested scale type.
     */
    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        // The fit uses the content area inside the padding; the padding offset is added at the
        // end.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mBaseMatrix.reset();
        // Without a drawable, a view size or intrinsic dimensions, the base stays identity, and
        // applyMatrix still sets the image matrix.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            applyMatrix();
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        float widthScale = viewWidth / drawableWidth;
        float heightScale = viewHeight / drawableHeight;

        switch (mScaleType) {
            case CENTER:
                // Keeps the drawable at its own size and only centres it.
                mBaseMatrix.postTranslate((viewWidth - drawableWidth) / 2f, (viewHeight - drawableHeight) / 2f);
                break;
            case CENTER_CROP: {
                // The larger scale fills the view and crops; for example, a 4000x3000 photo in a
                // 1080x1920 view uses 0.64 (1920/3000), becomes 2560 px wide and is shifted -740
                // px to centre it.
                float scale = Math.max(widthScale, heightScale);
                mBaseMatrix.postScale(scale, scale);
                mBaseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
                break;
            }
            case CENTER_INSIDE: {
                // Capped at 1, so a small photo is never enlarged.
                float scale = Math.min(1f, Math.min(widthScale, heightScale));
                mBaseMatrix.postScale(scale, scale);
                mBaseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
                break;
            }
            case FIT_XY:
                mBaseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
                        new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.FILL);
                break;
            case FIT_START:
                mBaseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
                        new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                mBaseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
                        new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.END);
                break;
            case FIT_CENTER:
            default:
                mBaseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
                        new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
                break;
        }
        mBaseMatrix.postTranslate(getPaddingLeft(), getPaddingTop());
        applyMatrix();
    }

    /**
     * Keeps a zoomed photo over the view where it is larger than the view, and centred where it is
     * smaller, then shows it. At no zoom the photo sits where the base matrix fits it.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        // A zoom at or below 1.001 snaps back to the plain fit and drops any pan.
        if (getZoom() <= 1.001f) {
            mZoomMatrix.reset();
        } else if (drawable != null) {
            // The photo's bounds as it would be drawn now, in view pixels.
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mZoomMatrix);
            mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDrawMatrix.mapRect(mDisplayRect);

            float dx = 0;
            float dy = 0;
            // Clamping uses the full view size, padding included.
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            // For each axis, a photo smaller than the view is centred, and a larger one is pulled
            // in to close any gap at either edge; for example, a 1080 px wide view and a 2160 px
            // wide photo with left at 100 give dx -100.
            if (mDisplayRect.width() <= viewWidth) {
                dx = (viewWidth - mDisplayRect.width()) / 2f - mDisplayRect.left;
            } else if (mDisplayRect.left > 0) {
                dx = -mDisplayRect.left;
            } else if (mDisplayRect.right < viewWidth) {
                dx = viewWidth - mDisplayRect.right;
            }
            if (mDisplayRect.height() <= viewHeight) {
                dy = (viewHeight - mDisplayRect.height()) / 2f - mDisplayRect.top;
            } else if (mDisplayRect.top > 0) {
                dy = -mDisplayRect.top;
            } else if (mDisplayRect.bottom < viewHeight) {
                dy = viewHeight - mDisplayRect.bottom;
            }
            // The correction goes into the zoom matrix, so the next gesture starts from the
            // clamped position.
            mZoomMatrix.postTranslate(dx, dy);
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mZoomMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
