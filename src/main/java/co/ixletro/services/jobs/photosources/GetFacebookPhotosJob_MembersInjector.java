/*
 * Dagger members injector that fills the three injected fields of a GetFacebookPhotosJob. The
 * constructor and create() keep one provider per field. Each injectMembers call pulls a value from
 * every provider and hands it to the matching static setter. The setters are public and static, so
 * other generated code can set a single field without building an injector.
 */
package co.ixletro.services.jobs.photosources;

import co.ixletro.services.mediaproviders.FacebookProvider;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetFacebookPhotosJob_MembersInjector implements MembersInjector<GetFacebookPhotosJob> {

    private final Provider<EventBus> mEventBusProvider;

    private final Provider<NetworkUtil> mNetworkUtilProvider;

    private final Provider<FacebookProvider> mFacebookProvider;

    public GetFacebookPhotosJob_MembersInjector(
            Provider<EventBus> mEventBusProvider,
            Provider<NetworkUtil> mNetworkUtilProvider,
            Provider<FacebookProvider> mFacebookProvider) {
        this.mEventBusProvider = mEventBusProvider;
        this.mNetworkUtilProvider = mNetworkUtilProvider;
        this.mFacebookProvider = mFacebookProvider;
    }

    public static MembersInjector<GetFacebookPhotosJob> create(
            Provider<EventBus> mEventBusProvider,
            Provider<NetworkUtil> mNetworkUtilProvider,
            Provider<FacebookProvider> mFacebookProvider) {
        return new GetFacebookPhotosJob_MembersInjector(
                mEventBusProvider, mNetworkUtilProvider, mFacebookProvider);
    }

    @Override
    public void injectMembers(GetFacebookPhotosJob instance) {
        // get() runs again on every injection, so whether jobs share one EventBus, NetworkUtil or
        // FacebookProvider depends on how each provider is scoped.
        injectMEventBus(instance, mEventBusProvider.get());
        injectMNetworkUtil(instance, mNetworkUtilProvider.get());
        injectMFacebookProvider(instance, mFacebookProvider.get());
    }

    /**
     * The setter assigns the job's field directly, so that field must be visible from this package
     * and cannot be private.
     */
    public static void injectMEventBus(GetFacebookPhotosJob instance, EventBus mEventBus) {
        instance.mEventBus = mEventBus;
    }

    public static void injectMNetworkUtil(GetFacebookPhotosJob instance, NetworkUtil mNetworkUtil) {
        instance.mNetworkUtil = mNetworkUtil;
    }

    public static void injectMFacebookProvider(
            GetFacebookPhotosJob instance, FacebookProvider mFacebookProvider) {
        instance.mFacebookProvider = mFacebookProvider;
    }
}
