/*
 * Drives the app's profile, account, notification, help and about screens under Robolectric, and
 * drives RegistrationService's Google sign-in directly. Each test checks the job's effect in three
 * places: the events posted on the bus, the user as the server stores it, and the intents the
 * screens start. setUp gives every test a signed-out RegistrationService whose bus feeds the
 * shared Events recorder, so results are read with events.next in the order they are posted. The
 * helpers build a Google-style id token, sign a new user up, read the user back from the server,
 * search view trees and take the next started activity. Asynchronous steps go through await, which
 * takes a task and returns its result, and idleUntil, which takes a label and a condition.
 */
package co.ixletro.services;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.AboutActivity;
import co.ixletro.joyapp.activities.AccountActivity;
import co.ixletro.joyapp.activities.FAQActivity;
import co.ixletro.joyapp.activities.HelpActivity;
import co.ixletro.joyapp.activities.NotificationsActivity;
import co.ixletro.joyapp.activities.OnlineContentActivity;
import co.ixletro.joyapp.activities.OpenSourceInfoActivity;
import co.ixletro.joyapp.activities.ProfileActivity;
import co.ixletro.joyapp.fragments.BirthdayPickerFragment;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.model.User;
import co.ixletro.repository.dto.UserFirestore;
import co.ixletro.services.events.registration.LoginUserFailedEvent;
import co.ixletro.services.events.registration.LoginUserSuccessEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.events.user.UpdateUserSuccessEvent;
import co.ixletro.services.events.user.UploadAvatarSuccessEvent;
import co.ixletro.testing.Finger;
import co.ixletro.utils.DateUtils;
import co.ixletro.utils.FileUtils;
import co.ixletro.views.JoyTextOption;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.Source;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

