/*
 * Delegates to the View.addRipple() extension, so both forms always give the same background.
 */
package co.ixletro.joyapp.views.extensions

import android.view.View

/**
 * The form used inside a layout builder block, where the view to decorate is not the receiver:
 * the given view gets the theme's bounded ripple as its background, like View.addRipple().
 */
fun addRipple(view: View) {
    view.addRipple()
}
