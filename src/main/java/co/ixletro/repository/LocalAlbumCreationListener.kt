/*
 * Reports one album document through a single two-argument callback. When the document exists, the
 * callback gets the decoded AlbumFirestore and a null exception; otherwise it gets a null album
 * and an exception. Listen errors are passed through as that exception.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.Repository.Companion.TAG
import co.ixletro.repository.dto.AlbumFirestore
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

internal class LocalAlbumCreationListener(
    private val callback: (AlbumFirestore?, Exception?) -> Unit
): EventListener<DocumentSnapshot> {
    override fun onEvent(snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            Log.w(TAG, "Listen failed.", e)
            callback(null, e)
            return
        }

        if(snapshot?.exists() == true) {
            val album = if (snapshot != null) {
                snapshot.toObject(AlbumFirestore::class.java)
            } else {
                null
            }
            callback(album, null)
        } else {
            // A null or non-existent document is reported as a plain Exception, unlike the
            // FirebaseFirestoreException passed for listen errors.
            callback(null, Exception("Unknown error"))
        }
    }
}
