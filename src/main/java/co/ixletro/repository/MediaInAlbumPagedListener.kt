/*
 * Forwards each media page snapshot, possibly null, to the callback tagged with the requestId
 * given at construction, so results can be matched to their request. Errors go to onError with the
 * same id and end the event.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.Repository.Companion.TAG
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

internal class MediaInAlbumPagedListener(
    private val onError:(Long, FirebaseFirestoreException) -> Unit,
    private val requestId:Long,
    private val callback: (Long, QuerySnapshot?)-> Unit
) : EventListener<QuerySnapshot> {
    override fun onEvent(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            Log.w(TAG, "Listen failed.", e)
            onError(requestId, e)
            return
        }
        callback(requestId, snapshot)
    }
}
