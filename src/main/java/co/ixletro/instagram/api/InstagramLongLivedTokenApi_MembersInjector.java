/*
 * Injects the interceptors provider into an InstagramLongLivedTokenApi. create wraps a Dagger
 * provider, and each injectMembers call takes one value from it and stores it in the field.
 */
package co.ixletro.instagram.api;

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for InstagramLongLivedTokenApi. It sets the one interceptors provider
 * field directly.
 */
public final class InstagramLongLivedTokenApi_MembersInjector implements MembersInjector<InstagramLongLivedTokenApi> {
  private final Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProviderProvider;

  /**
   * Only keeps the provider; no value is fetched until injectMembers runs.
   */
  public InstagramLongLivedTokenApi_MembersInjector(
      Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProviderProvider) {
    this.mInterceptorsProviderProvider = mInterceptorsProviderProvider;
  }

  public static MembersInjector<InstagramLongLivedTokenApi> create(
      Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProviderProvider) {
    return new InstagramLongLivedTokenApi_MembersInjector(mInterceptorsProviderProvider);
  }

  @Override
  public void injectMembers(InstagramLongLivedTokenApi instance) {
    injectMInterceptorsProvider(instance, mInterceptorsProviderProvider.get());
  }

  /**
   * Writes the field directly, so it works on an instance built elsewhere and replaces any earlier
   * value; null is not rejected here.
   */
  public static void injectMInterceptorsProvider(
      InstagramLongLivedTokenApi instance, ICustomNetworkInterceptorsProvider mInterceptorsProvider) {
    instance.mInterceptorsProvider = mInterceptorsProvider;
  }
}
