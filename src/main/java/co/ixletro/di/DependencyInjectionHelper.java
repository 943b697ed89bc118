/*
 * Gives framework-created classes the shared commons component by casting the given Application to
 * JoyApplication and asking it; any other Application type throws ClassCastException.
 */
package co.ixletro.di;

import android.app.Application;

import co.ixletro.joyapp.JoyApplication;

/**
 * Gives classes the framework creates itself (workers, services, receivers) the component to
 * inject themselves from.
 */
public final class DependencyInjectionHelper {

    private DependencyInjectionHelper() {
    }

    public static CommonsComponent getLibraryComponent(Application application) {
        return ((JoyApplication) application).getCommonsComponent();
    }
}
