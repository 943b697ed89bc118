/*
 * A Dagger MembersInjector that fills DropboxPhotoSource's three @Inject fields from providers.
 * injectMembers takes one value from each provider per call and hands it to static helpers. These
 * write the package-visible fields directly, which only works because this class shares their
 * package.
 */
package co.ixletro.photopicker.sources;

import co.ixletro.services.PreferencesService;
import co.ixletro.services.jobs.DBJobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DropboxPhotoSource_MembersInjector implements MembersInjector<DropboxPhotoSource> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<DBJobManager> mDBJobManagerProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  public DropboxPhotoSource_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<DBJobManager> mDBJobManagerProvider,
      Provider<PreferencesService> mPreferencesServiceProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mDBJobManagerProvider = mDBJobManagerProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
  }

  public static MembersInjector<DropboxPhotoSource> create(
      Provider<EventBus> mEventBusProvider,
      Provider<DBJobManager> mDBJobManagerProvider,
      Provider<PreferencesService> mPreferencesServiceProvider) {
    return new DropboxPhotoSource_MembersInjector(mEventBusProvider, mDBJobManagerProvider, mPreferencesServiceProvider);
  }

  /**
   * The providers are queried on every call; whether the same instance comes back depends on each
   * provider's binding.
   */
  @Override
  public void injectMembers(DropboxPhotoSource instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMDBJobManager(instance, mDBJobManagerProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
  }

  /**
   * The static helpers let a single field be set without building an injector.
   */
  public static void injectMEventBus(DropboxPhotoSource instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMDBJobManager(DropboxPhotoSource instance, DBJobManager mDBJobManager) {
    instance.mDBJobManager = mDBJobManager;
  }

  public static void injectMPreferencesService(DropboxPhotoSource instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }
}
