/*
 * Immutable display metadata for an album: cover shape, colour, title, description and creation
 * date.
 */
package co.ixletro.viewmodels

data class AlbumMetaModel(
    val coverAspectRatio: Float,
    val thumbnailUri: String,
    val dominantColor: Int?,
    val title: String,
    val description: String?,
    val createDate: String)
