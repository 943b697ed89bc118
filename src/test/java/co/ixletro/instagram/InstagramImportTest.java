/*
 * Checks the Instagram login and media import end to end in a single test. setUp starts local
 * HTTPS hosts for api.instagram.com and graph.instagram.com. Their handler records each request as
 * one line in the shared requests list and answers with canned JSON chosen by matching that line.
 * The test feeds callback redirects into InstagramAuthActivity's WebView client and checks the
 * token exchange by its position in requests. A Pages subscriber on the photo source's EventBus
 * catches what GetInstagramMediaJob posts, and finally the stored expiry is zeroed so a new
 * InstagramOAuthHandler refreshes the token. The assertions index into requests, so the order of
 * steps in the test matters.
 */
package co.ixletro.instagram;

import static co.ixletro.testing.Finger.shows;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.InstagramAuthActivity;
import co.ixletro.photopicker.PhotoSourceFactory;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemPhoto;
import co.ixletro.photopicker.model.GalleryItemVideo;
import co.ixletro.photopicker.sources.InstagramPhotoSource;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.photosources.InstagramPhotoDataPageEvent;
import co.ixletro.services.jobs.photosources.GetInstagramMediaJob;
import co.ixletro.testing.LocalHttpsHosts;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Import from Instagram (job 48): the OAuth redirect caught in InstagramAuthActivity's WebView is
 * exchanged for a short-lived and then a long-lived token, which is stored; GetInstagramMediaJob
 * then posts the user's media page by page with their own dates, against Instagram's API served on this
 * machine; a refused code shows the error, and an expired token is refreshed.
 */