/**
 * The profile, settings and help jobs (sign in with Google, change the avatar, set the birthday,
 * export the local database, help and FAQ, about and legal) through the screens and services that
 * run them, against the in-process Functions backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private JoyApplication app;
    private RegistrationService registration;
    /**
     * Registered on the bus in setUp and unregistered in tearDown, so this instance receives only
     * the events posted while its own test runs.
     */
    private final AccountJobsTest.Events events = new AccountJobsTest.Events();

    @Before
    public void setUp() {
        // Glide is torn down before each test so screens in this test do not reuse the
        // image-loading singleton left by an earlier test.
        Glide.tearDown();
        app = (JoyApplication) RuntimeEnvironment.getApplication();
        registration = new RegistrationService(app.getApplicationComponent());
        // Signing out and removing the sticky LoggedInState makes every test start signed out, so
        // the idleUntil checks on LoggedInState can only pass after this test's own sign-in posts
        // it.
        registration.mRepository.signOut();
        registration.mEventBus.removeStickyEvent(LoggedInState.class);
        registration.mEventBus.register(events);
    }

    @After
    public void tearDown() {
        // Pairs with the register call in setUp; without it the recorder would stay subscribed
        // once the test ends.
        registration.mEventBus.unregister(events);
    }

    private String signUp(String email, String name) {
        // The password is "pw-" followed by the email, so each address gets its own fixed
        // password.
        await(registration.createUser(email, name, "pw-" + email));
        // Returns only once LoggedInState is present, so the screens a test opens afterwards find
        // a signed-in session.
        idleUntil("the sign-in after sign-up", () -> registration.mEventBus.getStickyEvent(LoggedInState.class) != null);
        return registration.mRepository.getSignedInUserId();
    }

    private UserFirestore serverUser() {
        // Source.SERVER makes assertions see what the backend stored rather than a local copy; it
        // needs a signed-in user, since it looks up the signed-in id.
        return await(registration.mRepository.getUser(registration.mRepository.getSignedInUserId(), Source.SERVER));
    }

    /** An id token as Google Sign-In hands it to the app (its RS256 signature is not checked here). */
    private String googleIdToken(String googleId, String email, String name) throws JSONException {
        // Builds the three dot-joined JWT segments (header, claims, signature), each URL-safe
        // Base64 without padding; the signature segment is 256 unsigned bytes, so it only has the
        // shape of an RS256 signature.
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        // iat and exp are whole seconds since the epoch; exp is 3600 seconds after iat, so the
        // token is current when it is used.
        long now = System.currentTimeMillis() / 1000;
        JSONObject header = new JSONObject().put("alg", "RS256").put("kid", "key-1").put("typ", "JWT");
        // aud is the app's server client id and sub is the Google account id, which the
        // repeat-sign-in test reuses to reach the same account; at_hash is a random UUID, so no
        // two tokens are the same.
        JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com")
                .put("aud", app.getString(R.string.server_client_id)).put("sub", googleId)
                .put("email", email).put("email_verified", true).put("name", name)
                .put("at_hash", UUID.randomUUID().toString()).put("iat", now).put("exp", now + 3600);
        return base64.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(new byte[256]);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // The view itself counts as well as its descendants, and Buttons and EditTexts count too
        // since they are TextViews; texts come in depth-first child order, and a tree with no text
        // views gives an empty list.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Matches on the view's text only when text is non-null; a non-null text needs a TextView
        // subtype such as Button, because the check casts to TextView.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first search that stops at the first match; null means nothing in the tree
                // matched.
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent nextStarted(Activity activity) {
        // peekNextStartedActivity leaves the recorded start in place while waiting, and
        // getNextStartedActivity then removes it, so successive calls return successive starts.
        idleUntil("a started activity", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Job 5: the Google id token signs in to an account made from its name and email. */
    @Test
    public void googleSignInMakesTheAccountFromTheIdToken() throws JSONException {
        // The token carries a Google id not seen before, so the success event's user should be
        // built from the token's name and email claims.
        registration.loginUserWithGoogle(googleIdToken("104729", "lea@example.org", "Lea Park"));

        User user = events.next(LoginUserSuccessEvent.class).getUser();
        assertEquals("Lea Park", user.getName());
        assertEquals("lea@example.org", user.getEmail());
        // The sticky LoggedInState may be posted after the success event, so it is waited for
        // before its user id is compared.
        idleUntil("the logged-in state", () -> registration.mEventBus.getStickyEvent(LoggedInState.class) != null);
        assertEquals(user.getId(), registration.mEventBus.getStickyEvent(LoggedInState.class).getUser().getId());
        // The server copy of the user must hold the token's email as its primary email.
        assertEquals("lea@example.org", serverUser().getPrimaryEmail());
    }

    /** A new Google account needs setup (onboarding); its next sign-in reaches the same account without. */
    @Test
    public void onlyANewGoogleAccountRequiresSetup() throws JSONException {
        registration.loginUserWithGoogle(googleIdToken("208113", "max@example.org", "Max Ode"));
        User first = events.next(LoginUserSuccessEvent.class).getUser();
        // Signing out between the two logins makes the second login go through the backend again
        // instead of reusing the session.
        registration.mRepository.signOut();

        registration.loginUserWithGoogle(googleIdToken("208113", "max@example.org", "Max Ode"));
        User again = events.next(LoginUserSuccessEvent.class).getUser();

        // The same sub reaches the same account id, and only the first login, which created the
        // account, asks for setup.
        assertTrue(first.isRequireSetup());
        assertFalse(again.isRequireSetup());
        assertEquals(first.getId(), again.getId());
    }

    /** A token the backend can't take as a Google id token fails the sign-in (the screen shows "unauthorized"). */
    @Test
    public void refusedGoogleTokenFailsTheSignIn() {
        // The argument is not three dot-separated JWT segments; the only expected result is a
        // failure event, with the session still signed out.
        registration.loginUserWithGoogle("ya29.not-an-id-token");

        events.next(LoginUserFailedEvent.class);
        assertFalse(registration.mRepository.isSignedIn());
    }

    /** Job 12: the cropper's file goes to Storage users/{uid}/avatar and becomes the photoUrl. */
    @Test
    public void croppedAvatarIsUploadedAndSet() throws IOException {
        String userId = signUp("nia@example.org", "Nia");
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Tapping the avatar opens the photo-source popup as a child dialog of the profile
        // fragment; waiting for it shows the tap was handled before the crop result is delivered.
        Finger.tap(screen.findViewById(R.id.profile_image_view));
        idleUntil("the photo source menu", () -> screen.getSupportFragmentManager().findFragmentByTag("#Fragment#Profile")
                .getChildFragmentManager().findFragmentByTag("#DialogFragment#Popup") != null);
        // A 48 by 48 bitmap is written to a new image file so the upload has real bytes to compare
        // afterwards.
        File cropped = FileUtils.createImageFile(app, "cropped-avatar");
        FileUtils.saveBitmap(cropped, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));

        // EditAvatarActivity's result (request 1008) as ProfileFragment receives it
        screen.getSupportFragmentManager().findFragmentByTag("#Fragment#Profile")
                .onActivityResult(1008, Activity.RESULT_OK, new Intent().putExtra("EXTRA_PHOTO_FILE", cropped));

        // The upload event names the signed-up user, and the object stored under the local Storage
        // root at users/joy:<uid>/avatar.jpg must match the cropped file byte for byte.
        assertEquals(userId, events.next(UploadAvatarSuccessEvent.class).getUserId());
        File stored = new File(FirebaseStorage.getLocalRoot(), "users/joy:" + userId + "/avatar.jpg");
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), Files.readAllBytes(stored.toPath()));
        // The user's photoUrl on the server must be the download Uri of that stored file.
        assertEquals(FirebaseStorage.getDownloadUri(stored).toString(), serverUser().getPhotoUrl());
        // The success toast is searched for in the screen's decor view by its string resource.
        idleUntil("the success toast", () -> texts(screen.getWindow().getDecorView())
                .contains(app.getString(R.string.upload_avatar_success_message)));
    }

    /** Job 14: the account screen's date picker saves the birthday (midnight UTC) and shows it. */
    @Test
    public void birthdayPickedIsSaved() {
        signUp("ola@example.org", "Ola");
        FragmentActivity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();

        // Tapping the birthday row shows BirthdayPickerFragment, tagged with its simple class
        // name, and the test waits for it before reaching into its dialog.
        Finger.tap(screen.findViewById(R.id.layoutBirthday));
        idleUntil("the date picker", () -> screen.getSupportFragmentManager()
                .findFragmentByTag(BirthdayPickerFragment.class.getSimpleName()) != null);
        View picker = ((DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(BirthdayPickerFragment.class.getSimpleName())).getDialog().getWindow().getDecorView();
        // Calendar months count from zero, so Calendar.MAY is the month written as 5 in the
        // expected ZonedDateTime below.
        find(picker, DatePicker.class, null).updateDate(1990, Calendar.MAY, 17);
        // The OK button is found in the dialog by the platform's ok string; clicking it is what
        // saves the date.
        find(picker, Button.class, app.getString(android.R.string.ok)).performClick();

        // The expected value is midnight UTC on the picked day; comparing epoch seconds checks
        // both the event's user and the server timestamp by instant, whatever their zone types.
        ZonedDateTime birthday = ZonedDateTime.of(1990, 5, 17, 0, 0, 0, 0, ZoneOffset.UTC);
        assertEquals(birthday.toEpochSecond(), events.next(UpdateUserSuccessEvent.class).getUser().getBirthDay().toEpochSecond());
        assertEquals(birthday.toEpochSecond(), serverUser().getBirthday().getSeconds());
        // The account screen must then show the same date through DateUtils.formatBirthday.
        assertEquals(DateUtils.formatBirthday(birthday), ((TextView) screen.findViewById(R.id.text_birthday)).getText().toString());
    }

    /** Job 19: the profile's send-db row copies suggestions.db and shares the copy by email. */
    @Test
    public void exportedDatabaseIsACopySentByEmail() throws IOException {
        signUp("pim@example.org", "Pim");
        // Opening a writable database creates suggestions.db on disk, so the file exists and has
        // bytes to export.
        CacheFactory.createDatabase(app).getOpenHelper().getWritableDatabase();
        File database = app.getDatabasePath("suggestions.db");
        assertTrue(database.length() > 0);
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        Finger.tap(screen.findViewById(R.id.send_db_as_email));

        // The send-db row starts a chooser that wraps an ACTION_SEND intent carrying the recipient
        // and the file.
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[]{"db-export@mail.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri comes from the photo file provider, and its last segment names the copy
        // in the external Pictures files directory; that copy must equal the database byte for
        // byte.
        assertEquals(app.getString(R.string.photo_file_provider), shared.getAuthority());
        File copy = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), shared.getLastPathSegment());
        assertArrayEquals(Files.readAllBytes(database.toPath()), Files.readAllBytes(copy.toPath()));
    }

    /** Job 20: Help opens the FAQ, listed from the app's FAQ, and "report a problem" writes to support. */
    @Test
    public void helpShowsTheFaqAndReportsByEmail() {
        signUp("quin@example.org", "Quin");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();

        // The FAQ row starts FAQActivity, which the test then builds from that same intent.
        Finger.tap(help.findViewById(R.id.faq_layout));
        Intent faq = nextStarted(help);
        assertEquals(FAQActivity.class.getName(), faq.getComponent().getClassName());
        FAQActivity list = Robolectric.buildActivity(FAQActivity.class, faq).setup().get();
        // The FAQ list is filled asynchronously; its footer text appearing marks it loaded, and
        // only then is a known question looked for.
        idleUntil("the FAQ", () -> texts(list.findViewById(R.id.recycler_view)).contains(app.getString(R.string.faq_footer)));
        assertTrue(texts(list.findViewById(R.id.recycler_view)).contains("How do I share photos with my family?"));

        // The report row starts an ACTION_SENDTO intent whose mailto data has a query part after
        // the support address.
        Finger.tap(help.findViewById(R.id.report_layout));
        Intent mail = nextStarted(help);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString(), mail.getDataString().startsWith("mailto:support@company.example?"));
    }

    /** Job 21: About shows the version; Terms opens the online page with its title and address. */
    @Test
    public void aboutShowsTheVersionAndOpensTheTerms() {
        signUp("rey@example.org", "Rey");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version line must be the version_format string filled with the app's version name.
        assertEquals(app.getString(R.string.version_format, "3.0.27"),
                ((TextView) about.findViewById(R.id.version_number)).getText().toString());

        // The Terms row starts OnlineContentActivity, and the page built from that intent shows
        // the Terms label as its title and loads the terms URL in its WebView.
        Finger.tap(about.findViewById(R.id.tos_layout));

        Intent terms = nextStarted(about);
        assertEquals(OnlineContentActivity.class.getName(), terms.getComponent().getClassName());
        OnlineContentActivity page = Robolectric.buildActivity(OnlineContentActivity.class, terms).setup().get();
        assertEquals(app.getString(R.string.tos_label), ((TextView) page.findViewById(R.id.tab_title_textview)).getText().toString());
        assertEquals("https://company.example/pages/terms-of-service?no_redirect",
                shadowOf((WebView) page.findViewById(R.id.webview_help)).getLastLoadedUrl());

        // The open-source row starts OpenSourceInfoActivity, whose licence list fills
        // asynchronously and must come to include Glide.
        Finger.tap(about.findViewById(R.id.opensource_layout));
        Intent licences = nextStarted(about);
        assertEquals(OpenSourceInfoActivity.class.getName(), licences.getComponent().getClassName());
        OpenSourceInfoActivity list = Robolectric.buildActivity(OpenSourceInfoActivity.class, licences).setup().get();
        idleUntil("the licences", () -> texts(list.findViewById(R.id.dependencies_list)).contains("Glide"));
    }

    /** Job 17: the notification choices are saved to the account and shown again on reopening. */
    @Test
    public void notificationChoicesAreSavedAndShownAgain() {
        signUp("sam@example.org", "Sam");
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // The email digest switch becoming visible is taken as the sign that the account's saved
        // choices have loaded, so the taps below do not race that load.
        idleUntil("the account's choices", () -> screen.findViewById(R.id.switch_digest_email).isShown());

        // A JoyTextOption's children are tapped by index: child 1 of the albums-shared row is
        // saved as EMAIL and reads back as OPTION1, and child 2 of the comments row is saved as
        // PUSH and reads back as OPTION2.
        Finger.tap(((ViewGroup) screen.findViewById(R.id.text_option_new_albums_shared)).getChildAt(1));
        idleUntil("the first choice saved", () -> serverUser().getNotificationAlbumShared() != null);
        Finger.tap(((ViewGroup) screen.findViewById(R.id.text_option_new_comments)).getChildAt(2));
        // The comments row is saved to the voice-notes field; waiting for PUSH instead of just
        // non-null waits for this tap's save in particular.
        idleUntil("the second choice saved", () -> serverUser().getNotificationVoiceNotes() != null
                && serverUser().getNotificationVoiceNotes().contains("PUSH"));

        UserFirestore saved = serverUser();
        assertEquals(Arrays.asList("EMAIL"), saved.getNotificationAlbumShared());
        assertEquals(Arrays.asList("PUSH"), saved.getNotificationVoiceNotes());
        // A newly built activity has to read the choices back from the account, so matching
        // options here show they were saved and not just held on the first screen.
        NotificationsActivity again = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        idleUntil("the saved choices", () -> ((JoyTextOption) again.findViewById(R.id.text_option_new_comments))
                .getSelectedOption() == JoyTextOption.SelectedOption.OPTION2);
        assertEquals(JoyTextOption.SelectedOption.OPTION1,
                ((JoyTextOption) again.findViewById(R.id.text_option_new_albums_shared)).getSelectedOption());
    }
}
