/*
 * Assigns the three @Inject fields of FacebookPhotoSource, the event bus, job manager and
 * preferences service, from Dagger providers.
 */
package co.ixletro.photopicker.sources;

import co.ixletro.services.PreferencesService;
import co.ixletro.services.jobs.DBJobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FacebookPhotoSource_MembersInjector implements MembersInjector<FacebookPhotoSource> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<DBJobManager> mDBJobManagerProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  public FacebookPhotoSource_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<DBJobManager> mDBJobManagerProvider,
      Provider<PreferencesService> mPreferencesServiceProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mDBJobManagerProvider = mDBJobManagerProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
  }

  public static MembersInjector<FacebookPhotoSource> create(Provider<EventBus> mEventBusProvider,
      Provider<DBJobManager> mDBJobManagerProvider,
      Provider<PreferencesService> mPreferencesServiceProvider) {
    return new FacebookPhotoSource_MembersInjector(
        mEventBusProvider, mDBJobManagerProvider, mPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(FacebookPhotoSource instance) {
    // Each provider is queried once per injectMembers call, so every injected instance gets
    // whatever the provider returns at that moment.
    injectMEventBus(instance, mEventBusProvider.get());
    injectMDBJobManager(instance, mDBJobManagerProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
  }

  /**
   * These static setters write the package-private fields directly, which is why this class shares
   * FacebookPhotoSource's package; a component can call one setter on its own.
   */
  public static void injectMEventBus(FacebookPhotoSource instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMDBJobManager(FacebookPhotoSource instance, DBJobManager mDBJobManager) {
    instance.mDBJobManager = mDBJobManager;
  }

  public static void injectMPreferencesService(FacebookPhotoSource instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }
}
