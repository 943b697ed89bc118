/*
 * Tests the signed-out first start and the login flows end to end. Each test starts from the
 * manifest's launch intent through an ActivityFollower, then types into fields and taps controls
 * as a user would, idling the main looper after every tap. Before each test the repository is
 * signed out and ManifestProviders.newApplicationModel is run on the JoyApplication, so no session
 * carries over from an earlier test. The helpers type, tap and dialogText first assert that their
 * control is reachable or that their dialog is showing, so a hidden field fails the test at that
 * step.
 */
package co.ixletro.joyapp.launch;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.LoginActivity;
import co.ixletro.joyapp.activities.MainActivity;
import co.ixletro.joyapp.activities.OnboardingActivity;
import co.ixletro.joyapp.activities.SplashActivity;
import co.ixletro.joyapp.activities.TourActivity;
import co.ixletro.joyapp.analytics.JoyAnalyticsInitializer;
import co.ixletro.repository.Repository;
import co.ixletro.services.upload.MediaUploaderService;
import co.ixletro.services.video.server.VideoPlayerService;
import co.ixletro.testing.BoundServices;
import co.ixletro.testing.ManifestProviders;
import co.ixletro.testing.TextMeasurementPaintShadow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-out first start: the launcher of the manifest is SplashActivity, which routes to the
 * tour and finishes; the start-up initializers of the manifest run. From the tour, signing up and
 * logging in are typed into the login screen's own fields (jobs 3 and 4).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextMeasurementPaintShadow.class)
public class FirstStartTest {

    /** The Auth stand-in's session and the app state are one a process, as on a device. */
    @Before
    public void signedOut() throws ReflectiveOperationException {
        // Runs before every test, so each one starts signed out whatever the previous test signed
        // in.
        new Repository(RuntimeEnvironment.getApplication()).signOut();
        ManifestProviders.newApplicationModel((JoyApplication) RuntimeEnvironment.getApplication());
    }

