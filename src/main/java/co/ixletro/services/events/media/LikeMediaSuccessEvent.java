/*
 * Success event naming the media that was liked; the constructor fixes the event type to SUCCESS.
 */
package co.ixletro.services.events.media;

import co.ixletro.services.events.BaseEvent;

public class LikeMediaSuccessEvent extends BaseEvent {
    private final String mMediaId;

    public LikeMediaSuccessEvent(String mediaId) {
        super(Type.SUCCESS);
        mMediaId = mediaId;
    }

    public String getMediaId() {
        return mMediaId;
    }

}
