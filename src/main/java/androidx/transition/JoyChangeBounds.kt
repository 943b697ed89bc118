/*
 * Works exactly as its bounds-change superclass. It first logs the measured width and height of
 * the start and end views, and skips either log when that side has no values.
 */
package androidx.transition

import android.animation.Animator
import android.util.Log
import android.view.ViewGroup

class JoyChangeBounds : DebuggableChangeBounds() {

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        val sourceView = startValues?.view
        val targetView = endValues?.view


        sourceView?.let {
            Log.d("Transition", "CustomChangeBounds - source view: ${it.measuredWidth} x ${it.measuredHeight}")
        }
        targetView?.let {
            Log.d("Transition", "CustomChangeBounds - target view: ${it.measuredWidth} x ${it.measuredHeight}")
        }

        return super.createAnimator(sceneRoot, startValues, endValues)
    }
}
