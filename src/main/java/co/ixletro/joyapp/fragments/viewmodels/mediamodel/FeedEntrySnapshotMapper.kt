/*
 * Converts a feed entry snapshot into its DTO and copies the document id onto it. Any
 * RuntimeException, including the NullPointerException from a null snapshot or a null conversion,
 * yields an INVALID entry marked deleted instead, keeping the id when a snapshot exists.
 */
package co.ixletro.joyapp.fragments.viewmodels.mediamodel

import co.ixletro.repository.dto.EventType
import co.ixletro.repository.dto.FeedEntryFirestore

import com.google.firebase.firestore.DocumentSnapshot

internal object FeedEntrySnapshotMapper : (DocumentSnapshot?) -> FeedEntryFirestore {
    override fun invoke(snapshot: DocumentSnapshot?): FeedEntryFirestore {
        return try {
            snapshot?.toObject(FeedEntryFirestore::class.java)!!.apply {
                (snapshot!!.id.apply { id = this })
            }
        } catch (e: RuntimeException) {
            FeedEntryFirestore(
                event = EventType.INVALID,
                deleted = true
            ).apply { snapshot?.id?.let { id = it } }
        }
    }
}
