/*
 * Injects the single preferences-service field of a PhotoMetricsService by assigning it directly.
 * It takes a fresh value from the provider each time injectMembers runs. create only wraps the
 * provider, and the static setter can set the field on its own.
 */
package co.ixletro.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoMetricsService_MembersInjector implements MembersInjector<PhotoMetricsService> {
  private final Provider<PreferencesService> mPreferencesServiceProvider;

  public PhotoMetricsService_MembersInjector(
      Provider<PreferencesService> mPreferencesServiceProvider) {
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
  }

  public static MembersInjector<PhotoMetricsService> create(
      Provider<PreferencesService> mPreferencesServiceProvider) {
    return new PhotoMetricsService_MembersInjector(mPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(PhotoMetricsService instance) {
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
  }

  public static void injectMPreferencesService(PhotoMetricsService instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }
}
