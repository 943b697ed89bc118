/*
 * Adapts a Kotlin function into a task failure listener that passes the exception on.
 */
package co.ixletro.repository

import com.google.android.gms.tasks.OnFailureListener

class OnFailureListenerAdapter(private val function: (Exception) -> Unit) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        function.invoke(exception)
    }
}
