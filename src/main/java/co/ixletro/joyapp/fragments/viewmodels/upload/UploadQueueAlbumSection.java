/*
 * Wraps a possibly null Album together with a section type for the upload queue. Equality and
 * hashing depend on the album alone, so two sections with the same album but different types
 * compare equal.
 */
package co.ixletro.joyapp.fragments.viewmodels.upload;

import co.ixletro.model.Album;

public class UploadQueueAlbumSection implements CustomHashCode {
    Album mAlbum;
    Type mType;

    public enum Type {
        LOCAL,
        THIRD_PARTY_ALBUM,
        THIRD_PARTY_HEADER
    }

    public UploadQueueAlbumSection(Album album, Type type) {
        mAlbum = album;
        mType = type;
    }


    public Type getType() {
        return mType;
    }

    public void setType(Type mType) {
        this.mType = mType;
    }

    @Override
    public int customHashCode() {
        // Same as hashCode, so, unlike in ThirdPartyAlbumViewModel, changing the type through
        // setType does not change this value.
        return hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadQueueAlbumSection)) {
            return false;
        }
        UploadQueueAlbumSection section = (UploadQueueAlbumSection) obj;
        // If the other section has an album, its equals decides. If only this section has one,
        // mAlbum.equals(null) decides. Two null albums count as equal.
        if (section.getAlbum() != null ) {
            return section.getAlbum().equals(mAlbum);
        } else if (mAlbum != null) {
            return mAlbum.equals(section.getAlbum());
        } else {
            return true;
        }

    }

    @Override
    public int hashCode() {
        // Adds 100 to the album hash, so a null album gives 100.
        return (mAlbum != null ? mAlbum.hashCode() : 0) + 100;
    }

    public String getTitle() {
        return mAlbum != null ? mAlbum.getName() : null;
    }

    public Album getAlbum() {
        return mAlbum;
    }
}
