/*
 * Stand-in for Anko's helpers (org.jetbrains.anko, not served): sizes (matchParent, wrapContent,
 * dip, dimen), the RelativeLayout rules and the write-only view properties the app sets.
 */
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * Throws UnsupportedOperationException here, where Anko's noGetter throws its own AnkoException,
 * so code catching AnkoException around one of these getters will not catch this.
 */
private fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

/** Device-independent pixels to pixels. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)

fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

fun View.dimen(resource: Int): Int = context.dimen(resource)

fun RelativeLayout.LayoutParams.alignParentTop() = addRule(RelativeLayout.ALIGN_PARENT_TOP)

fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

fun RelativeLayout.LayoutParams.alignParentStart() = addRule(RelativeLayout.ALIGN_PARENT_START)

fun RelativeLayout.LayoutParams.alignParentEnd() = addRule(RelativeLayout.ALIGN_PARENT_END)

fun RelativeLayout.LayoutParams.startOf(id: Int) = addRule(RelativeLayout.START_OF, id)

/** The view must have an id, since the rule names the sibling by it. */
fun RelativeLayout.LayoutParams.rightOf(view: View) {
    val id = view.id
    // Throws IllegalStateException here, where Anko's rightOf throws AnkoException with the same
    // message.
    if (id == View.NO_ID) throw IllegalStateException("Id is not set for $view")
    addRule(RelativeLayout.RIGHT_OF, id)
}

var View.backgroundResource: Int
    get() = noGetter()
    set(v) = setBackgroundResource(v)

var View.backgroundColor: Int
    get() = noGetter()
    set(v) = setBackgroundColor(v)

var View.backgroundColorResource: Int
    get() = noGetter()
    set(colorId) = setBackgroundColor(ContextCompat.getColor(context, colorId))

/** Sets the same padding on all four sides. */
var View.padding: Int
    get() = noGetter()
    set(v) = setPadding(v, v, v, v)

var View.topPadding: Int
    get() = paddingTop
    set(v) = setPadding(paddingLeft, v, paddingRight, paddingBottom)

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var TextView.textColorResource: Int
    get() = noGetter()
    set(colorId) = setTextColor(ContextCompat.getColor(context, colorId))

var TextView.textResource: Int
    get() = noGetter()
    set(v) = setText(v)

var ImageView.imageResource: Int
    get() = noGetter()
    set(v) = setImageResource(v)

var TextView.allCaps: Boolean
    get() = noGetter()
    set(v) = setAllCaps(v)
