/*
 * Fills its bounds with a pill-shaped rounded rectangle whose corner radius is half the bounds'
 * height. In REGULAR mode the whole shape is painted in the progress color. In PROGRESSBAR mode a
 * background shape is painted, the canvas is clipped to the same rounded outline, and a copy
 * shifted left is painted in the progress color so only a fraction of it shows. onBoundsChange
 * must run before draw, because it fills in the rectangle, radius and clip path that draw reads.
 * updateProgress and setMode only redraw when the value actually changes.
 */
package co.ixletro.joyapp.views.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.logging.Log

/**
 * Drawable that you can set as background of any android image View.
 * Automatically rounds at the edges and can draw a progress bar.
 */
class ProgressDrawable : Drawable() {

    /**
     * Draw modes for the drawable.
     */
    enum class Mode { REGULAR, PROGRESSBAR }

    private val mPaint: Paint
    private val mPath: Path
    private val mRect: RectF
    /**
     * Stays 0 until onBoundsChange sets it, so nothing is rounded before the bounds are known.
     */
    private var mBorderRadius: Float
    private val mBackgroundColor: Int
    private val mProgressColor: Int
    private val mContext: Context
    /**
     * draw reads this as a fraction of the width, so 0.25 fills a quarter of the bar.
     */
    private var mProgress = 100.0f
    private var mMode: Mode = Mode.REGULAR

    init {
        mContext = JoyApplication.getInstance().applicationContext
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.style = Paint.Style.FILL
        mPath = Path()
        mPath.fillType = Path.FillType.EVEN_ODD
        mRect = RectF()
        mBackgroundColor = mContext.resources.getColor(R.color.joyProgressGrey)
        mProgressColor = mContext.resources.getColor(R.color.joyBlue)
        mBorderRadius = 0f
    }

    /**
     * Set the progress value and redraw if it changed.
     *
     * @param newValue value to set progress to
     */
    fun updateProgress(newValue: Float) {
        // An unchanged value skips invalidateSelf, so repeated identical updates cause no redraw.
        if (newValue != mProgress) {
            mProgress = newValue
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {

        when (mMode) {
            Mode.REGULAR -> {
                mPaint.color = mProgressColor
                canvas.drawRoundRect(mRect, mBorderRadius, mBorderRadius, mPaint)
            }
            Mode.PROGRESSBAR -> {
                mPaint.color = mBackgroundColor
                canvas.drawRoundRect(mRect, mBorderRadius, mBorderRadius, mPaint)
                // The clip keeps the shifted progress shape inside the rounded outline, so its
                // leading edge is cut off rather than drawn outside the pill.
                canvas.clipPath(mPath)
                mPaint.color = mProgressColor
                // Example: with a width of 200 and progress of 0.25, the shift is 150. The shape
                // then spans 150 px left of the bounds, so only the leftmost 50 px fall inside the
                // clip.
                val shiftleft: Float = (mRect.width() - mRect.width() * mProgress)
                mRect.offset(-shiftleft, 0f)
                canvas.drawRoundRect(mRect, mBorderRadius, mBorderRadius, mPaint)
                // Moves mRect back so later draws and the clip path still match the real bounds.
                mRect.offset(shiftleft, 0f)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    @Suppress("OverridingDeprecatedMember")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect?) {
        if (null != bounds) {
            // Half the height turns the ends into semicircles; for example, a height of 40 gives a
            // radius of 20.
            mBorderRadius = bounds.height() / 2f
            mRect.left = bounds.left.toFloat()
            mRect.right = bounds.right.toFloat()
            mRect.top = bounds.top.toFloat()
            mRect.bottom = bounds.bottom.toFloat()

            // Resetting first leaves the path holding only the current outline, which draw uses as
            // the clip.
            mPath.reset()
            mPath.addRoundRect(mRect, mBorderRadius, mBorderRadius, Path.Direction.CW)
        }
    }

    /**
     * Set the draw mode for this drawable.
     * @param newMode regular or progressbar.
     */
    fun setMode(newMode: Mode) {
        if (mMode != newMode) {
            mMode = newMode
            invalidateSelf()
            Log.d("Drawable", "Mode set to ${newMode}")
        }
    }
}
