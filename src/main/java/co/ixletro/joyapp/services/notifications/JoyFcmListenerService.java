/*
 * Receives Firebase Cloud Messaging tokens and messages and turns them into local notifications,
 * group badges and an unread count. onCreate must inject the five dependencies before any callback
 * runs. onNewToken flags the token change in preferences, posts a registration event and rebuilds
 * topic subscriptions. onMessageReceived badges the group named in a matching topic sender, reads
 * eventType from the data payload, copies the notification body and title into that map, and
 * dispatches to one handler per NotificationType; each handler checks its required IDs, builds a
 * PendingIntent through IntentUtils and calls sendNotification, and a true result bumps the unread
 * count kept in preferences and announced on the event bus.
 */
package co.ixletro.joyapp.services.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.services.badging.GroupBadgeService;
import co.ixletro.joyapp.services.events.activity.ActivityNotificationReceivedEvent;
import co.ixletro.joyapp.services.events.system.FcmRegistrationCompleteEvent;
import co.ixletro.joyapp.services.events.system.NotificationBadgeUpdateEvent;
import co.ixletro.joyapp.utils.IntentUtils;
import co.ixletro.model.Media;
import co.ixletro.repository.Repository;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.BaseEvent;
import co.ixletro.utils.StringUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class JoyFcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "JoyFcmListenerService";

    /**
     * Preference key set to true each time a new token arrives; this class only writes it and
     * never clears it.
     */
    public static final String KEY_FCM_TOKEN_CHANGED = "KEY_FCM_TOKEN_CHANGED";
    public static final String KEY_FIREBASE_TOKEN = "KEY_FIREBASE_TOKEN";

    /**
     * Gets a badge for each group whose topic sent a message, whatever the payload holds.
     */
    @Inject
    GroupBadgeService mGroupBadgeService;

    /**
     * Asked to rebuild subscriptions each time the token changes.
     */
    @Inject
    NotificationsService mNotificationService;

    @Inject
    EventBus mEventBus;

    @Inject
    PreferencesService mPreferencesService;

    /**
     * Supplies the signed-in user ID used to suppress notifications about the user's own media.
     */
    @Inject
    Repository mRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to follow super.onCreate and precede any token or message callback,
        // because every handler reads the injected fields.
        JoyApplication.getInstance().getApplicationComponent().inject(this);
    }

    /**
     * Called when the FCM token is updated, including when it is first generated.
     */
    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token");
        // The flag is stored before the event is posted, so a subscriber that reads preferences
        // afterwards sees true.
        mPreferencesService.setBoolean(KEY_FCM_TOKEN_CHANGED, true);
        mEventBus.post(new FcmRegistrationCompleteEvent(BaseEvent.Type.SUCCESS));
        // Subscriptions are rebuilt on every token change, including the very first token.
        mNotificationService.rebuildSubscriptions();
    }

    /**
     * Called when a message is received.
     * @param message
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d(TAG, "From: " +  message.getFrom());

        // matches() requires the whole sender to fit the pattern, so "/topics/groups.abc123"
        // yields groupId "abc123", while "/topics/groups.abc-1" or a sender with any suffix yields
        // no badge.
        Pattern pattern = Pattern.compile("(/topics/groups\\.)([A-Za-z0-9]+)");
        Matcher matcher = pattern.matcher(message.getFrom());

        if (matcher.matches()) {
            String groupId = matcher.group(2);
            Log.d(TAG ,"Received notification for groupId=" + groupId);
            // Badging happens before and apart from the payload checks, so it still occurs when
            // the data payload is empty or its type is unknown.
            mGroupBadgeService.addGroupBadge(groupId);
        }

        // Check if message contains a data payload.
        if (message.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + message.getData());
            Map<String, String> data = message.getData();

            NotificationType type;
            // A data message without a notification part is dropped here, before any handler and
            // before the closing log, since the handlers need its body text.
            if (message.getNotification() == null) {
                return;
            }

            // add notification details to mapped payload data
            data.put(NotificationKeys.NOTIFICATION_MESSAGE_KEY, message.getNotification().getBody());
            // The body and title are written into the same map that getData returned, so the
            // handlers can read the text under the NotificationKeys names.
            data.put(NotificationKeys.NOTIFICATION_TITLE_KEY, message.getNotification().getTitle());

            // A payload without an eventType key is ignored without any log.
            if (data.containsKey(NotificationKeys.NOTIFICATION_EVENT_TYPE_KEY)) {
                try {
                    // valueOf is case-sensitive and must match a constant name exactly, such as
                    // "COMMENT_CREATED"; any other value is logged and ends processing.
                    type = NotificationType.valueOf(data.get(NotificationKeys.NOTIFICATION_EVENT_TYPE_KEY));
                } catch (IllegalArgumentException e) {
                    Log.e(TAG, "Unknown message type received: " + data.get(NotificationKeys.NOTIFICATION_EVENT_TYPE_KEY));
                    return;
                }

                // Only a true result from a handler raises the unread count; ALBUM_CREATED shows a
                // notification without changing it.
                switch (type) {
                    case USER_ADDED:
                        if (handleUserAddedNotification(data)) {
                            // Notification was shown, so bump the unread count
                            updateNotificationsBadgeCount();
                        }
                        break;
                    case MEDIA_ADDED_TO_GROUP:
                        if (handleMediaAddedNotification(data, false)) {
                            // Notification was shown, so bump the unread count
                            updateNotificationsBadgeCount();
                        }
                        break;
                    case MEDIA_ADDED_TO_ALBUM:
                        if (handleMediaAddedNotification(data, true)) {
                            // Notification was shown, so bump the unread count
                            updateNotificationsBadgeCount();
                        }
                        break;
                    case COMMENT_CREATED:
                    // Comments and voice notes share one handler and the same payload rules.
                    case VOICE_NOTE_CREATED:
                        if (handleCommentNotification(data)) {
                            // Notification was shown, so bump the unread count
                            updateNotificationsBadgeCount();
                        }
                        break;
                    case ALBUM_CREATED:
                        handleAlbumNotifications(data);
                        break;
                    default:
                        Log.e(TAG, "Unknown message type received: " + type);
                        break;
                }
            }
        }

        if (message.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + message.getNotification().getBody());
        }
    }

    /**
     * Passes the group, album and medium IDs on without checking that they are present; any
     * exception from building the intent or notifying is printed and reported as false. The title
     * comes from a string resource, not from the payload title.
     */
    private boolean handleAlbumNotifications(Map<String, String> data) {
        try {
            PendingIntent pendingIntent = IntentUtils.buildIntentForOpenAlbum(
                    getApplicationContext(),
                    data.get(NotificationKeys.NOTIFICATION_GROUP_ID_KEY),
                    data.get(NotificationKeys.NOTIFICATION_ALBUM_ID_KEY),
                    data.get(NotificationKeys.NOTIFICATION_MEDIUM_ID_KEY)
            );
            sendNotification(
                    getResources().getString(R.string.notification_message_title),
                    data.get(NotificationKeys.NOTIFICATION_MESSAGE_KEY),
                    pendingIntent
            );
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Handle new media added to group notifications
     * @param isAlbumMedia determines if new media was to the group or an album
     */
    public boolean handleMediaAddedNotification(Map<String, String> data, final boolean isAlbumMedia) {
        // Returns true only when a notification was posted; every missing or empty required ID,
        // and a creator matching the signed-in user, gives false, so the unread count stays
        // unchanged.
        String groupId;
        String albumId;
        String mediumId;

        try {
            // Media the signed-in user added does not notify that same user.
            if (creatorMatchesLoggedInUser(data)) {
                return false;
            }

            /*
             * Check presence of all required properties for this notification.
             * Not all data properties are required for all notifications.
             */
            if (isAlbumMedia && !data.containsKey(NotificationKeys.NOTIFICATION_ALBUM_ID_KEY)) {
                Log.d(TAG, "Notification has no Album ID specified");
                return false;
            } else {
                // album ID is only required for album media
                albumId = data.get(NotificationKeys.NOTIFICATION_ALBUM_ID_KEY);
                // For group media albumId may be null and is not used; only album media need it to
                // be present and non-empty.
                if (isAlbumMedia && TextUtils.isEmpty(albumId)) {
                    return false;
                }
            }

            // Group and medium IDs are required for both kinds of media and must be non-empty.
            if (!data.containsKey(NotificationKeys.NOTIFICATION_GROUP_ID_KEY)) {
                Log.d(TAG, "Notification has no Group ID specified");
                return false;
            } else {
                groupId = data.get(NotificationKeys.NOTIFICATION_GROUP_ID_KEY);
                if (TextUtils.isEmpty(groupId)) {
                    return false;
                }
            }

            if (!data.containsKey(NotificationKeys.NOTIFICATION_MEDIUM_ID_KEY)) {
                Log.d(TAG, "Notification has no Medium ID defined");
                return false;
            } else {
                mediumId = data.get(NotificationKeys.NOTIFICATION_MEDIUM_ID_KEY);
                if (TextUtils.isEmpty(mediumId)) {
                    return false;
                }
            }

            // Album media go through buildIntentForOpenAlbum with the album ID; group media go
            // through buildIntentForOpenAllMedia without one.
            PendingIntent pendingIntent = isAlbumMedia
                    ? IntentUtils.buildIntentForOpenAlbum(getApplicationContext(), groupId, albumId, mediumId)
                    : IntentUtils.buildIntentForOpenAllMedia(getApplicationContext(), groupId, mediumId);

            sendNotification(
                    getResources().getString(R.string.notification_message_title),
                    data.get(NotificationKeys.NOTIFICATION_MESSAGE_KEY),
                    pendingIntent
            );
        } catch (Exception e) {
            // Any exception, from intent building or from posting the notification, means no
            // unread increment.
            Log.e(TAG, "Error while processing notification for new photo added: ", e);
            return false;
        }

        return true;
    }

    /**
     * True only when createdById is present and StringUtils.safeCompareStrings reports it equal to
     * the signed-in user's ID; without that key the notification is always treated as coming from
     * someone else.
     */
    private boolean creatorMatchesLoggedInUser(Map<String, String> data) {
        return data.containsKey(NotificationKeys.NOTIFICATION_USER_ID_KEY)
                && StringUtils.safeCompareStrings(
                    data.get(NotificationKeys.NOTIFICATION_USER_ID_KEY),
                    mRepository.getSignedInUserId()
                );
    }

    /**
     * Handle user added to group notification
     */
    public boolean handleUserAddedNotification(Map<String, String> data) {
        // Only a non-empty group ID is required; this handler has no creator check and no catch,
        // so an exception from building the intent or notifying propagates out of
        // onMessageReceived.
        String groupId;

        if (!data.containsKey(NotificationKeys.NOTIFICATION_GROUP_ID_KEY)) {
            Log.d(TAG, "Notification has no Group ID specified");
            return false;
        } else {
            groupId = data.get(NotificationKeys.NOTIFICATION_GROUP_ID_KEY);
            if (TextUtils.isEmpty(groupId)) {
                return false;
            }
        }

        PendingIntent pendingIntent = IntentUtils.buildIntentForOpenGroup(getApplicationContext(), groupId);

        sendNotification(
                getResources().getString(R.string.notification_message_title),
                data.get(NotificationKeys.NOTIFICATION_MESSAGE_KEY),
                pendingIntent
        );

        return true;
    }

    /**
     * Returns the position of the first item whose ID matches under
     * StringUtils.safeCompareStrings, or -1; for IDs [a, b, c], "b" gives 1 and "d" gives -1.
     */
    private int getMediaIndex(final List<Media> mediaList, final String mediaId) {
        int index = 0;
        for (Media item : mediaList) {
            if (StringUtils.safeCompareStrings(item.getId(), mediaId)) {
                return index;
            } else {
                index++;
            }
        }
        return -1;
    }

    /**
     * Received a new comment against a medium in the group.
     */
    private boolean handleCommentNotification(Map<String, String> data) {
        // Group and comment IDs need only be present as keys and may be empty, while the medium ID
        // must also be non-empty.
        String groupIdKey;
        String mediumId;

        try {
            /*
             * Check presence of all properties, all of which are required for this notification.
             * Not all data properties are required for all notifications.
             */
            if (!data.containsKey(NotificationKeys.NOTIFICATION_GROUP_ID_KEY)) {
                Log.d(TAG, "Notification has no Group ID specified");
                return false;
            } else {
                groupIdKey = data.get(NotificationKeys.NOTIFICATION_GROUP_ID_KEY);
            }

            String commentId;
            if (!data.containsKey(NotificationKeys.NOTIFICATION_COMMENT_ID_KEY)) {
                Log.d(TAG, "Notification has no Comment ID specified");
                return false;
            } else {
                commentId = data.get(NotificationKeys.NOTIFICATION_COMMENT_ID_KEY);
            }

            if (!data.containsKey(NotificationKeys.NOTIFICATION_MEDIUM_ID_KEY)) {
                Log.e(TAG, "Notification has no Medium ID specified");
                return false;
            } else {
                mediumId = data.get(NotificationKeys.NOTIFICATION_MEDIUM_ID_KEY);
                if (TextUtils.isEmpty(mediumId)) {
                    Log.d(TAG, "Notification has no Medium ID specified");
                    return false;
                }
            }

            // buildIntentForOpenComment receives the group, medium and comment IDs in that order.
            PendingIntent pendingIntent = IntentUtils.buildIntentForOpenComment(
                    getApplicationContext(),
                    groupIdKey,
                    mediumId,
                    commentId
            );

            sendNotification(
                    getResources().getString(R.string.notification_message_title),
                    data.get(NotificationKeys.NOTIFICATION_MESSAGE_KEY),
                    pendingIntent
            );
        } catch (Exception e) {
            Log.e(TAG, "Error while processing notification for new comment added: ", e);
            return false;
        }

        return true;
    }

    /**
     * Show new FCM notification
     * @param title
     * @param notificationBody
     */
    private void sendNotification(String title, String notificationBody, PendingIntent pendingIntent) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_action_flash)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentText(notificationBody)
                .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + getPackageName() + "/" + R.raw.joy))
                .setAutoCancel(true)
                .setLights(Color.CYAN, 300, 100)
                .setContentIntent(pendingIntent);

        // From Android O a notification must name a channel, so the channel is created on every
        // call before use; creating one with an existing ID does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "4565";

            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "joy.co.joyosapp",
                    NotificationManager.IMPORTANCE_LOW);

            channel.enableLights(true);
            channel.setLightColor(Color.YELLOW);

            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            notificationBuilder.setChannelId(channelId);
        }

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed ID 0 makes each new notification replace the one this service showed before,
        // rather than stacking beside it.
        int notificationId = 0;
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Update badge count and, if user is in the app, update the in-app view
     */
    private void updateNotificationsBadgeCount() {
        // A missing count reads as 0, so the first shown notification stores 1, and a stored 4
        // becomes 5; the read and the write are two separate calls.
        int unreadCount = mPreferencesService.getInt(NotificationKeys.UNREAD_FEED_COUNT_KEY, 0);
        mPreferencesService.setInt(NotificationKeys.UNREAD_FEED_COUNT_KEY, unreadCount + 1);

        // Both events are posted after the new count is stored, so subscribers that read
        // UNREAD_FEED_COUNT_KEY see the incremented value.
        mEventBus.post(new NotificationBadgeUpdateEvent());
        mEventBus.post(new ActivityNotificationReceivedEvent());
    }
}
