/*
 * Adapts a Kotlin function into a task success listener that passes on the result, which may be
 * null.
 */
package co.ixletro.repository

import com.google.android.gms.tasks.OnSuccessListener

class OnSuccessListenerAdapter(private val function: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function.invoke(result)
    }
}
