/*
 * Variant using Int resource ids for cover and icon instead of a URI, plus an isConnected flag;
 * equality includes state.
 */
package co.ixletro.joyapp.instant.data.model

import co.ixletro.photopicker.sources.PhotoSource

data class ThirdPartyInstantAlbum(
    override val id: String,
    override val path: String,
    override val title: String,
    override val subTitle: String,
    override val sourceType: PhotoSource.SourceType,
    override var state: InstantAlbum.State,
    val coverResId: Int,
    val iconResId: Int,
    val isConnected: Boolean
) : InstantAlbum
