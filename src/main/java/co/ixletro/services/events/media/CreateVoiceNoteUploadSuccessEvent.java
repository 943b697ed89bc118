/*
 * Success event holding the three results of creating a voice-note upload (the PendingVoiceNote,
 * the VoiceNotePreUpload and the local Upload), each returned exactly as stored.
 */
package co.ixletro.services.events.media;

import co.ixletro.model.PendingVoiceNote;
import co.ixletro.model.Upload;
import co.ixletro.model.VoiceNotePreUpload;
import co.ixletro.services.events.BaseEvent;

public class CreateVoiceNoteUploadSuccessEvent extends BaseEvent {
    /**
     * Package-private and non-final, so these can be reassigned from this package.
     */
    VoiceNotePreUpload voiceNotePreUpload;
    Upload localUpload;
    PendingVoiceNote pendingVoiceNote;

    /**
     * The pending note comes first here, unlike the field order, so positional callers must follow
     * this signature.
     */
    public CreateVoiceNoteUploadSuccessEvent(PendingVoiceNote pendingVoiceNote, VoiceNotePreUpload voiceNotePreUpload, Upload localUpload) {
        super(Type.SUCCESS);
        this.voiceNotePreUpload = voiceNotePreUpload;
        this.localUpload = localUpload;
        this.pendingVoiceNote = pendingVoiceNote;
    }

    public VoiceNotePreUpload getVoiceNotePreUpload() {
        return voiceNotePreUpload;
    }

    public Upload getLocalUpload() {
        return localUpload;
    }

    public PendingVoiceNote getPendingVoiceNote() {
        return pendingVoiceNote;
    }
}
