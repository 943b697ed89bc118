/*
 * Maps a user document fetch into a user, or into null when the document does not exist. A failed
 * fetch is logged with the user id and source, then rethrown so the chained task fails. An
 * UNAVAILABLE Firestore error, meaning the backend could not be reached, is turned into an OFFLINE
 * RepositoryException instead.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.dto.UserFirestore
import co.ixletro.repository.exceptions.RepositoryException
import co.ixletro.repository.exceptions.RepositoryExceptionType
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Source

/**
 * userId and source appear only in the failure log message.
 */
class UserContinuation(
    private val userId: String,
    private val source: Source
): Continuation<DocumentSnapshot, UserFirestore?> {
    override fun then(userTask: Task<DocumentSnapshot>): UserFirestore? {
        if((userTask.isSuccessful)){
            // A document that does not exist maps to null here instead of being converted.
            val userJoy = if (userTask.result?.exists() == true) {
                userTask.result?.toObject(UserFirestore::class.java)
            } else {
                null
            }
            userJoy?.firestoreId = userTask.result?.id!!
            return userJoy
        } else {
            val e = userTask.exception
            Log.e(Repository.TAG, "Failed to get user definition for id $userId from source=$source:", e)

            // Any other failure, including exceptions that are not from Firestore, is rethrown
            // unchanged.
            if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.UNAVAILABLE) {
                throw RepositoryException(RepositoryExceptionType.OFFLINE)
            } else {
                throw e!!
            }
        }
    }
}
