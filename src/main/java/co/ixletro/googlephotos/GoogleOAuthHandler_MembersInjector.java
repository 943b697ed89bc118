/*
 * Dagger member injector for GoogleOAuthHandler. Its one injected field, mPreferencesService, is
 * taken from the held provider on each injectMembers call. The subclass's injector also calls the
 * static injectMPreferencesService, so the base field is set even where that subclass hides it
 * with its own field.
 */
package co.ixletro.googlephotos;

import co.ixletro.services.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleOAuthHandler_MembersInjector
    implements MembersInjector<GoogleOAuthHandler> {
  private final Provider<PreferencesService> mPreferencesServiceProvider;

  public GoogleOAuthHandler_MembersInjector(
      Provider<PreferencesService> mPreferencesServiceProvider) {
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
  }

  public static MembersInjector<GoogleOAuthHandler> create(
      Provider<PreferencesService> mPreferencesServiceProvider) {
    return new GoogleOAuthHandler_MembersInjector(mPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(GoogleOAuthHandler instance) {
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
  }

  public static void injectMPreferencesService(
      GoogleOAuthHandler instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }
}
