/*
 * Watches one media document and passes the decoded MediaFirestore, with id set from the document
 * id, to the callback. The callback is posted to Firestore's default callback executor rather than
 * called inline. Listen errors are only logged.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.Repository.Companion.TAG
import co.ixletro.repository.dto.MediaFirestore
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.util.Executors

internal class MediaListener(
    private val callback: (MediaFirestore?) -> Unit
) : EventListener<DocumentSnapshot> {
    override fun onEvent(snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            Log.w(TAG, "Listen failed.", e)
            return
        }

        if (snapshot != null && snapshot.exists()) {
            Log.d(TAG, "Current data: $snapshot")
        } else {
            Log.d(TAG, "Current data: null")
        }

        // This is null when the snapshot is null or the document does not exist. That null is
        // still delivered, so a deleted document reaches the callback.
        val media = snapshot?.toObject(MediaFirestore::class.java)?.apply {
            this.id = snapshot.id
        }

        Executors.DEFAULT_CALLBACK_EXECUTOR.execute {
            callback(media)
        }
    }
}
