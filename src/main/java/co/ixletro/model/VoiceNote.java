/*
 * A voice note with its owner id, media id, duration and download URI, read through getters.
 * ownerId and owner are separate fields, and owner can be null while ownerId is set, so code that
 * needs the author must handle a null owner.
 */
package co.ixletro.model;

import org.parceler.Parcel;
import org.threeten.bp.ZonedDateTime;

/**
 * A recorded voice note on a media, stored through VoiceNote_Table and parcelled with its Media.
 */
@Parcel(analyze = VoiceNote.class)
public class VoiceNote {

    String id;
    String contentType;
    String ownerId;
    String mediaId;
    double duration;
    String uploadId;
    ZonedDateTime createdAt;
    ZonedDateTime updatedAt;
    String downloadUri;

    /**
     * The author, when known; not a column.
     */
    User owner;

    public VoiceNote() { }

    public String getId() {
        return id;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getDownloadUri() {
        return downloadUri;
    }

    public User getOwner() {
        return owner;
    }
}
