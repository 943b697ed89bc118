/*
 * Fills the five injected fields of JoyFcmListenerService, namely event bus, preferences, group
 * badges, notifications service and repository, from Dagger providers. The constructor or create
 * keeps one provider per field; injectMembers takes a value from each and passes it to a static
 * setter that assigns the field directly, so those fields cannot be private. Every message and
 * token handler of the service reads these fields, so this must complete before such a callback
 * runs.
 */
package co.ixletro.joyapp.services.notifications;

import co.ixletro.joyapp.services.badging.GroupBadgeService;
import co.ixletro.repository.Repository;
import co.ixletro.services.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class JoyFcmListenerService_MembersInjector
    implements MembersInjector<JoyFcmListenerService> {
  /**
   * Providers are held in constructor order, which differs from the order the fields are declared
   * in the service.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<GroupBadgeService> mGroupBadgeServiceProvider;

  private final Provider<NotificationsService> mNotificationServiceProvider;

  private final Provider<Repository> mRepositoryProvider;

  public JoyFcmListenerService_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<GroupBadgeService> mGroupBadgeServiceProvider,
      Provider<NotificationsService> mNotificationServiceProvider,
      Provider<Repository> mRepositoryProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mGroupBadgeServiceProvider = mGroupBadgeServiceProvider;
    this.mNotificationServiceProvider = mNotificationServiceProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<JoyFcmListenerService> create(
      Provider<EventBus> mEventBusProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<GroupBadgeService> mGroupBadgeServiceProvider,
      Provider<NotificationsService> mNotificationServiceProvider,
      Provider<Repository> mRepositoryProvider) {
    return new JoyFcmListenerService_MembersInjector(
        mEventBusProvider,
        mPreferencesServiceProvider,
        mGroupBadgeServiceProvider,
        mNotificationServiceProvider,
        mRepositoryProvider);
  }

  /**
   * Order is event bus, preferences, badge service, notifications service, repository; a provider
   * that throws leaves the fields after it null.
   */
  @Override
  public void injectMembers(JoyFcmListenerService instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMGroupBadgeService(instance, mGroupBadgeServiceProvider.get());
    injectMNotificationService(instance, mNotificationServiceProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field with no check, so passing null replaces that dependency
   * with null.
   */
  public static void injectMEventBus(JoyFcmListenerService instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMPreferencesService(
      JoyFcmListenerService instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMGroupBadgeService(
      JoyFcmListenerService instance, GroupBadgeService mGroupBadgeService) {
    instance.mGroupBadgeService = mGroupBadgeService;
  }

  public static void injectMNotificationService(
      JoyFcmListenerService instance, NotificationsService mNotificationService) {
    instance.mNotificationService = mNotificationService;
  }

  public static void injectMRepository(JoyFcmListenerService instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }
}
