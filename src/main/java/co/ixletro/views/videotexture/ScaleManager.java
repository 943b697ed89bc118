/*
 * getScaleMatrix rejects empty sizes and then picks a scale and a pivot for the ScalingType. NONE
 * and CENTER divide the video size by the view size, FIT_XY keeps 1, and FIT_CENTER, CENTER_CROP
 * and CENTER_INSIDE choose a uniform factor that scaledAndCentered turns into per-axis factors.
 * getMatrix(sx, sy, PivotPoint) then maps the pivot to view coordinates and builds a fresh Matrix
 * with setScale about that point. Only the two sizes are held, so each call returns a new matrix.
 */
package co.ixletro.views.videotexture;

import android.graphics.Matrix;

/**
 * Builds the TextureView transform that shows a video of one size in a view of another. A
 * TextureView first stretches the video to fill the view, so every matrix here is relative to
 * the view size: a scale of 1 fills the view, and videoWidth / viewWidth shows the video at its
 * own width.
 */
public class ScaleManager
{
    private final Size mViewSize;
    private final Size mVideoSize;

    public ScaleManager(Size viewSize, Size videoSize)
    {
        mViewSize = viewSize;
        mVideoSize = videoSize;
    }

    /**
     * Returns null when either size is empty, so the caller keeps its current transform.
     */
    public Matrix getScaleMatrix(ScalingType scalingType)
    {
        // Guards every division below: the view sizes are divisors in getOriginalScale and
        // scaledAndCentered, and the video sizes are divisors in fitCenter and centerCrop.
        if (mViewSize.getWidth() == 0 || mViewSize.getHeight() == 0
                || mVideoSize.getWidth() == 0 || mVideoSize.getHeight() == 0) {
            return null;
        }

        // A null scalingType throws NullPointerException here, as a Java switch on a null enum
        // does.
        switch (scalingType) {
            case NONE:
                return getOriginalScale(PivotPoint.LEFT_TOP);
            case FIT_XY:
                return getMatrix(1f, 1f, PivotPoint.LEFT_TOP);
            case FIT_CENTER:
                return fitCenter();
            case CENTER:
                return getOriginalScale(PivotPoint.CENTER);
            case CENTER_CROP:
                return centerCrop();
            case CENTER_INSIDE:
                return centerInside();
            default:
                return null;
        }
    }

    private Matrix getMatrix(float sx, float sy, float px, float py)
    {
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, px, py);
        return matrix;
    }

    private Matrix getMatrix(float sx, float sy, PivotPoint pivotPoint)
    {
        // Pivot coordinates are in view pixels, e.g. in a 1080x1920 view CENTER is (540, 960) and
        // RIGHT_BOTTOM is (1080, 1920).
        float w = mViewSize.getWidth();
        float h = mViewSize.getHeight();
        switch (pivotPoint) {
            case LEFT_TOP:
                return getMatrix(sx, sy, 0, 0);
            case LEFT_CENTER:
                return getMatrix(sx, sy, 0, h / 2f);
            case LEFT_BOTTOM:
                return getMatrix(sx, sy, 0, h);
            case CENTER_TOP:
                return getMatrix(sx, sy, w / 2f, 0);
            case CENTER_BOTTOM:
                return getMatrix(sx, sy, w / 2f, h);
            case RIGHT_TOP:
                return getMatrix(sx, sy, w, 0);
            case RIGHT_CENTER:
                return getMatrix(sx, sy, w, h / 2f);
            case RIGHT_BOTTOM:
                return getMatrix(sx, sy, w, h);
            case CENTER:
            default:
                return getMatrix(sx, sy, w / 2f, h / 2f);
        }
    }

    /**
     * The video at its own pixel size.
     */
    private Matrix getOriginalScale(PivotPoint pivotPoint)
    {
        // e.g. a 640x360 video in a 1080x1920 view gives sx 0.593 and sy 0.1875, which undoes the
        // stretch so the video shows at 640x360 pixels.
        float sx = mVideoSize.getWidth() / (float) mViewSize.getWidth();
        float sy = mVideoSize.getHeight() / (float) mViewSize.getHeight();
        return getMatrix(sx, sy, pivotPoint);
    }

    /**
     * The video scaled by the given factor of its own size, centred.
     */
    private Matrix scaledAndCentered(float scale)
    {
        // The uniform factor is applied to the video's pixels and then divided by the view size,
        // because the texture is already stretched to the view.
        float sx = mVideoSize.getWidth() * scale / mViewSize.getWidth();
        float sy = mVideoSize.getHeight() * scale / mViewSize.getHeight();
        return getMatrix(sx, sy, PivotPoint.CENTER);
    }

    private Matrix fitCenter()
    {
        // The smaller ratio makes the whole frame fit, e.g. a 1920x1080 video in a 1080x1920 view:
        // min(0.5625, 1.778) = 0.5625, giving sx 1 and sy 607.5/1920 = 0.316, with bars above and
        // below.
        float scale = Math.min(mViewSize.getWidth() / (float) mVideoSize.getWidth(),
                mViewSize.getHeight() / (float) mVideoSize.getHeight());
        return scaledAndCentered(scale);
    }

    private Matrix centerCrop()
    {
        // The larger ratio makes the frame cover the view, and the excess is cut off around the
        // centre; the same example gives 1.778, so sx is 3.16 and sy is 1.
        float scale = Math.max(mViewSize.getWidth() / (float) mVideoSize.getWidth(),
                mViewSize.getHeight() / (float) mVideoSize.getHeight());
        return scaledAndCentered(scale);
    }

    /**
     * A video that fits keeps its own size; a larger one is scaled down to fit.
     */
    private Matrix centerInside()
    {
        // Both dimensions must fit; a video that exceeds the view in only one dimension still goes
        // to fitCenter and is shrunk.
        if (mVideoSize.getWidth() <= mViewSize.getWidth() && mVideoSize.getHeight() <= mViewSize.getHeight()) {
            return getOriginalScale(PivotPoint.CENTER);
        }
        return fitCenter();
    }
}
