/*
 * Receives live query updates for albums and passes them on as a mapped list plus the snapshot's
 * last document, which can serve as a cursor for a following page. Errors go to onError. When
 * ignoreCache is set, snapshots served from the local cache are dropped, so only server-confirmed
 * results reach callback.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.dto.AlbumFirestore
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

class AlbumsInGroupListener(
    private val onError: (FirebaseFirestoreException) -> Unit,
    private val ignoreCache: Boolean,
    private val callback: (List<AlbumFirestore>, DocumentSnapshot?) -> Unit): EventListener<QuerySnapshot> {
    override fun onEvent(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            Log.w(Repository.TAG, "Listen failed.", e)
            onError(e)
            return
        }

        // Ignore results coming from cache
        if (ignoreCache && snapshot != null && snapshot.metadata.isFromCache) {
            return
        }

        val albums = ArrayList<AlbumFirestore>()
        snapshot?.iterator()?.forEach {
            val album = it.toObject(AlbumFirestore::class.java)
            // The document id is copied onto each album after mapping.
            album.id = it.id
            albums.add(album)
        }
        // This is checked before calling last(), which throws on an empty list, so an empty result
        // reports a null cursor.
        if (snapshot?.documents?.size!! == 0) {
            callback.invoke(albums, null)
            return
        }
        callback.invoke(albums, snapshot?.documents?.last())
    }
}
