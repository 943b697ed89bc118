/*
 * Drives the app's real screens under Robolectric against the repository and upload code the app
 * itself uses, one user story per test. setUp rebuilds the application model, signs out and makes
 * the upload and video player services bindable, so every test starts with no signed-in user. The
 * private builders create users, groups, albums and uploads through Repository and
 * UploadRepository, waiting on each Task with await, before a screen is built with Robolectric or
 * a fragment commit. Loading is asynchronous, so checks poll with idleUntil, and taps go through
 * helpers that refuse views a finger could not reach.
 */
package co.ixletro.joyapp.activities;

import static co.ixletro.testing.Finger.withText;
import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.AlbumListFragment;
import co.ixletro.joyapp.fragments.AlbumNewFragment;
import co.ixletro.joyapp.fragments.CommentsFragment;
import co.ixletro.joyapp.fragments.FeedGroupFragment;
import co.ixletro.joyapp.fragments.MediaDetailFragment;
import co.ixletro.joyapp.fragments.VideoPlayerFullscreenFragment;
import co.ixletro.joyapp.fragments.details.VideoFragment;
import co.ixletro.joyapp.fragments.epoxy.models.album.PhotoItemDetailsModelViewModel_;
import co.ixletro.joyapp.fragments.epoxy.models.feed.AlbumSharedFeedEntry;
import co.ixletro.joyapp.fragments.epoxy.models.feed.AlbumSharedFeedEntryModel_;
import co.ixletro.joyapp.fragments.epoxy.models.feed.EmptyFeedView_;
import co.ixletro.joyapp.fragments.epoxy.models.feed.LottieLoaderViewModel_;
import co.ixletro.joyapp.fragments.viewmodels.InstantAlbumsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.hydration.GroupHydrationUtils;
import co.ixletro.joyapp.instant.data.model.InstantAlbum;
import co.ixletro.joyapp.instant.data.model.SuggestedAlbum;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.CachedAlbumSuggestion;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.model.SimpleAlbumSuggestion;
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel;
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.views.CollageImageView;
import co.ixletro.joyapp.views.JoyAnimatedIconLikeButton;
import co.ixletro.model.Media;
import co.ixletro.model.mappers.v3.firestore.MediaMapper;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;
import co.ixletro.repository.api.JoyApi;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.repository.dto.CommentFirestore;
import co.ixletro.repository.dto.EventType;
import co.ixletro.repository.dto.FeedEntryFirestore;
import co.ixletro.repository.dto.GroupFirestore;
import co.ixletro.repository.dto.MediaRef;
import co.ixletro.repository.dto.Type;
import co.ixletro.repository.dto.UploadSession;
import co.ixletro.services.RegistrationService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.upload.MediaUploaderService;
import co.ixletro.services.video.client.VideoPlayerServiceUtils;
import co.ixletro.services.video.server.VideoPlayerService;
import co.ixletro.testing.BoundServices;
import co.ixletro.testing.Finger;
import co.ixletro.testing.ManifestProviders;
import co.ixletro.testing.TextMeasurementPaintShadow;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Source;
import com.google.firebase.storage.FirebaseStorage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;

import org.parceler.Parcels;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Viewing a group's memories as the screens do it: the Feed tab lists the group's feed newest first,
 * scrolls to its end, and a tapped album entry opens the album, and comments and voice notes sent
 * while it shows leave each entry listed once (job 31); the Albums tab lists the albums, with a cover
 * or none yet, and the All tile, and a tapped row opens its album (32); a suggestion card there and a
 * suggestion notification open the creation flow for it, and a discarded card stays gone (53, 54);
 * the album screen fills its grid and switches it to three columns (33); a tapped photo opens full
 * screen and swipes on, an uploaded video opens in the player and pauses from its button, a too short voice
 * note is refused (37), and a single medium opens on its own screen (34); the
 * photo menu downloads through DownloadManager (38) and shares with ACTION_SEND (39).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextMeasurementPaintShadow.class)
public class ViewingJobsTest {
    /**
     * Recreated for every test in setUp. model is the shared instance from
     * ApplicationModel.Companion.getInstance(), whose repository the screens read, so data made
     * here is what they load.
     */
    private JoyApplication app;
    private ApplicationModel model;
    private RegistrationService registration;
    private Repository repository;
    private UploadRepository uploads;

    @Before
    public void setUp() throws ReflectiveOperationException {
        app = (JoyApplication) RuntimeEnvironment.getApplication();
        // The application model must be created before getInstance reads it back on the next line.
        ManifestProviders.newApplicationModel(app);
        model = ApplicationModel.Companion.getInstance();
        registration = new RegistrationService(app.getApplicationComponent());
        repository = model.getRepository();
        uploads = new UploadRepository(app);
        // Signed out so no user from an earlier test carries over; each test signs up its own.
        repository.signOut();
        // Both services are made bindable before any screen binds them.
        // closedScreensLetTheVideoPlayerServiceGo counts the player's bindings.
        BoundServices.serve(app, MediaUploaderService.class, VideoPlayerService.class);
    }

    // ---- the user, the group, the album and its photos

    private String signUp(String email, String name) {
        // The sticky login event is removed first. Otherwise the wait below would end at once on
        // an event left by an earlier sign-in, not by this one.
        model.getEventBus().removeStickyEvent(LoggedInState.class);
        // The password is always "pw-" plus the email, which lets logIn sign the same user in
        // again later.
        await(registration.createUser(email, name, "pw-" + email));
        idleUntil("the sign-in after sign-up", () -> model.getEventBus().getStickyEvent(LoggedInState.class) != null);
        // The id of the account just created, now signed in.
        return repository.getSignedInUserId();
    }

    private void logIn(String email) {
        // Signs the current user out first, then waits for a fresh login event the same way signUp
        // does.
        repository.signOut();
        model.getEventBus().removeStickyEvent(LoggedInState.class);
        await(registration.loginUser(email, "pw-" + email));
        idleUntil("the sign-in", () -> model.getEventBus().getStickyEvent(LoggedInState.class) != null);
    }

    private GroupFirestore group() {
        return await(repository.createGroup("Family"));
    }

    /**
     * Creates an album in the group and returns the id the backend gave it.
     */
    private String album(String groupId, String name) {
        AlbumFirestore album = new AlbumFirestore();
        album.setGroupId(groupId);
        album.setName(name);
        return await(repository.createAlbum(album)).getId();
    }

    /** JPEG photos uploaded to Storage in one upload session, which the backend then processes. */
    private List<String> photos(JoyApi.UploadSessionType type, String groupId, String albumId, int count) throws IOException {
        // count is how many media the session reserves. Its MediaRef list gives the Firestore id
        // each file is uploaded under.
        UploadSession session = await(repository.createRemoteUploadSession(type, groupId, count, albumId));
        List<String> ids = new ArrayList<>();
        for (MediaRef ref : session.getMedia()) {
            // Each photo is a 40x30 RGB JPEG named after its media id in the app's cache folder.
            File photo = new File(app.getCacheDir(), ref.getFirestoreId() + ".jpg");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            // Each upload is awaited before the next begins, so the session is finished only after
            // every file is stored.
            await(uploads.enqueueMediaUpload(photo.getPath(), ref.getFirestoreId()));
            ids.add(ref.getFirestoreId());
        }
        // Finishing the session lets the backend process the media. The ids come back in the
        // session's own order.
        await(repository.finishUploadSession(session.getUploadSessionId()));
        return ids;
    }

