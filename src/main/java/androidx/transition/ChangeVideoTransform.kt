/*
 * Scales a TextureView's drawn content during a transition so that it follows a size change. Width
 * and height are stored under two private keys at both capture points, and only for a TextureView
 * of positive size. createAnimator returns null unless both sides hold all four values. Otherwise
 * it runs a 0-to-1 ValueAnimator whose listener rewrites one Matrix on each frame and applies it
 * with setTransform.
 */
package androidx.transition

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.TextureView
import android.view.ViewGroup

/**
 * The video counterpart of ChangeImageTransform: while a TextureView changes size, its content is
 * scaled from the start size to the end size, so the video frame follows the bounds instead of
 * being stretched. Other views are not animated.
 */
class ChangeVideoTransform : Transition() {

    private val PROPNAME_WIDTH = "joy:changeVideoTransform:width"
    private val PROPNAME_HEIGHT = "joy:changeVideoTransform:height"

    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        // Zero-sized views are skipped, which also keeps endWidth and endHeight above zero for the
        // divisions in createAnimator.
        if (view is TextureView && view.width > 0 && view.height > 0) {
            transitionValues.values[PROPNAME_WIDTH] = view.width
            transitionValues.values[PROPNAME_HEIGHT] = view.height
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        if (startValues == null || endValues == null) {
            return null
        }
        val startWidth = startValues.values[PROPNAME_WIDTH] as Int? ?: return null
        val startHeight = startValues.values[PROPNAME_HEIGHT] as Int? ?: return null
        val endWidth = endValues.values[PROPNAME_WIDTH] as Int? ?: return null
        val endHeight = endValues.values[PROPNAME_HEIGHT] as Int? ?: return null
        // Values are stored only for a TextureView, so when this line is reached the end view is
        // one.
        val textureView = endValues.view as TextureView

        // The content starts at the start size (relative to the end bounds) and ends unscaled.
        val startScaleX = startWidth.toFloat() / endWidth
        // Example: a start of 200x100 and an end of 400x200 give 0.5 on both axes, so the first
        // frame draws at half size and the scale grows back to 1.
        val startScaleY = startHeight.toFloat() / endHeight
        val matrix = Matrix()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            val fraction = it.animatedValue as Float
            // Scaling about the centre of the end bounds keeps the frame centred; at fraction 1
            // both scales are 1, which leaves an identity matrix.
            matrix.setScale(
                    startScaleX + (1f - startScaleX) * fraction,
                    startScaleY + (1f - startScaleY) * fraction,
                    endWidth / 2f, endHeight / 2f)
            textureView.setTransform(matrix)
        }
        return animator
    }
}
