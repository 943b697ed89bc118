package co.ixletro.repository

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

/**
 * Continuation to handle the response of the call adding a user to a group
 */
internal object AddUserToGroupContinuation : Continuation<HttpsCallableResult, Boolean> {
    /**
     * The callable's returned data is ignored. Failure rethrows with the task's exception as
     * cause, so the chained task fails.
     */
    override fun then(task: Task<HttpsCallableResult>): Boolean {
        return if (task.isSuccessful) {
            true
        } else {
            throw Exception(task.exception)
        }
    }
}
