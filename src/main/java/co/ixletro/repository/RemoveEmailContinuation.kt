/*
 * Maps a finished void task to its success flag, true or false.
 */
package co.ixletro.repository

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

object RemoveEmailContinuation: Continuation<Void, Boolean> {
    override fun then(it: Task<Void>): Boolean {
        return it.isSuccessful
    }

}
