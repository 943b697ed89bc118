/*
 * Sizes a TextureView so its height follows its measured width divided by a ratio, and transforms
 * the video drawn into it with a matrix chosen by the current scaling type. Callers pass the
 * video's width, height and rotation through setVideoAttributes, which swaps the dimensions for
 * quarter-turn rotations and hands them to ScaleManager. The matrix it returns is applied with
 * setTransform and kept for getVideoScalingMatrix. A matrix is only built when the view is
 * attached and both the view and the video have nonzero sizes, so calling setVideoAttributes
 * before layout leaves the transform unchanged.
 */
package co.ixletro.views

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView

import co.ixletro.video.HeadlessVideoPlayer
import co.ixletro.views.videotexture.ScaleManager
import co.ixletro.views.videotexture.ScalingType
import co.ixletro.views.videotexture.Size

/**
 * A [TextureView] that maintains an aspect ratio for the given [ratio]
 *
 */
class AspectRatioTextureView : TextureView {

    var ratio = DEFAULT_RATIO
    /**
     * Read only when a matrix is built, so a change takes effect on the next setVideoAttributes
     * call.
     */
    var mScalingType: ScalingType = ScalingType.CENTER_CROP

    /**
     * Null until a matrix has been built; afterwards holds the last matrix ScaleManager returned.
     */
    internal var mTextureMatrix: Matrix? = null

    // These store the video's information
    internal var mVideoWidth: Int = 0
    internal var mVideoHeight: Int = 0

    // Rotation of the video in degrees, so it can be displayed rotated, ie. portrait
    internal var mVideoRotation: Int = 0

    companion object {
        const val DEFAULT_RATIO = 1.0f
        const val TAG = "AspectRatioTextureView"
    }

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }


    /**
     * Overridden to give this view a measured height based upon the measured width
     * and application-specified [ratio]
     */

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = measuredWidth
        val h = measuredHeight

        if(w > 0 || h > 0) {
            // Example: a measured width of 1080 with ratio 1.5 gives a height of 720; the height
            // from the measure spec is discarded.
            val newHeight = (w/ratio).toInt()

            setMeasuredDimension(w, newHeight)
        }
    }

    /**
     * Update the view's configured aspect ratio, requesting a re-layout
     * if necessary
     */
    fun setAspectRatio( newAspectRatio: Float) {
        if(ratio != newAspectRatio) {
            ratio = newAspectRatio
            requestLayout()
        }
    }


    fun setVideoAttributes(
        width: Int,
        height: Int,
        rotation: Int
    ) {
        mVideoWidth = width
        mVideoHeight = height
        mVideoRotation = rotation

        adjustMatrixForMediaSize()
    }

    fun getVideoWidth(): Int {
        return mVideoWidth
    }

    fun getVideoHeight(): Int {
        return mVideoHeight
    }

    fun getVideoRotation(): Int {
        return mVideoRotation
    }

    private fun adjustMatrixForMediaSize() {
        // A zero dimension means no video attributes have been set yet, so there is nothing to
        // scale against.
        if (mVideoWidth == 0 || mVideoHeight == 0) {
            return
        }

        // adjust scaling depending on rotation
        if (mVideoRotation == 270 || mVideoRotation == 90) {
            // A 90 or 270 degree rotation turns the frame on its side, so a 1920 x 1080 video at
            // rotation 90 is scaled as 1080 x 1920.
            scaleVideoSize(mVideoHeight, mVideoWidth)
        } else {
            scaleVideoSize(mVideoWidth, mVideoHeight)
        }
    }

    private fun scaleVideoSize(videoWidth: Int, videoHeight: Int) {
        // Returning here leaves both the transform and mTextureMatrix at their previous values.
        if (isAttachedToWindow() == false || videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return
        }

        val viewSize = Size(getWidth(), getHeight())
        val videoSize = Size(videoWidth, videoHeight)

        Log.d(HeadlessVideoPlayer.TAG, "Adjusting " + mScalingType + " texture scaling for View of size " + viewSize.getWidth() + " x "  + viewSize.getHeight() + " for Video of size " + videoSize.getWidth() + " x " + videoSize.getHeight())

        val scaleManager = ScaleManager(viewSize, videoSize)
        mTextureMatrix = scaleManager.getScaleMatrix(mScalingType)
        if (mTextureMatrix != null) {
            // The transform is only replaced when ScaleManager produced a matrix.
            setTransform(mTextureMatrix)
        }
    }

    fun getVideoScalingMatrix(): Matrix? {
        return mTextureMatrix
    }
}
