/*
 * Fills the dependency fields of a RegistrationFragment from eight providers. The injector keeps
 * the providers passed to its constructor or to the create factory and reads them only in
 * injectMembers. That method writes the two base fragment fields through
 * BaseFragment_MembersInjector and the six registration fields through the static inject methods
 * here. Those methods assign the fragment's fields directly, so the code compiles only while the
 * fields stay visible within this package.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.RegistrationService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
    /**
     * Each field holds a provider, not the dependency itself. get is called only during
     * injectMembers, so a value is taken each time a fragment is injected, not when the injector
     * is created.
     */
    private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

    private final Provider<NetworkUtil> mNetworkUtilProvider;

    private final Provider<RegistrationService> mRegistrationServiceProvider;

    private final Provider<EventBus> mBusProvider;

    private final Provider<AlbumsService> mAlbumsServiceProvider;

    private final Provider<PreferencesService> mPreferencesServiceProvider;

    private final Provider<GoogleOAuthHandler> mGoogleAuthHandlerProvider;

    private final Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider;

    /**
     * Only stores the providers; none is called here. The parameter order must match the order
     * that create passes them in, because providers of the same generic type would otherwise be
     * swapped silently.
     */
    public RegistrationFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider,
                                                Provider<NetworkUtil> mNetworkUtilProvider,
                                                Provider<RegistrationService> mRegistrationServiceProvider,
                                                Provider<EventBus> mBusProvider,
                                                Provider<AlbumsService> mAlbumsServiceProvider,
                                                Provider<PreferencesService> mPreferencesServiceProvider,
                                                Provider<GoogleOAuthHandler> mGoogleAuthHandlerProvider,
                                                Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider) {
        this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
        this.mNetworkUtilProvider = mNetworkUtilProvider;
        this.mRegistrationServiceProvider = mRegistrationServiceProvider;
        this.mBusProvider = mBusProvider;
        this.mAlbumsServiceProvider = mAlbumsServiceProvider;
        this.mPreferencesServiceProvider = mPreferencesServiceProvider;
        this.mGoogleAuthHandlerProvider = mGoogleAuthHandlerProvider;
        this.mFeatureFlagsStoreProvider = mFeatureFlagsStoreProvider;
    }

    /**
     * Static factory that forwards its arguments unchanged to the constructor. It returns the
     * interface type, so callers need not know this class.
     */
    public static MembersInjector<RegistrationFragment> create(Provider<JoyAnalytics> mJoyAnalyticsProvider,
                                                               Provider<NetworkUtil> mNetworkUtilProvider,
                                                               Provider<RegistrationService> mRegistrationServiceProvider,
                                                               Provider<EventBus> mBusProvider,
                                                               Provider<AlbumsService> mAlbumsServiceProvider,
                                                               Provider<PreferencesService> mPreferencesServiceProvider,
                                                               Provider<GoogleOAuthHandler> mGoogleAuthHandlerProvider,
                                                               Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider) {
        return new RegistrationFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mRegistrationServiceProvider, mBusProvider, mAlbumsServiceProvider, mPreferencesServiceProvider, mGoogleAuthHandlerProvider, mFeatureFlagsStoreProvider);
    }

    /**
     * Sets the base fields first, then the six registration fields, each with one get call. A
     * provider that returns null leaves that field null, because nothing here checks the values.
     * The fragment should not read these fields before this call has returned.
     */
    @Override
    public void injectMembers(RegistrationFragment instance) {
        // Analytics and the network utility live in the base fragment, so they are set through
        // BaseFragment_MembersInjector rather than through methods of this class.
        BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
        injectMRegistrationService(instance, mRegistrationServiceProvider.get());
        injectMBus(instance, mBusProvider.get());
        injectMAlbumsService(instance, mAlbumsServiceProvider.get());
        injectMPreferencesService(instance, mPreferencesServiceProvider.get());
        injectMGoogleAuthHandler(instance, mGoogleAuthHandlerProvider.get());
        injectMFeatureFlagsStore(instance, mFeatureFlagsStoreProvider.get());
    }

    /**
     * The static inject methods are plain field assignments on the given instance. They can set a
     * single dependency without a provider and without touching the other fields.
     */
    public static void injectMRegistrationService(RegistrationFragment instance,
                                                  RegistrationService mRegistrationService) {
        instance.mRegistrationService = mRegistrationService;
    }

    public static void injectMBus(RegistrationFragment instance, EventBus mBus) {
        instance.mBus = mBus;
    }

    public static void injectMAlbumsService(RegistrationFragment instance,
                                            AlbumsService mAlbumsService) {
        instance.mAlbumsService = mAlbumsService;
    }

    public static void injectMPreferencesService(RegistrationFragment instance,
                                                 PreferencesService mPreferencesService) {
        instance.mPreferencesService = mPreferencesService;
    }

    /**
     * The method name and the field name say GoogleAuthHandler, while the type is
     * GoogleOAuthHandler. The field on the fragment must keep the name mGoogleAuthHandler for this
     * assignment to compile.
     */
    public static void injectMGoogleAuthHandler(RegistrationFragment instance,
                                                GoogleOAuthHandler mGoogleAuthHandler) {
        instance.mGoogleAuthHandler = mGoogleAuthHandler;
    }

    /**
     * This runs last in injectMembers, so the feature flags store is the final field set on the
     * fragment.
     */
    public static void injectMFeatureFlagsStore(RegistrationFragment instance,
                                                FeatureFlagsStore mFeatureFlagsStore) {
        instance.mFeatureFlagsStore = mFeatureFlagsStore;
    }
}
