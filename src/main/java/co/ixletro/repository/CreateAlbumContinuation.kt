/*
 * Passes through the album from a successful creation task and rethrows a failure wrapped in a new
 * exception.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.AlbumFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Continuation to handle the creation of an album
 */
internal object CreateAlbumContinuation : Continuation<AlbumFirestore?, AlbumFirestore> {
    override fun then(it: Task<AlbumFirestore?>): AlbumFirestore? {
        return if (it.isSuccessful) {
            // A successful task may still hold null, which is returned as is.
            it.result
        } else {
            throw Exception(it.exception)
        }
    }
}
