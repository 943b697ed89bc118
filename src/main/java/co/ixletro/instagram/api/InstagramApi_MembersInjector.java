/*
 * Sets InstagramApi's interceptors provider field from a Dagger provider, fetching one value for
 * each injectMembers call.
 */
package co.ixletro.instagram.api;

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for InstagramApi. It sets the one interceptors provider field directly.
 */
public final class InstagramApi_MembersInjector implements MembersInjector<InstagramApi> {
  /**
   * Held until injection; whether get returns a shared or a new object depends on the provider's
   * binding.
   */
  private final Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProviderProvider;

  public InstagramApi_MembersInjector(
      Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProviderProvider) {
    this.mInterceptorsProviderProvider = mInterceptorsProviderProvider;
  }

  public static MembersInjector<InstagramApi> create(
      Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProviderProvider) {
    return new InstagramApi_MembersInjector(mInterceptorsProviderProvider);
  }

  @Override
  public void injectMembers(InstagramApi instance) {
    injectMInterceptorsProvider(instance, mInterceptorsProviderProvider.get());
  }

  /**
   * Static so a component can assign the field without an injector; the value, null included, is
   * stored without a check.
   */
  public static void injectMInterceptorsProvider(
      InstagramApi instance, ICustomNetworkInterceptorsProvider mInterceptorsProvider) {
    instance.mInterceptorsProvider = mInterceptorsProvider;
  }
}
