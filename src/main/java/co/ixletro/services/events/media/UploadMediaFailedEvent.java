/*
 * Failure event pairing an error message, passed to ErrorBaseEvent, with the Upload it concerns;
 * the message comes first.
 */
package co.ixletro.services.events.media;

import co.ixletro.model.Upload;
import co.ixletro.services.events.ErrorBaseEvent;

public class UploadMediaFailedEvent extends ErrorBaseEvent {
    private Upload upload;

    public UploadMediaFailedEvent(String error, Upload upload) {
        super(error);
        this.upload = upload;
    }

    public Upload getUpload() {
        return upload;
    }
}