    /** A video uploaded to Storage, which the platform's media reader finds 2.5 s long and 640x480. */
    private String video(String userId, String groupId, String albumId) throws IOException {
        // A session reserving one medium in the album, whose only id the video is uploaded under.
        UploadSession session = await(repository.createRemoteUploadSession(JoyApi.UploadSessionType.ALBUM_CREATED, groupId, 1, albumId));
        String id = session.getMedia().get(0).getFirestoreId();
        File video = new File(app.getCacheDir(), id + ".mp4");
        // The file holds 2,000 zero bytes. What the app learns about the video comes from the
        // metadata registered below.
        Files.write(video.toPath(), new byte[2_000]);
        // Where the app uploads it (UploadRepository).
        File stored = new File(FirebaseStorage.getLocalRoot(), "users/joy:" + userId + "/media/" + id + ".mp4");
        ShadowMediaMetadataRetriever.addMetadata(stored.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2500");
        ShadowMediaMetadataRetriever.addMetadata(stored.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(stored.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        await(uploads.enqueueMediaUpload(video.getPath(), id));
        await(repository.finishUploadSession(session.getUploadSessionId()));
        return id;
    }

    private Media medium(String groupId, String mediaId, String albumId) {
        // Reads the medium from the server, not from the cache, and maps it into the app's Media
        // tied to the given album.
        return MediaMapper.Companion.getINSTANCE().map(await(repository.getMediaById(groupId, mediaId, Source.SERVER)), albumId);
    }

    /** The ids of the group's feed entries, newest first, as the backend holds them. */
    private List<String> feedIdsOf(String groupId) {
        List<String> ids = new ArrayList<>();
        // Read straight from the server. This is the list and order the Feed tab's entries are
        // compared against.
        for (FeedEntryFirestore entry : await(repository.getFeedEntriesForGroup(groupId, null, -1))) {
            ids.add(entry.getId());
        }
        return ids;
    }

    /** The group chosen in the drawer, as NavigationViewModel makes it the current group. */
    private void chooseGroup(GroupFirestore group) {
        // The current group is what the Feed and Albums tabs load, so every test that opens them
        // calls this first.
        model.setCurrentGroup(
                GroupHydrationUtils.Companion.hydrateGroup(group, repository, false, false, false));
    }

    // ---- the screens

    /** The Feed tab, as MainActivity shows it for the current group. */
    private static FeedGroupFragment feedTab() {
        // Hosts the fragment in a plain activity that has already been taken through resume.
        return feedTab(Robolectric.buildActivity(AppCompatActivity.class).setup());
    }

    private static FeedGroupFragment feedTab(ActivityController<AppCompatActivity> host) {
        FeedGroupFragment feed = new FeedGroupFragment();
        // commitNow adds the fragment synchronously, so its view and binding exist when this
        // returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed, "#Fragment#Feed").commitNow();
        return feed;
    }

    /** The ids of the entries the Feed tab lists, in order. */
    private static List<String> feedIds(FeedGroupFragment feed) {
        List<String> ids = new ArrayList<>();
        // Reads the entries from the fragment's controller, not from the RecyclerView. Entries
        // scrolled out of view still count, and the order is the list's own.
        for (FeedViewModel.FeedEntryModel entry : feed.getMActivityController().getFeedItems()) {
            ids.add(entry.getEntry().getId());
        }
        return ids;
    }

    /** MainActivity with its Albums tab chosen in the tab bar. */
    private static MainActivity albumsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the tab label is shown, then taps the same lookup, so the tap reaches a
        // laid-out view.
        idleUntil("the tab bar", () -> withShownText(main.getWindow().getDecorView(), main.getString(R.string.albums_tab_label)) != null);
        tap(withShownText(main.getWindow().getDecorView(), main.getString(R.string.albums_tab_label)));
        return main;
    }

    /**
     * Built through resume with the extras its callers put in. The cover ratio 4.0f / 3.0f is
     * about 1.33.
     */
    private AlbumNewActivity albumScreen(String groupId, String albumId) {
        // As MainActivity and the feed open it.
        Intent intent = new Intent(app, AlbumNewActivity.class)
                .putExtra(AlbumNewActivity.EXTRA_GROUP_ID, groupId)
                .putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, albumId)
                .putExtra(AlbumNewActivity.EXTRA_COVER_ASPECT_RATIO, 4.0f / 3.0f);
        return Robolectric.buildActivity(AlbumNewActivity.class, intent).setup().get();
    }

    private static AlbumNewFragment albumFragment(AlbumNewActivity screen) {
        // Looked up by its tag; null if the fragment is not yet added.
        return (AlbumNewFragment) screen.getSupportFragmentManager().findFragmentByTag("#Fragment#Album");
    }

    /** The ids of the media the album grid's adapter holds, in order. */
    private static List<String> grid(AlbumNewFragment album) {
        List<String> ids = new ArrayList<>();
        RecyclerView list = album.mBinding.recyclerView;
        // The adapter's model copy also covers rows not on screen. Only photo-item models are
        // kept, so other rows in the grid never count.
        for (EpoxyModel<?> model : ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels()) {
            if (model instanceof PhotoItemDetailsModelViewModel_) {
                ids.add(((PhotoItemDetailsModelViewModel_) model).media().getId());
            }
        }
        return ids;
    }

    private static MediaDetailFragment detailIn(FragmentActivity screen) {
        // Waits for the fragment and for its view, since the fragment can be added before its view
        // is created.
        idleUntil("the full-screen view", () -> find(screen, MediaDetailFragment.class) != null
                && find(screen, MediaDetailFragment.class).getView() != null);
        return find(screen, MediaDetailFragment.class);
    }

    private static <F extends Fragment> F find(FragmentActivity screen, Class<F> type) {
        // A breadth-first walk. The list grows as each fragment's children are appended, and the
        // loop bound follows that growth, so nested fragments are reached after all those above
        // them. The copy leaves the manager's own list untouched. The result is null when nothing
        // matches.
        List<Fragment> fragments = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            if (type.isInstance(fragments.get(i))) {
                return type.cast(fragments.get(i));
            }
            fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The media the screen shows: the view model its album grid and full-screen view share. */
    private static AlbumNewViewModel shownBy(FragmentActivity screen) {
        // ViewModelProvider keyed on the activity returns the instance already stored for it, not
        // a new one. This reads the same state the screen's fragments share.
        return new ViewModelProvider(screen).get(AlbumNewViewModel.class);
    }

    private static ViewPager2 pager(MediaDetailFragment detail) {
        return detail.getView().findViewById(R.id.view_pager);
    }

    /** Opens the full-screen view of the album's first photo by tapping it in the grid. */
    private MediaDetailFragment openFirstPhoto(AlbumNewActivity screen, int photos) {
        AlbumNewFragment album = albumFragment(screen);
        // Waits for the grid to hold exactly the expected count and for a photo image to be shown,
        // since models can arrive before their views are laid out.
        idleUntil("the album's photos in the grid", () -> grid(album).size() == photos
                && Finger.find(album.mBinding.recyclerView, v -> v.getId() == R.id.image_photo && v.isShown()) != null);
        // The click goes to the first shown photo image that the search meets.
        Finger.find(album.mBinding.recyclerView, v -> v.getId() == R.id.image_photo && v.isShown()).performClick();
        MediaDetailFragment detail = detailIn(screen);
        // The pager must hold every photo before the view is returned, so a swipe has a next page
        // to reach.
        idleUntil("the photos in the pager", () -> pager(detail).getAdapter().getItemCount() == photos);
        // A pager of zero height could be neither swiped nor tapped, so this is checked up front.
        assertTrue("the pager on screen", pager(detail).isShown() && pager(detail).getHeight() > 0);
        return detail;
    }

    /** A swipe to the left, as a finger drags the pager one page on. */
    private static void swipeToNext(ViewPager2 pager) {
        // beginFakeDrag returns false while a drag is already under way, which would leave the
        // pager unmoved.
        assertTrue(pager.beginFakeDrag());
        for (int i = 0; i < 10; i++) {
            // Ten moves of a tenth of the width drag one full page. With a 320-pixel pager, each
            // move is -32 pixels, negative to go toward the next page.
            pager.fakeDragBy(-pager.getWidth() / 10f);
            // The main looper runs after each move, so the pager handles it before the next.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Releasing lets the pager settle on the page the drag reached, and the last idle finishes
        // that settling.
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the full-screen view's menu (the "..." button). */
    private static void menu(MediaDetailFragment detail, int option) {
        menu(detail, R.id.menu_button, option);
    }

    /** Opens a screen's bottom menu with its button and picks an entry. */
    private static void menu(Fragment screen, int button, int option) {
        // Taps the button, then finds the popup by the tag it is shown with in the screen's child
        // fragment manager.
        tap(screen.getView().findViewById(button));
        Fragment dialog = screen.getChildFragmentManager().findFragmentByTag("#DialogFragment#Popup");
        assertNotNull("the menu", dialog);
        // The entries are the first RecyclerView in the dialog's window. A RecyclerView lays out
        // only the rows that fit, so equal counts mean every entry has a view that withText can
        // find.
        RecyclerView entries = firstOf(((DialogFragment) dialog).getDialog().getWindow().getDecorView(), RecyclerView.class);
        // Every entry shows at once, as a finger finds it.
        assertEquals(entries.getAdapter().getItemCount(), entries.getChildCount());
        // The entry is matched by its label, read from the screen's own resources.
        tap(withText(entries, screen.getString(option)));
    }

    /** The shown text view whose text starts with the text (a row's title may run on). */
    private static View withShownText(View view, String text) {
        // Matches on the start of the text, so a title with more after it still matches; hidden
        // views are skipped.
        return Finger.find(view, v -> v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().startsWith(text));
    }
    /** Taps a view as a finger does: it must be laid out with a size; its clickable parent takes the tap. */
    private static void tap(View view) {
        // Fails with the view's size when it has none, since a finger cannot land on a zero-size
        // view.
        assertNotNull("nothing to tap", view);
        assertTrue("a finger can't reach a " + view.getWidth() + "x" + view.getHeight() + " view",
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // Climbs to the nearest clickable ancestor, the one a real touch reaches. A view that is
        // clickable itself is used as it is.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Running the main looper lets the work the click posts happen before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger at the centre of the place where the box's bitmap draws the view, sent through the box's window. */
    private static void tapWhereDrawn(View box, View drawn) {
        // drawn was laid out at (0, 0) with the box's size, so its bounds are offsets inside the
        // box.
        Rect place = new Rect(drawn.getLeft(), drawn.getTop(), drawn.getRight(), drawn.getBottom());
        // Asks any scrolling parent to bring that part of the box on screen at once. The idle lets
        // the scroll end before the location is read.
        box.requestRectangleOnScreen(new Rect(place), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        box.getLocationInWindow(at);
        // Example: a box at (0, 600) in its window and a button spanning 10 to 50 across and 5 to
        // 45 down give a touch at (30, 625).
        float x = at[0] + place.exactCenterX();
        float y = at[1] + place.exactCenterY();
        // A point outside the root view would reach no view, so the test stops here instead of
        // missing silently.
        assertTrue("the drawn button lies outside the window", y >= 0 && y < box.getRootView().getHeight());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, sent from the root so the normal touch
        // dispatch picks the view under the finger.
        box.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        box.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child order: the view itself if it matches, else the first match among its
     * descendants, else null.
     */
    private static <V extends View> V firstOf(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Index of the first model of the type among the adapter's models, or -1 when there is none.
     */
    private static int positionOf(RecyclerView list, Class<?> modelType) {
        List<EpoxyModel<?>> models = ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels();
        for (int i = 0; i < models.size(); i++) {
            if (modelType.isInstance(models.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Depth-first: the view itself if it has a click listener, else the first descendant that has
     * one, else null.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The comments screen of an album's only photo, opened from its full-screen view, with the microphone allowed. */
    private CommentsFragment commentsOfAPhoto(String email, String name) throws IOException {
        signUp(email, name);
        GroupFirestore group = group();
        String albumId = album(group.getId(), "Pond");
        photos(JoyApi.UploadSessionType.ALBUM_CREATED, group.getId(), albumId, 1);
        chooseGroup(group);
        // Granted before the screen opens. aFirstVoiceNoteOnTheCommentsScreenAsksForTheMicrophone
        // covers the case without them.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlbumNewActivity screen = albumScreen(group.getId(), albumId);
        // comments_info on the full-screen view opens the comments screen. The wait covers both
        // its adding and its view.
        tap(openFirstPhoto(screen, 1).getView().findViewById(R.id.comments_info));
        idleUntil("the comments screen", () -> find(screen, CommentsFragment.class) != null
                && find(screen, CommentsFragment.class).getView() != null);
        return find(screen, CommentsFragment.class);
    }

    /** Voice held on the comments screen until its counter shows a second, then let go: the recording waits to be sent. */
    private static void recordVoiceNote(View sheet) {
        View voice = sheet.findViewById(R.id.action_button);
        TextView counter = sheet.findViewById(R.id.recording_counter_overlay);
        // The long click starts recording. No down event is sent, so only the up event below ends
        // it.
        voice.performLongClick();
        idleUntil("a second recorded", () -> {
            // Each poll moves the main looper's clock on by 100 ms, so the counter reaches one
            // second after about ten polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "0:01".contentEquals(counter.getText());
        });
        long now = SystemClock.uptimeMillis();
        // The release is an up event at (1, 1), inside the button.
        voice.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // The shown play button means the recording waits to be sent; nothing has been sent yet.
        idleUntil("the recording ready to send", () -> sheet.findViewById(R.id.play_button).isShown());
    }

    /** The comments on the backend of the photo the comments screen shows, sorted, a voice note as "(voice note)". */
    private List<String> commentsOn(CommentsFragment comments) {
        List<String> texts = new ArrayList<>();
        // Read from the server for the group and media ids held in the screen's arguments.
        // getSecond takes the comment list from the pair the repository returns.
        for (CommentFirestore comment : await(repository.getCommentsForMedia(
                comments.requireArguments().getString(CommentsFragment.Companion.getEXTRA_GROUP_ID()),
                comments.requireArguments().getString(CommentsFragment.Companion.getEXTRA_MEDIA_ID()), 0, null, Source.SERVER)).getSecond()) {
            // Audio comments map to one fixed label because they carry no text to compare.
            texts.add(comment.getType() == Type.audio ? "(voice note)" : comment.getContent());
        }
        // Sorted so the comparison does not depend on the order the backend returns.
        Collections.sort(texts);
        return texts;
    }

    // ---- the jobs

    @Test
    public void theFeedListsNewestFirstAndAnAlbumEntryOpensTheAlbum() throws IOException {
        signUp("ada@example.org", "Ada");
        GroupFirestore group = group();
        // An invited person without an account, who has no name yet.
        await(repository.addUserToGroup(group.getId(), "cy@example.org"));
        String albumId = album(group.getId(), "Garden");
        photos(JoyApi.UploadSessionType.ALBUM_CREATED, group.getId(), albumId, 1);
        // One ALBUM_CREATED session, four MEDIA_ADDED_TO_ALBUM sessions of one photo each, and the
        // invite make the six entries waited for below.
        for (int i = 0; i < 4; i++) {
            photos(JoyApi.UploadSessionType.MEDIA_ADDED_TO_ALBUM, group.getId(), albumId, 1);
        }
        chooseGroup(group);

        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FeedGroupFragment feed = feedTab(host);

        idleUntil("the group's feed", () -> feed.getMActivityController().getFeedItems().size() == 6);
        List<EventType> shown = new ArrayList<>();
        for (FeedViewModel.FeedEntryModel entry : feed.getMActivityController().getFeedItems()) {
            shown.add(entry.getType());
        }
        // Newest first: the four additions, then the album's creation, then the invite, made
        // before all of them.
        assertEquals(Arrays.asList(EventType.MEDIA_ADDED_TO_ALBUM, EventType.MEDIA_ADDED_TO_ALBUM, EventType.MEDIA_ADDED_TO_ALBUM,
                EventType.MEDIA_ADDED_TO_ALBUM, EventType.ALBUM_CREATED, EventType.USER_ADDED), shown);
        FeedViewModel.UserAddedEntryModel added = (FeedViewModel.UserAddedEntryModel) feed.getMActivityController().getFeedItems().get(5);
        // The invited person has no name, so the entry names them by email.
        assertTrue(added.getDescription().toString().startsWith("cy@example.org was added to the group"));

        RecyclerView list = feed.mBinding.recyclerView;
        // The last build done, so its nudge to reveal older entries doesn't cut the scroll below short.
        idleUntil("the album entry in the list", () -> positionOf(list, AlbumSharedFeedEntryModel_.class) >= 0
                && !feed.getMActivityController().hasPendingModelBuild());
        // Scrolled to its end, the list recycles the rows of the photos posted last, and the feed
        // shows its button back to the newest, holding its word.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // quickScroll is the button back to the newest entry. It can show only after the scroll,
        // so each poll moves the clock 20 ms to let the smooth scroll run.
        ImageButton newest = feed.mBinding.quickScroll;
        idleUntil("the button back to the newest", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return newest.isShown();
        });
        // A button shown with no drawable would be visible but blank, so its drawable is checked
        // as well.
        assertNotNull("the button shows its word", newest.getDrawable());
        Finger.tap(newest);
        // After the tap, the newest entry at position 0 is the first visible row.
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // Come back to from another screen, the feed still knows it has no more pages.
        host.pause().resume();
        // The album entry is found by model type, so its position needs no counting.
        list.smoothScrollToPosition(positionOf(list, AlbumSharedFeedEntryModel_.class));
        // The entry's view must exist and the list must be idle before the click. Otherwise the
        // click could land on a moving or recycled row.
        idleUntil("the album entry on screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return firstOf(list, AlbumSharedFeedEntry.class) != null && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        });
        // The whole feed is loaded: its end shows no endless loader.
        idleUntil("the list built", () -> !feed.getMActivityController().hasPendingModelBuild()
                && !((EpoxyControllerAdapter) list.getAdapter()).isDiffInProgress());
        // -1 means no loader model is left anywhere in the adapter.
        assertEquals(-1, positionOf(list, LottieLoaderViewModel_.class));
        // The click goes to the first view with a click listener inside the album entry's view.
        clickable(firstOf(list, AlbumSharedFeedEntry.class)).performClick();

        // The intent is read, not run: the album screen itself is never started here.
        Intent opened = shadowOf(feed.requireActivity()).getNextStartedActivity();
        assertEquals(AlbumNewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(albumId, opened.getStringExtra(AlbumNewActivity.EXTRA_ALBUM_ID));
        assertEquals(group.getId(), opened.getStringExtra(AlbumNewActivity.EXTRA_GROUP_ID));
    }

    /** A group with nothing shared yet: its Feed tab says so. */
    @Test
    public void anEmptyFeedSaysNothingIsSharedYet() {
        signUp("eve@example.org", "Eve");
        chooseGroup(group());
        FeedGroupFragment feed = feedTab();

        RecyclerView list = feed.mBinding.recyclerView;
        // Waits for both the empty-feed model and a laid-out child, since the words are looked for
        // among the views.
        idleUntil("the empty feed's row", () -> positionOf(list, EmptyFeedView_.class) >= 0 && list.getChildCount() > 0);
        assertNotNull("the empty feed's words", withShownText(list, "Nothing here yet."));
    }

    /**
     * Ida's comment and voice note on each of two photos, sent one after the other while the feed
     * shows Bob's notes on them: the voice note's new comment count reaches the feed before the
     * comment's entry is on its list, and still lands on its own entry's row, so the feed lists
     * every entry of the group's feed once, newest first.
     */
    @Test
    public void commentsAndVoiceNotesFromTheFeedLeaveEveryEntryOnce() throws IOException {
        signUp("ida@example.org", "Ida");
        GroupFirestore group = group();
        // The second user is invited by email first and then signs up, so both belong to the
        // group.
        await(repository.addUserToGroup(group.getId(), "bob@example.org"));
        List<String> photos = photos(JoyApi.UploadSessionType.ALBUM_CREATED, group.getId(), album(group.getId(), "Garden"), 2);
        // The first user is signed out so the second account can be created and signed in.
        repository.signOut();
        signUp("bob@example.org", "Bob");
        // Both photos get a comment from the second user before the first signs back in, so the
        // feed opens with those entries.
        await(repository.addCommentToMedia(group.getId(), photos.get(0), "Bright blue", null));
        await(repository.addCommentToMedia(group.getId(), photos.get(1), "Soft green", null));
        logIn("ida@example.org");
        chooseGroup(group);
        FeedGroupFragment feed = feedTab();
        // Waits until the tab lists exactly the server's entries, in the server's order.
        idleUntil("the group's feed", () -> feedIds(feed).equals(feedIdsOf(group.getId())));
        // The photos of the entries on screen are listened to (MediaRealtimeUpdatesController).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        File recording = new File(app.getCacheDir(), "note.m4a");
        // One recording file of 2,000 zero bytes serves both voice notes.
        Files.write(recording.toPath(), new byte[2_000]);
        for (int i = 0; i < photos.size(); i++) {
            // The text comment's task is started but not awaited, so it and the voice note below
            // are under way together.
            Task<CommentFirestore> comment = repository.addCommentToMedia(group.getId(), photos.get(i), "From the feed " + (i + 1), null);
            // The voice note is added with null text and the number 2 + i, so 2 and then 3. Its id
            // ties the upload below to it.
            CommentFirestore note = await(repository.addCommentToMedia(group.getId(), photos.get(i), null, 2L + i));
            // The text comment is awaited only after the voice note, so its result may land before
            // or after the note's.
            await(comment);
            await(uploads.enqueueVoiceNoteUpload(recording.getPath(), photos.get(i), note.getId()));
        }

        List<String> backend = feedIdsOf(group.getId());
        // The server's list is fixed at eight entries before the comparison. A duplicate or a
        // missing row on the feed would change its length or order and keep the wait from being
        // met.
        assertEquals(8, backend.size());
        idleUntil("every entry of the feed listed once, newest first", () -> feedIds(feed).equals(backend));
    }

    @Test
    public void theAlbumsTabListsAlbumsWithAndWithoutACoverAndOpensOne() throws IOException {
        signUp("abe@example.org", "Abe");
        GroupFirestore group = group();
        String garden = album(group.getId(), "Garden");
        photos(JoyApi.UploadSessionType.ALBUM_CREATED, group.getId(), garden, 1);
        // Just created: no cover until its first upload is processed.
        album(group.getId(), "Picnic");
        chooseGroup(group);

        MainActivity main = albumsTab();

        View screen = main.getWindow().getDecorView();
        // All three labels must be shown before the tap. The All tile is found by its "All Media"
        // text.
        idleUntil("both albums and the All tile", () -> withShownText(screen, "Garden") != null
                && withShownText(screen, "Picnic") != null && withShownText(screen, "All Media") != null);
        // tap climbs from the title text to the row's clickable parent.
        tap(withShownText(screen, "Garden"));
        // Reads the intent MainActivity started for the tapped row, without starting it.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumNewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(garden, opened.getStringExtra(AlbumNewActivity.EXTRA_ALBUM_ID));
    }

    @Test
    public void aSuggestionCardOnTheAlbumsTabOpensTheCreationFlow() throws InterruptedException {
        signUp("ann@example.org", "Ann");
        chooseGroup(group());
        // A suggestion the suggestions service cached (SimpleAlbumGeneratorProcessor).
        CachedAlbumSuggestion cached = new CachedAlbumSuggestion(new SimpleAlbumSuggestion(
                Collections.singletonList(new Photo("/sdcard/DCIM/lake.jpg")), "Weekend at the lake"));
        // The cache insert runs on its own thread and join waits for it, so the suggestion is
        // stored before the tab is built.
        Thread store = new Thread(() -> CacheFactory.createDatabase(app).cachedAlbumSuggestionDao().insertCachedAlbumSuggestion(cached));
        store.start();
        store.join();
        // The cards also list the linked services, which read the Facebook connection state.
        ManifestProviders.startFacebookSdk(app);

        MainActivity main = albumsTab();
        View screen = main.getWindow().getDecorView();
        idleUntil("the suggestions row", () -> withShownText(screen, app.getString(R.string.instant_albums_title)) != null);
        // The chevron is found by id among shown views only. It opens the row's cards.
        tap(Finger.find(screen, v -> v.getId() == R.id.chevron && v.isShown()));
        idleUntil("the suggestion's card", () -> withShownText(screen, "Weekend at the lake") != null);
        tap(withShownText(screen, "Weekend at the lake"));

        // Activities started without a component class are skipped until the first explicit one.
        // If none is left, opened ends null and the assertion below reports it.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        while (opened != null && opened.intent.getComponent() == null) {
            opened = shadowOf(main).getNextStartedActivityForResult();
        }
        assertNotNull("the creation flow", opened);
        assertEquals(CreateAlbumActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The suggestion travels wrapped with Parceler. Unwrapped, its folder id is the cached
        // photo's path.
        SourceFolder suggestion = Parcels.unwrap(opened.intent.getParcelableExtra(CreateAlbumActivity.ARG_INSTANT_ALBUM));
        assertEquals("/sdcard/DCIM/lake.jpg", suggestion.getFolderId());
    }

    @Test
    public void aSuggestionDiscardedOnTheAlbumsTabStaysGoneOnComingBack() throws InterruptedException {
        signUp("uma@example.org", "Uma");
        chooseGroup(group());
        CachedAlbumSuggestion cached = new CachedAlbumSuggestion(new SimpleAlbumSuggestion(
                Collections.singletonList(new Photo("/sdcard/DCIM/dunes.jpg")), "Days in the dunes"));
        Thread store = new Thread(() -> CacheFactory.createDatabase(app).cachedAlbumSuggestionDao().insertCachedAlbumSuggestion(cached));
        store.start();
        store.join();
        ManifestProviders.startFacebookSdk(app);
        MainActivity main = albumsTab();
        // The tab's fragment and its InstantAlbumsViewModel are fetched, so the card is checked in
        // the data and not only on screen.
        AlbumListFragment albums = find(main, AlbumListFragment.class);
        InstantAlbumsViewModel cards = new ViewModelProvider(albums).get(InstantAlbumsViewModel.class);
        idleUntil("the suggestion's card", () -> suggestionIn(cards, "Days in the dunes") != null);

        // The card's confirm button, as the Albums tab hears it.
        albums.onInstantItemGotItClicked(suggestionIn(cards, "Days in the dunes"), 0);

        // The removal is awaited in the view model before the tab is built again.
        idleUntil("the suggestion gone from the cards", () -> suggestionIn(cards, "Days in the dunes") == null);
        // A second MainActivity is built and its Albums tab chosen, as a return to the app does.
        View again = albumsTab().getWindow().getDecorView();
        idleUntil("the suggestions row", () -> withShownText(again, app.getString(R.string.instant_albums_title)) != null);
        tap(Finger.find(again, v -> v.getId() == R.id.chevron && v.isShown()));
        // Waiting for a linked service's card shows that the cards have been listed, so the absent
        // suggestion below is not just a row still loading.
        idleUntil("the linked services' cards", () -> withShownText(again, "Dropbox") != null);
        assertNull(withShownText(again, "Days in the dunes"));
    }

    /**
     * The shown suggestion with exactly that title. A LiveData with no value yet counts as no
     * cards, and cards of other kinds are skipped.
     */
    private static SuggestedAlbum suggestionIn(InstantAlbumsViewModel cards, String title) {
        List<InstantAlbum> shown = cards.getSuggestedAlbumsLiveData().getValue();
        for (InstantAlbum card : shown == null ? Collections.<InstantAlbum>emptyList() : shown) {
            if (card instanceof SuggestedAlbum && card.getTitle().equals(title)) {
                return (SuggestedAlbum) card;
            }
        }
        return null;
    }

    @Test
    public void aSuggestionNotificationOpensItsCreationFlow() {
        signUp("amy@example.org", "Amy");
        chooseGroup(group());
        // As Splash hands the suggestion notification on to Main.
        Intent notification = new Intent(app, MainActivity.class)
                .putExtra("request", MainActivity.LAUNCH_ALBUM_SUGGESTIONS_FLOW)
                .putExtra(MainActivity.EXTRA_SUGGESTION_TITLE, "Weekend at the lake")
                .putExtra(MainActivity.EXTRA_SUGGESTION_COVER, "/sdcard/DCIM/lake.jpg");

        // Built from the notification's intent. Its "request" extra asks MainActivity for the
        // suggestions flow.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, notification).setup().get();

        // The Albums tab asks for location first (job 32).
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        // Implicit starts are skipped until the first explicit one, the same way as in the card
        // test.
        while (opened != null && opened.intent.getComponent() == null) {
            opened = shadowOf(main).getNextStartedActivityForResult();
        }
        assertNotNull("the creation flow", opened);
        assertEquals(CreateAlbumActivity.class.getName(), opened.intent.getComponent().getClassName());
        SourceFolder suggestion = Parcels.unwrap(opened.intent.getParcelableExtra(CreateAlbumActivity.ARG_INSTANT_ALBUM));
        // The title sent with the notification becomes the folder's display name.
        assertEquals("Weekend at the lake", suggestion.getFolderDisplayName());
    }

    @Test
    public void anAlbumShowsItsPhotosInTheGrid() throws IOException {
        signUp("ben@example.org", "Ben");
        String groupId = group().getId();
        String albumId = album(groupId, "Lake");
        List<String> photos = photos(JoyApi.UploadSessionType.ALBUM_CREATED, groupId, albumId, 2);

        AlbumNewActivity screen = albumScreen(groupId, albumId);

        AlbumNewFragment album = albumFragment(screen);
        idleUntil("the album's photos in the grid", () -> grid(album).size() == 2);
        // Exact size and containment together show the grid holds both uploaded photos and no
        // other photo item.
        assertEquals(photos.size(), grid(album).size());
        assertTrue(grid(album).containsAll(photos));
        // The title appears only once the album loads, so it is waited for.
        idleUntil("the album's title", () -> "Lake".contentEquals(album.mBinding.textTitle.getText()));

        // The column switch under the title: Grid shows three photos a row.
        Finger.tap(withText(album.mBinding.layoutSelector, "Grid"));

        // After the tap, the grid's layout manager has three spans.
        assertEquals(3, ((GridLayoutManager) album.mBinding.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void aTappedPhotoOpensFullScreenAndSwipesToTheNext() throws IOException {
        signUp("cal@example.org", "Cal");
        String groupId = group().getId();
        String albumId = album(groupId, "Hike");
        photos(JoyApi.UploadSessionType.ALBUM_CREATED, groupId, albumId, 2);
        AlbumNewActivity screen = albumScreen(groupId, albumId);

        MediaDetailFragment detail = openFirstPhoto(screen, 2);
        // Grid order and the view model are taken before the swipe, so the focused medium can be
        // matched to the grid's second photo.
        List<String> inGrid = grid(albumFragment(screen));
        AlbumNewViewModel shown = shownBy(screen);
        assertEquals(0, pager(detail).getCurrentItem());

        swipeToNext(pager(detail));

        assertEquals(1, pager(detail).getCurrentItem());
        // The view model's focused position follows the pager to 1.
        assertEquals(1, shown.getCurrentlyFocusedPosition());
        assertEquals(inGrid.get(1), shown.getMediaListLiveData().getValue().get(shown.getCurrentlyFocusedPosition()).getMedia().getId());
    }

    @Test
    public void anUploadedVideoOpensFullScreenInThePlayer() throws IOException {
        String me = signUp("cid@example.org", "Cid");
        String groupId = group().getId();
        String albumId = album(groupId, "Film");
        String video = video(me, groupId, albumId);
        AlbumNewActivity screen = albumScreen(groupId, albumId);

        openFirstPhoto(screen, 1);

        // A video opens in a VideoFragment page, which is waited for before reading its medium.
        idleUntil("the video's page", () -> find(screen, VideoFragment.class) != null);
        Media shown = shownBy(screen).getMediaListLiveData().getValue().get(0).getMedia();
        assertEquals(video, shown.getId());
        // The medium registered with 2500 ms must read exactly 3.0, with no tolerance.
        assertEquals(3.0, shown.getDuration(), 0.0);

        // A finger on the middle of the page, where its play/pause button is, pauses the playing
        // video, and a second tap plays it again.
        View page = find(screen, VideoFragment.class).getView();
        Finger.tap(page);

        assertTrue("still full screen", detailIn(screen).getView().isShown());
        ImageView play = page.findViewById(R.id.play_control_button);
        assertNotNull("the play button's icon", play.getDrawable());
        // Drawables are compared by constant state, since getDrawable returns a separate instance
        // each time while the shared state shows it is the same resource.
        assertEquals(app.getDrawable(R.drawable.ic_playicon).getConstantState(), play.getDrawable().getConstantState());
        Finger.tap(page);
        assertEquals(app.getDrawable(R.drawable.ic_pauseicon).getConstantState(), play.getDrawable().getConstantState());
    }

    /** A video's picture lies centred on its page, as a photo's does, under its centred play button. */
    @Test
    public void aVideosPictureIsCentredUnderItsPlayButton() throws IOException {
        String me = signUp("cleo@example.org", "Cleo");
        String groupId = group().getId();
        String albumId = album(groupId, "Reel");
        video(me, groupId, albumId);
        AlbumNewActivity screen = albumScreen(groupId, albumId);

        openFirstPhoto(screen, 1);

        idleUntil("the video's page", () -> find(screen, VideoFragment.class) != null);
        View page = find(screen, VideoFragment.class).getView();
        View picture = page.findViewById(R.id.texture_view);
        // Waits for the picture to be shown with a height, since a zero-height view has no centre
        // to check.
        idleUntil("the video's picture", () -> picture.isShown() && picture.getHeight() > 0);
        View play = page.findViewById(R.id.play_control_button);
        // The picture's centre must lie within 1 pixel of the page's middle.
        assertEquals(page.getHeight() / 2f, picture.getTop() + picture.getHeight() / 2f, 1f);
        // Strict inequalities: the button's top and bottom both lie inside the picture's vertical
        // span.
        assertTrue("the play button on the picture", picture.getTop() < play.getTop() && play.getBottom() < picture.getBottom());
    }

    /** The full-screen player, left while it plays and then returned to, plays on. */
    @Test
    public void aFullScreenVideoLeftWhilePlayingPlaysOnWhenBack() throws IOException {
        String me = signUp("cato@example.org", "Cato");
        String groupId = group().getId();
        String albumId = album(groupId, "Clips");
        String video = video(me, groupId, albumId);
        // As a video page's full-screen button opens it (VideoPlayerFragment).
        Intent intent = new Intent(app, VideoPlayerActivity.class)
                .putExtra("ARG_MEDIA", Parcels.wrap(medium(groupId, video, albumId)))
                .putExtra("ARG_VIDEO_IS_PLAYING", true);
        // ARG_VIDEO_IS_PLAYING set to true starts the full-screen player playing, checked just
        // below before leaving.
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerFullscreenFragment fullScreen = (VideoPlayerFullscreenFragment) player.get()
                .getSupportFragmentManager().findFragmentByTag("#Fragment#VideoPlayerFullscreen");
        assertTrue(fullScreen.isPlaying());

        // Pause and stop take the activity away as leaving it does; restart and resume bring it
        // back.
        player.pause().stop();
        player.restart().resume();

        assertTrue("playing again", fullScreen.isPlaying());
    }

    /**
     * The album's inline comment box is a bitmap of the comment box with the real like button over
     * it: a finger on the drawn Like likes the photo, one on the drawn Voice opens the comment box.
     */
    @Test
    public void theInlineCommentBoxAnswersItsDrawnLikeAndVoice() throws IOException {
        signUp("gus@example.org", "Gus");
        String groupId = group().getId();
        String albumId = album(groupId, "Dunes");
        photos(JoyApi.UploadSessionType.ALBUM_CREATED, groupId, albumId, 1);
        AlbumNewActivity screen = albumScreen(groupId, albumId);
        RecyclerView list = albumFragment(screen).mBinding.recyclerView;
        // The like button is the one real control in the box, so its parent is taken as the box.
        idleUntil("the photo's comment box", () -> Finger.find(list, v -> v instanceof JoyAnimatedIconLikeButton && v.isShown()) != null);
        View box = (View) Finger.find(list, v -> v instanceof JoyAnimatedIconLikeButton && v.isShown()).getParent();
        // Laid out as PhotoFeedEntryModel draws it into the box's bitmap.
        View drawn = LayoutInflater.from(screen).inflate(R.layout.bottom_sheet_comment_box, null);
        // Measured exactly to the box's size and laid out at (0, 0), the inflated layout places
        // its buttons where the box's bitmap shows them.
        drawn.measure(View.MeasureSpec.makeMeasureSpec(box.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(box.getHeight(), View.MeasureSpec.EXACTLY));
        drawn.layout(0, 0, box.getWidth(), box.getHeight());

        // The place of the drawn like button is tapped on the box. The inflated view is never
        // attached, so it gets no touch.
        tapWhereDrawn(box, drawn.findViewById(R.id.like_button));
        // The like is read from the view model's first medium.
        idleUntil("the photo liked", () -> shownBy(screen).getMediaListLiveData().getValue().get(0).getLikedByMe());
        tapWhereDrawn(box, drawn.findViewById(R.id.action_button));

        // The comment box opens in a window of its own. The window manager's views are searched
        // for one, other than the activity's, that holds the text field.
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getWindowManager());
        idleUntil("the comment box", () -> windows.getViews().stream().anyMatch(window -> window != screen.getWindow().getDecorView()
                && window.isShown() && window.findViewById(R.id.comment_edit_text) != null));
        // Checked again after the box opens, so opening it did not undo the like.
        assertTrue(shownBy(screen).getMediaListLiveData().getValue().get(0).getLikedByMe());
    }

    @Test
    public void aTooShortVoiceNoteIsRefusedWithADialog() throws IOException {
        signUp("ely@example.org", "Ely");
        String groupId = group().getId();
        String albumId = album(groupId, "Songs");
        photos(JoyApi.UploadSessionType.ALBUM_CREATED, groupId, albumId, 1);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlbumNewActivity screen = albumScreen(groupId, albumId);
        View record = openFirstPhoto(screen, 1).getView().findViewById(R.id.action_button);
        assertTrue("the record button on screen", record.isShown() && record.getHeight() > 0);

        // Held just long enough to start, then let go at once.
        record.performLongClick();
        // The idle lets the recording start before the release.
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        // The release follows at once, with no time advanced, so the recording is shorter than the
        // app accepts.
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The latest dialog must show the too-short message.
        assertNotNull("the too-short dialog", withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app.getString(R.string.voicenote_too_short_message)));
    }

    /** On the comments screen, Voice held before the microphone was ever asked for asks for it (no settings dialog). */
    @Test
    public void aFirstVoiceNoteOnTheCommentsScreenAsksForTheMicrophone() throws IOException {
        signUp("fay@example.org", "Fay");
        GroupFirestore group = group();
        String albumId = album(group.getId(), "Lake");
        photos(JoyApi.UploadSessionType.ALBUM_CREATED, group.getId(), albumId, 1);
        chooseGroup(group);
        // No permissions are granted in this test, so holding Voice has to ask for them.
        AlbumNewActivity screen = albumScreen(group.getId(), albumId);
        tap(openFirstPhoto(screen, 1).getView().findViewById(R.id.comments_info));
        idleUntil("the comments screen", () -> find(screen, CommentsFragment.class) != null
                && find(screen, CommentsFragment.class).getView() != null);

        find(screen, CommentsFragment.class).getView().findViewById(R.id.action_button).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Null means no dialog was shown at all, so no settings dialog appeared.
        assertNull("the settings dialog", ShadowDialog.getLatestDialog());
        // Both permissions are asked for in one request, in this order.
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
    }

    /**
     * A recording still running when the comments screen closes ends with it: started by a long
     * click with no finger left to lift, its counter no longer ticks once Back has closed the screen.
     */
    @Test
    public void aRecordingLeftRunningEndsWhenTheCommentsScreenCloses() throws IOException {
        CommentsFragment comments = commentsOfAPhoto("kit@example.org", "Kit");
        View sheet = comments.getView();
        TextView counter = sheet.findViewById(R.id.recording_counter_overlay);
        // Cleared so that only text the recording writes can make it non-empty.
        counter.setText("");
        sheet.findViewById(R.id.action_button).performLongClick();
        idleUntil("the recording's counter", () -> {
            // Half-second steps keep the clock moving until the counter shows anything.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return counter.getText().length() > 0;
        });

        // Back closes the screen while the recording still runs.
        comments.requireActivity().onBackPressed();
        idleUntil("the comments screen closed", () -> comments.getView() == null);
        // Cleared again, then two seconds of clock pass. A recording still ticking would write to
        // the counter.
        counter.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", counter.getText().toString());
    }

    /** A comment typed on the comments screen after a voice note was sent there is sent too. */
    @Test
    public void aCommentTypedAfterASentVoiceNoteIsSent() throws IOException {
        CommentsFragment comments = commentsOfAPhoto("ivy@example.org", "Ivy");
        View sheet = comments.getView();
        recordVoiceNote(sheet);
        // With a recording ready, the action button sends it. The wait checks the server holds
        // only the voice note.
        tap(sheet.findViewById(R.id.action_button));
        idleUntil("the voice note sent", () -> commentsOn(comments).equals(Collections.singletonList("(voice note)")));

        ((TextView) sheet.findViewById(R.id.comment_edit_text)).setText("Calm water");
        // The same button now sends the typed text, and the server must hold both.
        tap(sheet.findViewById(R.id.action_button));
        idleUntil("the comment sent", () -> commentsOn(comments).equals(Arrays.asList("(voice note)", "Calm water")));
    }

    /**
     * A recording the comments screen no longer shows, deleted or put away by the sheet when a like
     * changed the photo, is not sent in place of the comment typed next.
     */
    @Test
    public void aRecordingTheSheetNoLongerShowsIsNotSentForTheNextComment() throws IOException {
        CommentsFragment comments = commentsOfAPhoto("jon@example.org", "Jon");
        View sheet = comments.getView();
        TextView text = sheet.findViewById(R.id.comment_edit_text);
        recordVoiceNote(sheet);
        // clear_button deletes the recording, so the text typed next goes out on its own.
        tap(sheet.findViewById(R.id.clear_button));
        text.setText("Deleted it");
        tap(sheet.findViewById(R.id.action_button));
        idleUntil("the first comment sent", () -> commentsOn(comments).equals(Collections.singletonList("Deleted it")));

        recordVoiceNote(sheet);
        // A like changes the photo while a recording waits. The text box shown again means the
        // sheet has put the recording away.
        tap(sheet.findViewById(R.id.like_button));
        idleUntil("the text box back", text::isShown);
        text.setText("Liked it");
        tap(sheet.findViewById(R.id.action_button));
        // The server must hold both texts and no voice note.
        idleUntil("the second comment sent", () -> commentsOn(comments).equals(Arrays.asList("Deleted it", "Liked it")));
    }

    @Test
    public void aSingleMediumOpensOnItsOwnScreen() throws IOException {
        signUp("dan@example.org", "Dan");
        String groupId = group().getId();
        String albumId = album(groupId, "Zoo");
        String photo = photos(JoyApi.UploadSessionType.ALBUM_CREATED, groupId, albumId, 1).get(0);

        // As the feed opens it for a photo of a comment entry.
        Intent intent = MediaSingleDetailsActivity.createIntent(app, medium(groupId, photo, albumId), 0,
                AlbumNewViewModel.ContainerType.ALBUM, albumId, false, null, false);
        MediaSingleDetailsActivity screen = Robolectric.buildActivity(MediaSingleDetailsActivity.class, intent).setup().get();

        MediaDetailFragment detail = detailIn(screen);
        // The pager holds just this one medium.
        idleUntil("the medium in the pager", () -> pager(detail).getAdapter().getItemCount() == 1);
        assertEquals(photo, shownBy(screen).getMediaListLiveData().getValue().get(0).getMedia().getId());
        // The album's name shows on the full-screen view once loaded.
        idleUntil("the album's name", () -> "Zoo".contentEquals(((TextView) detail.getView().findViewById(R.id.album_title)).getText()));
    }

    /** Main and the single-medium screen each let go of the video player service when they close. */
    @Test
    public void closedScreensLetTheVideoPlayerServiceGo() throws IOException {
        signUp("bea@example.org", "Bea");
        String groupId = group().getId();
        String albumId = album(groupId, "Park");
        String photo = photos(JoyApi.UploadSessionType.ALBUM_CREATED, groupId, albumId, 1).get(0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = MediaSingleDetailsActivity.createIntent(app, medium(groupId, photo, albumId), 0,
                AlbumNewViewModel.ContainerType.ALBUM, albumId, false, null, false);
        ActivityController<MediaSingleDetailsActivity> single = Robolectric.buildActivity(MediaSingleDetailsActivity.class, intent).setup();
        // Each open screen holds one binding to the player service, so two screens give two.
        assertEquals(2, playerBindings());

        // Destroying the single-medium screen drops one binding, and destroying Main drops the
        // last.
        single.pause().stop().destroy();
        assertEquals(1, playerBindings());
        main.pause().stop().destroy();
        assertEquals(0, playerBindings());
    }

    private long playerBindings() {
        // Counts only the connections of the player's ServiceBinder class; bound connections of
        // any other class are left out.
        return shadowOf(app).getBoundServiceConnections().stream()
                .filter(connection -> connection instanceof VideoPlayerServiceUtils.ServiceBinder).count();
    }

    @Test
    public void aDownloadedPhotoIsRequestedFromItsUrlAndReported() throws IOException {
        signUp("eva@example.org", "Eva");
        String groupId = group().getId();
        String albumId = album(groupId, "Trip");
        String photo = photos(JoyApi.UploadSessionType.ALBUM_CREATED, groupId, albumId, 1).get(0);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlbumNewActivity screen = albumScreen(groupId, albumId);
        MediaDetailFragment detail = openFirstPhoto(screen, 1);

        menu(detail, R.string.menu_media_download);
        // The download first asks for a folder through DirectoryChooserActivity, started for a
        // result.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DirectoryChooserActivity.class.getName(), chooser.intent.getComponent().getClassName());
        File folder = new File(app.getExternalFilesDir(null), "Joy");
        // The chooser's answer is delivered as if the user picked a folder under the app's
        // external files.
        shadowOf(screen).receiveResult(chooser.intent, DirectoryChooserActivity.RESULT_CODE_DIR_SELECTED,
                new Intent().putExtra(DirectoryChooserActivity.RESULT_SELECTED_DIR, folder.getPath()));

        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        // Exactly one download request is made.
        assertEquals(1, shadowDownloads.getRequestCount());
        long id;
        // The request's id is read from the first row of the manager's query. The cursor is closed
        // by try-with-resources.
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            assertTrue(cursor.moveToFirst());
            id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        DownloadManager.Request request = shadowDownloads.getRequest(id);
        String fileUrl = await(repository.getMediaById(groupId, photo, Source.SERVER)).getFileUrl();
        // The request's source must be the medium's file URL, read from the server.
        assertEquals(Uri.parse(fileUrl), shadowOf(request).getUri());
        Uri destination = shadowOf(request).getDestination();
        // The file goes straight into the chosen folder, with a .jpg name.
        assertEquals(folder.getPath(), new File(destination.getPath()).getParent());
        assertTrue(destination.getPath(), destination.getPath().endsWith(".jpg"));

        // Completes the download as the system would: the status is set to successful, then the
        // completion broadcast is sent with the request's id.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();

        // The toast reporting the download must show in the screen's window.
        assertNotNull("the downloaded toast", withText(screen.getWindow().getDecorView(), app.getString(R.string.media_downloaded)));
    }

    @Test
    public void aSharedPhotoGoesToAnotherAppWithActionSend() throws IOException {
        signUp("fin@example.org", "Fin");
        String groupId = group().getId();
        String albumId = album(groupId, "Party");
        photos(JoyApi.UploadSessionType.ALBUM_CREATED, groupId, albumId, 1);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlbumNewActivity screen = albumScreen(groupId, albumId);
        MediaDetailFragment detail = openFirstPhoto(screen, 1);

        menu(detail, R.string.menu_media_share);

        // The chooser may start only after posted work runs, so the test polls for it.
        idleUntil("the share chooser", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The share goes through a chooser. It wraps an ACTION_SEND for images that carries a
        // stream to the file.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // ---- the rules these jobs rest on

    @Test
    public void mediaAddedToTheGroupOpenAllTheGroupsMedia() throws IOException {
        signUp("gil@example.org", "Gil");
        GroupFirestore group = group();
        String albumId = album(group.getId(), "Beach");
        // The first medium goes into the album; the second goes to the group, in no album.
        List<String> media = new ArrayList<>(photos(JoyApi.UploadSessionType.ALBUM_CREATED, group.getId(), albumId, 1));
        media.addAll(photos(JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP, group.getId(), null, 1));
        chooseGroup(group);
        FeedGroupFragment feed = feedTab();
        RecyclerView list = feed.mBinding.recyclerView;
        // A CollageImageView belongs to a feed entry, and the first one found is taken.
        idleUntil("the group's entry on screen", () -> firstOf(list, CollageImageView.class) != null);

        // The entry of the photo added to the group, in no album.
        firstOf(list, CollageImageView.class).performClick();

        Intent opened = shadowOf(feed.requireActivity()).getNextStartedActivity();
        assertEquals(AlbumNewActivity.class.getName(), opened.getComponent().getClassName());
        // No album id in the intent means the screen shows the whole group.
        assertFalse(opened.hasExtra(AlbumNewActivity.EXTRA_ALBUM_ID));
        // The screen is built from the feed's own intent, not from albumScreen.
        AlbumNewActivity screen = Robolectric.buildActivity(AlbumNewActivity.class, opened).setup().get();
        AlbumNewFragment all = albumFragment(screen);
        // Both media, the album's and the one in no album, fill the grid.
        idleUntil("every medium of the group in the grid", () -> grid(all).size() == 2);
        assertTrue(grid(all).containsAll(media));
        // The group-wide grid hides the cover image.
        assertEquals(View.GONE, all.mBinding.coverImage.getVisibility());
    }

    @Test
    public void theOwnerEditsTheAlbumFromItsMenu() throws IOException {
        signUp("hal@example.org", "Hal");
        String groupId = group().getId();
        String albumId = album(groupId, "Snow");
        photos(JoyApi.UploadSessionType.ALBUM_CREATED, groupId, albumId, 1);
        AlbumNewActivity screen = albumScreen(groupId, albumId);
        // Ownership is awaited before the menu opens, since the edit entry is picked from that
        // menu.
        idleUntil("the album's owner known", () -> shownBy(screen).isOwner());

        menu(albumFragment(screen), R.id.button_options, R.string.menu_edit_album);

        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditAlbumActivity.class.getName(), opened.getComponent().getClassName());
        // The extras are read with literal keys, the names EditAlbumActivity is opened with.
        assertEquals(albumId, opened.getStringExtra("EXTRA_ALBUM_ID"));
        assertEquals(groupId, opened.getStringExtra("EXTRA_GROUP_ID"));
    }
}
