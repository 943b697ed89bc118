/*
 * Drives the album-import and picker screens under Robolectric against a media provider that
 * photo() fills like a camera roll, and against LocalHttpsHosts, which answers requests for the
 * Graph and Dropbox API hostnames through answerGraph and answerDropbox. Each test signs up with a
 * group made current in ApplicationModel, adds photos, opens CreateAlbumActivity and works it by
 * taps. Outcomes are read from the local Upload and MediaUploadSession tables, preference
 * counters, intents the screens start, event bus events and the backend through Repository. setUp
 * opens the hosts before the SDKs start, because the Facebook SDK requests its settings when it
 * starts; tearDown closes them after each test.
 */
package co.ixletro.services;

import static co.ixletro.testing.Finger.shows;
import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.CreateAlbumActivity;
import co.ixletro.joyapp.activities.CreateSelectAlbumActivity;
import co.ixletro.joyapp.activities.LinkedServiceConnectionActivity;
import co.ixletro.joyapp.activities.LinkedServicesActivity;
import co.ixletro.joyapp.activities.MainActivity;
import co.ixletro.joyapp.activities.MediaPickerAlbumActivity;
import co.ixletro.joyapp.fragments.PhotoPickerFragment;
import co.ixletro.joyapp.fragments.viewmodels.hydration.GroupHydrationUtils;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.model.MediaUploadSession;
import co.ixletro.model.Upload;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.repository.Repository;
import co.ixletro.repository.dto.AlbumOrder;
import co.ixletro.repository.dto.GroupFirestore;
import co.ixletro.services.album_creation.AlbumCreationService;
import co.ixletro.services.album_creation.model.ThirdPartyAlbum;
import co.ixletro.services.events.album.bulk.ThirdPartyAlbumCreationFailedEvent;
import co.ixletro.services.events.album.bulk.ThirdPartyAlbumCreationSuccessEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.services.upload.MediaUploaderService;
import co.ixletro.services.video.server.VideoPlayerService;
import co.ixletro.testing.BoundServices;
import co.ixletro.testing.Finger;
import co.ixletro.testing.LocalHttpsHosts;
import co.ixletro.testing.ManifestProviders;
import co.ixletro.testing.TextMeasurementPaintShadow;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.firebase.firestore.Source;
import com.sun.net.httpserver.HttpExchange;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.FakeMediaProvider;

