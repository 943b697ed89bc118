/*
 * Fills the two injected fields of a GooglePhotosApi from providers. injectMembers fetches a value
 * from each provider and writes it straight into the package-private field through the static
 * helpers, interceptors provider first and OAuth handler second.
 */
package co.ixletro.googlephotos.api;

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;
import co.ixletro.googlephotos.GoogleOAuthHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GooglePhotosApi_MembersInjector implements MembersInjector<GooglePhotosApi> {
  private final Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProvider;

  private final Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider;

  public GooglePhotosApi_MembersInjector(
      Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProvider,
      Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider) {
    this.mInterceptorsProvider = mInterceptorsProvider;
    this.mGoogleOAuthHandlerProvider = mGoogleOAuthHandlerProvider;
  }

  public static MembersInjector<GooglePhotosApi> create(
      Provider<ICustomNetworkInterceptorsProvider> mInterceptorsProvider,
      Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider) {
    return new GooglePhotosApi_MembersInjector(mInterceptorsProvider, mGoogleOAuthHandlerProvider);
  }

  @Override
  public void injectMembers(GooglePhotosApi instance) {
    // Each call asks the providers again, so whether instances are shared between targets depends
    // on how those providers are scoped.
    injectMInterceptorsProvider(instance, mInterceptorsProvider.get());
    injectMGoogleOAuthHandler(instance, mGoogleOAuthHandlerProvider.get());
  }

  public static void injectMInterceptorsProvider(
      GooglePhotosApi instance, ICustomNetworkInterceptorsProvider mInterceptorsProvider) {
    // Direct field assignment works because the field is non-private and this class sits in the
    // same package.
    instance.mInterceptorsProvider = mInterceptorsProvider;
  }

  public static void injectMGoogleOAuthHandler(
      GooglePhotosApi instance, GoogleOAuthHandler mGoogleOAuthHandler) {
    instance.mGoogleOAuthHandler = mGoogleOAuthHandler;
  }
}
