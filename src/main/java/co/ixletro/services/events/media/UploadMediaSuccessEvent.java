/*
 * Untyped event pairing an Upload with the Media it produced; the constructor takes the upload
 * first, though the fields list media first.
 */
package co.ixletro.services.events.media;

import co.ixletro.model.Media;
import co.ixletro.model.Upload;

public class UploadMediaSuccessEvent {
    private final Media mMedia;
    private final Upload mUpload;

    public UploadMediaSuccessEvent(Upload upload, Media media) {
        mMedia = media;
        mUpload = upload;
    }

    public Media getMedia() {
        return mMedia;
    }

    public Upload getUpload() {
        return mUpload;
    }
}
