/*
 * Converts a page of comment query results into CommentFirestore objects, each with its document
 * id, and pairs them with the page's last snapshot.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.CommentFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

/**
 * Continuation to handle the retrieve of Comments belong to a media
 */
class GetCommentsForMediaContinuation internal constructor() : Continuation<QuerySnapshot, Pair<DocumentSnapshot?, List<CommentFirestore>>> {
    override fun then(commentsTask: Task<QuerySnapshot>): Pair<DocumentSnapshot?, List<CommentFirestore>> {
        val comments = mutableListOf<CommentFirestore>()
        commentsTask.result?.iterator()?.forEach {
            val firestoreComment = it.toObject(CommentFirestore::class.java)
            firestoreComment.id = it.id
            comments.add(firestoreComment)
        }

        // With comments, the first element is the last snapshot of the page, e.g. two documents
        // give the second snapshot and two comments; an empty page returns null with an empty
        // list.
        if (comments.isNotEmpty()) {
            return Pair(commentsTask.result?.documents?.last(), comments)
        }

        return Pair(null, comments)
    }
}
