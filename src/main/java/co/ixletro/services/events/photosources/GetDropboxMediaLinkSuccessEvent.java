/*
 * Pairs the source path of a media item with the URL resolved for it, both fixed at construction
 * under the SUCCESS type, so a result can be matched to its request.
 */
package co.ixletro.services.events.photosources;

import co.ixletro.services.events.BaseEvent;

public class GetDropboxMediaLinkSuccessEvent extends BaseEvent {

    private final String mSourcePath;
    private final String mResultUrl;

    public GetDropboxMediaLinkSuccessEvent(String sourcePath, String resultUrl) {
        super(Type.SUCCESS);
        mSourcePath = sourcePath;
        mResultUrl = resultUrl;
    }

    public String getSourcePath() {
        return mSourcePath;
    }

    public String getResultUrl() {
        return mResultUrl;
    }
}
