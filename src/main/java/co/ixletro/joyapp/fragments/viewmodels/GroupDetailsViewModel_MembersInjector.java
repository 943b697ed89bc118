/*
 * Fills the four injected fields of a GroupDetailsViewModel from providers. injectMembers takes
 * one value from each provider per call, in the order repository, event bus, notifications
 * service, application model. Each static inject method sets one field directly, which relies on
 * those fields being visible from this package.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupDetailsViewModel_MembersInjector implements MembersInjector<GroupDetailsViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NotificationsService> notificationsServiceProvider;

  private final Provider<ApplicationModel> applicationModelProvider;

  public GroupDetailsViewModel_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<ApplicationModel> applicationModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.notificationsServiceProvider = notificationsServiceProvider;
    this.applicationModelProvider = applicationModelProvider;
  }

  /**
   * Only wraps the providers; nothing is fetched until injectMembers is called.
   */
  public static MembersInjector<GroupDetailsViewModel> create(
      Provider<Repository> repositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<ApplicationModel> applicationModelProvider) {
    return new GroupDetailsViewModel_MembersInjector(repositoryProvider, eventBusProvider, notificationsServiceProvider, applicationModelProvider);
  }

  @Override
  public void injectMembers(GroupDetailsViewModel instance) {
    // Each call asks the providers again, so injecting a second instance may receive the same or
    // new objects depending on the provider.
    injectRepository(instance, repositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectNotificationsService(instance, notificationsServiceProvider.get());
    injectApplicationModel(instance, applicationModelProvider.get());
  }

  public static void injectRepository(
      GroupDetailsViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectEventBus(
      GroupDetailsViewModel instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectNotificationsService(
      GroupDetailsViewModel instance, NotificationsService notificationsService) {
    instance.notificationsService = notificationsService;
  }

  public static void injectApplicationModel(
      GroupDetailsViewModel instance, ApplicationModel applicationModel) {
    instance.applicationModel = applicationModel;
  }
}
