/*
 * Fills the injectable fields of a GetGoogleAlbumsJob from five providers. The constructor and the
 * create factory only store the providers, and nothing is read from them until injectMembers runs.
 * injectMembers first sets the three fields owned by the base network job through
 * BaseNetworkJob_MembersInjector. It then sets the album job's own fields through the static
 * helpers below, each of which can also be called alone to set a single field.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;

import co.ixletro.services.PreferencesService;
import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetGoogleAlbumsJob_MembersInjector implements MembersInjector<GetGoogleAlbumsJob> {
    private final Provider<EventBus> mEventBusProvider;

    private final Provider<Context> mContextProvider;

    /**
     * This provider is read twice per injection: once for the base class's field and once for the
     * album job's own field of the same name.
     */
    private final Provider<NetworkUtil> mNetworkUtilProvider;

    private final Provider<PreferencesService> mPreferencesServiceProvider;

    private final Provider<IGooglePhotosProvider> mGooglePhotosProvider;

    public GetGoogleAlbumsJob_MembersInjector(
            Provider<EventBus> mEventBusProvider,
            Provider<Context> mContextProvider,
            Provider<NetworkUtil> mNetworkUtilProvider,
            Provider<PreferencesService> mPreferencesServiceProvider,
            Provider<IGooglePhotosProvider> mGooglePhotosProvider) {
        this.mEventBusProvider = mEventBusProvider;
        this.mContextProvider = mContextProvider;
        this.mNetworkUtilProvider = mNetworkUtilProvider;
        this.mPreferencesServiceProvider = mPreferencesServiceProvider;
        this.mGooglePhotosProvider = mGooglePhotosProvider;
    }

    /**
     * A static factory that returns the injector typed as the MembersInjector interface and adds
     * nothing beyond the constructor call.
     */
    public static MembersInjector<GetGoogleAlbumsJob> create(
            Provider<EventBus> mEventBusProvider,
            Provider<Context> mContextProvider,
            Provider<NetworkUtil> mNetworkUtilProvider,
            Provider<PreferencesService> mPreferencesServiceProvider,
            Provider<IGooglePhotosProvider> mGooglePhotosProvider) {
        return new GetGoogleAlbumsJob_MembersInjector(
                mEventBusProvider,
                mContextProvider,
                mNetworkUtilProvider,
                mPreferencesServiceProvider,
                mGooglePhotosProvider);
    }

    @Override
    public void injectMembers(GetGoogleAlbumsJob instance) {
        // Base-class fields are set first, through the base injector, and the job's own fields
        // follow.
        BaseNetworkJob_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
        BaseNetworkJob_MembersInjector.injectMContext(instance, mContextProvider.get());
        BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
        injectMPreferencesService(instance, mPreferencesServiceProvider.get());
        // The album job declares its own mNetworkUtil, so this second get() fills that field. The
        // two fields hold the same object only if the provider hands back one shared instance.
        injectMNetworkUtil(instance, mNetworkUtilProvider.get());
        injectMGooglePhotosProvider(instance, mGooglePhotosProvider.get());
    }

    /**
     * Writes the field directly, so the field must be reachable from this package. A null argument
     * is stored as null with no check.
     */
    public static void injectMPreferencesService(GetGoogleAlbumsJob instance, PreferencesService mPreferencesService) {
        instance.mPreferencesService = mPreferencesService;
    }

    public static void injectMNetworkUtil(GetGoogleAlbumsJob instance, NetworkUtil mNetworkUtil) {
        instance.mNetworkUtil = mNetworkUtil;
    }

    public static void injectMGooglePhotosProvider(GetGoogleAlbumsJob instance, IGooglePhotosProvider mGooglePhotosProvider) {
        instance.mGooglePhotosProvider = mGooglePhotosProvider;
    }
}
