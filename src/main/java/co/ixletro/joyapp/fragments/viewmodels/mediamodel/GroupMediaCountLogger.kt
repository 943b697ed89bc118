/*
 * Success callback for a group media query that writes the media list size to the debug log under
 * the FirestorePagination tag. It ignores the snapshot half of the pair, and a single shared
 * instance serves every call.
 */
package co.ixletro.joyapp.fragments.viewmodels.mediamodel

import co.ixletro.joyapp.logging.Log
import co.ixletro.repository.dto.MediaFirestore

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot

/**
 * Same as the album variant, but for the group's media; a null list counts as 0.
 */
internal object GroupMediaCountLogger: OnSuccessListener<Pair<DocumentSnapshot?, List<MediaFirestore>?>> {
    override fun onSuccess(result: Pair<DocumentSnapshot?, List<MediaFirestore>?>) {
        Log.d("FirestorePagination", "Total items in group: ${result.second?.size ?: 0}")
    }
}
