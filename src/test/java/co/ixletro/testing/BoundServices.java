/*
 * Creates each named Service through Robolectric's service controller and keeps it in a static
 * list. It then registers the binder that the service's onBind returns against a by-class intent
 * on the application's shadow, so a later bind with that intent is given that binder. Nothing ever
 * removes a service from the list, so each one lives as long as the class does.
 */
package co.ixletro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Does the system's part in binding the app's own services, which Robolectric leaves out (it
 * connects a bind to no binder): each service named is created, and a bind to it by class
 * connects to the binder its onBind returns.
 */
public final class BoundServices {
    /** Held as the system holds a bound service: a binder may only keep a weak reference to it. */
    private static final List<Service> RUNNING = new ArrayList<>();

    private BoundServices() {
    }

    @SafeVarargs
    public static void serve(Application app, Class<? extends Service>... services) {
        for (Class<? extends Service> service : services) {
            Intent intent = new Intent(app, service);
            // create() runs the service's onCreate before onBind is called on the next lines, so
            // the binder sees a service that is already set up.
            Service running = Robolectric.buildService(service, intent).create().get();
            RUNNING.add(running);
            IBinder binder = running.onBind(intent);
            // The component and intent both come from the class-only intent built above, so a bind
            // made with an intent naming the same class gets this binder.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        }
    }
}
