/*
 * Maps a finished callable-function task to true when it succeeded.
 */
package co.ixletro.repository

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

object RemoveUserFromGroupContinuation : Continuation<HttpsCallableResult, Boolean> {
    override fun then(task: Task<HttpsCallableResult>): Boolean {
        if (!task.isSuccessful) {
            // Throwing fails the continued task, with the original exception wrapped as its cause.
            throw Exception(task.exception)
        }
        return true
    }

}
