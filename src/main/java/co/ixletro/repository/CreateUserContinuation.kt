/*
 * Unwraps the user from a creation task, accepting only a successful task with a non-null result.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.UserFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Continuation to handle the creation of an user
 */
internal object CreateUserContinuation : Continuation<UserFirestore?, UserFirestore> {
    override fun then(task: Task<UserFirestore?>): UserFirestore {
        return if (task.isSuccessful && task.result != null) {
            task.result!!
        } else {
            // A null result from a successful task also lands here, with no cause and the text
            // null inside the brackets.
            throw Exception("Failed to create user. [${task.exception?.message}]", task.exception)
        }
    }
}
