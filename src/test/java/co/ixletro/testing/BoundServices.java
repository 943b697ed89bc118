package co.ixletro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.robolectric.Robolectric;

/**
 * Does the system's part in binding the app's own services, which Robolectric leaves out (it
 * connects a bind to no binder): each service named is created, and a bind to it by class
 * connects to the binder its onBind returns.
 */
public final class BoundServices {

    private BoundServices() {
    }

    @SafeVarargs
    public static void serve(Application app, Class<? extends Service>... services) {
        for (Class<? extends Service> service : services) {
            Intent intent = new Intent(app, service);
            IBinder binder = Robolectric.buildService(service, intent).create().get().onBind(intent);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        }
    }
}
