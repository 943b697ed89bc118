/*
 * All three tests run against LocalHttpsHosts, which answers requests for the Photos Library and
 * Google token hosts on this machine. answer() records an expected request line with its JSON
 * reply, and every request that arrives is appended to requests, so a test can check that exactly
 * the expected calls were made. setUp stores unexpired tokens so the picker needs no sign-in, and
 * tearDown closes the hosts after each test. The picker tests wait with idleUntil for background
 * loads to settle before reading picker.getModel(). The sign-in test calls GoogleAuthActivity's
 * WebViewClient directly with redirect URLs.
 */
package co.ixletro.googlephotos;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.GoogleAuthActivity;
import co.ixletro.photopicker.PhotoSourceFactory;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemVideo;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.joyapp.fragments.viewmodels.creation.CreationUtils;
import co.ixletro.repository.Repository;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.repository.dto.AlbumOrder;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.PreferencesService;
import co.ixletro.testing.ManifestProviders;
import co.ixletro.testing.LocalHttpsHosts;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Import from Google Photos (job 45): once signed in, the picker's Google Photos source lists the
 * owned and shared albums (GetGoogleAlbumsJob, all pages) and then pages through the media
 * (GetGooglePhotosJob, following nextPageToken), all from the Photos Library API's JSON; an album
 * created from two of its media shows them processed. The WebView sign-in (GoogleAuthActivity) asks
 * for the Photos Library scope, exchanges the code, and shows an error when the user denies it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GooglePhotosImportTest {

    /**
     * Maps a request line (method, URI and, when there is a body, a space and the body) to its
     * JSON reply; the handler also writes to it when a code exchange arrives.
     */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Copy-on-write because the server handler appends from its own thread while the test thread
     * reads the list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private LocalHttpsHosts photosLibrary;

    @Before
    public void setUp() throws Exception {
        // Signed in: the tokens as GoogleOAuthHandler keeps them, valid for another hour.
        PreferencesService prefs = PreferencesService.getInstance(RuntimeEnvironment.getApplication());
        prefs.setString(GoogleOAuthHandler.KEY_GOOGLE_PHOTOS_ACCESS_TOKEN, "ya29.token");
        prefs.setString(GoogleOAuthHandler.KEY_GOOGLE_PHOTOS_REFRESH_TOKEN, "1//refresh");
        // 3,600,000 ms puts the expiry one hour ahead, so the stored access token is still valid.
        prefs.setLong(GoogleOAuthHandler.KEY_GOOGLE_AUTH_TOKEN_EXPIRATION_TIME, System.currentTimeMillis() + 3_600_000);
        servePhotosLibrary();
    }

    @After
    public void tearDown() throws IOException {
        photosLibrary.close();
    }

    @Test
    public void pickerListsAllAlbumsThenPagesThroughTheMedia() {
        // The first albums page carries the nextPageToken albums-2, so a second albums request
        // with that pageToken must follow; shared albums come in a single page.
        answer("GET /v1/albums?pageSize=50", "{\"albums\":["
                + album("a1", "Lisbon", 12) + "," + album("a2", "Empty", 0) + "],\"nextPageToken\":\"albums-2\"}");
        answer("GET /v1/albums?pageSize=50&pageToken=albums-2", "{\"albums\":[" + album("a3", "Azores", 3) + "]}");
        answer("GET /v1/sharedAlbums?pageSize=50", "{\"sharedAlbums\":[" + album("s1", "Family", 40) + "]}");
        // Three media come on the first page; m3 is still PROCESSING and is expected to be left
        // out of the picker.
        answer("POST /v1/mediaItems:search {\"pageSize\":100}", "{\"mediaItems\":["
                + media("m1", "image/jpeg", "\"photo\":{\"cameraMake\":\"Google\"}") + ","
                + media("m2", "video/mp4", "\"video\":{\"fps\":30,\"status\":\"READY\"}") + ","
                + media("m3", "video/mp4", "\"video\":{\"status\":\"PROCESSING\"}") + "],\"nextPageToken\":\"media-2\"}");
        answer("POST /v1/mediaItems:search {\"pageSize\":100,\"pageToken\":\"media-2\"}",
                "{\"mediaItems\":[" + media("m4", "image/png", "\"photo\":{}") + "]}");

        JoyApplication app = (JoyApplication) RuntimeEnvironment.getApplication();
        PhotoSource picker = PhotoSourceFactory.getSource(PhotoSource.SourceType.GOOGLE_PHOTOS, app, app.getApplicationComponent());
        picker.setFolder(new SourceFolder("Google Photos", "0", PhotoSource.SourceType.GOOGLE_PHOTOS));
        picker.refreshCurrentFolder();
        // More than four items means the four albums and at least one media item have arrived.
        idleUntil("the first media page", () -> !picker.isLoading() && shown(picker).size() > 4);

        // Albums by name with their counts; an empty album can't be picked. Then the playable media.
        assertEquals(Arrays.asList("a3 Azores 3 true", "a2 Empty 0 false", "s1 Family 40 true", "a1 Lisbon 12 true",
                "m1 image/jpeg 4032x3024 https://lh3.example/m1=d 2019-05-04T10:15:30Z",
                "m2 video/mp4 1920x1080 https://lh3.example/m2=dv 2019-05-04T10:15:30Z"), shown(picker));
        // media-2 is still outstanding, so the source is not yet on its last page.
        assertFalse(picker.isLastPage());

        // The request body must still match pageSize 100 plus the token exactly, because the final
        // check compares requests with the answered keys.
        picker.loadDataPage(PhotoSource.FETCH_PAGE_SIZE);
        idleUntil("the last media page", () -> !picker.isLoading() && picker.isLastPage());
        // Index 6 follows the four albums, m1 and m2, so m4 is appended after the earlier items.
        assertEquals("m4 image/png 4032x3024 https://lh3.example/m4=d 2019-05-04T10:15:30Z", shown(picker).get(6));
        // Each request once, with the stored access token, in the API's documented form.
        assertEquals(answers.size(), requests.size());
        // Comparing the sizes as well as the sets catches a request sent twice, which the set
        // alone would hide.
        assertEquals(answers.keySet(), new HashSet<>(requests));
        picker.release();
    }

    @Test
    public void anAlbumCreatedFromTwoPickedMediaShowsThemProcessed() {
        // No owned albums and an empty shared-albums object, so the picker holds only m1 and m2.
        answer("GET /v1/albums?pageSize=50", "{\"albums\":[]}");
        answer("GET /v1/sharedAlbums?pageSize=50", "{}");
        answer("POST /v1/mediaItems:search {\"pageSize\":100}", "{\"mediaItems\":["
                + media("m1", "image/jpeg", "\"photo\":{}") + "," + media("m2", "video/mp4", "\"video\":{\"status\":\"READY\"}") + "]}");
        JoyApplication app = (JoyApplication) RuntimeEnvironment.getApplication();
        // Starts WorkManager for the app so that background work runs during this test.
        ManifestProviders.startWorkManager(app);
        Repository repository = new Repository(app);
        // A signed-in user and a group are needed because the album is created inside groupId.
        await(repository.createUser("gil@example.org", "Gil", "pw-gil"));
        await(repository.signIn("gil@example.org", "pw-gil"));
        String groupId = await(repository.createGroup("Family")).getId();
        PhotoSource picker = PhotoSourceFactory.getSource(PhotoSource.SourceType.GOOGLE_PHOTOS, app, app.getApplicationComponent());
        picker.setFolder(new SourceFolder("Google Photos", "0", PhotoSource.SourceType.GOOGLE_PHOTOS));
        picker.refreshCurrentFolder();
        idleUntil("the media", () -> !picker.isLoading() && picker.isLastPage() && shown(picker).size() == 2);

        // "Create album" with both, as the album details screen sends them.
        HashSet<GalleryItemMedia> picked = new HashSet<>();
        // Only GalleryItemMedia items are picked; any folders in the model are skipped.
        for (GalleryItem item : picker.getModel().getGalleryItems()) {
            if (item instanceof GalleryItemMedia) {
                picked.add((GalleryItemMedia) item);
            }
        }
        // Only the title and group id are meaningful for this test.
        AlbumFirestore album = new AlbumFirestore(null, null, "", "Lisbon", null, groupId, null, null);
        // extractUploadModels turns the picked media into upload models, with a new empty map as
        // its second argument.
        new AlbumsService(app.getApplicationComponent()).createAlbumWithImages(album, CreationUtils.extractUploadModels(picked, new HashMap<>()));

        // Polls until the group has exactly one album and a query for its media returns two items.
        idleUntil("the album's media processed", () -> {
            List<AlbumFirestore> albums = await(repository.getAlbumsInGroup(groupId, -1, null, AlbumOrder.ALPHA)).getSecond();
            return albums.size() == 1 && await(repository.getMediaInAlbum(groupId, albums.get(0).getId(), 10, null, true))
                    .getSecond().size() == 2;
        });
        picker.release();
    }

    @Test
    public void theWebViewSignInAsksForThePhotosLibraryAndADenialShowsTheError() {
        JoyApplication app = (JoyApplication) RuntimeEnvironment.getApplication();
        // setup() drives the activity through creation and resume, after which the WebView has
        // loaded the sign-in page.
        Activity screen = Robolectric.buildActivity(GoogleAuthActivity.class).setup().get();
        WebView webView = screen.findViewById(R.id.webview);
        String signIn = shadowOf(webView).getLastLoadedUrl();
        // The scope must appear as its own query parameter, bounded by an ampersand on both sides.
        assertTrue(signIn, signIn.contains("&scope=https://www.googleapis.com/auth/photoslibrary.readonly&"));

        // Google sends the browser back with a code, which is exchanged for tokens on this machine.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, GoogleOAuthHandler.REDIRECT_URI + "?code=4/0AX4XfWh");
        // The activity finishing marks the end of the code exchange.
        idleUntil("the sign-in to finish", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The stored token is the one the handler put into the token-endpoint answer, which shows
        // that the exchange reached preferences.
        assertEquals("ya29.new", PreferencesService.getInstance(app).getString(GoogleOAuthHandler.KEY_GOOGLE_PHOTOS_ACCESS_TOKEN, null));

        Activity denied = Robolectric.buildActivity(GoogleAuthActivity.class).setup().get();
        WebView deniedView = denied.findViewById(R.id.webview);
        // An error parameter in place of a code must end in the generic error dialog.
        shadowOf(deniedView).getWebViewClient().onPageFinished(deniedView, GoogleOAuthHandler.REDIRECT_URI + "?error=access_denied");
        // The latest dialog can be null until the error is shown, so both conditions are checked.
        idleUntil("the error dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.joy_alert_message);
        assertEquals(app.getString(R.string.error_generic), message.getText().toString());
    }

    /**
     * Builds one album in the API's JSON form, with product and cover fields derived from the id,
     * e.g. album("a2", "Empty", 0) has no count field.
     */
    private static String album(String id, String title, int count) {
        // mediaItemsCount is an int64, sent as a string and left out for an empty album.
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"productUrl\":\"https://photos.google.com/lr/album/" + id + "\","
                + (count > 0 ? "\"mediaItemsCount\":\"" + count + "\"," : "")
                + "\"coverPhotoBaseUrl\":\"https://lh3.example/cover-" + id + "\",\"coverPhotoMediaItemId\":\"c-" + id + "\"}";
    }

    /**
     * A video mime type gives a .mp4 name and 1920x1080, and anything else gives .jpg and
     * 4032x3024; the sizes are sent as strings, and kind supplies the photo or video metadata
     * object.
     */
    private static String media(String id, String mimeType, String kind) {
        boolean video = mimeType.startsWith("video");
        return "{\"id\":\"" + id + "\",\"productUrl\":\"https://photos.google.com/lr/photo/" + id + "\",\"baseUrl\":\"https://lh3.example/" + id
                + "\",\"mimeType\":\"" + mimeType + "\",\"filename\":\"" + id + (video ? ".mp4" : ".jpg") + "\",\"mediaMetadata\":{"
                + "\"creationTime\":\"2019-05-04T10:15:30Z\",\"width\":\"" + (video ? 1920 : 4032) + "\",\"height\":\"" + (video ? 1080 : 3024)
                + "\"," + kind + "}}";
    }

    /** What the picker's model holds: folders and media, without the section headers. */
    private static List<String> shown(PhotoSource picker) {
        List<String> shown = new ArrayList<>();
        // The model is copied first because background loading may change it while it is being
        // read.
        for (GalleryItem item : new ArrayList<>(picker.getModel().getGalleryItems())) {
            if (item instanceof GalleryItemFolder) {
                GalleryItemFolder folder = (GalleryItemFolder) item;
                shown.add(folder.getFolderId() + " " + folder.getFolderName() + " " + folder.getCount() + " " + folder.isSelectable());
            } else if (item instanceof GalleryItemMedia) {
                GalleryItemMedia media = (GalleryItemMedia) item;
                // Checks that every video mime type became a GalleryItemVideo and that nothing
                // else did.
                assertEquals(item instanceof GalleryItemVideo, media.getContentType().startsWith("video"));
                // The date is printed as an Instant, so it reads in UTC whatever the machine's
                // time zone.
                shown.add(media.getRemoteId() + " " + media.getContentType() + " " + media.getWidth() + "x" + media.getHeight() + " "
                        + media.getPhotoUri() + " " + media.getDateTaken().toInstant());
            }
        }
        return shown;
    }

    /**
     * Keys must match the handler's request string exactly, including the body as the client
     * serialises it.
     */
    private void answer(String request, String json) {
        answers.put(request, json);
    }

    /**
     * Stands in for photoslibrary.googleapis.com on this machine, answering a signed-in request from the
     * answers given, and for Google's token endpoint, answering an authorization code.
     */
    private void servePhotosLibrary() throws Exception {
        // One handler serves both hosts: the API host and the token host.
        photosLibrary = new LocalHttpsHosts("photoslibrary.googleapis.com", "www.googleapis.com");
        photosLibrary.handle(exchange -> {
            // The whole body is read so that a POST's JSON or form data becomes part of the
            // request key.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body);
            // An authorization-code exchange is answered by registering a token reply under its
            // own request line just before the lookup, so that request always finds an answer.
            if (request.startsWith("POST /oauth2/v4/token ") && body.contains("grant_type=authorization_code")) {
                answer(request, "{\"access_token\":\"ya29.new\",\"expires_in\":3599,\"refresh_token\":\"1//new\","
                        + "\"scope\":\"https://www.googleapis.com/auth/photoslibrary.readonly\",\"token_type\":\"Bearer\"}");
            }
            // Every request is logged, answered or not, so an unexpected call shows up in the
            // final comparison.
            requests.add(request);
            // Only the access token stored in setUp unlocks an answer, while token requests are
            // exempt; a wrong or missing token gets the 404 body.
            String json = "Bearer ya29.token".equals(exchange.getRequestHeaders().getFirst("Authorization"))
                    || request.startsWith("POST /oauth2/v4/token ") ? answers.get(request) : null;
            byte[] answer = (json != null ? json : "{\"error\":{\"code\":404,\"status\":\"NOT_FOUND\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            // The status follows whether an answer was found: 200 with the JSON, otherwise 404
            // with the error object.
            exchange.sendResponseHeaders(json != null ? 200 : 404, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
    }
}
