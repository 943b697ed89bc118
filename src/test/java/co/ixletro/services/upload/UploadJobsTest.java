/*
 * Runs the background upload pipeline under Robolectric. albumWithPhotos queues files through
 * AlbumsService, deliverStarts forwards every service start the app requests to the single
 * MediaUploaderService built in setUp, and runUntil keeps idling the looper and forwarding starts
 * until a condition holds. setUp also routes binds to that same service, clears the preferences
 * shared across tests and takes the app's EventBus; tearDown destroys the service. The tests check
 * processed media in the album, the queue screen's listing, cancelling and failed rows, the EXIF
 * date and video metadata, and the 25 MB mobile-data rule, where switchToWifi moves the shadow
 * network to Wi-Fi and notifies its callbacks.
 */
package co.ixletro.services.upload;

import static co.ixletro.testing.Finger.tap;
import static co.ixletro.testing.Finger.withText;
import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.UploadQueueActivity;
import co.ixletro.joyapp.adapters.UploadsListAdapter;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadQueueItem;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadsQueueViewModel;
import co.ixletro.model.Upload;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.repository.Repository;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.repository.dto.MediaFirestore;
import co.ixletro.repository.dto.ProcessingStatus;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.events.media.AllUploadsCompletedEvent;
import co.ixletro.testing.ManifestProviders;

