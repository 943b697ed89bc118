/*
 * Sets the five injectable fields of a GetInstagramMediaJob from providers, in the same shape as
 * the photos injector. Providers are stored at construction, read once each inside injectMembers,
 * and written straight onto the job. No base-class injector is involved, so every one of these
 * fields must be reachable from this package. The static helpers write one field each and can be
 * called on their own.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;

import co.ixletro.services.PreferencesService;
import co.ixletro.services.mediaproviders.InstagramProvider;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetInstagramMediaJob_MembersInjector implements MembersInjector<GetInstagramMediaJob> {
    private final Provider<Context> mContextProvider;

    private final Provider<EventBus> mEventBusProvider;

    private final Provider<NetworkUtil> mNetworkUtilProvider;

    private final Provider<PreferencesService> mPreferencesServiceProvider;

    /**
     * Holds the concrete InstagramProvider type rather than an interface.
     */
    private final Provider<InstagramProvider> mInstagramProvider;

    public GetInstagramMediaJob_MembersInjector(
            Provider<Context> mContextProvider,
            Provider<EventBus> mEventBusProvider,
            Provider<NetworkUtil> mNetworkUtilProvider,
            Provider<PreferencesService> mPreferencesServiceProvider,
            Provider<InstagramProvider> mInstagramProvider) {
        this.mContextProvider = mContextProvider;
        this.mEventBusProvider = mEventBusProvider;
        this.mNetworkUtilProvider = mNetworkUtilProvider;
        this.mPreferencesServiceProvider = mPreferencesServiceProvider;
        this.mInstagramProvider = mInstagramProvider;
    }

    /**
     * A static factory that only forwards its arguments, in the same order, to the constructor.
     */
    public static MembersInjector<GetInstagramMediaJob> create(
            Provider<Context> mContextProvider,
            Provider<EventBus> mEventBusProvider,
            Provider<NetworkUtil> mNetworkUtilProvider,
            Provider<PreferencesService> mPreferencesServiceProvider,
            Provider<InstagramProvider> mInstagramProvider) {
        return new GetInstagramMediaJob_MembersInjector(
                mContextProvider,
                mEventBusProvider,
                mNetworkUtilProvider,
                mPreferencesServiceProvider,
                mInstagramProvider);
    }

    @Override
    public void injectMembers(GetInstagramMediaJob instance) {
        // The five assignments are independent of one another. Their order matters only if a
        // provider's get() has side effects.
        injectMContext(instance, mContextProvider.get());
        injectMEventBus(instance, mEventBusProvider.get());
        injectMNetworkUtil(instance, mNetworkUtilProvider.get());
        injectMPreferencesService(instance, mPreferencesServiceProvider.get());
        injectMInstagramProvider(instance, mInstagramProvider.get());
    }

    public static void injectMContext(GetInstagramMediaJob instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectMEventBus(GetInstagramMediaJob instance, EventBus mEventBus) {
        instance.mEventBus = mEventBus;
    }

    public static void injectMNetworkUtil(GetInstagramMediaJob instance, NetworkUtil mNetworkUtil) {
        instance.mNetworkUtil = mNetworkUtil;
    }

    public static void injectMPreferencesService(GetInstagramMediaJob instance, PreferencesService mPreferencesService) {
        instance.mPreferencesService = mPreferencesService;
    }

    /**
     * Stores whatever the provider returned, null included, with no check.
     */
    public static void injectMInstagramProvider(GetInstagramMediaJob instance, InstagramProvider mInstagramProvider) {
        instance.mInstagramProvider = mInstagramProvider;
    }
}