    @Test
    public void signedOutFirstStartLandsOnTheTour() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof JoyApplication);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        ActivityFollower follower = new ActivityFollower(app, 1000);
        follower.start(launcher);
        // Waits up to 15 s for the tour, because the splash may route through work done off the
        // main thread.
        Activity showing = follower.settleOn(TourActivity.class);

        assertEquals(TourActivity.class, showing.getClass());
        // The route holds exactly two starts, so the splash must go straight to the tour with no
        // screen in between.
        assertEquals("[SplashActivity, TourActivity]", follower.route().toString());
        // One bar a screen: the window has none, a layout's R.id.toolbar becomes the action bar.
        assertNull(((AppCompatActivity) showing).getSupportActionBar());
    }

    /** A tray notification of a kind this version does not know, tapped, still starts the app. */
    @Test
    public void aNotificationOfANewerKindStillStartsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The extras give the launch intent an event type the app has no case for; the test only
        // needs routing to still reach the tour.
        Intent tapped = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("eventType", "GROUP_RENAMED")
                .putExtra("groupId", "g1");

        ActivityFollower follower = new ActivityFollower(app, 1000);
        follower.start(tapped);

        assertEquals(TourActivity.class, follower.settleOn(TourActivity.class).getClass());
    }

    /** The manifest's androidx.startup provider runs the analytics initializer when the app starts. */
    @Test
    public void startupProviderStartsAnalytics() {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the startup InitializationProvider under its manifest authority, the package
        // name plus ".androidx-startup", which runs the initializers declared in its metadata.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");

        // isEagerlyInitialized is true only for initializers discovered and run from the manifest,
        // not for ones requested later in code.
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(JoyAnalyticsInitializer.class));
    }

    /** Sign-up typed into the login screen: a 6-character password is refused, a good one reaches onboarding. */
    @Test
    public void signUpTypedOnTheLoginScreenReachesOnboarding() {
        ActivityFollower follower = new ActivityFollower(RuntimeEnvironment.getApplication(), 1000);
        Activity login = toLoginScreen(follower);

        type(login, R.id.input_email, "zoe@example.org");
        // The first submit sends only the email; for an address with no account the screen then
        // reveals the name and password fields, which idleUntil waits for.
        tap(login, R.id.btn_submit);
        idleUntil("the name and password fields", () -> login.findViewById(R.id.input_name).isShown());
        type(login, R.id.input_name, "Zoe");
        // "secret" has 6 characters and must be refused with the too-short message in the app's
        // alert dialog; "secret-1" has 8 and goes through.
        type(login, R.id.input_password, "secret");
        tap(login, R.id.btn_submit);
        assertEquals(login.getString(R.string.password_too_short), dialogText(R.id.joy_alert_message));
        // Dismissing the dialog lets the following typing and taps act on the login screen.
        ShadowDialog.getLatestDialog().dismiss();
        type(login, R.id.input_password, "secret-1");
        tap(login, R.id.btn_submit);

        follower.settleOn(OnboardingActivity.class);
        // The full route checks that sign-up went from Tour to Login to Onboarding with no other
        // screen.
        assertEquals("[SplashActivity, TourActivity, LoginActivity, OnboardingActivity]", follower.route().toString());
    }

    /** Log-in typed into the login screen: a wrong password is refused, the right one reaches Main. */
    @Test
    public void logInTypedOnTheLoginScreenReachesMain() {
        Application app = RuntimeEnvironment.getApplication();
        Repository repository = new Repository(app);
        // Sets up an existing account that owns one group, then signs out, so the flow starts
        // signed out with that account on file.
        await(repository.createUser("max@example.org", "Max", "secret-2"));
        await(repository.signIn("max@example.org", "secret-2"));
        await(repository.createGroup("Max's family"));
        repository.signOut();
        // Prepared before any screen starts, so they are in place when the flow reaches
        // MainActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE);
        BoundServices.serve(app, MediaUploaderService.class, VideoPlayerService.class);
        ActivityFollower follower = new ActivityFollower(app, 1000);
        Activity login = toLoginScreen(follower);

        type(login, R.id.input_email, "max@example.org");
        tap(login, R.id.btn_submit);
        idleUntil("the password field", () -> login.findViewById(R.id.input_password).isShown());
        type(login, R.id.input_password, "secret-3");
        tap(login, R.id.btn_submit);
        // The password check may answer off the main thread, so the test waits until the dialog is
        // showing with its title view before reading it.
        idleUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.joy_alert_title) != null);
        assertEquals(login.getString(R.string.error_dialog_title_incorrect_password), dialogText(R.id.joy_alert_title));
        ShadowDialog.getLatestDialog().dismiss();
        type(login, R.id.input_password, "secret-2");
        tap(login, R.id.btn_submit);

        follower.settleOn(MainActivity.class);
        // Only the last entry is checked, so the test does not fix which screens come between
        // login and Main.
        assertEquals("MainActivity", follower.route().get(follower.route().size() - 1));
    }

    /** Forgot password: the reset screen takes the typed email, refuses an edited invalid one, sends for a good one. */
    @Test
    public void resetPasswordTypedOnItsScreenSendsTheEmail() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the account is created and the test stays signed out, so the email step leads on to
        // the password step.
        await(new Repository(app).createUser("ivy@example.org", "Ivy", "secret-4"));
        ActivityFollower follower = new ActivityFollower(app, 1000);
        Activity login = toLoginScreen(follower);
        type(login, R.id.input_email, "ivy@example.org");
        tap(login, R.id.btn_submit);
        // Waits for the forgot-password link, which shows together with the password field once
        // the email is accepted.
        idleUntil("the password field", () -> login.findViewById(R.id.forgot_password_link).isShown());
        tap(login, R.id.forgot_password_link);
        Activity reset = follower.settle();
        assertTrue("the reset screen's own header", reset.findViewById(R.id.toolbar).isShown());
        // The email typed on the login screen must carry over into the reset screen's field.
        assertEquals("ivy@example.org", ((TextView) reset.findViewById(R.id.input_email)).getText().toString());

        type(reset, R.id.input_email, "ivy@example");
        // Idling lets the screen react to the edited text; with an invalid email the submit button
        // must be hidden.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!reset.findViewById(R.id.btn_submit).isShown());
        type(reset, R.id.input_email, "ivy@example.org");
        tap(reset, R.id.btn_submit);

        // The reset screen must finish with RESULT_OK once the email is sent, which may complete
        // off the main thread.
        idleUntil("the reset sent", reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
    }

    /**
     * Taps the tour's bottom toolbar, which must open LoginActivity; the follower's route is then
     * Splash, Tour, Login for the caller to extend.
     */
    private static Activity toLoginScreen(ActivityFollower follower) {
        Application app = RuntimeEnvironment.getApplication();
        Activity tour = follower.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        tap(tour, R.id.bottom_toolbar);
        Activity login = follower.settle();
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** Types into a field of the screen, as the keyboard does; the field must be showing. */
    private static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // setText bypasses the keyboard, so checking that the field is showing and enabled stops
        // the test from filling a field a user could not reach.
        assertTrue(field.isShown() && field.isEnabled());
        field.setText(text);
    }

    /** Clicks a control a finger can reach: showing, laid out with a size. */
    private static void tap(Activity activity, int id) {
        View control = activity.findViewById(id);
        assertTrue(activity.getResources().getResourceEntryName(id) + " not reachable",
                control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        control.performClick();
        // Idling runs what the click posted to the main thread, so the next step sees its effects.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A text of the app's message dialog showing. */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // Reads from the latest dialog Robolectric recorded; an id that is missing from that
        // dialog gives a NullPointerException.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
