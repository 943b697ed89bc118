/*
 * Converts a page of album query results into AlbumFirestore objects, each carrying its document
 * id, and pairs them with the page's last snapshot.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.AlbumFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

/**
 * Continuation to retrieve the albums of a group together with the last document read
 */
class GetAlbumsInGroupContinuation internal constructor() :
    Continuation<QuerySnapshot, Pair<DocumentSnapshot?, List<AlbumFirestore>>> {

    override fun then(albumsTask: Task<QuerySnapshot>): Pair<DocumentSnapshot?, List<AlbumFirestore>> {
        val albums = mutableListOf<AlbumFirestore>()

        albumsTask.result?.iterator()?.forEach {
            val album = it.toObject(AlbumFirestore::class.java)
            album.id = it.id
            albums.add(album)
        }

        // With results, the first element is the page's last snapshot, e.g. three documents give
        // the third snapshot and three albums; an empty page gives null and an empty list.
        if (albums.isNotEmpty()) {
            return Pair(albumsTask.result?.documents?.last(), albums)
        }

        return Pair(null, albums)
    }
}
