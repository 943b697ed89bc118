/*
 * Converts each media query snapshot into MediaFirestore objects, with id set from the document
 * id, and passes the whole list to the callback, cached snapshots included. Errors are logged and
 * dropped.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.Repository.Companion.TAG
import co.ixletro.repository.dto.MediaFirestore
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

internal class MediaInAlbumListListener(
    private val callback: (List<MediaFirestore>) -> Unit
) : EventListener<QuerySnapshot> {
    override fun onEvent(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            Log.w(TAG, "Listen failed.", e)
            return
        }

        if (snapshot != null && !snapshot.isEmpty) {
            Log.d(TAG, "Current data: $snapshot")
        } else {
            Log.d(TAG, "Current data: null")
        }

        val list = mutableListOf<MediaFirestore>()
        // Documents whose conversion returns null are skipped, and a null snapshot gives an empty
        // list. The callback therefore always receives a non-null list whenever there is no error.
        snapshot?.documents?.forEach { doc ->
            val media = doc.toObject(MediaFirestore::class.java)
            media?.let {
                it.id = doc.id
                list += it
            }
        }

        callback(list)
    }
}
