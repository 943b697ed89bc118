/*
 * Names the string keys read from and written to the FCM data map, plus the preferences key
 * holding the unread feed count that JoyFcmListenerService increments.
 */
package co.ixletro.joyapp.services.notifications;

/**
 * Keys for the notification payload data
 */
public interface NotificationKeys {
    String NOTIFICATION_EVENT_TYPE_KEY = "eventType";
    String NOTIFICATION_MESSAGE_KEY = "body";
    String NOTIFICATION_TITLE_KEY = "title";
    String NOTIFICATION_GROUP_ID_KEY = "groupId";
    String NOTIFICATION_ALBUM_ID_KEY = "albumId";
    String NOTIFICATION_MEDIUM_ID_KEY = "mediumId";
    String NOTIFICATION_COMMENT_ID_KEY = "commentId";
    String UNREAD_FEED_COUNT_KEY = "unreadFeedCount";
    String NOTIFICATION_USER_ID_KEY = "createdById";
}
