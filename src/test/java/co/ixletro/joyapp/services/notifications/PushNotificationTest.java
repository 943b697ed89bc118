/*
 * Feeds hand-built RemoteMessage objects straight into a JoyFcmListenerService and inspects the
 * shadow NotificationManager afterwards. setUp gives each test a freshly created service and the
 * manager handle. mediaAddedToAlbum builds the single message shape all three tests use; they vary
 * only its creator id or, in the last test, its eventType. The tests read the service's
 * package-visible fields (mPreferencesService, mGroupBadgeService, mRepository) to check the side
 * effects besides the notification, or to learn the signed-in user's id.
 */
package co.ixletro.joyapp.services.notifications;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.activities.SplashActivity;
import co.ixletro.services.RegistrationService;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Push notifications (JoyFcmListenerService): a message from a group's topic badges the group and
 * shows a notification that opens the launcher on the album; the user's own media shows none, nor
 * does a message of a type this version does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private JoyApplication app;
    private JoyFcmListenerService service;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = (JoyApplication) RuntimeEnvironment.getApplication();
        // The service is only created; each test calls onMessageReceived on it directly instead of
        // having a message delivered.
        service = Robolectric.buildService(JoyFcmListenerService.class).create().get();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * createdById is the one parameter: compared with the signed-in user it decides whether the
     * message counts as the user's own. Group g1 and album a1 are the ids the notification's
     * launch intent must carry.
     */
    private static RemoteMessage mediaAddedToAlbum(String createdById) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/groups.g1");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Joy");
        bundle.putString("gcm.n.body", "Ana added a photo");
        bundle.putString("eventType", "MEDIA_ADDED_TO_ALBUM");
        bundle.putString("groupId", "g1");
        bundle.putString("albumId", "a1");
        bundle.putString("mediumId", "m1");
        bundle.putString("createdById", createdById);
        return new RemoteMessage(bundle);
    }

    @Test
    public void mediaAddedToAnAlbumNotifiesAndOpensTheAlbumThroughTheLauncher() throws Exception {
        service.onMessageReceived(mediaAddedToAlbum("someone-else"));

        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The notification's contentIntent is a PendingIntent; its shadow returns the Intent it
        // wraps, so the target component and the extras can be checked.
        Intent opens = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent)
                .getSavedIntent();
        // A tap goes to the launcher activity with a flow request and the two ids, not to an album
        // screen directly.
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("LAUNCH_ALBUM_BY_ID_FLOW", opens.getStringExtra("request"));
        assertEquals("a1", opens.getStringExtra("EXTRA_ALBUM_ID"));
        assertEquals("g1", opens.getStringExtra("EXTRA_GROUP_ID"));
        // The unread feed counter reads 0 by default, so exactly one received message must leave
        // it at 1.
        assertEquals(1, service.mPreferencesService.getInt(NotificationKeys.UNREAD_FEED_COUNT_KEY, 0));

        // The badge arrives asynchronously through LiveData, whose value may still be null, so it
        // is polled until it has an entry for g1.
        idleUntil("the group's badge", () -> {
            Map<String, ?> badges = service.mGroupBadgeService.getBadgesLiveData().getValue();
            return badges != null && badges.containsKey("g1");
        });
    }

    @Test
    public void theUsersOwnMediaShowsNoNotification() {
        // Registration goes through RegistrationService, and the sign-in that follows sign-up is
        // not awaited here, hence the poll on isSignedIn before the user id is read.
        RegistrationService registration = new RegistrationService(app.getApplicationComponent());
        await(registration.createUser("ana@example.org", "Ana", "secret-1"));
        idleUntil("the sign-in after sign-up", () -> service.mRepository.isSignedIn());

        // Passing the signed-in user's own id as the creator makes the message the user's own
        // media.
        service.onMessageReceived(mediaAddedToAlbum(service.mRepository.getSignedInUserId()));

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void aMessageOfATypeThisVersionDoesNotKnowShowsNoNotification() {
        RemoteMessage message = mediaAddedToAlbum("someone-else");
        // Only the eventType in the message's data map is replaced, so this message differs from
        // the first test's in that one field alone.
        message.getData().put("eventType", "GROUP_RENAMED");

        service.onMessageReceived(message);

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
