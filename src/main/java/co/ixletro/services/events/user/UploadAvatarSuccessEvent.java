/*
 * Reports a successful avatar upload as a SUCCESS event. It holds the user id and the uploaded
 * file path as final Strings that are returned unchanged.
 */
package co.ixletro.services.events.user;

import co.ixletro.services.events.BaseEvent;

public class UploadAvatarSuccessEvent extends BaseEvent {
    private final String mUserId;
    private final String mFilePath;

    public UploadAvatarSuccessEvent(String userId, String filePath) {
        super(Type.SUCCESS);

        mUserId = userId;
        mFilePath = filePath;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getFilePath() {
        return mFilePath;
    }
}
