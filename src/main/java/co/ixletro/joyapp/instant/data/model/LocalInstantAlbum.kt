/*
 * Album variant carrying a cover image URI string; data-class equality compares all seven fields,
 * including the mutable state.
 */
package co.ixletro.joyapp.instant.data.model

import co.ixletro.photopicker.sources.PhotoSource

data class LocalInstantAlbum(
    override val id: String,
    override val path: String,
    override val title: String,
    override val subTitle: String,
    override val sourceType: PhotoSource.SourceType,
    override var state: InstantAlbum.State,
    val coverUri: String,
) : InstantAlbum
