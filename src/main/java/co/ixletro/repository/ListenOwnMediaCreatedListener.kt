/*
 * Turns Firestore query snapshot events into a yes/no callback saying whether the query matched
 * any documents, and sends listener errors to a separate handler.
 */
package co.ixletro.repository

import android.util.Log
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

class ListenOwnMediaCreatedListener(private val error: (FirebaseFirestoreException) -> Unit,
                                    private val callback: (Boolean) -> Unit) : EventListener<QuerySnapshot> {
    override fun onEvent(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
        // Errors are logged and forwarded, and the result callback is skipped.
        if (e != null) {
            Log.w(Repository.TAG, "Listen failed.", e)
            error.invoke(e)
            return
        }
        val isFromCache = snapshot?.metadata?.isFromCache
        // Snapshots read from the local cache are ignored.
        if (isFromCache == true) return
        val isFromCache1 = snapshot?.metadata?.isFromCache
        if (isFromCache1 == true) return
        callback.invoke(snapshot?.documents?.size!! > 0)
    }
}
