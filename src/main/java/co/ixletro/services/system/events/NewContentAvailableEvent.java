/*
 * Base event whose content type tells handlers which subclass payload to expect.
 */
package co.ixletro.services.system.events;

public class NewContentAvailableEvent  {

    public enum ContentType {
        Album,
        Media
    };

    private final ContentType mContentType;

    /**
     * Package-private, so only classes in this package, such as the album and media events, can
     * create one.
     */
    NewContentAvailableEvent(ContentType contentType) {
        mContentType = contentType;
    }

    public ContentType getContentType() {
        return mContentType;
    }
}
