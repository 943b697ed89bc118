/*
 * Passes each feed-entry query snapshot, unparsed and possibly null, to the callback together with
 * the sequenceId fixed at construction. This lets the receiver match results to the request that
 * produced them. Errors are forwarded to the error handler with that id.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.Repository.Companion.TAG
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

internal class FeedEntriesForGroupListener(
    private val error:(Long, FirebaseFirestoreException) -> Unit,
    private val sequenceId:Long,
    private val callback: (Long, QuerySnapshot?)->Unit
) : EventListener<QuerySnapshot> {

    override fun onEvent(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            Log.w(TAG, "Listen failed.", e)
            error(sequenceId,e)
            return
        }

        callback(sequenceId, snapshot)
    }
}
