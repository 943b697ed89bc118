/*
 * A stored pending note: the storage layer fills the fields, and callers read only the media id
 * and the local path.
 */
package co.ixletro.model;

import org.threeten.bp.ZonedDateTime;

/**
 * A voice note recorded on the device and not uploaded yet, stored through PendingVoiceNote_Table.
 */
public class PendingVoiceNote {

    String id;
    String mediaId;
    String localPath;
    ZonedDateTime createdAt;
    ZonedDateTime updatedAt;
    double duration;

    public PendingVoiceNote() { }

    public String getMediaId() {
        return mediaId;
    }

    public String getLocalPath() {
        return localPath;
    }
}
