/*
 * Maps each groups query snapshot to GroupFirestore objects, each stamped with its document id,
 * and passes the list to the callback. An error goes only to onError. With ignoreCache set,
 * snapshots served from the local cache are dropped, so only server results arrive.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.Repository.Companion.TAG
import co.ixletro.repository.dto.GroupFirestore
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

internal class AllGroupsListener(
    private val onError: (FirebaseFirestoreException) -> Unit,
    private val ignoreCache: Boolean,
    private val callback: (List<GroupFirestore>) -> Unit
) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            Log.w(TAG, "Listen failed.", error)
            onError(error)
            return
        }
        if (value?.metadata?.isFromCache == true && ignoreCache) {
            return
        }

        val list = mutableListOf<GroupFirestore>()
        // A null snapshot with no error still yields a callback with an empty list.
        value?.forEach { doc ->
            val group = doc.toObject(GroupFirestore::class.java).apply {
                firestoreId = doc.id
            }
            list.add(group)
        }
        callback(list)
    }
}
