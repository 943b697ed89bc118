package co.ixletro.joyapp.services.notifications;

/**
 * JOY Push Notification Types
 *
 * Corresponds with eventType field in payload/data
 */
public enum NotificationType {
    /**
     * The constant names must match the payload's eventType strings exactly, because parsing uses
     * valueOf.
     */
    ALBUM_CREATED,             // new album added
    MEDIA_ADDED_TO_ALBUM,      // new media added to album
    MEDIA_ADDED_TO_GROUP,      // new media added to group
    COMMENT_CREATED,           // comment added to medium
    VOICE_NOTE_CREATED,        // voice note added to medium
    USER_ADDED                 // new user added to group
}
