/*
 * Failure event for a voice-note upload that keeps the PendingVoiceNote and an error string, and
 * exposes the note's local path and media id through getters that read from it.
 */
package co.ixletro.services.events.media;

import co.ixletro.model.PendingVoiceNote;
import co.ixletro.services.events.BaseEvent;

public class CreateVoiceNoteUploadFailedEvent extends BaseEvent {
    String error;
    PendingVoiceNote pendingVoiceNote;

    public CreateVoiceNoteUploadFailedEvent(PendingVoiceNote pendingVoiceNote, String error) {
        super(Type.FAILED);
        this.error = error;
        this.pendingVoiceNote =pendingVoiceNote;
    }

    /**
     * Reads pendingVoiceNote on every call, so a null note makes this and getMediaId throw
     * NullPointerException.
     */
    public String getRecordingPath(){
        return pendingVoiceNote.getLocalPath();
    }

    public String getError() {
        return error;
    }

    public String getMediaId() {
        return pendingVoiceNote.getMediaId();
    }

    public PendingVoiceNote getPendingVoiceNote(){
        return pendingVoiceNote;
    }
}
