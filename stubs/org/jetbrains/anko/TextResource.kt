/*
 * Stand-in for Anko's TextView.setTextResource (org.jetbrains.anko, not served): sets the text
 * from a string resource.
 */
package org.jetbrains.anko

import android.widget.TextView

fun TextView.setTextResource(resId: Int) = setText(resId)
