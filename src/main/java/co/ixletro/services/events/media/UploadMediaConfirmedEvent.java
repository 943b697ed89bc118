/*
 * Untyped event carrying the Media whose upload was confirmed, held in a final field.
 */
package co.ixletro.services.events.media;

import co.ixletro.model.Media;

public class UploadMediaConfirmedEvent {
    private final Media mMedia;

    public UploadMediaConfirmedEvent(Media media) {
        mMedia = media;
    }

    public Media getMedia() {
        return mMedia;
    }
}
