/*
 * Delivers only server-served media lists for an album. Each snapshot not served from the cache is
 * mapped to MediaFirestore objects with their document ids. The list is then passed to the
 * callback with the last document as a cursor for the next page, or null when the page is empty.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.Repository.Companion.TAG
import co.ixletro.repository.dto.MediaFirestore
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

internal class MediaInAlbumListener(
    private val callback: (List<MediaFirestore>, DocumentSnapshot?) -> Unit
) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            Log.w(TAG, "Listen failed.", e)
            // Listen errors never reach the callback; they are logged and the event is
            // dropped.
            return
        }

        if (value?.metadata?.isFromCache == true) { return }
        if (value?.metadata?.isFromCache == true) { return }

        val list = mutableListOf<MediaFirestore>()
        value?.forEach {
            val item = it.toObject(MediaFirestore::class.java).apply { this.id = it.id }
            list += item
        }

        // The size check guards last(), which throws on an empty list, so an empty page passes a
        // null cursor instead.
        if(value!!.documents.size == 0) {
            callback(list, null)
        } else {
            callback(list, value.documents.last())
        }
    }
}
