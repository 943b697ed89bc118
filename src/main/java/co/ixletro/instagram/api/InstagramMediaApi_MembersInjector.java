/*
 * Gives an InstagramMediaApi its interceptors provider and its Instagram OAuth handler from two
 * Dagger providers. The constructor and create only store the providers. injectMembers fetches one
 * value from each and passes it to a static setter that writes the field, and components can call
 * those setters on their own.
 */
package co.ixletro.instagram.api;

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;
import co.ixletro.instagram.InstagramOAuthHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for InstagramMediaApi. Both the interceptors provider and the OAuth
 * handler are assigned directly.
 */
public final class InstagramMediaApi_MembersInjector implements MembersInjector<InstagramMediaApi> {
  private final Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProviderProvider;

  /**
   * Whether this provider yields one shared handler or a fresh one each time depends on the
   * binding, not on this class.
   */
  private final Provider<InstagramOAuthHandler> mInstagramOAuthHandlerProvider;

  public InstagramMediaApi_MembersInjector(
      Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProviderProvider,
      Provider<InstagramOAuthHandler> mInstagramOAuthHandlerProvider) {
    this.mInterceptorsProviderProvider = mInterceptorsProviderProvider;
    this.mInstagramOAuthHandlerProvider = mInstagramOAuthHandlerProvider;
  }

  public static MembersInjector<InstagramMediaApi> create(
      Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProviderProvider,
      Provider<InstagramOAuthHandler> mInstagramOAuthHandlerProvider) {
    return new InstagramMediaApi_MembersInjector(
        mInterceptorsProviderProvider, mInstagramOAuthHandlerProvider);
  }

  /**
   * The interceptors provider is set before the OAuth handler; each provider is asked once per
   * call.
   */
  @Override
  public void injectMembers(InstagramMediaApi instance) {
    injectMInterceptorsProvider(instance, mInterceptorsProviderProvider.get());
    injectMInstagramOAuthHandler(instance, mInstagramOAuthHandlerProvider.get());
  }

  /**
   * Stores the value as given, null included.
   */
  public static void injectMInterceptorsProvider(
      InstagramMediaApi instance, ICustomNetworkInterceptorsProvider mInterceptorsProvider) {
    instance.mInterceptorsProvider = mInterceptorsProvider;
  }

  /**
   * Overwrites any handler already set, with no null check here.
   */
  public static void injectMInstagramOAuthHandler(
      InstagramMediaApi instance, InstagramOAuthHandler mInstagramOAuthHandler) {
    instance.mInstagramOAuthHandler = mInstagramOAuthHandler;
  }
}
