package co.ixletro.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import co.ixletro.commons.R

/**
 * An [ImageView] that has 2 capabilities:
 *
 * Maintain an aspect ratio for the given [ratio]
 * Optionally display an overlay image to indicate that the media is playable
 *
 */
open class AspectRatioImageView : AppCompatImageView {

    /**
     * display an instance identifier in the lower left of the view; this is useful
     * for testing recycler view to validate view recycling is working as expected
     */
    val DEBUG_ID = false
    var debugPaint : Paint? = null

    companion object {
        const val DEFAULT_RATIO = 1.0f
        const val TAG = "AspectRatioImageView"
        var playButtonSize: Int =0
        var playButtonDrawable: VectorDrawableCompat? =null


        /**
         * Loads the play button size and drawable once per process, and every instance shares
         * them. The check is on the drawable, so a null result from create is retried on the next
         * call. The theme comes from the first context that loads them.
         */
        fun ensureGlobalsLoaded(context: Context) {
            if (null == playButtonDrawable) {
                val res= context.getResources()
                playButtonSize = res.getDimensionPixelSize(R.dimen.playback_button_size)
                playButtonDrawable = VectorDrawableCompat.create(res,
                        R.drawable.ic_playicon,
                        context.getTheme())
            }
        }
    }

    var ratio = DEFAULT_RATIO
    internal var showPlayButton = false
    internal var playButtonRect = Rect()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if(DEBUG_ID) {
            // draw the system's object ID in the lower left corner of the view; handy for recyclerview testing
            val id = "InstanceID: " + System.identityHashCode(this).toString()

            // The paint is created on the first debug draw and reused after that.
            if (debugPaint == null) {
                debugPaint = Paint()
                debugPaint?.apply {
                    setColor(resources.getColor(R.color.white))
                    textSize = resources.getDimensionPixelSize(R.dimen.text_size_action_button).toFloat()
                    setShadowLayer(5.0f, 5.0f, 5.0f, resources.getColor(R.color.black))
                }
            }

            debugPaint?.let {
                // The text baseline sits 100 px above the bottom edge of the view.
                canvas?.drawText(
                    id,
                    0,
                    id.length,
                    0.0f,
                    height.toFloat() - 100,
                    it
                )
            }
        }
    }

    protected fun init(context: Context, aSet: AttributeSet?) {
        // Every constructor passes through here, so the shared play button globals are loaded
        // before the first layout or draw.
        ensureGlobalsLoaded(context)
        // set up your view here (this is only called once)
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
            // Height follows width and the height spec is not used. With ratio 1.5 and a measured
            // width of 300, the height becomes 200.
            val newHeight = (w/ratio).toInt()

            setMeasuredDimension(w, newHeight)
        }
    }

    /**
     * Update the view's configured aspect ratio, requesting a re-layout
     * if necessary
     */
    fun setAspectRatio( newAspectRatio: Float) {
        // A new layout pass is requested only when the ratio actually changes, so rebinding the
        // same value costs nothing.
        if(ratio != newAspectRatio) {
            ratio = newAspectRatio
            requestLayout()
        }
    }


    /**
     * Select whether the play button should be shown or not
     */
    fun setShowPlayButton(show: Boolean) {
        // Redraws only on a change. The button is painted in onDrawForeground, so it sits above
        // the image.
        if(showPlayButton != show) {
            showPlayButton = show

            invalidate()
        }
    }

    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)

        when(showPlayButton) {
            true -> drawPlayButton(canvas)
            false -> {
            }
        }
    }

    private fun drawPlayButton(aCanvas: Canvas?) {
        aCanvas?.let { canvas ->
            playButtonDrawable?.let { drawable ->
                drawable.bounds = playButtonRect
                drawable.draw(canvas)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The centred rect is recomputed only when the bounds change. For a 300 x 200 view with a
        // 48 px button it is (126, 76, 174, 124).
        if(changed) {
            playButtonRect.also {
                val viewWidth = right - left
                val viewHeight = bottom - top
                val midWidth = viewWidth/2
                val midHeight = viewHeight/2

                // center the play button within the view
                it.set(
                    midWidth - playButtonSize /2,
                    midHeight - playButtonSize /2,
                    midWidth + playButtonSize /2,
                    midHeight + playButtonSize /2
                )
            }
        }
    }

    override fun invalidate() {
        super.invalidate()
    }
}
