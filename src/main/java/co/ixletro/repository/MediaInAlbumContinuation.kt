/*
 * Maps a finished media query into a pair. The first part is the query's last document, which can
 * serve as a cursor for loading the next page. The second part is the list of media items, each
 * given its document id.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.MediaFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import kotlin.Pair

class MediaInAlbumContinuation : Continuation<QuerySnapshot, Pair<DocumentSnapshot?, List<MediaFirestore>>> {
    override fun then(mediaTask: Task<QuerySnapshot>): Pair<DocumentSnapshot?, List<MediaFirestore>> {
        val media = ArrayList<MediaFirestore>()
        mediaTask.result?.iterator()?.forEach {
            val mediaItem = it.toObject(MediaFirestore::class.java)
            mediaItem.id = it.id
            media.add(mediaItem)
        }

        // This runs before last(), which throws on an empty list. A null result skips this branch,
        // and the safe calls below also yield a null cursor.
        if (mediaTask.result?.documents?.size == 0) {
            return Pair(null, media)
        }
        return Pair(mediaTask.result?.documents?.last(), media)
    }

}
