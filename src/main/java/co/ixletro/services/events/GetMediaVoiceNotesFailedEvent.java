/*
 * Failure event for fetching a media item's voice notes; it adds the media id to the inherited
 * error message.
 */
package co.ixletro.services.events;

public class GetMediaVoiceNotesFailedEvent extends ErrorBaseEvent {

    String mMediaId;

    public GetMediaVoiceNotesFailedEvent(String mediaId, String error) {
        super(error);
        mMediaId = mediaId;
    }

    public String getMediaId() { return mMediaId; }

}
