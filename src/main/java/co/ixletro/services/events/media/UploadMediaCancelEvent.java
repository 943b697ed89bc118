/*
 * Untyped event wrapping the Upload being cancelled; the field is non-final but has no setter.
 */
package co.ixletro.services.events.media;

import co.ixletro.model.Upload;

public class UploadMediaCancelEvent {
    private Upload upload;

    public UploadMediaCancelEvent(Upload upload) {
        this.upload = upload;
    }

    public Upload getUpload() {
        return upload;
    }
}
