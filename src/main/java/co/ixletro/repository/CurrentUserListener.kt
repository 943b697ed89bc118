/*
 * Watches one user document, logs each snapshot and passes the decoded UserFirestore, with
 * firestoreId set from the document id, to the callback. Listen errors are only logged and never
 * reach the caller.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.Repository.Companion.TAG
import co.ixletro.repository.dto.UserFirestore
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

internal class CurrentUserListener(
    private val callback: (UserFirestore) -> Unit
) : EventListener<DocumentSnapshot> {
    override fun onEvent(snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            Log.w(TAG, "Listen failed.", e)
            return
        }

        if (snapshot != null) {
            Log.d(TAG, "listenCurrentUser - Current data: $snapshot")
        } else {
            Log.d(TAG, "listenCurrentUser - Current data: null")
        }

        // The callback is skipped when the snapshot is null or toObject yields null, as it does
        // for a missing document, so a deleted user produces no event.
        if (snapshot != null) {
            val user = snapshot.toObject(UserFirestore::class.java)?.apply {
                this.firestoreId = snapshot.id
            }
            user?.let(callback)
        }
    }
}
