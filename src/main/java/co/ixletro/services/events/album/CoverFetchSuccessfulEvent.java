/*
 * Pairs an album with its fetched cover media; the fields are package-private and not final, so
 * classes in this package may reassign them.
 */
package co.ixletro.services.events.album;

import co.ixletro.model.Album;
import co.ixletro.model.Media;

public class CoverFetchSuccessfulEvent {

    Album mAlbum;
    Media mCoverMedia;

    public CoverFetchSuccessfulEvent(Album album, Media coverMedia) {
        mAlbum = album;
        mCoverMedia = coverMedia;
    }

    public Album getAlbum() {
        return mAlbum;
    }

    public Media getCoverMedia() {
        return mCoverMedia;
    }
}
