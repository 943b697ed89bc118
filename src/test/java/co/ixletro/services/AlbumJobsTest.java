/*
 * Robolectric tests that run album and media jobs the way their screens do: through the album,
 * comments and likes view models, through AlbumsService's upload queueing, and through
 * EditAlbumActivity's taps and dialogs, all against the in-process backend. Every test first signs
 * a user up, then creates a group, an album and the photos the screen reads, because each later
 * step needs the ids the earlier one returns. Backend tasks are awaited directly. State that
 * settles later on a screen or in the upload queue is polled with idleUntil. All view models share
 * one ViewModelStore, which is cleared after each test.
 */
package co.ixletro.services;

import static co.ixletro.testing.Finger.find;
import static co.ixletro.testing.Finger.tap;
import static co.ixletro.testing.Finger.withText;
import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.EditAlbumActivity;
import co.ixletro.joyapp.fragments.EditAlbumFragment;
import co.ixletro.joyapp.fragments.SelectAlbumCoverFragment;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.fragments.viewmodels.CommentsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.LikesViewModel;
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.model.MediaUploadSession;
import co.ixletro.model.Upload;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.repository.Repository;
import co.ixletro.repository.api.JoyApi;
import co.ixletro.repository.api.RemoteMedia;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.repository.dto.CommentFirestore;
import co.ixletro.repository.dto.MediaRef;
import co.ixletro.repository.dto.ProcessingStatus;
import co.ixletro.repository.dto.UploadSession;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.upload.UploadModel;
import co.ixletro.testing.ManifestProviders;
import co.ixletro.viewmodels.BaseMediaModel;
import co.ixletro.viewmodels.CommentModel;

