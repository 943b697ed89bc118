/*
 * Suggested album variant with the same fields as the local one; its mutable state takes part in
 * equals and hashCode.
 */
package co.ixletro.joyapp.instant.data.model

import co.ixletro.photopicker.sources.PhotoSource

data class SuggestedAlbum(
    override val id: String,
    override val path: String,
    override val title: String,
    override val subTitle: String,
    override val sourceType: PhotoSource.SourceType,
    override var state: InstantAlbum.State,
    val coverUri: String,
) : InstantAlbum
