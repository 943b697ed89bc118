/*
 * Maps a finished query into a list of groups, each given its document id. Note that it sets id,
 * whereas GroupByIdContinuation sets firestoreId. A null result gives an empty list.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.GroupFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

class OwnGroupsContinuation : Continuation<QuerySnapshot, List<GroupFirestore>> {
    override fun then(groupsTask: Task<QuerySnapshot>): List<GroupFirestore> {
        val groups = ArrayList<GroupFirestore>()
        groupsTask.result?.iterator()?.forEach {
            val group = it.toObject(GroupFirestore::class.java)
            group.id = it.id
            groups.add(group)
        }
        return groups
    }
}
