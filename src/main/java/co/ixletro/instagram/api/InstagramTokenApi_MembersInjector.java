/*
 * Supplies InstagramTokenApi's interceptors provider: the Dagger provider held by this injector is
 * asked once per injectMembers call, and the result goes straight into the field.
 */
package co.ixletro.instagram.api;

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for InstagramTokenApi. It sets the one interceptors provider field
 * directly.
 */
public final class InstagramTokenApi_MembersInjector implements MembersInjector<InstagramTokenApi> {
  private final Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProviderProvider;

  public InstagramTokenApi_MembersInjector(
      Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProviderProvider) {
    this.mInterceptorsProviderProvider = mInterceptorsProviderProvider;
  }

  public static MembersInjector<InstagramTokenApi> create(
      Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProviderProvider) {
    return new InstagramTokenApi_MembersInjector(mInterceptorsProviderProvider);
  }

  @Override
  public void injectMembers(InstagramTokenApi instance) {
    // Each call fetches a new value, so injecting twice may store a different object if the
    // binding is unscoped.
    injectMInterceptorsProvider(instance, mInterceptorsProviderProvider.get());
  }

  /**
   * Public and static for components that set the field themselves; the value is not checked.
   */
  public static void injectMInterceptorsProvider(
      InstagramTokenApi instance, ICustomNetworkInterceptorsProvider mInterceptorsProvider) {
    instance.mInterceptorsProvider = mInterceptorsProvider;
  }
}
