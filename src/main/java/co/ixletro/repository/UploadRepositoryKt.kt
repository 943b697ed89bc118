package co.ixletro.repository

import android.net.Uri

fun Uri.extension(): String {
    // Keeps the dot, e.g. /x/clip.mp4 gives .mp4; a null path gives "".
    return this.path?.substring(this.path?.lastIndexOf(".")!!)?: ""
}
