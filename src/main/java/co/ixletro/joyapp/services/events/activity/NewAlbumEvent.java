/*
 * A NewContentAvailableEvent whose content type is always Album, and which also carries that
 * Album.
 */
package co.ixletro.joyapp.services.events.activity;

import co.ixletro.model.Album;

public class NewAlbumEvent extends NewContentAvailableEvent {

    private Album album;

    public NewAlbumEvent(Album album) {
        super(ContentType.Album);
        this.album = album;
    }

    public Album getAlbum() {
        return album;
    }
}
