package co.ixletro.services;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.controllers.ContentReceiverController;
import co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SharingViewModel;
import co.ixletro.model.Upload;
import co.ixletro.repository.Repository;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.repository.dto.AlbumOrder;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.testing.ManifestProviders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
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
    private final ViewModelStore screens = new ViewModelStore();

    @Before
    public void setUp() {
        app = (JoyApplication) RuntimeEnvironment.getApplication();
        ManifestProviders.startWorkManager(app);
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager()
                .resolveContentProvider(app.getString(R.string.photo_file_provider), PackageManager.GET_META_DATA));
        registration = new RegistrationService(app.getApplicationComponent());
        repository = registration.mRepository;
        uploads = new AlbumsService(app.getApplicationComponent()).mUploadManager;
        repository.signOut();
    }

    @After
    public void tearDown() {
        screens.clear();
    }

    private String signUpWithGroup(String email) {
        registration.mEventBus.removeStickyEvent(LoggedInState.class);
        await(registration.createUser(email, "Sharer", "pw-" + email));
        idleUntil("the sign-in after sign-up", () -> registration.mEventBus.getStickyEvent(LoggedInState.class) != null);
        return await(repository.createGroup("Family")).getId();
    }

    private File file(String name) {
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
    }

    private Uri shared(File file) {
        return FileProvider.getUriForFile(app, app.getString(R.string.photo_file_provider), file);
    }

    private Uri shared(String name, byte[] content) throws IOException {
        File file = file(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return shared(file);
    }

    /** A file of the given length that takes no disk space. */
    private Uri sharedOfSize(String name, long length) throws IOException {
        File file = file(name);
        try (RandomAccessFile sparse = new RandomAccessFile(file, "rw")) {
            sparse.setLength(length);
        }
        return shared(file);
    }

    private SharingViewModel share(Uri... uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(uris)));
        SharingViewModel sharing = new ViewModelProvider(screens,
                new SharingViewModel.Factory(app.getApplicationComponent(), app.getContentResolver(), intent)).get(SharingViewModel.class);
        idleUntil("the shared batch checked", () -> !sharing.getContentReceiverController().isLoading());
        return sharing;
    }

    private static ContentReceiverController.ErrorType error(SharingViewModel sharing) {
        SharingViewModel.UiState state = sharing.getUiStateLiveData().getValue();
        return state instanceof SharingViewModel.ContentProcessingErrorState
                ? ((SharingViewModel.ContentProcessingErrorState) state).getError() : null;
    }

    @Test
    public void photosSharedIntoANewAlbumAreCopiedAndQueued() throws IOException {
        String groupId = signUpWithGroup("vic@example.org");
        byte[] beach = new byte[3_000];
        byte[] dunes = new byte[5_000];
        Arrays.fill(beach, (byte) 1);
        Arrays.fill(dunes, (byte) 2);
        SharingViewModel sharing = share(shared("beach.jpg", beach), shared("dunes.png", dunes));
        assertNull(error(sharing));
        sharing.selectGroup(groupId);
        // As CreateAlbumDetailsActivity returns the new album's details to PickAlbumFragment.
        CreateAlbumViewModel details = new CreateAlbumViewModel();
        details.albumTitle = "Beach day";
        details.validateModel();

        sharing.shareMedia(details);

        idleUntil("the copies queued", () -> uploads.getUploadsForGroup(groupId).size() == 2
                || sharing.getUiStateLiveData().getValue() instanceof SharingViewModel.DataLoadingErrorState);
        List<Upload> queued = uploads.getUploadsForGroup(groupId);
        assertEquals(2, queued.size());
        List<AlbumFirestore> albums = await(repository.getAlbumsInGroup(groupId, -1, null, AlbumOrder.ALPHA)).getSecond();
        assertEquals(1, albums.size());
        assertEquals("Beach day", albums.get(0).getName());
        List<byte[]> copies = new ArrayList<>();
        for (Upload upload : queued) {
            File copy = new File(upload.getFilepath());
            assertFalse(copy.getPath(), copy.equals(file("beach.jpg")) || copy.equals(file("dunes.png")));
            assertEquals(albums.get(0).getId(), upload.getAlbumId());
            assertTrue(upload.shouldRemoveFileAfterUpload());
            copies.add(Files.readAllBytes(copy.toPath()));
        }
        copies.sort(Comparator.comparingInt(copy -> copy.length));
        assertArrayEquals(beach, copies.get(0));
        assertArrayEquals(dunes, copies.get(1));
    }

    @Test
    public void aBatchOverOneHundredMegabytesIsRefused() throws IOException {
        signUpWithGroup("wes@example.org");

        SharingViewModel sharing = share(sharedOfSize("long-1.mp4", 60_000_000), sharedOfSize("long-2.mp4", 60_000_000));

        assertEquals(ContentReceiverController.ErrorType.INVALID_SIZE, error(sharing));
    }

    @Test
    public void heicFilesAreReportedUnsupported() throws IOException {
        signUpWithGroup("xia@example.org");

        SharingViewModel sharing = share(shared("cat.jpg", new byte[100]), shared("dog.HEIC", new byte[100]));

        assertEquals(ContentReceiverController.ErrorType.SOME_UNSUPPORTED, error(sharing));
    }
}
