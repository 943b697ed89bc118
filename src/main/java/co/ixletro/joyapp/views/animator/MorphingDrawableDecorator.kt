/*
 * Toggles an ImageView between two animated vector drawables inflated from resources, where each
 * drawable plays the transition out of one state into the other. A private flag records which
 * state is current and decides which drawable plays next. morph plays the drawable that leaves the
 * current state. setWithoutMorph installs the other drawable and rewinds it so the view jumps to
 * the target state. showAvdFirst and showAvdSecond choose between these two, or only rewind when
 * the view is already in the requested state. Construction throws unless both resources inflate,
 * and the view starts on the first drawable.
 */
package co.ixletro.joyapp.views.animator

import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.widget.ImageView

import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import org.joor.Reflect

class MorphingDrawableDecorator(
        val view: ImageView,
        val firstStateResource: Int,
        val secondStateResource: Int,
        val drawableName: String = ""
) {
    /**
     * Registered on both drawables in init, so it logs whichever one finishes. Inside this object
     * `this` is the callback itself, so the logged identity hash differs from the one logged by
     * the decorator's methods.
     */
    val animationCallback: Animatable2Compat.AnimationCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            Log.d("AnimatedDrawables", "${drawableName} - ${System.identityHashCode(this)} onAnimationEnd() - showingAvdFirst=${showingAvdFirst} drawable=${getDrawableName(drawable)}")
            super.onAnimationEnd(drawable)
        }

        override fun onAnimationStart(drawable: Drawable?) {
            super.onAnimationStart(drawable)
        }
    }

    /**
     * True means the next morph plays avdFirstToSecond. Every method that swaps the drawable must
     * flip it, or later calls pick the wrong direction.
     */
    private var showingAvdFirst = true

    private var avdFirstToSecond: AnimatedVectorDrawableCompat? = null
    private var avdSecondToFirst: AnimatedVectorDrawableCompat? = null

    /**
     * Both drawables are created and given the callback before the null check, so a failure in
     * either resource throws only after any successful one is already registered.
     */
    init {
        avdFirstToSecond = AnimatedVectorDrawableCompat.create(view.context, firstStateResource)
        avdSecondToFirst = AnimatedVectorDrawableCompat.create(view.context, secondStateResource)

        avdFirstToSecond?.registerAnimationCallback(animationCallback)
        avdSecondToFirst?.registerAnimationCallback(animationCallback)

        val drawable = avdFirstToSecond
        if (avdSecondToFirst == null || drawable == null) {
            throw RuntimeException("Drawable is not a valid AnimatedVectorDrawable")
        }

        view.setImageDrawable(drawable)
    }

    /**
     * Example: with showingAvdFirst=false and animate=true, morph plays avdSecondToFirst and the
     * flag becomes true. When the first state is already shown, either branch only rewinds
     * avdFirstToSecond.
     */
    fun showAvdFirst(animate: Boolean = true) {
        if (animate) {
            if (!showingAvdFirst) {
                morph()
            } else {
                resetDrawable(avdFirstToSecond)
            }
        } else {
            if (!showingAvdFirst) {
                setWithoutMorph()
            } else {
                resetDrawable(avdFirstToSecond)
            }
        }
    }

    /**
     * Does nothing for a null drawable or below API 23.
     */
    private fun resetDrawable(drawable: AnimatedVectorDrawableCompat?) {
        if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23+ the compat drawable wraps a platform drawable that has to be reset directly
            val drawable = Reflect.on(drawable).get<AnimatedVectorDrawable>("mDelegateDrawable")
            drawable.reset()
        }
    }

    /**
     * Mirrors showAvdFirst: it morphs or swaps only while the first state is shown, and otherwise
     * only rewinds avdSecondToFirst.
     */
    fun showAvdSecond(animate: Boolean = true) {
        if (animate) {
            if (showingAvdFirst) {
                morph()
            } else {
                resetDrawable(avdSecondToFirst)
            }
        } else {
            if (showingAvdFirst) {
                setWithoutMorph()
            } else {
                resetDrawable(avdSecondToFirst)
            }
        }
    }

    /**
     * Picks the drawable whose start frame is the target state. For example, showingAvdFirst=true
     * selects avdSecondToFirst, rewinds it, and sets the flag to false without playing anything.
     */
    private fun setWithoutMorph() {
        Log.d("AnimatedDrawables", "${drawableName} - ${System.identityHashCode(this)} - setWithoutMorph() - showingAvdFirst=${showingAvdFirst}")

        val drawable = if (showingAvdFirst) {
            avdSecondToFirst
        } else {
            avdFirstToSecond
        }

        view.setImageDrawable(drawable)
        // Rewinding after installing makes the view show the start frame rather than wherever an
        // earlier run left the drawable.
        resetDrawable(drawable)
        Log.d("AnimatedDrawables", "${drawableName} - ${System.identityHashCode(this)} currently displaying ${getDrawableName(drawable)}")
        showingAvdFirst = !showingAvdFirst
        view.invalidate()
    }

    fun morph() {
        Log.d("AnimatedDrawables", "${drawableName} - ${System.identityHashCode(this)} morph() - showingAvdFirst=${showingAvdFirst}")

        val drawable = if (showingAvdFirst) {
            avdFirstToSecond
        } else {
            avdSecondToFirst
        }

        // Clearing first means the next call is a real change even when the same drawable is
        // already installed.
        view.setImageDrawable(null)
        view.setImageDrawable(drawable)
        Log.d("AnimatedDrawables", "${drawableName} - ${System.identityHashCode(this)} currently displaying ${getDrawableName(drawable)}")
        drawable?.start()
        // The flag flips as soon as the animation starts, not when the end callback fires.
        showingAvdFirst = !showingAvdFirst
    }

    /**
     * Returns to the first state whatever the flag was, without animating.
     */
    fun reset() {
        view.setImageDrawable(null)
        view.setImageDrawable(avdFirstToSecond)
        resetDrawable(avdFirstToSecond)
        showingAvdFirst = true
    }

    /**
     * Swaps the stored drawable only: the callback is not registered on it, the flag is unchanged,
     * and the view's current image is not replaced.
     */
    fun setAvdFirst(avdFirst: AnimatedVectorDrawableCompat) {
        this.avdFirstToSecond = avdFirst
        view.invalidate()
    }

    fun setAvdSecond(avdSecond: AnimatedVectorDrawableCompat) {
        this.avdSecondToFirst = avdSecond
        view.invalidate()
    }

    /**
     * Returns "null" both for null and for a drawable matching neither field. Compat drawables are
     * compared directly, and any other drawable is matched against each field's wrapped platform
     * drawable.
     */
    fun getDrawableName(drawable: Drawable?): String {
        if (drawable != null) {
            if (drawable is AnimatedVectorDrawableCompat) {
                if (avdFirstToSecond!! == drawable) {
                    return "avdFirstToSecond"
                } else if (avdSecondToFirst!! == drawable) {
                    return "avdSecondToFirst"
                }
            } else {
                if (avdFirstToSecond.delegateEquals(drawable)) {
                    return "avdFirstToSecond"
                } else if (avdSecondToFirst.delegateEquals(drawable)) {
                    return "avdSecondToFirst"
                }
            }
        }

        return "null"
    }
}
