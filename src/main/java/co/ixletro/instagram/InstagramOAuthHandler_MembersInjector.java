/*
 * Fills an InstagramOAuthHandler's context and preferences service from two Dagger providers.
 * create and the constructor only store the providers. injectMembers fetches a value from each and
 * passes it to the static setters, which a component can also call on their own.
 */
package co.ixletro.instagram;

import android.content.Context;

import co.ixletro.services.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for InstagramOAuthHandler. Its lateinit fields are public, so they are
 * assigned directly.
 */
public final class InstagramOAuthHandler_MembersInjector implements MembersInjector<InstagramOAuthHandler> {
  /**
   * Each provider decides whether every get returns a new object or a shared one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  /**
   * Nothing is fetched here; a provider is first asked when injectMembers runs.
   */
  public InstagramOAuthHandler_MembersInjector(
      Provider<Context> contextProvider,
      Provider<PreferencesService> mPreferencesServiceProvider) {
    this.contextProvider = contextProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
  }

  public static MembersInjector<InstagramOAuthHandler> create(
      Provider<Context> contextProvider,
      Provider<PreferencesService> mPreferencesServiceProvider) {
    return new InstagramOAuthHandler_MembersInjector(contextProvider, mPreferencesServiceProvider);
  }

  /**
   * The context is set before the preferences service, and each provider is asked once per call.
   */
  @Override
  public void injectMembers(InstagramOAuthHandler instance) {
    injectContext(instance, contextProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
  }

  /**
   * Assigns the field as given, with no null check here; injectMPreferencesService does the same.
   */
  public static void injectContext(InstagramOAuthHandler instance, Context context) {
    instance.context = context;
  }

  public static void injectMPreferencesService(
      InstagramOAuthHandler instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }
}
