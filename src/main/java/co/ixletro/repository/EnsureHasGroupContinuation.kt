/*
 * Converts every document of a group query into a GroupFirestore whose id is set from the document
 * id, keeping query order.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.GroupFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

/**
 * Continuation to retrieve all Group that a User is already member.
 */
class EnsureHasGroupContinuation internal constructor() :
    Continuation<QuerySnapshot, List<GroupFirestore>> {
    override fun then(groupsTask: Task<QuerySnapshot>): List<GroupFirestore> {
        val groups = mutableListOf<GroupFirestore>()

        // Each group takes its id from the snapshot; an empty query gives an empty list, and
        // reading the result of a failed task throws.
        groupsTask.result?.iterator()?.forEach {
            val group = it.toObject(GroupFirestore::class.java)
            group.id = it.id
            groups.add(group)
        }

        return groups
    }
}
