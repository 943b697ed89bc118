/*
 * Takes the application component that JoyApplication built and reads every field of its generated
 * class whose type is a javax.inject.Provider. It calls get() twice on each provider and records a
 * failure when the first call returns null, the second returns a different instance, or either
 * call throws. Failures are gathered so that one run names every broken provider, and the number
 * of providers is pinned exactly.
 */
package co.ixletro.joyapp.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.ixletro.joyapp.JoyApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application's Dagger component, as JoyApplication builds it, can make every object it
 * provides: each provider's get() returns an instance, and a second get() the same one (they are
 * singletons).
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationGraphTest {

    @Test
    public void everyProviderOfTheApplicationComponentReturnsItsSingleton() throws Exception {
        ApplicationComponent component = ((JoyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        List<String> failures = new ArrayList<>();
        int providers = 0;
        // Only fields declared on the concrete component class are seen, so providers held
        // elsewhere are neither counted nor checked.
        for (Field field : component.getClass().getDeclaredFields()) {
            if (!Provider.class.isAssignableFrom(field.getType())) {
                continue;
            }
            // setAccessible lets the reflective read succeed even when a generated field is
            // private.
            field.setAccessible(true);
            Provider<?> provider = (Provider<?>) field.get(component);
            providers++;
            try {
                Object first = provider.get();
                if (first == null) {
                    failures.add(field.getName() + ": null");
                } else if (provider.get() != first) {
                    failures.add(field.getName() + ": a second get() returned another instance");
                }
            } catch (Throwable t) {
                failures.add(field.getName() + ": " + t);
            }
        }
        // An exact count, so adding a provider to the component or removing one changes it.
        assertEquals(48, providers);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
