/*
 * Fills the job manager, event bus, repository and preferences fields of a NotificationsService
 * from Dagger providers. The constructor or create keeps one provider per field, and injectMembers
 * takes one value from each, in that order, and writes it through a static setter that assigns the
 * field directly. The setters can also be called singly to place a specific instance into one
 * field.
 */
package co.ixletro.joyapp.services.notifications;

import co.ixletro.repository.Repository;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.jobs.DBJobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NotificationsService_MembersInjector
    implements MembersInjector<NotificationsService> {
  private final Provider<DBJobManager> mDbJobManagerProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Repository> mRepositoryProvider;

  private final Provider<PreferencesService> mPrefsServiceProvider;

  public NotificationsService_MembersInjector(
      Provider<DBJobManager> mDbJobManagerProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<PreferencesService> mPrefsServiceProvider) {
    this.mDbJobManagerProvider = mDbJobManagerProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPrefsServiceProvider = mPrefsServiceProvider;
  }

  public static MembersInjector<NotificationsService> create(
      Provider<DBJobManager> mDbJobManagerProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<PreferencesService> mPrefsServiceProvider) {
    return new NotificationsService_MembersInjector(
        mDbJobManagerProvider, mEventBusProvider, mRepositoryProvider, mPrefsServiceProvider);
  }

  /**
   * A provider that throws ends injection here, leaving the fields after it unset.
   */
  @Override
  public void injectMembers(NotificationsService instance) {
    injectMDbJobManager(instance, mDbJobManagerProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMPrefsService(instance, mPrefsServiceProvider.get());
  }

  /**
   * No null check is made, so whatever is passed, null included, becomes the field value.
   */
  public static void injectMDbJobManager(
      NotificationsService instance, DBJobManager mDbJobManager) {
    instance.mDbJobManager = mDbJobManager;
  }

  public static void injectMEventBus(NotificationsService instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMRepository(NotificationsService instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMPrefsService(
      NotificationsService instance, PreferencesService mPrefsService) {
    instance.mPrefsService = mPrefsService;
  }
}
