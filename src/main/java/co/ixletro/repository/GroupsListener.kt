/*
 * Maps each groups query snapshot into GroupFirestore objects whose id field is set to the
 * document id. It passes the list to the callback together with the snapshot's from-cache flag,
 * leaving the caller to decide whether cached data counts. Errors are only logged.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.Repository.Companion.TAG
import co.ixletro.repository.dto.GroupFirestore
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

internal class GroupsListener(
    private val callback: (List<GroupFirestore>, Boolean) -> Unit
) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, e: FirebaseFirestoreException?) {
        val groups = mutableListOf<GroupFirestore>()

        if (e != null) {
            Log.w(TAG, "Listen failed.", e)
            return
        }

        if (value != null && !value.isEmpty) {
            Log.d(TAG, "listenForGroups - Current data: $value")
        } else {
            Log.d(TAG, "listenForGroups - Current data: null")
        }

        // An empty snapshot yields an empty list, which is still delivered together with its cache
        // flag.
        for (doc in value!!) {
            val group = doc.toObject(GroupFirestore::class.java).apply {
                this.id = doc.id
            }
            groups.add(group)
        }

        callback(groups, value.metadata.isFromCache)
    }
}
