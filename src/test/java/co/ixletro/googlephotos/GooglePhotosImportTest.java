package co.ixletro.googlephotos;

import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.photopicker.PhotoSourceFactory;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemVideo;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.PreferencesService;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/**
 * Import from Google Photos (job 45): once signed in, the picker's Google Photos source lists the
 * owned and shared albums (GetGoogleAlbumsJob, all pages) and then pages through the media
 * (GetGooglePhotosJob, following nextPageToken), all from the Photos Library API's JSON.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GooglePhotosImportTest {

    private final Map<String, String> answers = new HashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private LocalHttpsHosts photosLibrary;

    @Before
    public void setUp() throws Exception {
        // Signed in: the tokens as GoogleOAuthHandler keeps them, valid for another hour.
        PreferencesService prefs = PreferencesService.getInstance(RuntimeEnvironment.getApplication());
        prefs.setString(GoogleOAuthHandler.KEY_GOOGLE_PHOTOS_ACCESS_TOKEN, "ya29.token");
        prefs.setString(GoogleOAuthHandler.KEY_GOOGLE_PHOTOS_REFRESH_TOKEN, "1//refresh");
        prefs.setLong(GoogleOAuthHandler.KEY_GOOGLE_AUTH_TOKEN_EXPIRATION_TIME, System.currentTimeMillis() + 3_600_000);
        servePhotosLibrary();
    }

    @After
    public void tearDown() throws IOException {
        photosLibrary.close();
    }

    @Test
    public void pickerListsAllAlbumsThenPagesThroughTheMedia() {
        answer("GET /v1/albums?pageSize=50", "{\"albums\":["
                + album("a1", "Lisbon", 12) + "," + album("a2", "Empty", 0) + "],\"nextPageToken\":\"albums-2\"}");
        answer("GET /v1/albums?pageSize=50&pageToken=albums-2", "{\"albums\":[" + album("a3", "Azores", 3) + "]}");
        answer("GET /v1/sharedAlbums?pageSize=50", "{\"sharedAlbums\":[" + album("s1", "Family", 40) + "]}");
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
        idleUntil("the first media page", () -> !picker.isLoading() && shown(picker).size() > 4);

        // Albums by name with their counts; an empty album can't be picked. Then the playable media.
        assertEquals(Arrays.asList("a3 Azores 3 true", "a2 Empty 0 false", "s1 Family 40 true", "a1 Lisbon 12 true",
                "m1 image/jpeg 4032x3024 https://lh3.example/m1=d 2019-05-04T10:15:30Z",
                "m2 video/mp4 1920x1080 https://lh3.example/m2=dv 2019-05-04T10:15:30Z"), shown(picker));
        assertFalse(picker.isLastPage());

        picker.loadDataPage(PhotoSource.FETCH_PAGE_SIZE);
        idleUntil("the last media page", () -> !picker.isLoading() && picker.isLastPage());
        assertEquals("m4 image/png 4032x3024 https://lh3.example/m4=d 2019-05-04T10:15:30Z", shown(picker).get(6));
        // Each request once, with the stored access token, in the API's documented form.
        assertEquals(answers.size(), requests.size());
        assertEquals(answers.keySet(), new HashSet<>(requests));
        picker.release();
    }

    private static String album(String id, String title, int count) {
        // mediaItemsCount is an int64, sent as a string and left out for an empty album.
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"productUrl\":\"https://photos.google.com/lr/album/" + id + "\","
                + (count > 0 ? "\"mediaItemsCount\":\"" + count + "\"," : "")
                + "\"coverPhotoBaseUrl\":\"https://lh3.example/cover-" + id + "\",\"coverPhotoMediaItemId\":\"c-" + id + "\"}";
    }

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
        for (GalleryItem item : new ArrayList<>(picker.getModel().getGalleryItems())) {
            if (item instanceof GalleryItemFolder) {
                GalleryItemFolder folder = (GalleryItemFolder) item;
                shown.add(folder.getFolderId() + " " + folder.getFolderName() + " " + folder.getCount() + " " + folder.isSelectable());
            } else if (item instanceof GalleryItemMedia) {
                GalleryItemMedia media = (GalleryItemMedia) item;
                assertEquals(item instanceof GalleryItemVideo, media.getContentType().startsWith("video"));
                shown.add(media.getRemoteId() + " " + media.getContentType() + " " + media.getWidth() + "x" + media.getHeight() + " "
                        + media.getPhotoUri() + " " + media.getDateTaken().toInstant());
            }
        }
        return shown;
    }

    private void answer(String request, String json) {
        answers.put(request, json);
    }

    /** Stands in for photoslibrary.googleapis.com on this machine; answers a signed-in request from the answers given. */
    private void servePhotosLibrary() throws Exception {
        photosLibrary = new LocalHttpsHosts("photoslibrary.googleapis.com");
        photosLibrary.handle(exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body);
            requests.add(request);
            String json = "Bearer ya29.token".equals(exchange.getRequestHeaders().getFirst("Authorization")) ? answers.get(request) : null;
            byte[] answer = (json != null ? json : "{\"error\":{\"code\":404,\"status\":\"NOT_FOUND\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(json != null ? 200 : 404, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
    }
}
