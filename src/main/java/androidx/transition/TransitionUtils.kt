/*
 * Top-level functions that forward to ViewUtils: one resets transition alpha to 1, the other sets
 * a view's four edges.
 */
package androidx.transition

import android.view.View

fun View.clearNonTransitionAlpha() {
    ViewUtils.setTransitionAlpha(this, 1f)
}

fun setLeftTopRightBottom(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    ViewUtils.setLeftTopRightBottom(view, left, top, right, bottom)
}