@RunWith(RobolectricTestRunner.class)
public class InstagramImportTest {
    private JoyApplication app;
    /**
     * Created in setUp and closed in tearDown, so every test gets its own hosts.
     */
    private LocalHttpsHosts instagram;
    /**
     * Each entry has the form "METHOD host/path?rawQuery" followed by " name=value" for every form
     * field. The list is synchronized because the handler may append from a thread other than the
     * test's while the test reads it.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        app = (JoyApplication) RuntimeEnvironment.getApplication();
        // The hosts must be listening before any activity or job sends its first request.
        serveInstagram();
    }

    @After
    public void tearDown() throws IOException {
        instagram.close();
    }

    @Test
    public void aRefusedCodeShowsTheErrorThenLoginStoresTheTokenAndTheJobPostsTheMediaPages() {
        // Both redirects below are built from this resource, so the WebView client sees them as
        // its own callback URL.
        String callback = app.getString(R.string.instagram_callback_url);
        Activity refused = Robolectric.buildActivity(InstagramAuthActivity.class).setup().get();
        WebView refusedView = refused.findViewById(R.id.webview);
        // The handler answers this code with a 400 OAuthException body, which the screen must turn
        // into its generic error dialog.
        shadowOf(refusedView).getWebViewClient().shouldOverrideUrlLoading(refusedView, redirect(callback + "?code=refused#_"));
        // The exchange does not finish within the call, so the test idles until a dialog is
        // actually showing.
        idleUntil("the error dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(shows(error.getWindow().getDecorView(), app.getString(R.string.error_generic)));
        // Drops the refused attempt's requests, so the successful login's calls start at index 0
        // and the indexes below hold.
        requests.clear();

        Activity screen = Robolectric.buildActivity(InstagramAuthActivity.class).setup().get();
        WebView webView = screen.findViewById(R.id.webview);
        // A freshly created screen first loads the authorize URL with the app id, the callback and
        // both scopes.
        assertEquals("https://api.instagram.com/oauth/authorize?client_id=" + app.getString(R.string.instagram_app_id)
                + "&redirect_uri=" + callback + "&scope=user_profile,user_media&response_type=code", shadowOf(webView).getLastLoadedUrl());

        // Instagram sends the browser back to the callback with the code.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect(callback + "?code=AQBx-hBsH3#_")));
        // The activity finishes only after both token exchanges have returned, so finishing marks
        // the end of the login.
        idleUntil("the login to finish", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // formFields keeps the multipart fields in the order they were sent, so the exact field
        // order of the code exchange is part of this check.
        assertEquals("POST api.instagram.com/oauth/access_token client_id=" + app.getString(R.string.instagram_app_id)
                + " client_secret=" + app.getString(R.string.instagram_app_secret) + " code=AQBx-hBsH3 redirect_uri=" + callback
                + " grant_type=authorization_code", requests.get(0));
        // The second call swaps the short-lived token the handler returned (IGQVJshort) for the
        // long-lived one.
        assertEquals("GET graph.instagram.com/access_token?grant_type=ig_exchange_token&client_secret="
                + app.getString(R.string.instagram_app_secret) + "&access_token=IGQVJshort", requests.get(1));
        // Only the long-lived token is stored, in the "joy" preferences under the handler's token
        // key.
        assertEquals("IGQVJlong", app.getSharedPreferences("joy", Context.MODE_PRIVATE)
                .getString(InstagramOAuthHandler.KEY_INSTAGRAM_OAUTH_TOKEN, null));

        // The picker's Instagram source queues the page jobs on the app's DB job manager.
        InstagramPhotoSource source = (InstagramPhotoSource) PhotoSourceFactory.getSource(
                PhotoSource.SourceType.INSTAGRAM, app, app.getApplicationComponent());
        // The source's own bus and job manager are used so that the posted pages reach this
        // subscriber.
        EventBus eventBus = source.mEventBus;
        Pages pages = new Pages();
        eventBus.register(pages);
        // A null argument asks for the first page, and the handler answers the request without
        // "after=" with two media and a cursor.
        source.mDBJobManager.addJobInBackground(new GetInstagramMediaJob(null));
        idleUntil("the first page", () -> pages.posted.size() == 1);
        InstagramPhotoDataPageEvent first = pages.posted.get(0);
        // The event carries the paging cursor itself, not the full "next" link the JSON also
        // holds.
        assertEquals("QVFIUkd", first.getNextUrl());
        List<GalleryItem> media = first.getData();
        assertEquals(2, media.size());
        assertTrue(media.get(0) instanceof GalleryItemPhoto);
        assertEquals("17895695668004550 https://scontent.cdninstagram.com/a.jpg", describe(media.get(0)));
        // Each medium keeps the time Instagram gives it (with its +0000 offset).
        assertEquals("2017-08-31T18:10:00Z", ((GalleryItemMedia) media.get(0)).getDateTaken().toInstant().toString());
        assertTrue(media.get(1) instanceof GalleryItemVideo);
        assertEquals("17899305451014820 https://video.cdninstagram.com/b.mp4", describe(media.get(1)));
        // For a video, describe() shows the media_url (.mp4), while the picture shown comes from
        // thumbnail_url.
        assertEquals("https://scontent.cdninstagram.com/b.jpg", ((GalleryItemMedia) media.get(1)).getThumbnailPhotoUri());

        // The next job asks for the page after the cursor: the last one.
        source.mDBJobManager.addJobInBackground(new GetInstagramMediaJob(first.getNextUrl()));
        idleUntil("the last page", () -> pages.posted.size() == 2);
        assertEquals("17841563000000001 https://scontent.cdninstagram.com/c.jpg", describe(pages.posted.get(1).getData().get(0)));
        // The last page's paging has only a "before" cursor and a "previous" link, so no next
        // cursor is given.
        assertNull(pages.posted.get(1).getNextUrl());
        // The query is recorded raw, so the commas between field names stay percent-encoded as
        // %2C.
        String fields = "&fields=id%2Cmedia_type%2Cmedia_url%2Cthumbnail_url%2Ctimestamp";
        // The media calls sit at indexes 3 and 5, each preceded by one other request that is left
        // unchecked; both use the stored long-lived token and limit=25.
        assertEquals("GET graph.instagram.com/me/media?access_token=IGQVJlong" + fields + "&limit=25", requests.get(3));
        assertEquals("GET graph.instagram.com/me/media?access_token=IGQVJlong" + fields + "&after=QVFIUkd&limit=25", requests.get(5));
        // Unregisters so that later posts on the shared bus do not reach this collector.
        eventBus.unregister(pages);

        // A stored token past its expiry is refreshed with Instagram's refresh grant when the app starts.
        PreferencesService.getInstance(app).setLong(InstagramOAuthHandler.KEY_INSTAGRAM_AUTH_TOKEN_EXPIRATION_TIME, 0);
        // Only the constructor is needed: creating the handler sets off the expiry check and the
        // refresh, and the instance itself is not kept.
        new InstagramOAuthHandler(app.getApplicationComponent());
        idleUntil("the refreshed token", () -> "IGQVJnew".equals(PreferencesService.getInstance(app)
                .getString(InstagramOAuthHandler.KEY_INSTAGRAM_OAUTH_TOKEN, null)));
        // The refresh is the last request made, and it carries the long-lived token as
        // access_token.
        assertEquals("GET graph.instagram.com/refresh_access_token?grant_type=ig_refresh_token&access_token=IGQVJlong",
                requests.get(requests.size() - 1));
    }

    public static class Pages {
        final List<InstagramPhotoDataPageEvent> posted = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void onEvent(InstagramPhotoDataPageEvent event) {
            posted.add(event);
        }
    }

    /**
     * Joins a medium's remote id and photo URI with a space, so one string checks both. It throws
     * ClassCastException for an item that is not GalleryItemMedia.
     */
    private static String describe(GalleryItem item) {
        GalleryItemMedia media = (GalleryItemMedia) item;
        return media.getRemoteId() + " " + media.getPhotoUri();
    }

