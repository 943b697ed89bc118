/*
 * Drives sharing into the app under Robolectric, both through the real ChooseTargetActivity
 * screens with taps and directly through SharingViewModel. setUp starts WorkManager, registers the
 * app's FileProvider so shared content URIs resolve, and signs out. Each test then signs up,
 * creates a group named Family and shares files written under the app's external pictures
 * directory. Screen tests pick the group, pick or create an album and tap share, then albumOpened
 * reads which activities were started; view-model tests read the UI state for error types. Both
 * end by checking the rows IUploadManager queued for the group.
 */
package co.ixletro.services;

import static co.ixletro.testing.Finger.shows;
import static co.ixletro.testing.Finger.tap;
import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.AlbumNewActivity;
import co.ixletro.joyapp.activities.ChooseTargetActivity;
import co.ixletro.joyapp.activities.CreateAlbumDetailsActivity;
import co.ixletro.joyapp.activities.MainActivity;
import co.ixletro.joyapp.fragments.controllers.ContentReceiverController;
import co.ixletro.joyapp.fragments.viewmodels.SharingViewModel;
import co.ixletro.model.Upload;
import co.ixletro.repository.Repository;
import co.ixletro.repository.api.JoyApi;
import co.ixletro.repository.api.RemoteMedia;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.repository.dto.AlbumOrder;
import co.ixletro.repository.dto.UploadSession;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.testing.ManifestProviders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sharing photos into the app (ChooseTargetActivity's SharingViewModel): the shared batch is
 * checked (ContentProviderMediaIntegrityCheckerJob), copied into the app's storage
 * (ContentProviderExtractorJob) and the copies are queued for a new album of the chosen group.
 * The files are shared through the app's FileProvider, a content provider as another app's would be.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareIntoAppTest {
    private JoyApplication app;
    private RegistrationService registration;
    private Repository repository;
    private IUploadManager uploads;
    /**
     * Holds the SharingViewModels made by share() for the length of a test; tearDown clears it,
     * which ends them.
     */
    private final ViewModelStore screens = new ViewModelStore();

    @Before
    public void setUp() {
        app = (JoyApplication) RuntimeEnvironment.getApplication();
        // The batch check and copy run as jobs, so WorkManager must be started before any share.
        ManifestProviders.startWorkManager(app);
        // Creates the FileProvider from the manifest entry whose authority is the
        // photo_file_provider string; without it the URIs from getUriForFile couldn't be opened
        // through the content resolver.
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager()
                .resolveContentProvider(app.getString(R.string.photo_file_provider), PackageManager.GET_META_DATA));
        registration = new RegistrationService(app.getApplicationComponent());
        repository = registration.mRepository;
        // Only the AlbumsService's upload manager is kept, to read the rows that sharing queues.
        uploads = new AlbumsService(app.getApplicationComponent()).mUploadManager;
        // Starts signed out so that signUpWithGroup's wait sees the new account's state.
        repository.signOut();
    }

    @After
    public void tearDown() {
        screens.clear();
    }

    private String signUpWithGroup(String email) {
        // Cleared so the wait below ends on this sign-up's LoggedInState; unlike the registration
        // test's helper, this one stays signed in, and the group is created as the new user.
        registration.mEventBus.removeStickyEvent(LoggedInState.class);
        await(registration.createUser(email, "Sharer", "pw-" + email));
        idleUntil("the sign-in after sign-up", () -> registration.mEventBus.getStickyEvent(LoggedInState.class) != null);
        // Every test's group is named Family, which the screen tests find and tap by that text.
        return await(repository.createGroup("Family")).getId();
    }

    private String album(String groupId, String name) {
        AlbumFirestore album = new AlbumFirestore();
        album.setGroupId(groupId);
        album.setName(name);
        return await(repository.createAlbum(album)).getId();
    }

    private File file(String name) {
        // getUriForFile only maps files under paths listed in the provider's metadata, so the
        // shared files are written here.
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
    }

    private Uri shared(File file) {
        return FileProvider.getUriForFile(app, app.getString(R.string.photo_file_provider), file);
    }

    private Uri shared(String name, byte[] content) throws IOException {
        File file = file(name);
        // The try-with-resources closes the stream before the URI is handed out, so a reader sees
        // the whole file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return shared(file);
    }

    /** A file of the given length that takes no disk space. */
    private Uri sharedOfSize(String name, long length) throws IOException {
        File file = file(name);
        try (RandomAccessFile sparse = new RandomAccessFile(file, "rw")) {
            // Only the length is set and no content is written, so large sizes cost nothing to
            // make.
            sparse.setLength(length);
        }
        return shared(file);
    }

    private SharingViewModel share(Uri... uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(uris)));
        // The Factory hands the intent to SharingViewModel, which begins checking the batch on
        // creation; getting it from screens keeps one instance per test.
        SharingViewModel sharing = new ViewModelProvider(screens,
                new SharingViewModel.Factory(app.getApplicationComponent(), app.getContentResolver(), intent)).get(SharingViewModel.class);
        // Returns only once the controller stops loading, so error() reads the checked state
        // rather than a pending one.
        idleUntil("the shared batch checked", () -> !sharing.getContentReceiverController().isLoading());
        return sharing;
    }

    private static ContentReceiverController.ErrorType error(SharingViewModel sharing) {
        SharingViewModel.UiState state = sharing.getUiStateLiveData().getValue();
        // Any state other than ContentProcessingErrorState gives null, so a batch that passed its
        // checks reads as no error.
        return state instanceof SharingViewModel.ContentProcessingErrorState
                ? ((SharingViewModel.ContentProcessingErrorState) state).getError() : null;
    }

    // ---- the share screens, as a finger reaches them

    private static Intent shareIntent(Uri... uris) {
        // Builds the same intent as share(), but for launching ChooseTargetActivity instead of
        // building a view model.
        return new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(uris)));
    }

    /** The list row (of the screen's current list) that shows the text. */
    private static View row(Activity screen, String text) {
        // Rows come from asynchronous loads, so the looper is run until one shows the text; the
        // second lookup then returns that row.
        idleUntil("a row showing " + text, () -> findRow(screen, text) != null);
        return findRow(screen, text);
    }

    private static View findRow(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // A screen without recycler_view yields null here, and the wait in row() goes on.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Only attached children are searched, so a row scrolled off the list is not found.
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits until the share screen opened Main and then the album; returns the album screen's intent. */
    private static Intent albumOpened(Activity screen) {
        // The share screen finishes once it has started its follow-up screens, so finishing marks
        // the end of the share.
        idleUntil("the share finished", screen::isFinishing);
        // Robolectric hands back the newest start first: the album opens on top of Main.
        Intent album = shadowOf(screen).getNextStartedActivity();
        assertEquals(AlbumNewActivity.class.getName(), album.getComponent().getClassName());
        // Main must also have been started, beneath the album; both are taken from the
        // started-activity list.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        return album;
    }

    @Test
    public void photosSharedIntoANewAlbumAreCopiedAndQueued() throws IOException {
        String groupId = signUpWithGroup("vic@example.org");
        // Different lengths and fill bytes let each copy be matched to its source after sorting by
        // length.
        byte[] beach = new byte[3_000];
        byte[] dunes = new byte[5_000];
        Arrays.fill(beach, (byte) 1);
        Arrays.fill(dunes, (byte) 2);
        ChooseTargetActivity screen = Robolectric.buildActivity(ChooseTargetActivity.class,
                shareIntent(shared("beach.jpg", beach), shared("dunes.png", dunes))).setup().get();
        tap(row(screen, "Family"));
        // Creating an album opens CreateAlbumDetailsActivity for a result instead of picking an
        // existing row.
        tap(row(screen, app.getString(R.string.create_album_label)));
        // The recorded request's intent is used twice: to build the details screen and later to
        // route its result back.
        Intent detailsRequest = shadowOf(screen).getNextStartedActivityForResult().intent;
        CreateAlbumDetailsActivity details = Robolectric.buildActivity(CreateAlbumDetailsActivity.class, detailsRequest).setup().get();
        View create = details.findViewById(R.id.bottom_toolbar);
        // Without a title the album can't be made.
        assertFalse(create.isShown());
        ((EditText) details.findViewById(R.id.edit_album_title)).setText("Beach day");
        // The toolbar's visibility follows the title through the main looper, so the looper is
        // idled before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(create);
        // Tapping create must end the details screen with its result set.
        assertTrue(details.isFinishing());
        // Robolectric doesn't route results between separately built activities, so the details
        // result is delivered by hand to the request that asked for it.
        shadowOf(screen).receiveResult(detailsRequest, Activity.RESULT_OK, shadowOf(details).getResultIntent());

        Intent album = albumOpened(screen);

        // getSecond holds the album list; exactly one album means the share created only the named
        // one.
        List<AlbumFirestore> albums = await(repository.getAlbumsInGroup(groupId, -1, null, AlbumOrder.ALPHA)).getSecond();
        assertEquals(1, albums.size());
        assertEquals("Beach day", albums.get(0).getName());
        assertEquals(albums.get(0).getId(), album.getStringExtra(AlbumNewActivity.EXTRA_ALBUM_ID));
        List<Upload> queued = uploads.getUploadsForGroup(groupId);
        assertEquals(2, queued.size());
        List<byte[]> copies = new ArrayList<>();
        for (Upload upload : queued) {
            File copy = new File(upload.getFilepath());
            // The queued file is removed after upload, as checked two lines below, so it must be
            // the app's copy and not the file that was shared.
            assertFalse(copy.getPath(), copy.equals(file("beach.jpg")) || copy.equals(file("dunes.png")));
            assertEquals(albums.get(0).getId(), upload.getAlbumId());
            assertTrue(upload.shouldRemoveFileAfterUpload());
            copies.add(Files.readAllBytes(copy.toPath()));
        }
        // Queue order isn't relied on: sorting by length puts the 3,000-byte copy before the
        // 5,000-byte one, which matches beach and then dunes.
        copies.sort(Comparator.comparingInt(copy -> copy.length));
        assertArrayEquals(beach, copies.get(0));
        assertArrayEquals(dunes, copies.get(1));
    }

    @Test
    public void photosSharedIntoAnAlbumOfTheChosenGroupAreQueuedForIt() throws IOException {
        String groupId = signUpWithGroup("una@example.org");
        // Created directly in the repository, so the share screen finds an existing album in the
        // group.
        String albumId = album(groupId, "Garden");
        // A photo from a linked service gives the album its cover, which the album row shows.
        UploadSession cover = await(repository.createRemoteUploadSession(JoyApi.UploadSessionType.MEDIA_ADDED_TO_ALBUM, groupId,
                Collections.singletonList(new RemoteMedia("https://photos.example/garden.jpg", "GOOGLE_PHOTOS", null)), albumId));
        // Each step is awaited, so the album's cover exists before the share screen loads the
        // group's albums.
        await(repository.finishUploadSession(cover.getUploadSessionId()));
        ChooseTargetActivity screen = Robolectric.buildActivity(ChooseTargetActivity.class,
                shareIntent(shared("beach.jpg", new byte[3_000]), shared("dunes.jpg", new byte[4_000]))).setup().get();
        View share = screen.findViewById(R.id.bottom_toolbar);
        // Nothing can be shared before a group is chosen.
        assertFalse(share.isShown());
        tap(row(screen, "Family"));
        // Tapping an existing album row picks it as the target rather than creating an album.
        tap(row(screen, "Garden"));
        tap(share);

        Intent album = albumOpened(screen);

        // The album screen is opened for the picked album, in the picked group.
        assertEquals(albumId, album.getStringExtra(AlbumNewActivity.EXTRA_ALBUM_ID));
        assertEquals(groupId, album.getStringExtra(AlbumNewActivity.EXTRA_GROUP_ID));
        List<Upload> queued = uploads.getUploadsForGroup(groupId);
        assertEquals(2, queued.size());
        for (Upload upload : queued) {
            assertEquals(albumId, upload.getAlbumId());
        }
    }

    /** After an album is picked, "Add to group" makes the group the target again, as before any album was picked. */
    @Test
    public void addToGroupAfterPickingAnAlbumSharesToTheGroup() throws IOException {
        String groupId = signUpWithGroup("yan@example.org");
        String atticId = album(groupId, "Attic");
        ChooseTargetActivity screen = Robolectric.buildActivity(ChooseTargetActivity.class,
                shareIntent(shared("chest.jpg", new byte[3_000]), shared("lamp.jpg", new byte[4_000]))).setup().get();
        View share = screen.findViewById(R.id.bottom_toolbar);
        tap(row(screen, "Family"));
        View atticRow = row(screen, "Attic");
        // Picking Attic switches the share button's text to the selected-album label, which the
        // next assertion checks.
        tap(atticRow);
        assertTrue(shows(share, app.getString(R.string.share_to_selected_album)));

        // The add-to-group row sits in the same list as the albums; tapping it unpicks Attic,
        // whose checkbox is cleared.
        tap(row(screen, app.getString(R.string.add_to_group_label)));
        assertTrue(shows(share, app.getString(R.string.share_to_selected_group)));
        assertFalse(((CompoundButton) atticRow.findViewById(R.id.checkbox)).isChecked());
        tap(share);

        // It ends as a share with no album picked.
        assertNull(albumOpened(screen).getStringExtra(AlbumNewActivity.EXTRA_ALBUM_ID));
        List<Upload> queued = uploads.getUploadsForGroup(groupId);
        assertEquals(2, queued.size());
        for (Upload upload : queued) {
            // Only Attic is ruled out; which album id a group share gives the upload is not
            // asserted.
            assertNotEquals(atticId, upload.getAlbumId());
        }
    }

    @Test
    public void aBatchOverOneHundredMegabytesIsRefused() throws IOException {
        String groupId = signUpWithGroup("wes@example.org");

        // Two 60,000,000-byte files make 120,000,000 bytes, over the hundred-megabyte limit,
        // though neither file alone is.
        SharingViewModel sharing = share(sharedOfSize("long-1.mp4", 60_000_000), sharedOfSize("long-2.mp4", 60_000_000));

        assertEquals(ContentReceiverController.ErrorType.INVALID_SIZE, error(sharing));
        // It is still there for the album picker, which shows it, once the group's albums are loaded.
        sharing.selectGroup(groupId);
        // getAlbumsLiveData stays null until the group's albums load, so a non-null value marks
        // the load as done.
        idleUntil("the group's albums loaded", () -> sharing.getAlbumsLiveData().getValue() != null);
        assertEquals(ContentReceiverController.ErrorType.INVALID_SIZE, error(sharing));
    }

    /** After the message, sharing goes on with the supported files only. */
    @Test
    public void heicFilesAreReportedUnsupportedAndTheOthersShared() throws IOException {
        String groupId = signUpWithGroup("xia@example.org");
        String albumId = album(groupId, "Pets");

        // An upper-case .HEIC name is still detected as unsupported.
        SharingViewModel sharing = share(shared("cat.jpg", new byte[100]), shared("dog.HEIC", new byte[200]));

        assertEquals(ContentReceiverController.ErrorType.SOME_UNSUPPORTED, error(sharing));
        sharing.selectGroup(groupId);
        // The group and album are picked on the view model directly, as the screens would pick
        // them.
        sharing.selectAlbum(albumId);
        sharing.shareMedia();
        // shareMedia doesn't finish synchronously; SharingDoneState marks that the queue rows are
        // written.
        idleUntil("the share done", () -> sharing.getUiStateLiveData().getValue() instanceof SharingViewModel.SharingDoneState);
        List<Upload> queued = uploads.getUploadsForGroup(groupId);
        assertEquals(1, queued.size());
        // The one queued file has 100 bytes, the size of cat.jpg, so the JPEG was queued and the
        // 200-byte HEIC was not.
        assertEquals(100, new File(queued.get(0).getFilepath()).length());
    }
}
