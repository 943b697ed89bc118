/*
 * Success callback for an album media query that writes one debug line, under the
 * FirestorePagination tag, with the size of the media list in the result. The snapshot half of the
 * pair is ignored, and a single shared instance serves every call.
 */
package co.ixletro.joyapp.fragments.viewmodels.mediamodel

import co.ixletro.joyapp.logging.Log
import co.ixletro.repository.dto.MediaFirestore

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot

/**
 * Only logs how many media items the album holds; a null list is logged as 0.
 */
internal object AlbumMediaCountLogger: OnSuccessListener<Pair<DocumentSnapshot?, List<MediaFirestore>?>> {
    override fun onSuccess(result: Pair<DocumentSnapshot?, List<MediaFirestore>?>) {
        Log.d("FirestorePagination", "Total items in album: ${result.second?.size ?: 0}")
    }
}
