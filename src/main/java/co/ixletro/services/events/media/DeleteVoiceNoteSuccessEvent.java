/*
 * Success event naming both the media and the voice note that was deleted, with the event type
 * fixed to SUCCESS.
 */
package co.ixletro.services.events.media;

import co.ixletro.services.events.BaseEvent;

public class DeleteVoiceNoteSuccessEvent extends BaseEvent {
    private final String mMediaId;
    private final String mVoiceNoteId;

    /**
     * Media id comes first; swapping the two strings still compiles.
     */
    public DeleteVoiceNoteSuccessEvent(String mediaId, String voiceNoteId) {
        super(Type.SUCCESS);
        mMediaId = mediaId;
        mVoiceNoteId = voiceNoteId;
    }

    public String getMediaId() {
        return mMediaId;
    }

    public String getVoiceNoteId() {
        return mVoiceNoteId;
    }
}
