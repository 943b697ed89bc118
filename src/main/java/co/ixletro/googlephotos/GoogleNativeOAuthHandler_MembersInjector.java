/*
 * Dagger member injector that sets each injected field of GoogleNativeOAuthHandler from its own
 * Provider. The subclass declares its own mPreferencesService, which hides the base class field of
 * the same name, so injectMembers sets both: first the base one through
 * GoogleOAuthHandler_MembersInjector, then this class's. Each get() call is separate, so whether
 * the two fields share one instance depends on the provider's scope.
 */
package co.ixletro.googlephotos;

import android.content.Context;

import co.ixletro.googlephotos.api.GoogleTokenApi;
import co.ixletro.services.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleNativeOAuthHandler_MembersInjector
    implements MembersInjector<GoogleNativeOAuthHandler> {
  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<GoogleTokenApi> mGoogleTokenApiProvider;

  /**
   * Providers are only held here and are queried each time injectMembers runs.
   */
  public GoogleNativeOAuthHandler_MembersInjector(
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<Context> mContextProvider,
      Provider<GoogleTokenApi> mGoogleTokenApiProvider) {
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mContextProvider = mContextProvider;
    this.mGoogleTokenApiProvider = mGoogleTokenApiProvider;
  }

  public static MembersInjector<GoogleNativeOAuthHandler> create(
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<Context> mContextProvider,
      Provider<GoogleTokenApi> mGoogleTokenApiProvider) {
    return new GoogleNativeOAuthHandler_MembersInjector(
        mPreferencesServiceProvider, mContextProvider, mGoogleTokenApiProvider);
  }

  @Override
  public void injectMembers(GoogleNativeOAuthHandler instance) {
    // The base class's methods, such as initialize and saveAccessTokenState, read this hidden base
    // field and not the one declared in the subclass, so it must be set as well.
    GoogleOAuthHandler_MembersInjector.injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMGoogleTokenApi(instance, mGoogleTokenApiProvider.get());
  }

  public static void injectMPreferencesService(
      GoogleNativeOAuthHandler instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMContext(GoogleNativeOAuthHandler instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMGoogleTokenApi(
      GoogleNativeOAuthHandler instance, GoogleTokenApi mGoogleTokenApi) {
    instance.mGoogleTokenApi = mGoogleTokenApi;
  }
}