    /**
     * Builds the request a WebView hands its client on a server redirect: main frame, a redirect,
     * GET, no gesture and no headers. Only the URL varies.
     */
    private static WebResourceRequest redirect(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return true;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    /** Instagram's hosts on this machine, answering as Instagram's API documentation does. */
    private void serveInstagram() throws Exception {
        // One handler serves both host names, and the Host header tells them apart when requests
        // are recorded.
        instagram = new LocalHttpsHosts("api.instagram.com", "graph.instagram.com");
        instagram.handle(exchange -> {
            URI uri = exchange.getRequestURI();
            // The whole body is read before answering, and it is empty for GET requests, so
            // formFields adds nothing for them.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Builds a line such as "GET graph.instagram.com/me/media?access_token=…&limit=25", or
            // a POST line followed by " client_id=… code=…". The branches below match on these
            // lines.
            String request = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + uri.getPath()
                    + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "") + formFields(body);
            requests.add(request);
            String json;
            // This is checked first because a refused POST would otherwise match the access_token
            // branch. The spaces on both sides match only a whole code field that has another
            // field after it.
            if (request.contains(" code=refused ")) {
                json = "{\"error_type\":\"OAuthException\",\"code\":400,\"error_message\":\"Matching code was not found or was already used\"}";
            } else if (request.startsWith("GET graph.instagram.com/refresh_access_token?grant_type=ig_refresh_token&")) {
                json = "{\"access_token\":\"IGQVJnew\",\"token_type\":\"bearer\",\"expires_in\":5183944}";
            } else if (request.startsWith("POST api.instagram.com/oauth/access_token ")) {
                json = "{\"access_token\":\"IGQVJshort\",\"user_id\":17841405793187218}";
            } else if (request.startsWith("GET graph.instagram.com/access_token?")) {
                json = "{\"access_token\":\"IGQVJlong\",\"token_type\":\"bearer\",\"expires_in\":5183944}";
            } else if (request.startsWith("GET graph.instagram.com/me?")) {
                json = "{\"id\":\"17841405793187218\",\"username\":\"jayposiris\",\"account_type\":\"PERSONAL\",\"media_count\":3}";
            } else if (request.startsWith("GET graph.instagram.com/me/media?") && !request.contains("after=")) {
                json = "{\"data\":[{\"id\":\"17895695668004550\",\"media_type\":\"IMAGE\",\"media_url\":\"https://scontent.cdninstagram.com/a.jpg\","
                        + "\"timestamp\":\"2017-08-31T18:10:00+0000\"},{\"id\":\"17899305451014820\",\"media_type\":\"VIDEO\","
                        + "\"media_url\":\"https://video.cdninstagram.com/b.mp4\",\"thumbnail_url\":\"https://scontent.cdninstagram.com/b.jpg\","
                        + "\"timestamp\":\"2017-08-31T18:11:00+0000\"}],\"paging\":{\"cursors\":{\"after\":\"QVFIUkd\",\"before\":\"QVFIUmx\"},"
                        + "\"next\":\"https://graph.instagram.com/me/media?access_token=IGQVJlong&after=QVFIUkd\"}}";
            } else if (request.startsWith("GET graph.instagram.com/me/media?")) {
                json = "{\"data\":[{\"id\":\"17841563000000001\",\"media_type\":\"IMAGE\",\"media_url\":\"https://scontent.cdninstagram.com/c.jpg\","
                        + "\"timestamp\":\"2017-08-30T10:00:00+0000\"}],\"paging\":{\"cursors\":{\"before\":\"QVFIUkd\"},"
                        + "\"previous\":\"https://graph.instagram.com/me/media?access_token=IGQVJlong&before=QVFIUkd\"}}";
            } else {
                // Any other request gets an error body. Both error bodies begin with {"error, and
                // that prefix makes the status 400 below.
                json = "{\"error\":{\"message\":\"Unsupported request\",\"type\":\"IGApiException\",\"code\":100}}";
            }
            byte[] answer = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The response length is the UTF-8 byte count, not the character count.
            exchange.sendResponseHeaders(json.startsWith("{\"error") ? 400 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            // Closing the exchange ends the response, so the client sees a complete body.
            exchange.close();
        });
    }

    /** The multipart form's fields as " name=value", in order. */
    private static String formFields(String multipart) {
        // Splits the body on boundary lines ("--…" up to CRLF). From each part it takes the name
        // from the Content-Disposition header and the value between the blank line and the next
        // CRLF. For example, a part naming "code" with value AQBx-hBsH3 gives " code=AQBx-hBsH3".
        // Parts with no name, such as the closing boundary, add nothing, and an empty body gives
        // "".
        StringBuilder fields = new StringBuilder();
        for (String part : multipart.split("--[^\r\n]+\r\n")) {
            Matcher field = Pattern.compile("name=\"([^\"]+)\"[\\s\\S]*?\r\n\r\n([\\s\\S]*?)\r\n").matcher(part);
            if (field.find()) {
                fields.append(' ').append(field.group(1)).append('=').append(field.group(2));
            }
        }
        return fields.toString();
    }
}
