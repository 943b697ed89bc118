/*
 * Common album contract; uniqueId joins the id, the path and the source type's string form into
 * one key.
 */
package co.ixletro.joyapp.instant.data.model

import co.ixletro.photopicker.sources.PhotoSource

interface InstantAlbum {

    val id: String
    val path: String
    val title: String
    val subTitle: String
    val sourceType: PhotoSource.SourceType
    var state: State

    fun uniqueId(): String = id + path + sourceType

    enum class State { ACTIVE, NOTIFY, DISCARDED }
}
