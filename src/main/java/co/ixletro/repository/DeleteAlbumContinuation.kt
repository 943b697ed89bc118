/*
 * Maps an album deletion task to true on success and otherwise throws an exception wrapping the
 * task's failure, so callers never receive false.
 */
package co.ixletro.repository

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Continuation to handle the album deletion
 */
internal object DeleteAlbumContinuation : Continuation<Boolean, Boolean> {
    override fun then(task: Task<Boolean>): Boolean {
        return if (task.isSuccessful) {
            true
        } else {
            throw Exception(task.exception)
        }
    }
}
