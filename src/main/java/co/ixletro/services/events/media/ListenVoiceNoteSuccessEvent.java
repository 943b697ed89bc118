/*
 * Success event after listening to a voice note, bundling the media id, the Upload and the
 * VoiceNote, each returned exactly as passed in.
 */
package co.ixletro.services.events.media;

import co.ixletro.model.Upload;
import co.ixletro.model.VoiceNote;
import co.ixletro.services.events.BaseEvent;

public class ListenVoiceNoteSuccessEvent extends BaseEvent {
    private final String mMediaId;
    private final Upload mUpload;
    private final VoiceNote mVoiceNote;

    /**
     * No argument is checked, so any of the three may be null.
     */
    public ListenVoiceNoteSuccessEvent(String mediaId, Upload upload, VoiceNote voiceNote) {
        super(Type.SUCCESS);
        mMediaId = mediaId;
        mUpload = upload;
        mVoiceNote = voiceNote;
    }

    public String getMediaId() {
        return mMediaId;
    }

    public Upload getUpload() {
        return mUpload;
    }

    public VoiceNote getVoiceNote() {
        return mVoiceNote;
    }
}
