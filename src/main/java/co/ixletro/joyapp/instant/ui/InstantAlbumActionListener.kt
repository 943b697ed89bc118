/*
 * Receives taps on an album card, its close icon and its confirm button, together with the album
 * and its position.
 */
package co.ixletro.joyapp.instant.ui

import co.ixletro.joyapp.instant.data.model.InstantAlbum

interface InstantAlbumActionListener {
    fun onInstantItemClicked(instantAlbum: InstantAlbum, position: Int)
    fun onInstantItemClosed(instantAlbum: InstantAlbum, position: Int)

    fun onInstantItemGotItClicked(instantAlbum: InstantAlbum, position: Int)
}
