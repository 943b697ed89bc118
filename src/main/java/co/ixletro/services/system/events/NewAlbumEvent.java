/*
 * Content event tagged ContentType.Album that carries the new Album, so handlers can branch on the
 * base type's content type.
 */
package co.ixletro.services.system.events;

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
