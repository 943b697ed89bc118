/*
 * Decodes one group document into GroupFirestore, sets its firestoreId from the document id and
 * passes it to the callback. A flag tells the callback whether the data came from the local cache.
 * Errors go to the error handler, which runs with the exception as receiver.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.Repository.Companion.TAG
import co.ixletro.repository.dto.GroupFirestore
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

internal class GroupByIdListener(
    private val error: FirebaseFirestoreException.() -> Unit,
    private val callback: (GroupFirestore, Boolean)->Unit
) : EventListener<DocumentSnapshot> {
    override fun onEvent(snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            Log.w(TAG, "Listen failed.", e)
            error(e)
            return
        }

        // A null or missing document produces no callback at all.
        if (snapshot != null && snapshot.exists()) {
            snapshot.toObject(GroupFirestore::class.java)?.apply {
                this.firestoreId = snapshot.id
                callback(this, snapshot.metadata.isFromCache)
            }
        }
    }
}
