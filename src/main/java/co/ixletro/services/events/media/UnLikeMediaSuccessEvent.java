/*
 * Success event naming the media whose like was removed; the type is fixed to SUCCESS and the id
 * is stored as given.
 */
package co.ixletro.services.events.media;

import co.ixletro.services.events.BaseEvent;

public class UnLikeMediaSuccessEvent extends BaseEvent {
    private final String mMediaId;

    public UnLikeMediaSuccessEvent(String mediaId) {
        super(Type.SUCCESS);
        mMediaId = mediaId;
    }

    public String getMediaId() {
        return mMediaId;
    }

}
