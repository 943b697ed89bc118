/*
 * Starts the app's shared services on creation. It keeps a static reference to itself, initialises
 * Firebase and DBFlow, and then builds the Dagger component that both the app and the commons
 * library inject from. getInstance, getApplicationComponent and getCommonsComponent return null
 * until onCreate has run.
 */
package co.ixletro.joyapp;

import android.app.Application;

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;
import co.ixletro.di.CommonsComponent;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.di.ApplicationModule;
import co.ixletro.joyapp.di.DaggerApplicationComponent;

import com.google.firebase.FirebaseApp;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * The application object. It holds the one Dagger component of the app, which also serves as the
 * commons library's component, and opens DBFlow for the JoyDatabase tables.
 */
public class JoyApplication extends Application {

    /**
     * Written once in onCreate and never cleared by this class.
     */
    private static JoyApplication sInstance;

    private ApplicationComponent mApplicationComponent;

    private boolean mSplashActivityResumed;
    private boolean mMainActivityResumed;

    public static JoyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so code started by the following calls can already reach the application
        // through getInstance.
        sInstance = this;

        // On a device Firebase's own content provider does this before onCreate; Robolectric runs
        // no manifest provider, and initializeApp keeps an app already set up.
        FirebaseApp.initializeApp(this);
        // DBFlow reads its generated database definitions here, such as
        // JoyDatabaseJoyDatabase_Database; table access needs this call to have run.
        FlowManager.init(new FlowConfig.Builder(this).build());

        // The module's providers ask this application for the component when they first run, so
        // the component is stored here before anything can call get() on one of them.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    /**
     * ApplicationComponent extends CommonsComponent, so the commons classes are injected from the
     * same graph as the app's.
     */
    public CommonsComponent getCommonsComponent() {
        // Returns the very same object as getApplicationComponent.
        return mApplicationComponent;
    }

    /**
     * No custom interceptors are added to the HTTP clients; ApplicationModule passes null on.
     */
    public ICustomNetworkInterceptorsProvider getNetworkInterceptors() {
        return null;
    }

    public void markSplashActivityResumed() {
        mSplashActivityResumed = true;
    }

    public void markMainActivityResumed() {
        mMainActivityResumed = true;
    }
}
