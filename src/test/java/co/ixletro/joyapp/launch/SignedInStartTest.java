/*
 * Runs a full cold start under Robolectric. It first creates and signs in a user through the
 * Repository, creates one group, turns onboarding off in preferences and serves the two bound
 * services. It then sends the package's launcher intent and follows activities until MainActivity
 * settles. Three checks follow: the route must show SplashActivity as the only hop, the drawer is
 * polled until it shows the group, and the stored selected_group must be that group's id.
 */
package co.ixletro.joyapp.launch;

import static co.ixletro.testing.TaskWaiting.await;
import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.MainActivity;
import co.ixletro.repository.Repository;
import co.ixletro.repository.dto.GroupFirestore;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.upload.MediaUploaderService;
import co.ixletro.services.video.server.VideoPlayerService;
import co.ixletro.testing.BoundServices;
import co.ixletro.testing.TextMeasurementPaintShadow;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A signed-in start (jobs 1 and 22): for a user who finished onboarding, SplashActivity routes to
 * MainActivity, whose drawer lists the user's group and makes it the current group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextMeasurementPaintShadow.class)
public class SignedInStartTest {

    @Test
    public void signedInStartLandsOnMainWithTheGroupInTheDrawer() {
        Application app = RuntimeEnvironment.getApplication();
        Repository repository = new Repository(app);
        await(repository.createUser("eve@example.org", "Eve", "pw-eve"));
        // Sign-in uses the same address and password just passed to createUser, so the group is
        // created while that account is signed in.
        await(repository.signIn("eve@example.org", "pw-eve"));
        GroupFirestore group = await(repository.createGroup("Hiking club"));
        PreferencesService preferences = PreferencesService.getInstance(app);
        // With this flag false the route assertion below expects no onboarding screen; any extra
        // activity in the route fails the test.
        preferences.setBoolean("show_onboarding", false);
        BoundServices.serve(app, MediaUploaderService.class, VideoPlayerService.class);

        ActivityFollower follower = new ActivityFollower(app, 1000);
        // The launcher intent is what tapping the app icon sends, so the start goes through the
        // manifest's entry activity.
        follower.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity main = follower.settleOn(MainActivity.class);

        // The route holds the simple names of the activities in start order, so a third activity
        // started before MainActivity settles makes the string differ.
        assertEquals("[SplashActivity, MainActivity]", follower.route().toString());
        // The drawer's menu is the DrawerLayout's second child, once its async inflation is swapped in.
        ViewGroup drawer = main.findViewById(R.id.drawer_menu);
        // Each poll moves the main looper 20 ms of fake time forward so delayed posts can run,
        // then searches the drawer's second child again.
        idleUntil("the group in the drawer", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Before the inflated menu is swapped in, getChildAt(1) can be null; hasText then
            // returns false and the poll simply continues.
            return hasText(drawer.getChildAt(1), "Hiking club");
        });
        // The null default makes a missing selected_group entry fail the equality instead of
        // matching by accident.
        assertEquals(group.getId(), preferences.getString("selected_group", null));
    }

    /**
     * Depth-first search: a null view fails both instanceof checks and yields false, and the first
     * matching TextView anywhere below ends the walk.
     */
    private static boolean hasText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled or spanned text with the same
        // characters also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
