/*
 * Maps a fetched document into a group and sets firestoreId from the document id. The result is
 * null when the document does not exist, because toObject then returns null.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.GroupFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot

class GroupByIdContinuation : Continuation<DocumentSnapshot, GroupFirestore?> {
    override fun then(groupTask: Task<DocumentSnapshot>): GroupFirestore? {
        val group = groupTask.result?.toObject(GroupFirestore::class.java)
        group?.firestoreId = groupTask.result?.id!!
        return group
    }
}
