/*
 * Untyped event carrying an Upload together with an integer oldProgress from the sender; neither
 * value is checked before it is stored.
 */
package co.ixletro.services.events.media;

import co.ixletro.model.Upload;

public class UploadMediaProgressEvent {
    private Upload upload;
    private int oldProgress;

    public UploadMediaProgressEvent(Upload upload, int oldProgress) {
        this.upload = upload;
        this.oldProgress = oldProgress;
    }

    public Upload getUpload() {
        return upload;
    }

    public int getOldProgress() {
        return oldProgress;
    }
}
