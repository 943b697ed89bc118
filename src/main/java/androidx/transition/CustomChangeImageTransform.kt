/*
 * Extends an image-change transition so the end ImageView draws through its image matrix while the
 * animation runs, then gets back the scale type captured for the end scene. captureEndValues
 * records that type, and createAnimator attaches a listener that makes the switch on start and
 * undoes it on end or cancel.
 */
package androidx.transition

import android.animation.Animator
import android.view.ViewGroup
import android.widget.ImageView
import co.ixletro.joyapp.views.FullScreenImageView

class CustomChangeImageTransform : DebuggableChangeImageTransform() {

    private val PROPNAME_MATRIX = "android:changeImageTransform:matrix"
    private val PROPNAME_BOUNDS = "android:changeImageTransform:bounds"
    private val PROPNAME_TARGET_SCALE_TYPE = "android:changeImageTransform:scaleType"

    override fun captureEndValues(transitionValues: TransitionValues) {
        super.captureEndValues(transitionValues)
        if (transitionValues.view is ImageView) {
            // The scale type is stored by its enum name so the listener can rebuild it with
            // ScaleType.valueOf.
            transitionValues.values[PROPNAME_TARGET_SCALE_TYPE] = (transitionValues.view as ImageView).scaleType.toString()
        }
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        val animator = super.createAnimator(sceneRoot, startValues, endValues)
        // When the superclass returns no animator, no listener is attached and null is returned as
        // is.
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                (endValues?.view as ImageView).scaleType = ImageView.ScaleType.valueOf(endValues?.values?.get(PROPNAME_TARGET_SCALE_TYPE).toString())
                // Only a normal end turns the FullScreenImageView's attacher back on and makes it
                // zoomable. A cancel restores the scale type alone and leaves the attacher as
                // onAnimationStart set it.
                if (endValues!!.view is FullScreenImageView) {
                    (endValues!!.view as FullScreenImageView).enableAttacher(true)
                    (endValues!!.view as FullScreenImageView).setZoomable(true)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                (endValues?.view as ImageView).scaleType = ImageView.ScaleType.valueOf(endValues?.values?.get(PROPNAME_TARGET_SCALE_TYPE).toString())
            }

            override fun onAnimationStart(animation: Animator) {

                if (endValues?.view is FullScreenImageView) {
                    (endValues!!.view as FullScreenImageView).enableAttacher(false)
                }
                (endValues?.view as ImageView).scaleType = ImageView.ScaleType.MATRIX
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        return animator
    }
}
