/*
 * Base for new-content events with an immutable content type; the package-private constructor
 * allows creation and subclassing only from this package.
 */
package co.ixletro.joyapp.services.events.activity;

public class NewContentAvailableEvent {

    public enum ContentType {Album, Media}
    private final ContentType mContentType;

    NewContentAvailableEvent(ContentType contentType) {
        mContentType = contentType;
    }

    public ContentType getContentType() {
        return mContentType;
    }

}