import com.google.firebase.firestore.Source;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The album and media jobs as their screens run them: liking a photo and seeing who liked it,
 * commenting and deleting the comment, a voice note sent with its duration, setting the album cover, removing a photo (the album
 * screen's view models), creating an album from the camera roll and adding photos to one
 * (AlbumsService and its UpdateAlbumWithImagesJob), renaming and deleting an album (the edit
 * screen), against the in-process backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {
    private JoyApplication app;
    private ApplicationComponent component;
    private RegistrationService registration;
    private Repository repository;
    private AlbumsService albums;
    private IUploadManager uploads;
    private final ViewModelStore screens = new ViewModelStore();

    @Before
    public void setUp() {
        app = (JoyApplication) RuntimeEnvironment.getApplication();
        // WorkManager is started before the component and the services are built from the
        // application.
        ManifestProviders.startWorkManager(app);
        component = app.getApplicationComponent();
        // The signed-in app's state, which its first screen injects.
        ApplicationModel.Companion.initialize(component);
        registration = new RegistrationService(component);
        // The repository and upload manager are the services' own fields, so assertions read
        // through the same instances the jobs write through.
        repository = registration.mRepository;
        albums = new AlbumsService(component);
        uploads = albums.mUploadManager;
        // Each test starts signed out, so signUp always waits for a fresh sign-in.
        repository.signOut();
    }

    @After
    public void tearDown() {
        // Clearing the store runs each view model's onCleared, so observers and work from one test
        // do not outlive it.
        screens.clear();
    }

    // ---- the user, the group, the album and its photos

    private String signUp(String email, String name) {
        // Drops any earlier sticky LoggedInState. Without this, a second sign-up in the same test
        // (Quin, then Rex) would satisfy the wait below at once, before the new user is signed in.
        registration.mEventBus.removeStickyEvent(LoggedInState.class);
        await(registration.createUser(email, name, "pw-" + email));
        idleUntil("the sign-in after sign-up", () -> registration.mEventBus.getStickyEvent(LoggedInState.class) != null);
        // The id of whoever is signed in now, which is the user just created.
        return repository.getSignedInUserId();
    }

    private String group() {
        // Every group is named "Family"; only the returned id matters to the tests.
        return await(repository.createGroup("Family")).getId();
    }

    private String album(String groupId, String name) {
        AlbumFirestore album = new AlbumFirestore();
        album.setGroupId(groupId);
        album.setName(name);
        return await(repository.createAlbum(album)).getId();
    }

    /** Photos added to the album from a linked service; the backend processes them at once. */
    private List<String> photos(String groupId, String albumId, int count) {
        // Builds one remote item per photo, with a URL made from the album id and the index. For
        // album A with count 2 this gives .../A/0.jpg and .../A/1.jpg.
        List<RemoteMedia> media = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            media.add(new RemoteMedia("https://photos.example/" + albumId + "/" + i + ".jpg", "GOOGLE_PHOTOS", null));
        }
        UploadSession session = await(repository.createRemoteUploadSession(
                JoyApi.UploadSessionType.MEDIA_ADDED_TO_ALBUM, groupId, media, albumId));
        // The session must be finished before the backend processes the media and the photos
        // appear in the album.
        await(repository.finishUploadSession(session.getUploadSessionId()));
        List<String> ids = new ArrayList<>();
        // Ids come from the session as returned at creation, in its order; tests rely on that
        // order for get(0) and get(1).
        for (MediaRef ref : session.getMedia()) {
            ids.add(ref.getFirestoreId());
        }
        return ids;
    }

    /** Photos picked from the camera roll, as the picker hands them on (CreationUtils.extractUploadModels). */
    private List<UploadModel> cameraRoll(String... names) throws IOException {
        List<UploadModel> picked = new ArrayList<>();
        for (String name : names) {
            File photo = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Writes 4,000 zero bytes so each file exists on disk with some length; no image
                // data is written.
                out.write(new byte[4_000]);
            }
            UploadModel model = new UploadModel(photo.getPath(), UploadModel.Type.PHOTO);
            model.setSourceType(PhotoSource.SourceType.CAMERA_ROLL);
            model.setContentType("image/jpeg");
            picked.add(model);
        }
        return picked;
    }

    private static List<String> paths(List<UploadModel> models) {
        List<String> paths = new ArrayList<>();
        for (UploadModel model : models) {
            // These paths are later compared with the queued uploads' file paths.
            paths.add(model.getMediaUri());
        }
        return paths;
    }

    private static List<String> filepaths(List<Upload> queued) {
        List<String> paths = new ArrayList<>();
        for (Upload upload : queued) {
            paths.add(upload.getFilepath());
        }
        // Sorted because the order in which uploads are queued is not relied upon; the other side
        // is sorted the same way.
        Collections.sort(paths);
        return paths;
    }

    private <T extends ViewModel> T screen(String key, ViewModelProvider.Factory factory, Class<T> type) {
        // A new provider over the shared store on each call. The key chooses the instance, so a
        // second call with the same key returns the existing view model and its factory goes
        // unused.
        return new ViewModelProvider(screens, factory).get(key, type);
    }

    private AlbumNewViewModel albumScreen(String groupId, String albumId) {
        return screen("album", new AlbumNewViewModel.Factory(groupId, albumId, AlbumNewViewModel.ContainerType.ALBUM, component),
                AlbumNewViewModel.class);
    }

    private static List<BaseMediaModel> shown(AlbumNewViewModel screen) {
        // The LiveData holds null until the first load, so an empty list stands in and size checks
        // inside idleUntil never throw.
        List<BaseMediaModel> shown = screen.getMediaListLiveData().getValue();
        return shown == null ? Collections.emptyList() : shown;
    }

    private List<String> commentsOnServer(String groupId, String mediaId) {
        List<String> texts = new ArrayList<>();
        // Source.SERVER skips Firestore's local cache, so the assertion sees what the backend
        // actually stored.
        for (CommentFirestore comment : await(repository.getCommentsForMedia(groupId, mediaId, 0, null, Source.SERVER)).getSecond()) {
            texts.add(comment.getContent());
        }
        return texts;
    }

    private AlbumFirestore albumOnServer(String groupId, String albumId) {
        // Also read from the server; the delete test expects null once the album is gone.
        return await(repository.getAlbumById(groupId, albumId, Source.SERVER));
    }

    private static Function1<Boolean, Unit> into(AtomicBoolean done) {
        // A result of false leaves the flag false, so an idleUntil waiting on it keeps waiting
        // instead of passing.
        return ok -> {
            done.set(ok);
            return Unit.INSTANCE;
        };
    }

    private static <E> Function1<E, Unit> failure() {
        // Any error reported by the job becomes an AssertionError thrown on whichever thread calls
        // the callback.
        return e -> {
            throw new AssertionError(e);
        };
    }

    private ActivityController<EditAlbumActivity> editScreen(String groupId, String albumId) {
        Intent intent = new Intent(app, EditAlbumActivity.class)
                .putExtra(EditAlbumActivity.EXTRA_ALBUM_ID, albumId)
                .putExtra(EditAlbumActivity.EXTRA_GROUP_ID, groupId);
        // setup() drives the activity through create, start, resume and visible.
        ActivityController<EditAlbumActivity> controller = Robolectric.buildActivity(EditAlbumActivity.class, intent).setup();
        // The album loads asynchronously, so the test waits for a non-empty name before any tap.
        // Taps made earlier would act on a screen with no album yet.
        idleUntil("the album's name on the edit screen",
                () -> ((TextView) controller.get().findViewById(R.id.text_name)).getText().length() > 0);
        return controller;
    }

    private static void confirm() {
        // Assumes a dialog is showing; it presses its positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.joy_alert_button_positive).performClick();
    }

    private static String latestDialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.joy_alert_message)).getText().toString();
    }

    // ---- the jobs

    @Test
    public void likingAPhotoShowsWhoLikedIt() {
        String me = signUp("ida@example.org", "Ida");
        String groupId = group();
        String albumId = album(groupId, "Garden");
        String photo = photos(groupId, albumId, 1).get(0);
        AlbumNewViewModel albumScreen = albumScreen(groupId, albumId);
        // Waits for the photo to be shown, so the like applies to a loaded item that the screen
        // can then mark.
        idleUntil("the album's photo", () -> shown(albumScreen).size() == 1);

        // true asks for a like rather than an unlike.
        albumScreen.likeMedia(groupId, photo, true);

        idleUntil("the photo shown liked", () -> shown(albumScreen).get(0).getLikedByMe());
        // The server's likes list must hold exactly the signed-in user's id.
        assertEquals(Arrays.asList(me), await(repository.getMediaById(groupId, photo, Source.SERVER)).getLikes());
        LikesViewModel likes = screen("likes", new LikesViewModel.Factory(groupId, photo, component), LikesViewModel.class);
        // The likes screen resolves user ids into users asynchronously; the name check proves that
        // lookup happened.
        idleUntil("who liked it", () -> likes.getUsersLiveData().getValue() != null);
        assertEquals(1, likes.getUsersLiveData().getValue().size());
        assertEquals("Ida", likes.getUsersLiveData().getValue().get(0).getUserName());
    }

    @Test
    public void aCommentIsPostedAndDeletedAgain() {
        signUp("joe@example.org", "Joe");
        String groupId = group();
        String albumId = album(groupId, "Hike");
        String photo = photos(groupId, albumId, 1).get(0);
        AlbumNewViewModel albumScreen = albumScreen(groupId, albumId);
        CommentsViewModel comments = screen("comments",
                new CommentsViewModel.Factory(albumId, groupId, photo, component, albumScreen), CommentsViewModel.class);

        comments.createComment(photo, "What a view");

        idleUntil("the comment shown", () -> comments.getCommentsLiveData().getValue() != null
                && comments.getCommentsLiveData().getValue().size() == 1);
        CommentModel shown = comments.getCommentsLiveData().getValue().get(0);
        // The shown text starts with the author's name and then the comment ("Joe What a view").
        // startsWith allows more text after it.
        assertTrue(shown.getContent().toString(), shown.getContent().toString().startsWith("Joe What a view"));
        // A comment the signed-in user wrote is deletable by them.
        assertTrue(shown.isDeletable());
        assertEquals(Arrays.asList("What a view"), commentsOnServer(groupId, photo));

        // Deletes by position 0 and the shown model, matching the only comment in the list.
        comments.deleteComment(photo, 0, shown);

        // The list is non-null here because it held the comment before.
        idleUntil("the comment gone", () -> comments.getCommentsLiveData().getValue().isEmpty());
        assertTrue(commentsOnServer(groupId, photo).isEmpty());
    }

    @Test
    public void aVoiceNoteFromTheGridIsSentWithItsDuration() throws IOException {
        signUp("vic@example.org", "Vic");
        String groupId = group();
        String albumId = album(groupId, "Songs");
        String photo = photos(groupId, albumId, 1).get(0);
        AlbumNewViewModel albumScreen = albumScreen(groupId, albumId);
        CommentsViewModel comments = screen("comments",
                new CommentsViewModel.Factory(albumId, groupId, photo, component, albumScreen), CommentsViewModel.class);
        File note = new File(app.getCacheDir(), "note.m4a");
        try (FileOutputStream out = new FileOutputStream(note)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        }
        // The duration comes from the shadowed retriever for this path, not from the file's bytes.
        // 3000 here becomes the stored duration 3, as asserted below.
        ShadowMediaMetadataRetriever.addMetadata(note.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        AtomicBoolean done = new AtomicBoolean();

        // As the grid's comment popup sends it (AlbumNewFragment.onRecordingReady).
        albumScreen.createAudioVoiceNote(groupId, photo, note.getPath(), (ok, e) -> {
            done.set(ok);
            return Unit.INSTANCE;
        });

        idleUntil("the voice note sent", done::get);
        // Its audio's address reaches the comment after the callback, from Storage's trigger; the
        // comments screen then shows it playable.
        idleUntil("the voice note shown playable", () -> comments.getCommentsLiveData().getValue() != null
                && comments.getCommentsLiveData().getValue().size() == 1
                && comments.getCommentsLiveData().getValue().get(0).getPlaybackUri() != null);
        // Read from the server after the comment is shown playable, so its content already holds
        // the audio's address.
        CommentFirestore sent = await(repository.getCommentsForMedia(groupId, photo, 0, null, Source.SERVER)).getSecond().get(0);
        assertEquals(Integer.valueOf(3), sent.getDuration());
        // Its audio, downloadable from Storage over http.
        assertTrue(sent.getContent(), sent.getContent().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void theOwnerMakesAPhotoTheAlbumCover() {
        signUp("kai@example.org", "Kai");
        String groupId = group();
        String albumId = album(groupId, "Lake");
        List<String> photos = photos(groupId, albumId, 2);
        AlbumNewViewModel albumScreen = albumScreen(groupId, albumId);
        // The "use as cover" entry is offered to the album's owner only.
        idleUntil("the album's owner known", albumScreen::isOwner);
        AtomicBoolean done = new AtomicBoolean();

        // Uses the second photo, so the assertion can tell the new cover apart from the first
        // photo.
        albumScreen.setMediaAsCover(photos.get(1), into(done), failure());

        idleUntil("the cover set", done::get);
        assertEquals(photos.get(1), albumOnServer(groupId, albumId).getCover().getId());
    }

    @Test
    public void aRemovedPhotoLeavesTheAlbum() {
        signUp("lea@example.org", "Lea");
        String groupId = group();
        String albumId = album(groupId, "Zoo");
        List<String> photos = photos(groupId, albumId, 2);
        AlbumNewViewModel albumScreen = albumScreen(groupId, albumId);
        idleUntil("the album's photos", () -> shown(albumScreen).size() == 2);
        AtomicBoolean done = new AtomicBoolean();

        albumScreen.removeMedia(photos.get(0), into(done), failure());

        idleUntil("the photo removed", done::get);
        // The removed photo's document stays on the server with status DELETED rather than
        // vanishing.
        assertEquals(ProcessingStatus.DELETED, await(repository.getMediaById(groupId, photos.get(0), Source.SERVER)).getStatus());
        idleUntil("the album screen without it", () -> shown(albumScreen).size() == 1);
        // The remaining shown item is the other photo.
        assertEquals(photos.get(1), shown(albumScreen).get(0).getMedia().getId());
    }

    @Test
    public void anAlbumMadeFromTheCameraRollQueuesItsPhotos() throws IOException {
        signUp("max@example.org", "Max");
        String groupId = group();
        List<UploadModel> picked = cameraRoll("lake.jpg", "boat.jpg");

        // As EditAlbumDetailsFragment creates it.
        albums.createAlbumWithImages(new AlbumFirestore(null, null, "", "Picnic", "By the lake", groupId, null, null), picked);

        idleUntil("the photos queued", () -> uploads.getUploadsForGroup(groupId).size() == 2);
        List<Upload> queued = uploads.getUploadsForGroup(groupId);
        // The album id is learned from a queued upload, since the call returns nothing to the
        // test.
        String albumId = queued.get(0).getAlbumId();
        AlbumFirestore album = albumOnServer(groupId, albumId);
        assertEquals("Picnic", album.getName());
        assertEquals("By the lake", album.getDescription());
        // Both lists are sorted, so the check passes in any queueing order.
        assertEquals(sorted(paths(picked)), filepaths(queued));
        MediaUploadSession session = uploads.getUploadSession(queued.get(0).getUploadSessionId());
        // Both uploads belong to one session of type ALBUM_CREATED that points at the new album.
        assertEquals(JoyApi.UploadSessionType.ALBUM_CREATED, session.getType());
        assertEquals(albumId, session.getAlbumId());
        for (Upload upload : queued) {
            assertEquals(albumId, upload.getAlbumId());
            assertEquals(session.getUploadSessionId(), upload.getUploadSessionId());
            // Nothing has been sent yet; each upload is queued as PENDING.
            assertEquals(Upload.UploadState.PENDING, upload.getUploadState());
        }
    }

    @Test
    public void photosAddedToAnAlbumAreQueuedForIt() throws IOException {
        signUp("nia@example.org", "Nia");
        String groupId = group();
        String albumId = album(groupId, "Market");
        List<UploadModel> picked = cameraRoll("fruit.jpg");

        // As MediaSelectionVideoModel.onSubmit adds them to an open album.
        albums.updateAlbumWithImages(albumId, groupId, picked, JoyApi.UploadSessionType.MEDIA_ADDED_TO_ALBUM);

        // Polled per album here, which also checks that the upload was tied to this album.
        idleUntil("the photo queued", () -> uploads.getUploadsForAlbum(albumId).size() == 1);
        Upload upload = uploads.getUploadsForAlbum(albumId).get(0);
        assertEquals(picked.get(0).getMediaUri(), upload.getFilepath());
        assertEquals(groupId, upload.getGroupId());
        assertEquals(Upload.UploadState.PENDING, upload.getUploadState());
        MediaUploadSession session = uploads.getUploadSession(upload.getUploadSessionId());
        assertEquals(JoyApi.UploadSessionType.MEDIA_ADDED_TO_ALBUM, session.getType());
        // The session records the album that the photos were added to.
        assertEquals(albumId, session.getAlbumId());
    }

    @Test
    public void anAlbumIsRenamed() {
        signUp("oli@example.org", "Oli");
        String groupId = group();
        String albumId = album(groupId, "Untitled");
        ActivityController<EditAlbumActivity> edit = editScreen(groupId, albumId);
        // Tapping the title row opens the input field used below.
        tap(edit.get().findViewById(R.id.layout_edit_title));
        ((EditText) edit.get().findViewById(R.id.input_field)).setText("Summer 2019");

        // The toolbar's done action is found by its label text.
        tap(withText(edit.get().findViewById(R.id.toolbar), app.getString(R.string.action_done)));

        // The name view is null-checked because the edit screen may be rebuilt while navigating
        // back to it.
        idleUntil("the new name on the edit screen", () -> edit.get().findViewById(R.id.text_name) != null
                && "Summer 2019".contentEquals(((TextView) edit.get().findViewById(R.id.text_name)).getText()));
        assertEquals("Summer 2019", albumOnServer(groupId, albumId).getName());
        // Back on the edit screen, its toolbar's back arrow closes it.
        tap(find(edit.get().findViewById(R.id.toolbar), v -> v instanceof ImageButton));
        assertTrue(edit.get().isFinishing());
    }

    /** The edit screen's cover row opens the cover screen, whose back arrow returns to the edit screen. */
    @Test
    public void theCoverScreensBackArrowReturnsToTheEditScreen() {
        signUp("lou@example.org", "Lou");
        String groupId = group();
        String albumId = album(groupId, "Bay");
        // One photo, so the cover screen has something to list.
        photos(groupId, albumId, 1);
        EditAlbumActivity screen = editScreen(groupId, albumId).get();

        tap(screen.findViewById(R.id.layout_edit_cover));
        idleUntil("the cover screen", () -> shownIn(screen) instanceof SelectAlbumCoverFragment);
        Toolbar bar = shownIn(screen).getView().findViewById(R.id.toolbar);
        View arrow = find(bar, v -> v instanceof ImageButton);
        assertNotNull("the cover screen's back arrow", arrow);
        tap(arrow);

        // isShown confirms the edit screen's cover row is visible again, not just that the
        // fragment is primary.
        idleUntil("the edit screen again", () -> shownIn(screen) instanceof EditAlbumFragment
                && screen.findViewById(R.id.layout_edit_cover).isShown());
    }

    private static Fragment shownIn(EditAlbumActivity screen) {
        // Two levels of primary navigation fragment: the activity's, then that fragment's child
        // manager's, which is the screen on show.
        return screen.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void anAlbumIsDeletedFromItsEditScreen() {
        signUp("pia@example.org", "Pia");
        String groupId = group();
        // Built by hand rather than with album() so it can carry a description.
        AlbumFirestore album = new AlbumFirestore();
        album.setGroupId(groupId);
        album.setName("Old stuff");
        album.setDescription("From the attic");
        String albumId = await(repository.createAlbum(album)).getId();
        ActivityController<EditAlbumActivity> edit = editScreen(groupId, albumId);
        assertEquals("From the attic", ((TextView) edit.get().findViewById(R.id.text_description)).getText().toString());

        tap(edit.get().findViewById(R.id.layout_delete_album));
        // Deleting asks for confirmation first; the album is only removed after this.
        confirm();

        idleUntil("the edit screen closed", () -> edit.get().isFinishing());
        // A server read returns null once the album is deleted.
        assertNull(albumOnServer(groupId, albumId));
    }

    // ---- the rules these jobs rest on

    @Test
    public void aMemberWhoDidNotMakeTheAlbumIsNotItsOwner() {
        signUp("quin@example.org", "Quin");
        String groupId = group();
        String albumId = album(groupId, "Quin's");
        // Rex is added by email before he has an account; he signs up next and is already a
        // member.
        await(repository.addUserToGroup(groupId, "rex@example.org"));
        repository.signOut();
        // signUp clears Quin's sticky sign-in first, so this waits for Rex's own.
        signUp("rex@example.org", "Rex");

        AlbumNewViewModel albumScreen = albumScreen(groupId, albumId);

        // Waits for the album to load. Otherwise isOwner could be false only because nothing has
        // loaded yet, and the check would pass for the wrong reason.
        idleUntil("the album loaded", () -> albumScreen.getAlbumModel() != null);
        // No cover, edit or delete entries for Rex.
        assertFalse(albumScreen.isOwner());
    }

    @Test
    public void mediaAddedWithoutAnAlbumGoToTheGroup() throws IOException {
        signUp("sam@example.org", "Sam");
        String groupId = group();

        // "noalbum" together with MEDIA_ADDED_TO_GROUP queues the photo for the group; the session
        // keeps no album id.
        albums.updateAlbumWithImages("noalbum", groupId, cameraRoll("street.jpg"), JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP);

        idleUntil("the photo queued", () -> uploads.getUploadsForGroup(groupId).size() == 1);
        MediaUploadSession session = uploads.getUploadSession(uploads.getUploadsForGroup(groupId).get(0).getUploadSessionId());
        assertEquals(JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP, session.getType());
        assertNull(session.getAlbumId());
    }

    @Test
    public void anEmptyAlbumTitleIsRefused() {
        signUp("tom@example.org", "Tom");
        String groupId = group();
        String albumId = album(groupId, "Birthday");
        ActivityController<EditAlbumActivity> edit = editScreen(groupId, albumId);
        tap(edit.get().findViewById(R.id.layout_edit_title));

        ((EditText) edit.get().findViewById(R.id.input_field)).setText("   ");
        // The refusal dialog is shown during the click itself, so no waiting is needed before
        // reading it.
        edit.get().findViewById(R.id.btn_tab_action).performClick();

        assertEquals(app.getString(R.string.invalid_album_title), latestDialogMessage());
        // The server keeps the old name.
        assertEquals("Birthday", albumOnServer(groupId, albumId).getName());
    }

    @Test
    public void anAlbumIsNotDeletedOffline() {
        signUp("uma@example.org", "Uma");
        String groupId = group();
        String albumId = album(groupId, "Trip");
        ActivityController<EditAlbumActivity> edit = editScreen(groupId, albumId);
        // Connectivity is cut only after the screen has loaded the album, so the load still
        // succeeds.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        tap(edit.get().findViewById(R.id.layout_delete_album));
        confirm();

        // Refused with the offline message; the screen stays open and the album stays on the
        // server.
        assertEquals(app.getString(R.string.no_internet_connection_delete_albums), latestDialogMessage());
        assertFalse(edit.get().isFinishing());
        assertNotNull(albumOnServer(groupId, albumId));
    }

    private static List<String> sorted(List<String> list) {
        // Sorts a copy, so the caller's list keeps its order.
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }
}
