/*
 * Toggles any View between two animated vector drawables, using a caller-supplied setter to attach
 * each drawable to the view. A flag tracks the current state, and morph installs and starts the
 * drawable leaving that state. There is no path that switches without animating. Asking for the
 * state already shown only stops that state's outgoing drawable.
 */
package co.ixletro.joyapp.views.animator

import android.view.View

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class MorphingDrawableDecoratorEx(
        val view: View,
        val firstStateResource: Int,
        val secondStateResource: Int,
        val setter: (view: View, drawable: AnimatedVectorDrawableCompat) -> Unit
) {
    private var showingAvdFirst = true

    private var avdFirstToSecond: AnimatedVectorDrawableCompat? = null
    private var avdSecondToFirst: AnimatedVectorDrawableCompat? = null

    /**
     * Throws if either resource fails to inflate, then installs the first drawable through the
     * setter.
     */
    init {
        avdFirstToSecond = AnimatedVectorDrawableCompat.create(view.context, firstStateResource)
        avdSecondToFirst = AnimatedVectorDrawableCompat.create(view.context, secondStateResource)

        val drawable = avdFirstToSecond
        if (avdSecondToFirst == null || drawable == null) {
            throw RuntimeException("Drawable is not a valid AnimatedVectorDrawable")
        }

        setter(view, drawable)
    }

    fun showAvdFirst() {
        if (!showingAvdFirst) {
            morph()
        } else {
            avdFirstToSecond?.stop()
        }
    }

    fun showAvdSecond() {
        if (showingAvdFirst) {
            morph()
        } else {
            avdSecondToFirst?.stop()
        }
    }

    /**
     * If the chosen drawable is null, nothing is installed and the flag stays put, so the state
     * does not change.
     */
    fun morph() {
        val drawable = if (showingAvdFirst) {
            avdFirstToSecond
        } else {
            avdSecondToFirst
        }

        if (drawable != null) {
            setter(view, drawable)
            drawable.start()
            showingAvdFirst = !showingAvdFirst
        }
    }

    /**
     * Only replaces the stored drawable. The setter is not called, so the view keeps showing the
     * old drawable until the next morph.
     */
    fun setAvdFirst(avdFirst: AnimatedVectorDrawableCompat) {
        this.avdFirstToSecond = avdFirst
        view.invalidate()
    }

    fun setAvdSecond(avdSecond: AnimatedVectorDrawableCompat) {
        this.avdSecondToFirst = avdSecond
        view.invalidate()
    }
}
