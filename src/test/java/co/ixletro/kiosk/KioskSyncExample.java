/*
 * Builds a signed-in account with one group, one album and an upload session of two photos, writes
 * a small JPEG for each media ref and uploads it. It then starts an AccountContentWalker and
 * listens on its event bus until progress shows all four files done or a failure arrives. After
 * the walker is shut down it lists the kiosk folder in name order. It prints output instead of
 * asserting, so it shows what the sync produced rather than checking it.
 */
package co.ixletro.kiosk;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;
import co.ixletro.repository.api.JoyApi;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.repository.dto.MediaRef;
import co.ixletro.repository.dto.UploadSession;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The kiosk content sync (co.ixletro.kiosk) as its program runs it: for the signed-in user, an
 * AccountContentWalker syncs the media of every group into files/kiosk. Here the user has one
 * group with an album of two photos uploaded to the Storage stand-in; the example prints the
 * sync's progress events and the files it wrote.
 *
 * <pre>
 * mvn -q test -Dtest=KioskSyncExample
 * </pre>
 * The class name doesn't match Surefire's test patterns, so it runs only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
public class KioskSyncExample {

    /** The thumbnail and the original of each of the two photos. */
    private static final int FILES = 4;
    /**
     * Written by the subscriber methods and read by the idleUntil predicate; it is set on
     * completion with four files, or on any failure, so the wait always ends.
     */
    private boolean done;

    @Test
    public void sync() throws Exception {
        JoyApplication app = (JoyApplication) RuntimeEnvironment.getApplication();
        ApplicationComponent component = app.getApplicationComponent();
        Repository repository = new Repository(app);
        // Signing out first means createUser and signIn start without a session left in the
        // process.
        repository.signOut();
        await(repository.createUser("kim@example.org", "Kim", "pw-kim"));
        await(repository.signIn("kim@example.org", "pw-kim"));
        String groupId = await(repository.createGroup("Family")).getId();
        AlbumFirestore album = new AlbumFirestore();
        album.setGroupId(groupId);
        album.setName("Beach");
        String albumId = await(repository.createAlbum(album)).getId();
        // The session reserves two media in the album; each returned MediaRef's Firestore id names
        // both the local file and its upload.
        UploadSession session = await(repository.createRemoteUploadSession(JoyApi.UploadSessionType.ALBUM_CREATED, groupId, 2, albumId));
        for (MediaRef ref : session.getMedia()) {
            File photo = new File(app.getCacheDir(), ref.getFirestoreId() + ".jpg");
            // A 40×30 RGB image encoded as JPEG gives each upload real image bytes to store and
            // thumbnail.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            await(new UploadRepository(app).enqueueMediaUpload(photo.getPath(), ref.getFirestoreId()));
        }
        // The session is finished only after every upload has been awaited.
        await(repository.finishUploadSession(session.getUploadSessionId()));
        System.out.println("[kiosk] user " + repository.getSignedInUserId() + ", group " + groupId + ", album " + albumId
                + " with 2 photos");

        AccountContentWalker walker = new AccountContentWalker(repository.getSignedInUserId(), component);
        EventBus bus = walker.mEventBus;
        // The sticky subscribers receive the last progress and lifecycle events posted before
        // registration too, so early events are not missed.
        bus.register(this);
        idleUntil("the sync to complete", () -> done);
        bus.unregister(this);
        walker.shutdown();

        File kiosk = new File(app.getFilesDir(), "kiosk");
        String[] files = kiosk.list();
        // Sorting makes the printed list independent of the file system's listing order.
        Arrays.sort(files);
        System.out.println("[kiosk] files in " + kiosk + ":" + (files.length == 0 ? " none" : ""));
        for (String name : files) {
            System.out.println("  " + name + " (" + new File(kiosk, name).length() + " bytes)");
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(ContentSyncProgressEvent event) {
        System.out.println("[kiosk] progress: " + event.getCompletedFile() + " of " + event.getTotalFilesToSync()
                + " files" + (event.getCompleted() ? ", completed" : ""));
        // The sync reads completed whenever the files scheduled so far are done, also before the
        // first page of media has arrived.
        done = event.getCompleted() && event.getTotalFilesToSync() == FILES;
    }

    @Subscribe(sticky = true)
    public void onEvent(ContentSyncLifecycleEvent event) {
        System.out.println("[kiosk] " + event);
    }

    /**
     * This subscriber is not sticky, so only failures posted after registration end the wait.
     */
    @Subscribe
    public void onEvent(ContentSyncFailed event) {
        System.out.println("[kiosk] " + event);
        done = true;
    }
}
