/*
 * Reads a single comment document into CommentFirestore with its document id, or returns null when
 * the snapshot holds no comment.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.CommentFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot

/**
 * Continuation to handle the retrieve of a comment
 */
class GetCommentByMediaAndIdContinuation internal constructor() : Continuation<DocumentSnapshot, CommentFirestore?> {
    override fun then(commentTask: Task<DocumentSnapshot>): CommentFirestore? {
        val firestoreComment = commentTask.result?.toObject(CommentFirestore::class.java)
        // In a Kotlin safe-call assignment the right side runs only when a comment was built, so a
        // missing document returns null without reaching the !!.
        firestoreComment?.id = commentTask.result?.id!!
        return firestoreComment
    }
}
