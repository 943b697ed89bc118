/*
 * Runs, under Robolectric, the start-up that the app's content providers would run, and rebuilds
 * the signed-in app model for each test. startWorkManager asks WorkManager for its instance and
 * sets up the initializer provider only when that throws IllegalStateException, so repeat calls in
 * one process do not initialize WorkManager twice. startFacebookSdk sets up its provider under an
 * authority built from the package name.
 */
package co.ixletro.testing;

import android.app.Application;

import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerInitializer;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.services.model.ApplicationModel;

import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Does the start-up part that the manifest's content providers do on a device and Robolectric
 * leaves out, and gives each test the app state its screens inject.
 */
public final class ManifestProviders {

    private ManifestProviders() {
    }

    /** WorkManager's provider, once a process (WorkManager keeps itself): uploads and invites schedule its workers. */
    public static void startWorkManager(Application app) {
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            // The authority is the package name plus a fixed suffix, so it follows whatever
            // package the test application runs under.
            Robolectric.setupContentProvider(WorkManagerInitializer.class, app.getPackageName() + ".workmanager-init");
        }
    }

    /** The Facebook SDK's provider: the source lists read the Facebook connection state. */
    public static void startFacebookSdk(Application app) {
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
    }

    /**
     * The signed-in app's state, which its screens inject: one a process, bound to the component
     * and EventBus of the test that made it, so each test makes it anew.
     */
    public static void newApplicationModel(JoyApplication app) throws ReflectiveOperationException {
        Field instance = ApplicationModel.class.getDeclaredField("theInstance");
        instance.setAccessible(true);
        // The null receiver works because theInstance is static; clearing it before initialize
        // lets each test build the model from its own application component.
        instance.set(null, null);
        ApplicationModel.Companion.initialize(app.getApplicationComponent());
    }
}
