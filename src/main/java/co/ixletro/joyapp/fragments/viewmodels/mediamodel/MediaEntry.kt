/*
 * Function adapter that maps a MediaFirestore to Media through MediaMapper, with a null album id.
 */
package co.ixletro.joyapp.fragments.viewmodels.mediamodel

import co.ixletro.model.Media
import co.ixletro.model.mappers.v3.firestore.MediaMapper
import co.ixletro.repository.dto.MediaFirestore

import com.annimon.stream.function.Function

private object MediaEntry : Function<MediaFirestore, Media> {
    override fun apply(firestore: MediaFirestore) = MediaMapper.INSTANCE.map(firestore, null)
}
