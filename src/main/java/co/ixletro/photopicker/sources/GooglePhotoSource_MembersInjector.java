/*
 * Fills the three @Inject fields of GooglePhotoSource from providers, which its constructor leaves
 * unset. injectMembers takes one value from each provider and assigns it through the static
 * setters, which write the package-private fields directly. It must run before loadDataPage,
 * refreshCurrentFolder or onResume, since those use the event bus and job manager.
 */
package co.ixletro.photopicker.sources;

import co.ixletro.services.PreferencesService;
import co.ixletro.services.jobs.DBJobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GooglePhotoSource_MembersInjector implements MembersInjector<GooglePhotoSource> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<DBJobManager> mDBJobManagerProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  public GooglePhotoSource_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<DBJobManager> mDBJobManagerProvider,
      Provider<PreferencesService> mPreferencesServiceProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mDBJobManagerProvider = mDBJobManagerProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
  }

  public static MembersInjector<GooglePhotoSource> create(
      Provider<EventBus> mEventBusProvider,
      Provider<DBJobManager> mDBJobManagerProvider,
      Provider<PreferencesService> mPreferencesServiceProvider) {
    return new GooglePhotoSource_MembersInjector(
        mEventBusProvider, mDBJobManagerProvider, mPreferencesServiceProvider);
  }

  /**
   * Each call asks every provider again, so whether instances are shared depends on how the
   * providers supply them.
   */
  @Override
  public void injectMembers(GooglePhotoSource instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMDBJobManager(instance, mDBJobManagerProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
  }

  public static void injectMEventBus(GooglePhotoSource instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMDBJobManager(GooglePhotoSource instance, DBJobManager mDBJobManager) {
    instance.mDBJobManager = mDBJobManager;
  }

  public static void injectMPreferencesService(
      GooglePhotoSource instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }
}
