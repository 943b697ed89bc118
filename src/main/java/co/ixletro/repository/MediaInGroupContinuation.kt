/*
 * Turns a finished media query into a pair of its last document and the mapped media items, each
 * carrying its document id. The last document can serve as a paging cursor.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.MediaFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import kotlin.Pair

internal class MediaInGroupContinuation : Continuation<QuerySnapshot, Pair<DocumentSnapshot?, List<MediaFirestore>>> {
    override fun then(mediaTask: Task<QuerySnapshot>): Pair<DocumentSnapshot?, List<MediaFirestore>> {
        val media = ArrayList<MediaFirestore>()
        mediaTask.result?.iterator()?.forEach {
            val mediaItem = it.toObject(MediaFirestore::class.java)
            mediaItem.id = it.id
            media.add(mediaItem)
        }

        // An empty result pairs a null cursor with an empty list, so last() is never called on an
        // empty list.
        if (mediaTask.result?.documents?.size == 0) {
            return Pair(null, media)
        }
        return Pair(mediaTask.result?.documents?.last(), media)
    }

}
