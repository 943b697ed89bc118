/*
 * Maps a finished callable-function task to a success flag, so a failed call yields false instead
 * of failing the continued task.
 */
package co.ixletro.repository

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

object ResetPasswordContinuation: Continuation<HttpsCallableResult, Boolean> {
    override fun then(task: Task<HttpsCallableResult>): Boolean {
        if (task.isSuccessful) {
            return true
        }

        return false
    }

}
