/*
 * Receives live updates for one album document and turns each into either a mapped album or an
 * error. Listener failures go to onError. A snapshot whose document no longer exists also goes to
 * onError, as a DOCUMENT_DOES_NOT_EXISTS exception. An existing document is mapped, given its
 * document id and passed to callback along with a flag that is true when the data came from the
 * local cache.
 */
package co.ixletro.repository

import android.util.Log
import co.ixletro.repository.dto.AlbumFirestore
import co.ixletro.repository.exceptions.RepositoryException
import co.ixletro.repository.exceptions.RepositoryExceptionType
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

class AlbumByIdListener(
    private val onError: (Exception) -> Unit,
    private val callback: (AlbumFirestore, Boolean) -> Unit,
    private val albumId: String
) : EventListener<DocumentSnapshot> {
    override fun onEvent(snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        if (e != null) {
            Log.w(Repository.TAG, "Listen failed.", e)
            onError(e)
            return
        }

        // A null snapshot with no error fires neither callback.
        if (snapshot != null) {
            if (snapshot.exists()) {
                val album = snapshot.toObject(AlbumFirestore::class.java)
                // If mapping yields null, the event is dropped and neither callback fires.
                if (album != null) {
                    album.id = snapshot.id
                    callback.invoke(album, snapshot.metadata.isFromCache)
                }
            } else {
                onError.invoke(
                    RepositoryException(
                        RepositoryExceptionType.DOCUMENT_DOES_NOT_EXISTS,
                        AlbumFirestore::class.java,
                        albumId,
                        "Album $albumId was deleted"
                    )
                )
            }
        }
    }

}
