/*
 * Success event with a media id, its voice notes and a cache flag; the four-argument form also
 * records a list of non-blocking errors.
 */
package co.ixletro.services.events.media;

import co.ixletro.model.VoiceNote;
import co.ixletro.services.events.SuccessBaseEvent;

import java.util.List;

public class GetMediaVoiceNotesSuccessEvent extends SuccessBaseEvent {
    private final String mMediaId;
    private final List<VoiceNote> mVoiceNotes;
    private final boolean mCachedData;
    /**
     * A field of this class itself, apart from SuccessBaseEvent; only the four-argument
     * constructor sets it, so it stays null otherwise.
     */
    private List<String> mNonBlockingErrors;

    /**
     * Calls the superclass no-argument constructor implicitly, so no error list reaches
     * SuccessBaseEvent from either constructor.
     */
    public GetMediaVoiceNotesSuccessEvent(String mMediaId, List<VoiceNote> voiceNotes, boolean cachedData) {
        this.mMediaId = mMediaId;
        this.mVoiceNotes = voiceNotes;
        mCachedData = cachedData;
    }

    public GetMediaVoiceNotesSuccessEvent(String mediaId, List<VoiceNote> voiceNotes, boolean cachedData, List<String> nonBlockingErrors) {
        this(mediaId, voiceNotes, cachedData);
        mNonBlockingErrors = nonBlockingErrors;
    }

    public List<String> getNonBlockingErrors() {
        return mNonBlockingErrors;
    }

    public String getMediaId() {
        return mMediaId;
    }

    public List<VoiceNote> getVoiceNotes() {
        return mVoiceNotes;
    }

    public boolean isCachedData() {
        return mCachedData;
    }
}
