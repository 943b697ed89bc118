/*
 * Final step of the Google sign-in chain. It maps the fetched user document into a
 * GoogleAuthResult carrying the user and the isNewUser flag read from the preceding step. It
 * returns null when the document does not map to a user.
 */
package co.ixletro.repository

import co.ixletro.repository.dto.GoogleAuthResult
import co.ixletro.repository.dto.UserFirestore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot

class GoogleSignInUserContinuation(private val signIn: GoogleSignInContinuation) :
    Continuation<DocumentSnapshot, GoogleAuthResult?> {
    override fun then(userTask: Task<DocumentSnapshot>): GoogleAuthResult? {
        val userJoy = userTask.result?.toObject(UserFirestore::class.java)
        // The document id is stored as firestoreId, and the safe call skips this when mapping gave
        // null.
        userJoy?.firestoreId = userTask.result?.id!!

        if (userJoy != null) {
            return GoogleAuthResult(
                    userJoy,
                    isNewUser = signIn.isNewUser.element
                )
        } else {
            return null
        }
    }
}
