/*
 * Converts every document of an album's media query into MediaFirestore, setting each id from its
 * document, in query order.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.MediaFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

/**
 * Continuation to handle the retrieve of all Media item in an album
 */
class GetAllMediaInAlbumContinuation internal constructor() : Continuation<QuerySnapshot, List<MediaFirestore>> {
    override fun then(mediaTask: Task<QuerySnapshot>): List<MediaFirestore> {
        val mediaList = mutableListOf<MediaFirestore>()

        // An empty query yields an empty list; reading the result of a failed task throws rather
        // than returning an empty list.
        mediaTask.result?.iterator()?.forEach {
            val media = it.toObject(MediaFirestore::class.java)
            media.id = it.id
            mediaList.add(media)
        }

        return mediaList
    }
}