/**
 * Picking from the camera roll and importing local folders as the picker screens do it: the
 * picker lists the camera roll newest first (job 42's picking step: FetchRootFolders- and
 * FetchPhotosFromLocalGalleryJob), every local folder becomes an album with its photos queued
 * in a local upload session of its album and counted for Main (44: picked through the toolbar
 * by a touch; FetchFoldersFromLocalGalleryJob, AlbumImporterService, ThirdPartyAlbumImportJob), a
 * folder opens on its own picker screen (50), two photos of a Facebook album are added to the
 * group (47, against the Graph API served on this machine), a linked Dropbox account lists its root
 * (48, against the Dropbox API served here) and shows as connected and is disconnected (49), against a MediaStore that holds the photos as a camera roll does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextMeasurementPaintShadow.class)
public class ImportJobsTest {
    /**
     * One hour in milliseconds, 3,600,000; photo dates are spaced in these units so their order is
     * unambiguous.
     */
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    private JoyApplication app;
    private RegistrationService registration;
    private Repository repository;
    private EventBus eventBus;
    private LocalHttpsHosts hosts;

    @Before
    public void setUp() throws Exception {
        // The four API and content hostnames are all served by this one local handler.
        hosts = new LocalHttpsHosts("graph.facebook.com", "scontent.xx.fbcdn.net", "api.dropboxapi.com", "content.dropboxapi.com");
        hosts.handle(exchange -> {
            // Dispatch by Host header: the two dropboxapi.com hosts go to answerDropbox, every
            // other host to answerGraph.
            if (exchange.getRequestHeaders().getFirst("Host").endsWith("dropboxapi.com")) {
                answerDropbox(exchange);
            } else {
                answerGraph(exchange);
            }
        });
        app = (JoyApplication) RuntimeEnvironment.getApplication();
        // WorkManager and ApplicationModel are set up before any screen, since imports run as work
        // and signedInWithGroup sets the current group on the model's instance.
        ManifestProviders.startWorkManager(app);
        ManifestProviders.newApplicationModel(app);
        registration = new RegistrationService(app.getApplicationComponent());
        repository = registration.mRepository;
        // The registration's bus, the one on which ImportOutcomes receives the import events.
        eventBus = registration.mEventBus;
        repository.signOut();
        // Started after the hosts exist, so the SDK's settings request reaches answerGraph.
        ManifestProviders.startFacebookSdk(app);
        // The fake provider under MediaStore's authority receives both photo()'s inserts and the
        // app's gallery queries.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // Storage permissions granted up front, so the picker reads the gallery without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws IOException {
        // Runs after every test, passed or failed, so the local hosts never outlive it.
        hosts.close();
    }

    // ---- the user, the group and the camera roll

    /** Signed up and in, with a group chosen in the drawer (NavigationViewModel's current group). */
    private String signedInWithGroup(String email, String name) {
        // Cleared first so the wait sees this sign-up's LoggedInState, not an earlier one.
        eventBus.removeStickyEvent(LoggedInState.class);
        await(registration.createUser(email, name, "pw-" + email));
        idleUntil("the sign-in after sign-up", () -> eventBus.getStickyEvent(LoggedInState.class) != null);
        // The group the imports go into; its id is returned for the checks.
        GroupFirestore group = await(repository.createGroup("Family"));
        ApplicationModel.Companion.getInstance().setCurrentGroup(
                GroupHydrationUtils.Companion.hydrateGroup(group, repository, false, false, false));
        return group.getId();
    }

    /**
     * A photo as the camera put it in MediaStore: its row (name, type, folder, bucket, date taken,
     * size) and a small file at the row's path. Returns the path.
     */
    private String photo(String folder, String name, long takenAt) throws IOException {
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // The type follows the extension: a name ending .heic gets image/heic, any other
        // image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, name.endsWith(".heic") ? "image/heic" : "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        values.put(MediaStore.Images.Media.DATE_TAKEN, takenAt);
        // The returned uri is then used both to read the assigned path and to add the scanned
        // columns.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        // The provider chooses the file path from the relative path; it is read back from the DATA
        // column.
        try (Cursor row = resolver.query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            path = row.getString(0);
        }
        File file = new File(path);
        ContentValues scanned = new ContentValues();
        // Written in a second update, after the path is known, because the bucket values are
        // computed from it.
        scanned.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        // As MediaStore names a bucket: the folder's name, and the hash of its lower-cased path.
        scanned.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        // The bucket id is the decimal hashCode of the lower-cased parent path, so every photo in
        // one folder shares it; bucketOf repeats the formula.
        scanned.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(file.getParent().toLowerCase().hashCode()));
        scanned.put(MediaStore.Images.Media.WIDTH, 40);
        scanned.put(MediaStore.Images.Media.HEIGHT, 30);
        resolver.update(uri, scanned, null, null);
        // Creates the folder before writing, since the provider only records the path.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 2,000-byte body gives each photo a real file of non-zero size at the recorded
            // path.
            out.write(new byte[2_000]);
        }
        // This path is what mediaShown lists and what Upload rows record, so tests compare against
        // it directly.
        return path;
    }

    private static String bucketOf(String path) {
        // Same formula as photo()'s BUCKET_ID, so a folder id sent between screens can be checked.
        return String.valueOf(new File(path).getParent().toLowerCase().hashCode());
    }

    // ---- the screens

    private CreateAlbumActivity createAlbumScreen(String groupId) {
        // As the FAB in the main screen opens it.
        Intent intent = new Intent(app, CreateAlbumActivity.class).putExtra(CreateAlbumActivity.ARG_GROUP_ID, groupId);
        // setup runs create, start and resume, so the picker fragment exists on return.
        return Robolectric.buildActivity(CreateAlbumActivity.class, intent).setup().get();
    }

    private static PhotoPickerFragment pickerOf(FragmentActivity screen, String tag) {
        // Picker fragments are found by their tags, e.g. the main picker's and the single-folder
        // screen's.
        return (PhotoPickerFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static List<String> mediaShown(PhotoPickerFragment picker) {
        List<String> paths = new ArrayList<>();
        // Empty until the picker has a source, so polls can call it before loading starts.
        if (picker.getCurrentSource() != null) {
            for (GalleryItem item : picker.getCurrentSource().getModel().getGalleryItems()) {
                if (item instanceof GalleryItemMedia) {
                    // Kept in the model's order, which the newest-first assertions rely on.
                    paths.add(((GalleryItemMedia) item).getPhotoUri());
                }
            }
        }
        return paths;
    }

    private static List<String> foldersShown(PhotoPickerFragment picker) {
        List<String> names = new ArrayList<>();
        for (GalleryItem item : picker.getCurrentSource().getModel().getGalleryItems()) {
            if (item instanceof GalleryItemFolder) {
                names.add(((GalleryItemFolder) item).getFolderName());
            }
        }
        // Sorted by name so assertions do not depend on the model's order; unlike mediaShown it
        // expects a source to be set.
        Collections.sort(names);
        return names;
    }

    /** Opens the source list from the toolbar and picks "My albums": the picker lists the folders. */
    private PhotoPickerFragment myAlbums(CreateAlbumActivity screen, int folders) {
        PhotoPickerFragment picker = pickSource(screen, app.getString(co.ixletro.commons.R.string.folder_name_my_albums));
        // Waits for the model's folder count to reach the number the test seeded.
        idleUntil("the local folders", () -> picker.getCurrentSource().getModel().getFolderCount() == folders);
        return picker;
    }

    /** Opens the source list from the toolbar and taps the source's row. */
    private PhotoPickerFragment pickSource(CreateAlbumActivity screen, String source) {
        PhotoPickerFragment picker = pickerOf(screen, "#Fragment#PhotoPicker");
        // Waits for the camera roll first, so every caller must have put at least one photo in
        // MediaStore.
        idleUntil("the camera roll loaded", () -> !mediaShown(picker).isEmpty());
        Finger.tap(screen.findViewById(R.id.source_selection_button));
        // The source list is a dialog fragment whose view appears after the tap is processed.
        idleUntil("the source list", () -> sourceList(screen) != null && sourceList(screen).getView() != null);
        tap(sourceList(screen).getView().findViewById(R.id.recycler_view), source);
        return picker;
    }

    private static DialogFragment sourceList(CreateAlbumActivity screen) {
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("#DialogFragment#Popup");
    }

    /** Scrolls the list to the row that shows the text and taps it. */
    private static void tap(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Each position is scrolled to and the list is measured and laid out at 1080 by 1920,
            // so its holder is bound even without a real window; an unbound holder gives null and
            // is skipped.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row != null && shows(row.itemView, text)) {
                // Clicks the first row whose subtree contains the text; with no match an
                // AssertionError names the text.
                row.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    /** The Upload table's rows, file paths by album id. */
    private static Map<String, List<String>> queuedByAlbum(String groupId) {
        // A TreeMap keyed by album id and sorted path lists give a stable result, e.g. two camera
        // uploads and one beach upload become one entry holding two sorted paths and one holding a
        // single path.
        Map<String, List<String>> byAlbum = new TreeMap<>();
        for (Upload upload : SQLite.select().from(Upload.class).queryList()) {
            // Every queued upload must belong to the given group.
            assertEquals(groupId, upload.getGroupId());
            byAlbum.computeIfAbsent(upload.getAlbumId(), id -> new ArrayList<>()).add(upload.getFilepath());
        }
        byAlbum.values().forEach(Collections::sort);
        return byAlbum;
    }

    /** The import job's outcome events, as AlbumImporterController receives them. */
    public static class ImportOutcomes {
        /**
         * Successes and failures land in the same list, so its size counts finished folders either
         * way.
         */
        final List<ThirdPartyAlbum> done = new ArrayList<>();

        /**
         * Delivered on the main thread, which the looper idling of idleUntil runs.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(ThirdPartyAlbumCreationSuccessEvent event) {
            done.add(event.getAlbum());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(ThirdPartyAlbumCreationFailedEvent event) {
            done.add(event.getAlbum());
        }
    }

    private String albumName(String groupId, String albumId) {
        // Read from the server, so the import's album names are the backend's.
        return await(repository.getAlbumById(groupId, albumId, Source.SERVER)).getName();
    }

    private static List<String> sorted(String... paths) {
        // A sorted copy, comparable with queuedByAlbum's sorted lists.
        List<String> list = new ArrayList<>(Arrays.asList(paths));
        Collections.sort(list);
        return list;
    }

    // ---- the jobs

    @Test
    public void thePickerShowsTheCameraRollNewestFirst() throws IOException {
        String groupId = signedInWithGroup("ana@example.org", "Ana");
        long now = System.currentTimeMillis();
        // Taken 50, 1 and 30 hours ago across two folders, so newest first gives the 1-hour, then
        // 30-hour, then 50-hour photo, regardless of folder.
        String older = photo("DCIM/Camera", "IMG_1.jpg", now - 50 * HOUR);
        String newest = photo("DCIM/Camera", "IMG_2.jpg", now - HOUR);
        String beach = photo("Pictures/Beach", "sea.jpg", now - 30 * HOUR);

        CreateAlbumActivity screen = createAlbumScreen(groupId);

        PhotoPickerFragment picker = pickerOf(screen, "#Fragment#PhotoPicker");
        idleUntil("the camera roll in the picker", () -> mediaShown(picker).size() == 3);
        assertEquals(Arrays.asList(newest, beach, older), mediaShown(picker));
        // With no source picked, the picker shows its all-media folder.
        assertEquals(app.getString(co.ixletro.commons.R.string.photo_gallery_all_media),
                picker.getSourceFolder().getFolderDisplayName());
    }

    @Test
    public void everyLocalFolderBecomesAnAlbumWithItsPhotos() throws IOException {
        String groupId = signedInWithGroup("ben@example.org", "Ben");
        long now = System.currentTimeMillis();
        String camera1 = photo("DCIM/Camera", "IMG_1.jpg", now - 2 * HOUR);
        String camera2 = photo("DCIM/Camera", "IMG_2.jpg", now - HOUR);
        String beach = photo("Pictures/Beach", "sea.jpg", now - 3 * HOUR);
        CreateAlbumActivity screen = createAlbumScreen(groupId);
        PhotoPickerFragment picker = myAlbums(screen, 2);
        // Two folders, Beach and Camera, by their bucket display names.
        assertEquals(Arrays.asList("Beach", "Camera"), foldersShown(picker));
        PreferencesService prefs = PreferencesService.getInstance(app);
        // Reset to 0 so the wait for 2 below counts only this import.
        prefs.setInt(AlbumCreationService.KEY_PREFERENCE_BULK_CREATION_CREATED_ALBUMS, 0);

        // The toolbar's select-albums button, then its "Select all albums", then "Use 2 albums".
        Finger.tap(screen.findViewById(R.id.button_select_albums));
        Finger.tap(screen.findViewById(R.id.button_select_all_albums));
        Finger.tap(screen.findViewById(R.id.bottom_toolbar));

        // Three uploads: two from Camera and one from Beach.
        idleUntil("both folders' photos queued", () -> SQLite.select().from(Upload.class).queryList().size() == 3);
        idleUntil("both albums counted for Main",
                () -> prefs.getInt(AlbumCreationService.KEY_PREFERENCE_BULK_CREATION_CREATED_ALBUMS, 0) == 2);
        // Each album's uploads belong to a local upload session of that album, which the uploader works through.
        Map<String, String> sessionAlbums = new HashMap<>();
        // Session id to album id, to check each upload's session below.
        for (MediaUploadSession session : SQLite.select().from(MediaUploadSession.class).queryList()) {
            sessionAlbums.put(session.getUploadSessionId(), session.getAlbumId());
        }
        for (Upload upload : SQLite.select().from(Upload.class).queryList()) {
            // An upload's session must be of the same album as the upload itself.
            assertEquals(upload.getAlbumId(), sessionAlbums.get(upload.getUploadSessionId()));
        }
        Map<String, List<String>> queued = queuedByAlbum(groupId);
        assertEquals(2, queued.size());
        for (Map.Entry<String, List<String>> album : queued.entrySet()) {
            // Albums are told apart by their names on the backend, since their ids are generated.
            if (albumName(groupId, album.getKey()).equals("Camera")) {
                assertEquals(sorted(camera1, camera2), album.getValue());
            } else {
                assertEquals("Beach", albumName(groupId, album.getKey()));
                assertEquals(sorted(beach), album.getValue());
            }
        }
        assertTrue(screen.isFinishing());
        // The screen hands over to Main once the import starts.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTappedFolderOpensOnItsOwnScreenWithItsPhotos() throws IOException {
        String groupId = signedInWithGroup("cleo@example.org", "Cleo");
        long now = System.currentTimeMillis();
        photo("DCIM/Camera", "IMG_1.jpg", now - HOUR);
        String sea = photo("Pictures/Beach", "sea.jpg", now - 3 * HOUR);
        String sand = photo("Pictures/Beach", "sand.jpg", now - 2 * HOUR);
        CreateAlbumActivity screen = createAlbumScreen(groupId);
        PhotoPickerFragment picker = myAlbums(screen, 2);

        // Tapping a folder row opens the folder's own picker screen instead of selecting it.
        tap(picker.getView().findViewById(R.id.recycler_view), "Beach");

        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaPickerAlbumActivity.class.getName(), opened.getComponent().getClassName());
        SourceFolder folder = Parcels.unwrap(opened.getParcelableExtra(MediaPickerAlbumActivity.EXTRA_SOURCE_FOLDER));
        // The folder id passed on is the Beach folder's bucket id.
        assertEquals(bucketOf(sea), folder.getFolderId());
        // The group id travels as a one-element list.
        assertEquals(Arrays.asList(groupId), opened.getStringArrayListExtra(MediaPickerAlbumActivity.EXTRA_GROUP_ID));
        MediaPickerAlbumActivity folderScreen = Robolectric.buildActivity(MediaPickerAlbumActivity.class, opened).setup().get();
        PhotoPickerFragment folderPicker = pickerOf(folderScreen, "#Fragment#PhotoPickerAllmedia");
        idleUntil("the folder's photos", () -> mediaShown(folderPicker).size() == 2);
        // Only the folder's two photos: sand, taken 2 hours ago, before sea, taken 3 hours ago.
        assertEquals(Arrays.asList(sand, sea), mediaShown(folderPicker));
    }

    @Test
    public void aLinkedDropboxShowsConnectedAndIsDisconnected() {
        signedInWithGroup("dan@example.org", "Dan");
        // The token an earlier Dropbox sign-in stored.
        PreferencesService.getInstance(app).setString(DropboxProvider.ACCESS_TOKEN, "dropbox-token");
        ActivityController<LinkedServicesActivity> services = Robolectric.buildActivity(LinkedServicesActivity.class).setup();
        // With a stored token the row shows its arrow and hides the connect text.
        assertEquals(View.VISIBLE, services.get().findViewById(R.id.arrow_dropbox).getVisibility());
        assertEquals(View.INVISIBLE, services.get().findViewById(R.id.text_connect_dropbox).getVisibility());

        assertEquals(app.getString(R.string.dropbox_label), ((TextView) services.get().findViewById(R.id.text_dropbox)).getText().toString());
        Finger.tap(services.get().findViewById(R.id.dropbox_layout));
        // The connection screen is started for a result with Dropbox's source type as an ordinal.
        Intent opened = shadowOf(services.get()).getNextStartedActivityForResult().intent;
        assertEquals(PhotoSource.SourceType.DROPBOX.ordinal(), opened.getIntExtra(LinkedServiceConnectionActivity.EXTRA_SERVICE_TYPE, -1));
        // Paused and stopped as when the connection screen covers it.
        services.pause().stop();
        Activity connection = Robolectric.buildActivity(LinkedServiceConnectionActivity.class, opened).setup().get();
        // On a connected service the toolbar disconnects and finishes the screen.
        Finger.tap(connection.findViewById(R.id.bottom_toolbar));

        assertTrue(connection.isFinishing());
        // Disconnecting removes the stored token.
        assertNull(PreferencesService.getInstance(app).getString(DropboxProvider.ACCESS_TOKEN, null));
        // Brought back to the front so it shows the state without the token.
        services.restart().resume();
        assertEquals(View.GONE, services.get().findViewById(R.id.arrow_dropbox).getVisibility());
        assertEquals(View.VISIBLE, services.get().findViewById(R.id.text_connect_dropbox).getVisibility());
    }

    @Test
    public void twoPhotosOfAFacebookAlbumAreAddedToTheGroup() throws Exception {
        String groupId = signedInWithGroup("fay@example.org", "Fay");
        // Needed only because pickSource first waits for the camera roll to list something.
        photo("DCIM/Camera", "IMG_1.jpg", System.currentTimeMillis());
        // The token an earlier Facebook login with the photo permissions left.
        AccessToken.setCurrentAccessToken(new AccessToken("EAAB", FacebookSdk.getApplicationId(), "10001",
                Arrays.asList("user_photos", "user_videos"), null, null, null, new Date(System.currentTimeMillis() + HOUR), null, null));
        CreateAlbumActivity screen = createAlbumScreen(groupId);
        // The Facebook row lists the account's albums as folders, fetched from answerGraph.
        PhotoPickerFragment picker = pickSource(screen, app.getString(R.string.facebook_label));
        // The album name comes from answerGraph's /me/albums answer.
        idleUntil("the Facebook albums", () -> foldersShown(picker).contains("Party"));
        tap(picker.getView().findViewById(R.id.recycler_view), "Party");

        // The album opens on its own picker screen, as a local folder does.
        MediaPickerAlbumActivity albumScreen = Robolectric.buildActivity(MediaPickerAlbumActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        PhotoPickerFragment albumPicker = pickerOf(albumScreen, "#Fragment#PhotoPickerAllmedia");
        // Two photos, as answerGraph lists for the album.
        idleUntil("the album's photos", () -> mediaShown(albumPicker).size() == 2);
        RecyclerView grid = albumPicker.getView().findViewById(R.id.recycler_view);
        // Taps each grid cell's image to select it; cells without an image view are skipped.
        for (int i = grid.getChildCount() - 1; i >= 0; i--) {
            View image = grid.getChildAt(i).findViewById(R.id.image);
            if (image != null) {
                Finger.tap(image);
            }
        }
        // Confirming the selection starts the target screen for a result.
        Finger.tap(albumScreen.findViewById(R.id.bottom_toolbar));
        // "Add to group" on the target screen, as CreateSelectAlbumFragment answers it.
        shadowOf(albumScreen).receiveResult(shadowOf(albumScreen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_TARGET_TYPE", CreateSelectAlbumActivity.TargetType.GROUP.ordinal())
                        .putExtra(MediaPickerAlbumActivity.EXTRA_ALBUM_ID, "noalbum"));

        idleUntil("both photos processed in the group",
                () -> await(repository.getMediaInGroup(groupId, 10, null, true)).getSecond().size() == 2);
        List<String> added = new ArrayList<>();
        await(repository.getMediaInGroup(groupId, 10, null, true)).getSecond().forEach(medium -> added.add(medium.getFileUrl()));
        Collections.sort(added);
        // The group holds the full-size image sources from facebookPhoto's images array, not the
        // small picture thumbnails.
        assertEquals(Arrays.asList("https://scontent.xx.fbcdn.net/p1.jpg", "https://scontent.xx.fbcdn.net/p2.jpg"), added);
    }

    /**
     * Facebook's Graph API on this machine (the SDK asks for its settings when it starts), answering
     * the token's album and photo requests in the API's documented form.
     */
    private static void answerGraph(HttpExchange exchange) throws IOException {
        // Host plus path and query, so one contains test matches the hostname, the path and the
        // exact parameters.
        String request = exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI();
        String json = null;
        // Matches only the current token and exactly the requested fields; the trailing ampersand
        // requires further parameters to follow.
        if (request.contains("/me/albums?access_token=EAAB&fields=picture%2Cname%2Ccount&")) {
            // One album, Party, with id 1017 and a count of 2, the id the photos request below
            // asks for.
            json = "{\"data\":[{\"picture\":{\"data\":{\"url\":\"https://scontent.xx.fbcdn.net/cover.jpg\"}},"
                    + "\"name\":\"Party\",\"count\":2,\"id\":\"1017\"}],\"paging\":{\"cursors\":{\"before\":\"MTAx\",\"after\":\"MTAx\"}}}";
        } else if (request.contains("/1017/photos?access_token=EAAB&fields=picture%2Cid%2Ccreated_time%2Cimages&")) {
            json = "{\"data\":[" + facebookPhoto("2001", "p1") + "," + facebookPhoto("2002", "p2") + "],\"paging\":{\"cursors\":{}}}";
        } else if (request.startsWith("graph.facebook.com")) {
            json = "{\"data\":[]}";
        }
        answer(exchange, json, "application/json; charset=UTF-8");
    }

    /** Sends the JSON (404 where there is none) and closes the exchange. */
    private static void answer(HttpExchange exchange, String json, String contentType) throws IOException {
        // No JSON means an empty body.
        byte[] answer = (json != null ? json : "").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // A length of -1 tells HttpServer there is no body; 404 marks the unanswered case.
        exchange.sendResponseHeaders(json != null ? 200 : 404, answer.length == 0 ? -1 : answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    /** A photo as the Graph API's /{album-id}/photos lists it with the fields asked for. */
    private static String facebookPhoto(String id, String name) {
        // The picture field is the name with _s as the thumbnail; the images array has one 1280 by
        // 960 entry whose source is the plain name, e.g. p1 gives p1_s.jpg and p1.jpg.
        return "{\"picture\":\"https://scontent.xx.fbcdn.net/" + name + "_s.jpg\",\"id\":\"" + id + "\",\"created_time\":\"2019-01-02T10:00:00+0000\","
                + "\"images\":[{\"height\":960,\"source\":\"https://scontent.xx.fbcdn.net/" + name + ".jpg\",\"width\":1280}]}";
    }

    @Test
    public void aLinkedDropboxListsItsRoot() throws IOException {
        String groupId = signedInWithGroup("gil@example.org", "Gil");
        photo("DCIM/Camera", "IMG_1.jpg", System.currentTimeMillis());
        // The token an earlier Dropbox sign-in stored.
        PreferencesService.getInstance(app).setString(DropboxProvider.ACCESS_TOKEN, "dropbox-token");
        CreateAlbumActivity screen = createAlbumScreen(groupId);

        // The Dropbox row lists the linked account's root through answerDropbox.
        PhotoPickerFragment picker = pickSource(screen, app.getString(R.string.dropbox_label));

        // Waits until loading has also ended, so both pages have been fetched.
        idleUntil("the Dropbox root", () -> mediaShown(picker).size() == 2 && !picker.getCurrentSource().isLoading());
        // Listed in page order: sea from the first page, sand from the continued one.
        assertEquals(Arrays.asList("/sea.jpg", "/sand.jpg"), mediaShown(picker));
        // The sub-folder shows as a folder, not as media.
        assertEquals(Arrays.asList("Trips"), foldersShown(picker));
    }

    /**
     * The Dropbox API on this machine: the token's root folder (path "") holds a sub-folder and two
     * photos, listed in two pages (files/list_folder, then list_folder/continue with its cursor) in
     * the API's documented form; the last cursor lists no changes.
     */
    private static void answerDropbox(HttpExchange exchange) throws IOException {
        // The Dropbox API sends its arguments as a JSON body, so the body is read to tell calls
        // apart.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String call = exchange.getRequestURI().getPath();
        String json = null;
        // Only requests carrying the stored token as a bearer token are answered; all others get a
        // 404.
        boolean token = "Bearer dropbox-token".equals(exchange.getRequestHeaders().getFirst("Authorization"));
        // The root, path empty: the Trips folder and sea, with has_more true so the client
        // continues with cursor root-1.
        if (token && call.equals("/2/files/list_folder") && body.contains("\"path\":\"\"")) {
            json = "{\"entries\":[{\".tag\":\"folder\",\"name\":\"Trips\",\"id\":\"id:f1\",\"path_lower\":\"/trips\",\"path_display\":\"/Trips\"},"
                    + dropboxPhoto("sea", "2019-01-02T10:00:00Z") + "],\"cursor\":\"root-1\",\"has_more\":true}";
        } else if (token && call.equals("/2/files/list_folder/continue") && body.contains("\"cursor\":\"root-1\"")) {
            json = "{\"entries\":[" + dropboxPhoto("sand", "2019-01-01T10:00:00Z") + "],\"cursor\":\"root-2\",\"has_more\":false}";
        } else if (token && call.equals("/2/files/list_folder/continue") && body.contains("\"cursor\":\"root-2\"")) {
            // The last cursor: nothing changed since.
            json = "{\"entries\":[],\"cursor\":\"root-2\",\"has_more\":false}";
        }
        answer(exchange, json, "application/json");
    }

    private static String dropboxPhoto(String name, String modified) {
        // A file entry; e.g. sea gives name sea.jpg, path /sea.jpg, a size of 2,000 and the given
        // time as both modified times.
        return "{\".tag\":\"file\",\"name\":\"" + name + ".jpg\",\"id\":\"id:" + name + "\",\"path_lower\":\"/" + name + ".jpg\",\"path_display\":\"/"
                + name + ".jpg\",\"client_modified\":\"" + modified + "\",\"server_modified\":\"" + modified + "\",\"rev\":\"015f0a1b2c3d\",\"size\":2000}";
    }

    // ---- the rules these jobs rest on

    @Test
    public void aFolderWithNothingToUploadMakesNoAlbum() throws IOException {
        String groupId = signedInWithGroup("eva@example.org", "Eva");
        long now = System.currentTimeMillis();
        // A JPEG in Camera, so that folder has something to upload.
        photo("DCIM/Camera", "IMG_1.jpg", now - HOUR);
        // HEIC photos are not uploaded; MediaStore still lists their folder.
        photo("Pictures/Phone", "IMG_2.heic", now - 2 * HOUR);
        CreateAlbumActivity screen = createAlbumScreen(groupId);
        // MediaStore lists both folders, even though one holds only a HEIC photo.
        myAlbums(screen, 2);
        ImportOutcomes outcomes = new ImportOutcomes();
        // Registered before the import starts, so neither outcome event is missed.
        eventBus.register(outcomes);
        PreferencesService prefs = PreferencesService.getInstance(app);
        // Both counters reset to 0 so the values checked below come from this import alone.
        prefs.setInt(AlbumCreationService.KEY_PREFERENCE_BULK_CREATION_CREATED_ALBUMS, 0);
        prefs.setInt(AlbumCreationService.KEY_PREFERENCE_BULK_CREATION_SKIPPED_ALBUMS, 0);

        // The toolbar is clicked without choosing albums; the test expects both folders to go
        // through the import.
        screen.findViewById(R.id.bottom_toolbar).performClick();

        idleUntil("both folders imported", () -> outcomes.done.size() == 2);
        // Unregistered once both are in, so later events cannot change the list.
        eventBus.unregister(outcomes);
        // The Phone entry is chosen by folder name, since the order of the two events is not
        // fixed.
        ThirdPartyAlbum phone = outcomes.done.get(outcomes.done.get(0).getFolderName().equals("Phone") ? 0 : 1);
        assertEquals("Phone", phone.getFolderName());
        assertEquals(ThirdPartyAlbum.State.EMPTY, phone.getState());
        // An empty folder is skipped before any album is made, so it gets no server id.
        assertNull(phone.getServerId());
        Map<String, List<String>> queued = queuedByAlbum(groupId);
        // Only Camera's photo is queued.
        assertEquals(1, queued.size());
        assertEquals("Camera", albumName(groupId, queued.keySet().iterator().next()));
        // The backend holds a single album for the group.
        assertEquals(1, await(repository.getAlbumsInGroup(groupId, 0, null, AlbumOrder.ALPHA)).getSecond().size());
        // Main's toast and error bar: one album created, one empty album skipped.
        assertEquals(1, prefs.getInt(AlbumCreationService.KEY_PREFERENCE_BULK_CREATION_CREATED_ALBUMS, 0));
        assertEquals(1, prefs.getInt(AlbumCreationService.KEY_PREFERENCE_BULK_CREATION_SKIPPED_ALBUMS, 0));
        // Main binds these services, so they are served before it is built.
        BoundServices.serve(app, MediaUploaderService.class, VideoPlayerService.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View errorBar = main.findViewById(R.id.joy_error_sticky_bar);
        // The bar must show the one-album plural of the empty-albums message and its close button.
        idleUntil("Main's error bar", () -> shows(errorBar, app.getResources().getQuantityString(R.plurals.bulk_creation_empty_albums, 1, 1))
                && errorBar.findViewById(R.id.button_close).isShown());

        Finger.tap(errorBar.findViewById(R.id.button_close));

        assertFalse(errorBar.findViewById(R.id.button_close).isShown());
        // Closing the bar resets the skipped count to 0, so it does not show again.
        assertEquals(0, prefs.getInt(AlbumCreationService.KEY_PREFERENCE_BULK_CREATION_SKIPPED_ALBUMS, 0));
    }
}
