/*
 * Maps a fetched document into a media item and sets firestoreId from the document id. It returns
 * null when the snapshot holds no document to map.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.MediaFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot

internal class MediaByIdContinuation : Continuation<DocumentSnapshot, MediaFirestore?> {
    override fun then(mediaTask: Task<DocumentSnapshot>): MediaFirestore? {
        val media = mediaTask.result?.toObject(MediaFirestore::class.java)
        media?.firestoreId = mediaTask.result?.id!!
        return media
    }

}
