/*
 * Returns the last path segment's extension with its dot, such as .mp4, or an empty string.
 */
package co.ixletro.repository

import android.net.Uri

fun Uri.extension(): String {
    val name = this.path?.substringAfterLast('/') ?: return ""
    val dot = name.lastIndexOf(".")
    return if (dot < 0) "" else name.substring(dot)
}
