/*
 * Picks the first document of a media query as a group cover and returns it as MediaFirestore with
 * its document id; a failed task and an empty result both throw the same exception.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.MediaFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

/**
 * Continuation to handle the retrieve of a cover for a group
 */
class GetAllCoverForGroupContinuation internal constructor() :
    Continuation<QuerySnapshot, MediaFirestore> {
    override fun then(mediaTask: Task<QuerySnapshot>): MediaFirestore =
        if (mediaTask.isSuccessful) {
            // Only the first document is read; takeIf turns an empty iterator into null so the
            // empty case falls to the throw below.
            val result = mediaTask.result?.iterator()?.takeIf { it.hasNext() }?.next()

            if (result != null) {
                val media =
                    result.toObject(MediaFirestore::class.java)
                media.id = result.id
                media
            } else {
                throw Exception("Failed to retrieve a cover for All album")
            }
        } else {
            throw Exception("Failed to retrieve a cover for All album")
        }
}
