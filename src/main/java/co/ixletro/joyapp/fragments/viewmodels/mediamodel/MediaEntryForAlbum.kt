/*
 * Same mapping as MediaEntry, except that it passes the album id given at construction to
 * MediaMapper, so one instance serves one album.
 */
package co.ixletro.joyapp.fragments.viewmodels.mediamodel

import co.ixletro.model.Media
import co.ixletro.model.mappers.v3.firestore.MediaMapper
import co.ixletro.repository.dto.MediaFirestore

import com.annimon.stream.function.Function

private class MediaEntryForAlbum(private val albumId: String) : Function<MediaFirestore, Media> {
    override fun apply(firestore: MediaFirestore) = MediaMapper.INSTANCE.map(firestore, albumId)
}
