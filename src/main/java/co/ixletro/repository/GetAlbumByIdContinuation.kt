/*
 * Reads one album document into an AlbumFirestore whose firestoreId is the document id, or null
 * when the document has no data.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.AlbumFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot

/**
 * Continuation to handle the retrieve of an album
 */
class GetAlbumByIdContinuation internal constructor() :
    Continuation<DocumentSnapshot, AlbumFirestore?> {
    override fun then(mediaTask: Task<DocumentSnapshot>): AlbumFirestore? =
        mediaTask.result?.toObject(AlbumFirestore::class.java)?.apply {
            // Only reached when toObject built an album, so the snapshot and its id are present.
            firestoreId = mediaTask.result?.id!!
        }
}
