/*
 * Fills the two injected fields of DropboxProvider, the preferences service and the Android
 * context, from Dagger providers. The DropboxProvider constructor depends on this running first.
 */
package co.ixletro.services.mediaproviders;

import android.content.Context;

import co.ixletro.services.PreferencesService;

import dagger.MembersInjector;

public final class DropboxProvider_MembersInjector implements MembersInjector<DropboxProvider> {
  /**
   * Each provider is queried on every injectMembers call rather than being cached here.
   */
  private final javax.inject.Provider<PreferencesService> mPreferencesServiceProvider;

  private final javax.inject.Provider<Context> mContextProvider;

  public DropboxProvider_MembersInjector(
      javax.inject.Provider<PreferencesService> mPreferencesServiceProvider,
      javax.inject.Provider<Context> mContextProvider) {
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<DropboxProvider> create(
      javax.inject.Provider<PreferencesService> mPreferencesServiceProvider,
      javax.inject.Provider<Context> mContextProvider) {
    return new DropboxProvider_MembersInjector(mPreferencesServiceProvider, mContextProvider);
  }

  /**
   * The preferences service is assigned before the context. DropboxProvider reads only the
   * preferences service while it is being constructed.
   */
  @Override
  public void injectMembers(DropboxProvider instance) {
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * These static setters let a single field be assigned without going through the providers.
   */
  public static void injectMPreferencesService(
      DropboxProvider instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMContext(DropboxProvider instance, Context mContext) {
    instance.mContext = mContext;
  }
}
