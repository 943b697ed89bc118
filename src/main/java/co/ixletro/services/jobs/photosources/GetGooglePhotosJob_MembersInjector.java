/*
 * Sets the five injectable fields of a GetGooglePhotosJob, reading each from its own provider when
 * injectMembers runs. Every field here, including the context, bus and network helper, is declared
 * on the photos job itself. All five are therefore assigned directly, with no call to a base-class
 * injector. The static helpers each write one field and can be used alone, for example to set a
 * single dependency in a test.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;

import co.ixletro.services.PreferencesService;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetGooglePhotosJob_MembersInjector implements MembersInjector<GetGooglePhotosJob> {
    private final Provider<Context> mContextProvider;

    private final Provider<EventBus> mEventBusProvider;

    private final Provider<NetworkUtil> mNetworkUtilProvider;

    private final Provider<PreferencesService> mPreferencesServiceProvider;

    /**
     * Supplies the photos provider that ends up in the job's mGoogleOAuthHandler field, whose name
     * differs from the provider type.
     */
    private final Provider<IGooglePhotosProvider> mGoogleOAuthHandlerProvider;

    public GetGooglePhotosJob_MembersInjector(
            Provider<Context> mContextProvider,
            Provider<EventBus> mEventBusProvider,
            Provider<NetworkUtil> mNetworkUtilProvider,
            Provider<PreferencesService> mPreferencesServiceProvider,
            Provider<IGooglePhotosProvider> mGoogleOAuthHandlerProvider) {
        this.mContextProvider = mContextProvider;
        this.mEventBusProvider = mEventBusProvider;
        this.mNetworkUtilProvider = mNetworkUtilProvider;
        this.mPreferencesServiceProvider = mPreferencesServiceProvider;
        this.mGoogleOAuthHandlerProvider = mGoogleOAuthHandlerProvider;
    }

    /**
     * A static factory with the same parameter order as the constructor. Each parameter has a
     * different type, so swapped arguments would not compile.
     */
    public static MembersInjector<GetGooglePhotosJob> create(
            Provider<Context> mContextProvider,
            Provider<EventBus> mEventBusProvider,
            Provider<NetworkUtil> mNetworkUtilProvider,
            Provider<PreferencesService> mPreferencesServiceProvider,
            Provider<IGooglePhotosProvider> mGoogleOAuthHandlerProvider) {
        return new GetGooglePhotosJob_MembersInjector(
                mContextProvider,
                mEventBusProvider,
                mNetworkUtilProvider,
                mPreferencesServiceProvider,
                mGoogleOAuthHandlerProvider);
    }

    @Override
    public void injectMembers(GetGooglePhotosJob instance) {
        // Each provider is read here once per injection, so whether jobs share an instance depends
        // on how that provider is bound.
        injectMContext(instance, mContextProvider.get());
        injectMEventBus(instance, mEventBusProvider.get());
        injectMNetworkUtil(instance, mNetworkUtilProvider.get());
        injectMPreferencesService(instance, mPreferencesServiceProvider.get());
        injectMGoogleOAuthHandler(instance, mGoogleOAuthHandlerProvider.get());
    }

    /**
     * These plain field writes rely on the job's fields having no access modifier and on this
     * class sharing the job's package.
     */
    public static void injectMContext(GetGooglePhotosJob instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectMEventBus(GetGooglePhotosJob instance, EventBus mEventBus) {
        instance.mEventBus = mEventBus;
    }

    public static void injectMNetworkUtil(GetGooglePhotosJob instance, NetworkUtil mNetworkUtil) {
        instance.mNetworkUtil = mNetworkUtil;
    }

    public static void injectMPreferencesService(GetGooglePhotosJob instance, PreferencesService mPreferencesService) {
        instance.mPreferencesService = mPreferencesService;
    }

    /**
     * This helper is the only link between an IGooglePhotosProvider and the job's handler field. A
     * null value is stored without a check.
     */
    public static void injectMGoogleOAuthHandler(GetGooglePhotosJob instance, IGooglePhotosProvider mGoogleOAuthHandler) {
        instance.mGoogleOAuthHandler = mGoogleOAuthHandler;
    }
}
