/*
 * Converts each comments query snapshot into CommentFirestore objects carrying their document ids.
 * It hands the list, plus the last document snapshot as a paging cursor, to the callback, which
 * runs with the list as receiver. Errors go to the error handler and end the event.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.Repository.Companion.TAG
import co.ixletro.repository.dto.CommentFirestore
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

internal class CommentsForMediaListener(
    private val error:FirebaseFirestoreException.()->Unit,
    private val ignoreCache: Boolean,
    private val callback: List<CommentFirestore>.(DocumentSnapshot?)->Unit
) : EventListener<QuerySnapshot> {
    override fun onEvent(commentsSnapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            Log.w(TAG, "Listen failed.", e)
            error(e)
            return
        }

        if(commentsSnapshot?.isEmpty == false) {
            Log.d(TAG, "Current data: $commentsSnapshot")
            // Cache-served snapshots are skipped only when non-empty, so an empty cached snapshot
            // still reaches the callback with an empty list.
            if(ignoreCache and commentsSnapshot.metadata!!.isFromCache) return
        } else {
            Log.d(TAG, "Current data: null")
        }

        // True when there are documents or when the snapshot is null, because null is unequal to
        // false. A null snapshot therefore takes the first branch with an empty list and a null
        // cursor, while a non-null empty one takes the else branch.
        val commentsNotEmpty = commentsSnapshot?.documents?.isNotEmpty() != false

        if(commentsNotEmpty) {
            val list = mutableListOf<CommentFirestore>()
            commentsSnapshot?.documents?.forEach { doc ->
                val comment = doc.toObject(CommentFirestore::class.java)
                comment?.apply {
                    this.id = doc.id
                    list += this
                }
            }


            callback(list, commentsSnapshot?.documents?.last())
        } else {
            callback(mutableListOf(), null)
        }
    }
}
