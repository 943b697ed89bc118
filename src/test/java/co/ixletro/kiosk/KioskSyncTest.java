/*
 * Runs the kiosk content sync end to end against a server on the loopback interface. Each test
 * starts an HttpServer on a free port, signs a fresh user in through Repository and creates groups
 * plus a finished remote upload session whose media URLs point at that server. It then constructs
 * an AccountContentWalker and waits with idleUntil until the progress field, which onEvent fills
 * from the walker's mEventBus, shows a completed sync. Tests unregister and shut the walker down
 * after waiting. tearDown stops whatever server the test stored in photos, which each test sets
 * either directly or through signUpWithOnePhoto.
 */
package co.ixletro.kiosk;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.model.MediaDownload;
import co.ixletro.model.sync.KioskGroupSyncState;
import co.ixletro.model.sync.KioskGroupSyncState_Table;
import co.ixletro.repository.Repository;
import co.ixletro.repository.api.JoyApi;
import co.ixletro.repository.api.RemoteMedia;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.repository.dto.MediaRef;
import co.ixletro.repository.dto.UploadSession;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The kiosk content sync (job 62): for the signed-in user, AccountContentWalker walks the groups
 * and their media pages and downloads each photo's thumbnail and original into files/kiosk,
 * reporting progress until completed. The photos are linked ones whose files a server on this
 * machine serves.
 */
@RunWith(RobolectricTestRunner.class)
public class KioskSyncTest {

