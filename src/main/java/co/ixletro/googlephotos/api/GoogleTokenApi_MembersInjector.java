/*
 * Fills the single injected field of a GoogleTokenApi, taking a value from the provider on each
 * injectMembers call and assigning it directly to the package-private field.
 */
package co.ixletro.googlephotos.api;

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleTokenApi_MembersInjector implements MembersInjector<GoogleTokenApi> {
  private final Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProvider;

  public GoogleTokenApi_MembersInjector(
      Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProvider) {
    this.mInterceptorsProvider = mInterceptorsProvider;
  }

  public static MembersInjector<GoogleTokenApi> create(
      Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProvider) {
    return new GoogleTokenApi_MembersInjector(mInterceptorsProvider);
  }

  @Override
  public void injectMembers(GoogleTokenApi instance) {
    injectMInterceptorsProvider(instance, mInterceptorsProvider.get());
  }

  public static void injectMInterceptorsProvider(
      GoogleTokenApi instance, ICustomNetworkInterceptorsProvider mInterceptorsProvider) {
    // Static, so the field can also be set on an instance without building an injector.
    instance.mInterceptorsProvider = mInterceptorsProvider;
  }
}
