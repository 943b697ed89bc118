/*
 * Sets VideoPlayer's interceptor-provider field through the MembersInjector contract: create wraps
 * a Provider, and injectMembers fetches a value from it and assigns it through the static helper.
 */
package co.ixletro.utils;

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayer_MembersInjector implements MembersInjector<VideoPlayer> {
    private final Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProvider;

    public VideoPlayer_MembersInjector(Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProvider) {
        this.mInterceptorsProvider = mInterceptorsProvider;
    }

    public static MembersInjector<VideoPlayer> create(Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProvider) {
        return new VideoPlayer_MembersInjector(mInterceptorsProvider);
    }

    @Override
    public void injectMembers(VideoPlayer instance) {
        // Provider.get runs on every injection, so whether players share one instance depends on
        // the binding's scope.
        injectMInterceptorsProvider(instance, mInterceptorsProvider.get());
    }

    public static void injectMInterceptorsProvider(VideoPlayer instance, ICustomNetworkInterceptorsProvider mInterceptorsProvider) {
        // Direct assignment compiles only because this class shares VideoPlayer's package and the
        // field is package-private.
        instance.mInterceptorsProvider = mInterceptorsProvider;
    }
}