    /**
     * Server for the current test, created anew per test on port 0 so the OS picks a free port;
     * stopped in tearDown.
     */
    private HttpServer photos;
    /**
     * Latest progress event stored by onEvent; null means none has arrived yet, which the
     * idleUntil conditions check first.
     */
    private ContentSyncProgressEvent progress;

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        photos.stop(0);
    }

    @Test
    public void theSyncDownloadsTheAlbumsPhotosIntoTheKioskFolder() throws Exception {
        JoyApplication app = (JoyApplication) RuntimeEnvironment.getApplication();
        photos = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Echoes the request path as the body, so a downloaded file's content shows which URL it
        // came from: a request for /a.jpg yields the six bytes "/a.jpg", which the file check
        // below relies on.
        photos.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        photos.start();
        String server = "http://127.0.0.1:" + photos.getAddress().getPort();

        Repository repository = new Repository(app);
        // Signing out first means the createUser and signIn pair below decides which user id the
        // walker is given.
        repository.signOut();
        await(repository.createUser("kim@example.org", "Kim", "pw-kim"));
        await(repository.signIn("kim@example.org", "pw-kim"));
        String groupId = await(repository.createGroup("Family")).getId();
        AlbumFirestore album = new AlbumFirestore();
        album.setGroupId(groupId);
        album.setName("Beach");
        String albumId = await(repository.createAlbum(album)).getId();
        // Two linked photos in one album; with a thumbnail and an original for each, the sync
        // should count 2 × 2 = 4 files.
        UploadSession session = await(repository.createRemoteUploadSession(JoyApi.UploadSessionType.ALBUM_CREATED, groupId,
                Arrays.asList(new RemoteMedia(server + "/a.jpg", "GOOGLE_PHOTOS", null),
                        new RemoteMedia(server + "/b.jpg", "GOOGLE_PHOTOS", null)), albumId));
        await(repository.finishUploadSession(session.getUploadSessionId()));

        // Constructing the walker is enough to start the sync; the test makes no start call and
        // only registers and waits.
        AccountContentWalker walker = new AccountContentWalker(repository.getSignedInUserId(), app.getApplicationComponent());
        // Registering after construction still catches progress already posted, because onEvent is
        // a sticky subscriber and receives the last posted event on register.
        walker.mEventBus.register(this);
        // Requiring a total of 4 as well as completed rules out a completion event from an earlier
        // or partial count.
        idleUntil("the sync", () -> progress != null && progress.getCompleted() && progress.getTotalFilesToSync() == 4);
        walker.mEventBus.unregister(this);
        walker.shutdown();

        File kiosk = new File(app.getFilesDir(), "kiosk");
        // Originals keep their URL's last path segment, while thumbnails are named after each
        // medium's Firestore id plus "_thumb.jpg", so part of the expected list comes from the
        // session's media refs.
        List<String> expected = new ArrayList<>(Arrays.asList("a.jpg", "b.jpg"));
        for (MediaRef ref : session.getMedia()) {
            expected.add(ref.getFirestoreId() + "_thumb.jpg");
        }
        // Compared as sorted sets because File.list returns names in no guaranteed order.
        assertEquals(new TreeSet<>(expected), new TreeSet<>(Arrays.asList(kiosk.list())));
        assertArrayEquals("/a.jpg".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(kiosk, "a.jpg").toPath()));
        // Every one of the four files counted as completed.
        assertEquals(4, progress.getCompletedFile());
    }

    /**
     * A group with no media ends its fetch like any other: the sync completes with the other
     * group's files and every group marked synchronized.
     */
    @Test
    public void aGroupWithNoMediaDoesNotStopTheSync() throws Exception {
        JoyApplication app = (JoyApplication) RuntimeEnvironment.getApplication();
        photos = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Serves a one-byte body "x" for any path; the declared length of 1 must match the bytes
        // written.
        photos.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 1);
            exchange.getResponseBody().write('x');
            exchange.close();
        });
        photos.start();
        Repository repository = new Repository(app);
        repository.signOut();
        await(repository.createUser("lou@example.org", "Lou", "pw-lou"));
        await(repository.signIn("lou@example.org", "pw-lou"));
        String groupId = await(repository.createGroup("Family")).getId();
        // The "Friends" group gets no media, so its fetch finds nothing, yet the sync must still
        // finish and mark it.
        await(repository.createGroup("Friends"));
        UploadSession session = await(repository.createRemoteUploadSession(JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP, groupId,
                Arrays.asList(new RemoteMedia("http://127.0.0.1:" + photos.getAddress().getPort() + "/a.jpg", "GOOGLE_PHOTOS", null)), null));
        await(repository.finishUploadSession(session.getUploadSessionId()));

        AccountContentWalker walker = new AccountContentWalker(repository.getSignedInUserId(), app.getApplicationComponent());
        walker.mEventBus.register(this);
        // Two files are one photo's thumbnail and original, and both groups' KioskGroupSyncState
        // rows must be marked syncronized.
        idleUntil("the sync of both groups", () -> progress != null && progress.getCompleted() && progress.getTotalFilesToSync() == 2
                && SQLite.selectCountOf().from(KioskGroupSyncState.class).where(KioskGroupSyncState_Table.syncronized.eq(true)).count() == 2);
        walker.mEventBus.unregister(this);
        walker.shutdown();

        assertEquals(2, new File(app.getFilesDir(), "kiosk").list().length);
    }

    /**
     * A media lookup that fails (here a pending row of an earlier sync whose medium now has a status
     * this app doesn't know, which the stand-in's lookup fails on) skips that medium: the processor
     * goes on and the sync completes with the group's photo.
     */
    @Test
    public void aFailedMediaLookupDoesNotStopTheSync() throws Exception {
        JoyApplication app = (JoyApplication) RuntimeEnvironment.getApplication();
        Repository repository = new Repository(app);
        String groupId = signUpWithOnePhoto(repository, "max");
        // Writes a media document with an unknown status straight into the group's media
        // collection, bypassing the upload session path.
        Map<String, Object> unknown = new HashMap<>();
        unknown.put("status", "ARCHIVED");
        await(repository.getDb().collection("groups").document(groupId).collection("media").document("archived-max").set(unknown));
        // A pending MediaDownload row (downloaded false) for that document makes the media
        // processor try to look it up.
        MediaDownload row = new MediaDownload();
        row.id = "archived-max";
        row.groupId = groupId;
        row.downloaded = false;
        row.save();

        AccountContentWalker walker = new AccountContentWalker(repository.getSignedInUserId(), app.getApplicationComponent());
        walker.mEventBus.register(this);
        // Only the single photo's two files count; the failed medium adds none. Reaching this
        // condition is the whole check.
        idleUntil("the sync", () -> progress != null && progress.getCompleted() && progress.getTotalFilesToSync() == 2);
        walker.mEventBus.unregister(this);
        walker.shutdown();
    }

    /** A finished sync reads as ended to a subscriber that registers after it (the sticky event). */
    @Test
    public void aFinishedSyncReadsAsEndedToALaterSubscriber() throws Exception {
        JoyApplication app = (JoyApplication) RuntimeEnvironment.getApplication();
        Repository repository = new Repository(app);
        signUpWithOnePhoto(repository, "nia");

        AccountContentWalker walker = new AccountContentWalker(repository.getSignedInUserId(), app.getApplicationComponent());
        walker.mEventBus.register(this);
        // The sticky ContentSyncLifecycleEvent holds the last lifecycle post; getBeginSync false
        // means that post ended the sync rather than began it.
        idleUntil("the sync to read as ended", () -> progress != null && progress.getCompleted() && progress.getTotalFilesToSync() == 2
                && !walker.mEventBus.getStickyEvent(ContentSyncLifecycleEvent.class).getBeginSync());
        walker.mEventBus.unregister(this);
        walker.shutdown();
    }

    /** Shutting the walker down ends the group and media processors' threads. */
    @Test
    public void theProcessorThreadsEndAfterShutdown() throws Exception {
        JoyApplication app = (JoyApplication) RuntimeEnvironment.getApplication();
        Repository repository = new Repository(app);
        signUpWithOnePhoto(repository, "ola");

        AccountContentWalker walker = new AccountContentWalker(repository.getSignedInUserId(), app.getApplicationComponent());
        // References are taken before shutdown so the processors can still be checked once the
        // walker has stopped them.
        GroupProcessor groups = walker.getGroupProcessor();
        MediaProcessor media = groups.getMediaProcessor();
        walker.shutdown();
        // Polls until neither processor reports itself alive.
        idleUntil("the threads to end", () -> !groups.isAlive() && !media.isAlive());
    }

    /** Signs up and signs in NAME@example.org with a group holding one linked photo that photos serves. */
    private String signUpWithOnePhoto(Repository repository, String name) throws Exception {
        // Replaces photos, so a test calling this once leaves tearDown exactly one server to stop.
        photos = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        photos.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 1);
            exchange.getResponseBody().write('x');
            exchange.close();
        });
        photos.start();
        repository.signOut();
        await(repository.createUser(name + "@example.org", name, "pw-" + name));
        await(repository.signIn(name + "@example.org", "pw-" + name));
        String groupId = await(repository.createGroup("Family")).getId();
        UploadSession session = await(repository.createRemoteUploadSession(JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP, groupId,
                Arrays.asList(new RemoteMedia("http://127.0.0.1:" + photos.getAddress().getPort() + "/" + name + ".jpg", "GOOGLE_PHOTOS", null)), null));
        await(repository.finishUploadSession(session.getUploadSessionId()));
        return groupId;
    }

    /**
     * sticky = true delivers the most recent posted event at register time as well as every later
     * post; only the newest is kept.
     */
    @Subscribe(sticky = true)
    public void onEvent(ContentSyncProgressEvent event) {
        progress = event;
    }
}