import com.google.firebase.firestore.Source;
import com.google.firebase.storage.FirebaseStorage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Background media upload and the upload queue: photos queued with a new album go through
 * MediaUploaderService (session allocation, Storage upload, finishing the session) until the album
 * shows them processed; the queue screen cancels an album's waiting uploads; on mobile data a file
 * of 25 MB or more waits for Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadJobsTest {
    private JoyApplication app;
    private ApplicationComponent component;
    private Repository repository;
    private AlbumsService albums;
    private MediaUploaderHelper helper;
    private EventBus eventBus;
    /**
     * The one service instance that both starts and binds reach; setUp creates it and tearDown
     * destroys it.
     */
    private ServiceController<MediaUploaderService> uploader;
    /**
     * Raised for every delivered start, so each startCommand gets a distinct id, as the system
     * would give.
     */
    private int startId;
    /**
     * deliverStarts compares recorded starts against this intent with filterEquals in order to
     * skip binds.
     */
    private Intent bind;
    private final ViewModelStore screens = new ViewModelStore();

    @Before
    public void setUp() {
        app = (JoyApplication) RuntimeEnvironment.getApplication();
        ManifestProviders.startWorkManager(app);
        component = app.getApplicationComponent();
        // A separate Repository over the same app, used for sign-up, sign-in, groups and reading
        // media back.
        repository = new Repository(app);
        albums = new AlbumsService(component);
        helper = new MediaUploaderHelper(component);
        // PreferencesService is one instance a process, so its preferences outlive a test's app.
        helper.mPreferencesService.clearAll();
        // The app's EventBus, injected as the tracker injects it.
        MediaUploadTracker tracker = new MediaUploadTracker();
        component.inject(tracker);
        eventBus = tracker.mEventBus;
        // The system's part: one MediaUploaderService, which the app's starts and binds reach.
        bind = new Intent(app, MediaUploaderService.class);
        uploader = Robolectric.buildService(MediaUploaderService.class, bind).create();
        // Binding with this intent returns the service's own binder, so the app's binds reach the
        // same instance that receives the starts.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), uploader.get().onBind(bind));
        // Each test starts signed out; signUpWithGroup then signs in.
        repository.signOut();
    }

    @After
    public void tearDown() {
        screens.clear();
        uploader.destroy();
    }

    // ---- the system delivering the app's service starts, the user, the photos

    /** Hands each start the app asked for to the upload service, as the system would. */
    private void deliverStarts() {
        Intent start;
        // Drains every start recorded so far; each is taken from the list once, so no start is
        // delivered twice.
        while ((start = shadowOf(app).getNextStartedService()) != null) {
            // Robolectric lists binds with the starts; a bind starts no command.
            if (!start.filterEquals(bind) && start.getComponent() != null
                    && start.getComponent().getClassName().equals(MediaUploaderService.class.getName())) {
                // withIntent sets the start's intent, and startCommand passes flags 0 and the next
                // id.
                uploader.withIntent(start).startCommand(0, ++startId);
            }
        }
    }

    private void runUntil(String what, BooleanSupplier condition) {
        idleUntil(what, () -> {
            // Starts are forwarded before each check, so work that a finished step schedules
            // through a new service start keeps going while the looper idles.
            deliverStarts();
            return condition.getAsBoolean();
        });
    }

    private String signUpWithGroup(String email, String name) {
        await(repository.createUser(email, name, "pw-" + email));
        // The session isn't left to createUser: signIn with the same password follows, so
        // createGroup runs as the new user.
        await(repository.signIn(email, "pw-" + email));
        return await(repository.createGroup("Family")).getId();
    }

    private List<UploadModel> cameraRoll(long... sizes) throws IOException {
        List<UploadModel> picked = new ArrayList<>();
        for (int i = 0; i < sizes.length; i++) {
            // Named by index (photo0.jpg, photo1.jpg), so the paths are distinct within one call.
            File photo = new File(app.getCacheDir(), "photo" + i + ".jpg");
            try (RandomAccessFile out = new RandomAccessFile(photo, "rw")) {
                // Only the length is set, and that length is what the 25 MB rule compares.
                out.setLength(sizes[i]);
            }
            UploadModel model = new UploadModel(photo.getPath(), UploadModel.Type.PHOTO);
            model.setSourceType(PhotoSource.SourceType.CAMERA_ROLL);
            model.setContentType("image/jpeg");
            // Each file is dated one day further back: i = 0 gets one day ago, i = 1 gets two days
            // ago.
            model.setUploadedAt(ZonedDateTime.now().minusDays(i + 1));
            picked.add(model);
        }
        return picked;
    }

    /** Creates the album as EditAlbumDetailsFragment does and returns its id once its photos are queued. */
    private String albumWithPhotos(String groupId, List<UploadModel> picked) {
        // Only the name Picnic and the group id are given; the album's other fields are null or
        // empty.
        albums.createAlbumWithImages(new AlbumFirestore(null, null, "", "Picnic", "", groupId, null, null), picked);
        // The service's starts asked for before wait until the rows are in: a phone hands them on at
        // once, and one handled while the album's session is still empty would drop that session.
        idleUntil("the photos queued", () -> helper.mUploadManager.getUploadsForGroup(groupId).size() == picked.size());
        // All the rows carry the new album's id, so the first row's id is returned.
        return helper.mUploadManager.getUploadsForGroup(groupId).get(0).getAlbumId();
    }

    private Upload queued(String groupId, String filepath) {
        // Linear search by path; returns null when no row has that path.
        for (Upload upload : helper.mUploadManager.getUploadsForGroup(groupId)) {
            if (upload.getFilepath().equals(filepath)) {
                return upload;
            }
        }
        return null;
    }

    private List<MediaFirestore> processedInAlbum(String groupId, String albumId) {
        // Reads at most 10 media of the album; the tests count the list in getSecond as what the
        // album shows processed.
        return await(repository.getMediaInAlbum(groupId, albumId, 10, null, true)).getSecond();
    }

    private void switchToWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The active NetworkInfo and the sticky CONNECTIVITY_ACTION broadcast are updated here,
        // and the capabilities callbacks below, so code reading the network either way sees Wi-Fi.
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Every registered callback is told that the active network now has the Wi-Fi transport.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
        }
    }

    // ---- the jobs

    @Test
    public void queuedPhotosAreUploadedUntilTheAlbumShowsThem() throws IOException {
        String groupId = signUpWithGroup("ada@example.org", "Ada");
        String albumId = albumWithPhotos(groupId, cameraRoll(4_000, 6_000));

        // runUntil rather than idleUntil, since the upload proceeds through service starts that
        // must be delivered while the looper runs.
        runUntil("the album's photos processed", () -> processedInAlbum(groupId, albumId).size() == 2);

        for (MediaFirestore medium : processedInAlbum(groupId, albumId)) {
            assertEquals(ProcessingStatus.PROCESSED, medium.getStatus());
            // The file URL ends in the medium's id plus .jpg, which ties each medium to its
            // uploaded file.
            assertTrue(medium.getFileUrl(), medium.getFileUrl().endsWith(medium.getId() + ".jpg"));
        }
        // Both rows were COMPLETED when the queue was cleaned, which the "N uploads completed" toast shows.
        runUntil("the queue cleaned", () -> eventBus.getStickyEvent(AllUploadsCompletedEvent.class) != null);
        assertEquals(2, eventBus.getStickyEvent(AllUploadsCompletedEvent.class).getCompletedCount());
        // Cleaning the queue removes the completed rows, so none remain for the group.
        assertTrue(helper.mUploadManager.getUploadsForGroup(groupId).isEmpty());
    }

    @Test
    public void theQueueScreenCancelsAnAlbumsWaitingUploads() throws IOException {
        String groupId = signUpWithGroup("bea@example.org", "Bea");
        // Taken from screens, which tearDown clears.
        UploadsQueueViewModel queue = new ViewModelProvider(screens, new UploadsQueueViewModel.Factory(component))
                .get(UploadsQueueViewModel.class);
        // "Wait for Wi-Fi" on mobile data: the photos get their media but are not uploaded.
        queue.setUploadOnMeteredConnectionAllowed(false);
        String albumId = albumWithPhotos(groupId, cameraRoll(4_000, 6_000));
        // Every row must reach READY_FOR_UPLOAD: its medium is allocated, but with metered upload
        // off nothing goes further.
        runUntil("the uploads allocated", () -> {
            for (Upload upload : helper.mUploadManager.getUploadsForAlbum(albumId)) {
                if (upload.getUploadState() != Upload.UploadState.READY_FOR_UPLOAD) {
                    return false;
                }
            }
            return true;
        });
        List<String> mediaIds = new ArrayList<>();
        // The media ids are kept before cancelling, because the cancel removes the rows that hold
        // them.
        for (Upload upload : helper.mUploadManager.getUploadsForAlbum(albumId)) {
            mediaIds.add(upload.getMediaUploadId());
        }
        // What the screen observes, then its onStart.
        queue.getUploadStateReportLiveData();
        queue.getUploadBatchChangeLiveData();
        queue.onStart();
        // Three items: the album's section header, then one item for each of the two uploads.
        runUntil("the album's uploads listed", () -> queue.getUploadStateReportLiveData().getValue() != null
                && queue.getUploadStateReportLiveData().getValue().size() == 3);
        List<UploadQueueItem> listed = queue.getUploadStateReportLiveData().getValue();
        assertEquals(UploadQueueItem.Type.SECTION_HEADER, listed.get(0).getType());
        // Item 1 is the first upload, which waits for Wi-Fi because metered upload is off.
        assertEquals(UploadStateModel.State.WAITING_FOR_WIFI, ((UploadStateModel) listed.get(1).getData()).getState());

        // The album section's "cancel uploads".
        queue.cancelUploads(albumId);

        // getUploadBatchChangeLiveData stays null until the cancel reports a batch.
        runUntil("the uploads cancelled", () -> queue.getUploadBatchChangeLiveData().getValue() != null);
        // The batch must hold both uploads, each reported as DELETED.
        assertEquals(2, queue.getUploadBatchChangeLiveData().getValue().size());
        for (UploadStateModel cancelled : queue.getUploadBatchChangeLiveData().getValue()) {
            assertEquals(UploadStateModel.State.DELETED, cancelled.getState());
        }
        assertTrue(helper.mUploadManager.getUploadsForAlbum(albumId).isEmpty());
        for (String mediaId : mediaIds) {
            // Read with Source.SERVER, so a cached copy of the medium can't satisfy the wait.
            runUntil("the medium deleted", () -> await(repository.getMediaById(groupId, mediaId, Source.SERVER)).getStatus() == ProcessingStatus.DELETED);
        }
    }

    @Test
    public void theQueueScreenListsWaitingUploadsCancelsOneAndResumesOnMobileData() throws IOException {
        String groupId = signUpWithGroup("dot@example.org", "Dot");
        // "Wait for Wi-Fi" chosen before; the phone is on mobile data.
        helper.setUploadOnMeteredConnectionAllowed(false);
        String albumId = albumWithPhotos(groupId, cameraRoll(4_000, 6_000, 8_000));
        UploadQueueActivity screen = Robolectric.buildActivity(UploadQueueActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The album's header row, then one row an upload.
        runUntil("one row an upload", () -> list.getChildCount() == 4);
        Typeface name = ((TextView) list.getChildAt(0).findViewById(R.id.section_name)).getTypeface();
        assertTrue("the album's name in bold", name != null && name.getStyle() == Typeface.BOLD);
        View cancel = list.getChildAt(1).findViewById(R.id.button_cancel);
        // The id of adapter item 1, the row whose cancel is tapped, kept to check later that this
        // upload is the one removed.
        String cancelled = ((UploadViewModel) ((UploadsListAdapter) list.getAdapter()).getItemList().get(1).getData()).getUploadId();
        tap(cancel);
        // A tap in the frame in which the list takes the service's next report finds the row
        // without its adapter position and does nothing, as on a phone: the finger taps again.
        for (int again = 0; again < 10 && shadowOf(app).getAllStartedServices().stream()
                .noneMatch(start -> MediaUploaderService.CANCEL_UPLOADS_ACTION_ID.equals(start.getAction())); again++) {
            // Waits until the list has no pending adapter updates and the cancel button shows
            // again, so the next tap lands on a bound row.
            idleUntil("the row settled", () -> list.getChildCount() == 4 && !list.hasPendingAdapterUpdates()
                    && list.getChildAt(1).findViewById(R.id.button_cancel).isShown());
            tap(list.getChildAt(1).findViewById(R.id.button_cancel));
        }
        // Three children: the header and the two remaining uploads.
        runUntil("the row gone", () -> list.getChildCount() == 3);
        assertEquals(2, helper.mUploadManager.getUploadsForAlbum(albumId).size());
        for (Upload upload : helper.mUploadManager.getUploadsForAlbum(albumId)) {
            assertTrue(!upload.getUploadId().equals(cancelled));
        }
        // The resume button is found in the bottom toolbar by its label.
        TextView resume = (TextView) withText(screen.findViewById(R.id.bottom_toolbar), app.getString(R.string.resume_uploading_label));

        // Resuming lets the remaining uploads go on mobile data, with no switch to Wi-Fi.
        tap(resume);

        // Two processed media: the cancelled third never reaches the album.
        runUntil("the rest processed", () -> processedInAlbum(groupId, albumId).size() == 2);
    }

    /** Uploads that Storage refuses end as failed rows with Retry, and the bar offers "Retry all". */
    @Test
    public void theQueueScreenShowsEachRefusedUploadFailed() throws IOException {
        String groupId = signUpWithGroup("gus@example.org", "Gus");
        helper.setUploadOnMeteredConnectionAllowed(false);
        String albumId = albumWithPhotos(groupId, cameraRoll(4_000, 6_000, 8_000));
        // Storage refuses the user's files: where their folder would be, there is a file.
        File folder = new File(FirebaseStorage.getLocalRoot(), "users/joy:" + repository.getSignedInUserId());
        // The parents are created, then an empty file at the folder's own path, so nothing can be
        // stored beneath it.
        folder.getParentFile().mkdirs();
        folder.createNewFile();
        UploadQueueActivity screen = Robolectric.buildActivity(UploadQueueActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // A header and three rows are listed before anything is resumed.
        runUntil("a header and three rows", () -> list.getChildCount() == 4);

        tap(withText(screen.findViewById(R.id.bottom_toolbar), app.getString(R.string.resume_uploading_label)));

        // Every row of the album must end FAILED, not just one of them.
        runUntil("each upload failed", () -> helper.mUploadManager.getUploadsForAlbum(albumId).stream()
                .allMatch(upload -> upload.getUploadState() == Upload.UploadState.FAILED));
        runUntil("each row failed with Retry all below", () -> {
            // Row 0 is the header, so the check starts at 1; every upload row must show its Retry
            // button.
            for (int row = 1; row < list.getChildCount(); row++) {
                if (!list.getChildAt(row).findViewById(R.id.button_retry).isShown()) {
                    return false;
                }
            }
            // The count is checked too, so no failed row has dropped out of the list.
            return list.getChildCount() == 4
                    && withText(screen.findViewById(R.id.bottom_toolbar), app.getString(R.string.retry_all_label)) != null;
        });
    }

    /** A phone photo keeps the date it was taken, which the app writes into its EXIF data for the upload. */
    @Test
    public void aPhonePhotoIsDatedWhenItWasTaken() throws IOException {
        String groupId = signUpWithGroup("eli@example.org", "Eli");
        File photo = new File(app.getCacheDir(), "IMG_0001.jpg");
        // A real 40 by 30 JPEG is written, since the date has to go into actual image data.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        UploadModel picked = new UploadModel(photo.getPath(), UploadModel.Type.PHOTO);
        picked.setSourceType(PhotoSource.SourceType.CAMERA_ROLL);
        picked.setContentType("image/jpeg");
        ZonedDateTime taken = ZonedDateTime.of(2019, 7, 14, 18, 5, 30, 0, ZoneId.systemDefault());
        // The picked model's uploadedAt carries the date the photo was taken.
        picked.setUploadedAt(taken);
        String albumId = albumWithPhotos(groupId, Collections.singletonList(picked));

        runUntil("the photo processed", () -> processedInAlbum(groupId, albumId).size() == 1);

        // Compared in epoch seconds, the unit that getTakenAt's getSeconds gives.
        assertEquals(taken.toEpochSecond(), processedInAlbum(groupId, albumId).get(0).getTakenAt().getSeconds());
    }

    /** A phone video is recorded with its length and its picture's size, by which its full-screen page is sized. */
    @Test
    public void aPhoneVideoIsRecordedWithItsLengthAndPictureSize() throws IOException {
        String groupId = signUpWithGroup("fay@example.org", "Fay");
        // Held on mobile data until the platform's media reader knows the file where it is stored.
        helper.setUploadOnMeteredConnectionAllowed(false);
        File clip = new File(app.getCacheDir(), "VID_0001.mp4");
        Files.write(clip.toPath(), new byte[2_000]);
        UploadModel picked = new UploadModel(clip.getPath(), UploadModel.Type.VIDEO);
        picked.setSourceType(PhotoSource.SourceType.CAMERA_ROLL);
        picked.setContentType("video/mp4");
        picked.setUploadedAt(ZonedDateTime.now());
        String albumId = albumWithPhotos(groupId, Collections.singletonList(picked));
        // The medium id exists only once the upload is allocated, and the stored path below needs
        // it.
        runUntil("the video's medium", () -> queued(groupId, clip.getPath()).getMediaUploadId() != null);
        // Where UploadRepository stores it.
        String stored = new File(FirebaseStorage.getLocalRoot(), "users/joy:" + repository.getSignedInUserId() + "/media/"
                + queued(groupId, clip.getPath()).getMediaUploadId() + ".mp4").getPath();
        // Metadata is registered for that path, so the reader answers when the stored file is
        // read.
        ShadowMediaMetadataRetriever.addMetadata(stored, MediaMetadataRetriever.METADATA_KEY_DURATION, "2500");
        ShadowMediaMetadataRetriever.addMetadata(stored, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(stored, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        // Switching to Wi-Fi lets the held video upload, now that its metadata is in place.
        switchToWifi();

        runUntil("the video processed", () -> processedInAlbum(groupId, albumId).size() == 1);

        MediaFirestore video = processedInAlbum(groupId, albumId).get(0);
        // 2500 milliseconds is recorded as 3, so 2.5 seconds becomes a whole 3.
        assertEquals(Long.valueOf(3), video.getDuration());
        assertEquals(Integer.valueOf(1280), video.getWidth());
        assertEquals(Integer.valueOf(720), video.getHeight());
    }

    // ---- the rule they rest on

    @Test
    public void onMobileDataAFileOf25MbWaitsForWifi() throws IOException {
        String groupId = signUpWithGroup("cid@example.org", "Cid");
        // One byte either side of 25,000,000: 24,999,999 may go on mobile data, while 25,000,000
        // must wait.
        List<UploadModel> picked = cameraRoll(24_999_999, 25_000_000);
        String smaller = picked.get(0).getMediaUri();
        String larger = picked.get(1).getMediaUri();
        String albumId = albumWithPhotos(groupId, picked);

        // Only the smaller file is waited on; the larger one's READY_FOR_UPLOAD state is checked
        // once the service has stopped.
        runUntil("the smaller photo uploaded", () -> queued(groupId, smaller).getUploadState() == Upload.UploadState.COMPLETED);
        // The service stops when nothing more may go on mobile data.
        runUntil("the service stopped", () -> shadowOf(uploader.get()).isStoppedBySelf());
        assertEquals(Upload.UploadState.READY_FOR_UPLOAD, queued(groupId, larger).getUploadState());
        // Even with the smaller upload completed, the album shows no processed medium yet.
        assertTrue(processedInAlbum(groupId, albumId).isEmpty());

        switchToWifi();

        // After the switch the larger file uploads too, and both show processed.
        runUntil("both photos processed", () -> processedInAlbum(groupId, albumId).size() == 2);
        // The group's rows are removed once both are done.
        runUntil("the queue emptied", () -> helper.mUploadManager.getUploadsForGroup(groupId).isEmpty());
    }
}
