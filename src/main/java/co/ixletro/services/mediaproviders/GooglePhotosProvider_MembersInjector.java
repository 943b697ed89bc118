/*
 * Assigns a GooglePhotosProvider's three injected fields from javax.inject providers.
 * injectMembers calls get on each provider when it runs and writes the OAuth handler, the API
 * client and the Context in that order. The static inject methods set one field each and work
 * without an injector instance, and create is a factory that matches the constructor.
 */
package co.ixletro.services.mediaproviders;

import android.content.Context;

import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.googlephotos.api.GooglePhotosApi;

import dagger.MembersInjector;

public final class GooglePhotosProvider_MembersInjector implements MembersInjector<GooglePhotosProvider> {
  private final javax.inject.Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider;

  private final javax.inject.Provider<GooglePhotosApi> mGooglePhotosApiProvider;

  private final javax.inject.Provider<Context> mContextProvider;

  public GooglePhotosProvider_MembersInjector(
      javax.inject.Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider,
      javax.inject.Provider<GooglePhotosApi> mGooglePhotosApiProvider,
      javax.inject.Provider<Context> mContextProvider) {
    this.mGoogleOAuthHandlerProvider = mGoogleOAuthHandlerProvider;
    this.mGooglePhotosApiProvider = mGooglePhotosApiProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<GooglePhotosProvider> create(
      javax.inject.Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider,
      javax.inject.Provider<GooglePhotosApi> mGooglePhotosApiProvider,
      javax.inject.Provider<Context> mContextProvider) {
    return new GooglePhotosProvider_MembersInjector(
        mGoogleOAuthHandlerProvider, mGooglePhotosApiProvider, mContextProvider);
  }

  @Override
  public void injectMembers(GooglePhotosProvider instance) {
    // get is called on every injection, so a provider that is not scoped can hand each
    // GooglePhotosProvider its own instance.
    injectMGoogleOAuthHandler(instance, mGoogleOAuthHandlerProvider.get());
    injectMGooglePhotosApi(instance, mGooglePhotosApiProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * These direct field writes need package access, which is why the injector shares the provider's
   * package.
   */
  public static void injectMGoogleOAuthHandler(
      GooglePhotosProvider instance, GoogleOAuthHandler mGoogleOAuthHandler) {
    instance.mGoogleOAuthHandler = mGoogleOAuthHandler;
  }

  public static void injectMGooglePhotosApi(
      GooglePhotosProvider instance, GooglePhotosApi mGooglePhotosApi) {
    instance.mGooglePhotosApi = mGooglePhotosApi;
  }

  public static void injectMContext(GooglePhotosProvider instance, Context mContext) {
    instance.mContext = mContext;
  }
}
