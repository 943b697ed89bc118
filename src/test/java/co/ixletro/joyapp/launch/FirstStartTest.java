package co.ixletro.joyapp.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.activities.SplashActivity;
import co.ixletro.joyapp.activities.TourActivity;
import co.ixletro.joyapp.analytics.JoyAnalyticsInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-out first start: the launcher of the manifest is SplashActivity, which routes to the
 * tour and finishes; the start-up initializers of the manifest run.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Test
    public void signedOutFirstStartLandsOnTheTour() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof JoyApplication);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        ActivityFollower follower = new ActivityFollower(app, 1000);
        Activity showing = follower.start(launcher);

        assertEquals(TourActivity.class, showing.getClass());
        assertEquals("[SplashActivity, TourActivity]", follower.route().toString());
    }

    /** The manifest's androidx.startup provider runs the analytics initializer when the app starts. */
    @Test
    public void startupProviderStartsAnalytics() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");

        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(JoyAnalyticsInitializer.class));
    }
}
