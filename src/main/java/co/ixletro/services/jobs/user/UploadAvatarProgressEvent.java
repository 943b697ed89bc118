/*
 * Immutable event that reports how far an avatar upload has got for a given user and file, as an
 * integer percentage.
 */
package co.ixletro.services.jobs.user;

import co.ixletro.services.events.BaseEvent;

public class UploadAvatarProgressEvent extends BaseEvent {

    private final int mPercentage;
    private final String mFilePath;
    private final String mUserId;

    public UploadAvatarProgressEvent(String userId, String filePath, int percentage) {
        // Progress updates are sent with the SUCCESS type of BaseEvent.
        super(Type.SUCCESS);

        mUserId = userId;
        mFilePath = filePath;
        mPercentage = percentage;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public int getPercentage() {
        return mPercentage;
    }
}
