/*
 * A storage row whose public fields DBFlow reads and writes through BaseModel. The getters and
 * setters act on the same fields, so each value is held only once. createdAt and updatedAt change
 * only through their setters or by direct field writes.
 */
package co.ixletro.model;

import co.ixletro.repository.api.JoyApi;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A local upload session: the uploads of one album or group share its uploadSessionId. Stored
 * through MediaUploadSession_Table, keyed by the auto-incremented rowid. Times are epoch millis, 0
 * when unset.
 */
public class MediaUploadSession extends BaseModel {

    /**
     * An int, so a session built in code holds 0 here until a value is written to it.
     */
    public int rowid;
    public String uploadSessionId;
    public String albumId;
    public String groupId;
    public JoyApi.UploadSessionType type;
    public long createdAt;
    public long updatedAt;

    public MediaUploadSession() { }

    /**
     * Returns the field as is; a new object gives null until setUploadSessionId or storage fills
     * it.
     */
    public String getUploadSessionId() {
        return uploadSessionId;
    }

    public void setUploadSessionId(String uploadSessionId) {
        this.uploadSessionId = uploadSessionId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getGroupId() {
        return groupId;
    }

    public JoyApi.UploadSessionType getType() {
        return type;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
