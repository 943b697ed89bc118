/*
 * Success event for a voice-note upload, giving the media id and the resulting Upload; the type is
 * fixed to SUCCESS and neither value is checked.
 */
package co.ixletro.services.events.media;

import co.ixletro.model.Upload;
import co.ixletro.services.events.BaseEvent;

public class UploadVoiceNoteSuccessEvent extends BaseEvent {
    private final String mMediaId;
    private final Upload mResultUpload;

    public UploadVoiceNoteSuccessEvent(String mediaId, Upload resultUpload) {
        super(Type.SUCCESS);
        mMediaId = mediaId;
        mResultUpload = resultUpload;
    }

    public String getMediaId() {
        return mMediaId;
    }

    public Upload getResultUpload() {
        return mResultUpload;
    }
}
