/*
 * Fills the event bus and job manager fields of a CameraRollPhotoSource from two providers.
 * injectMembers takes one value from each provider and writes it straight into the matching field,
 * so it has to run before loadDataPage, onResume or onPause, which use those fields.
 */
package co.ixletro.photopicker.sources;

import co.ixletro.services.jobs.DBJobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CameraRollPhotoSource_MembersInjector implements MembersInjector<CameraRollPhotoSource> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<DBJobManager> mDBJobManagerProvider;

  public CameraRollPhotoSource_MembersInjector(
      Provider<EventBus> mEventBusProvider, Provider<DBJobManager> mDBJobManagerProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mDBJobManagerProvider = mDBJobManagerProvider;
  }

  public static MembersInjector<CameraRollPhotoSource> create(
      Provider<EventBus> mEventBusProvider, Provider<DBJobManager> mDBJobManagerProvider) {
    return new CameraRollPhotoSource_MembersInjector(mEventBusProvider, mDBJobManagerProvider);
  }

  @Override
  public void injectMembers(CameraRollPhotoSource instance) {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are bound.
    injectMEventBus(instance, mEventBusProvider.get());
    injectMDBJobManager(instance, mDBJobManagerProvider.get());
  }

  /**
   * Writing the field directly works only because mEventBus is package-private and this class sits
   * in the same package.
   */
  public static void injectMEventBus(CameraRollPhotoSource instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMDBJobManager(CameraRollPhotoSource instance, DBJobManager mDBJobManager) {
    instance.mDBJobManager = mDBJobManager;
  }
}
