/*
 * Fills the repository, event bus and preferences fields of an ApplicationModel from three Dagger
 * providers. The constructor or create keeps one provider per field, and injectMembers takes one
 * value from each and hands it to the matching static setter, which assigns the field directly, so
 * those fields must stay visible to this package. The static setters can also be called alone to
 * place a specific object into one field.
 */
package co.ixletro.joyapp.services.model;

import co.ixletro.repository.Repository;
import co.ixletro.services.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModel_MembersInjector implements MembersInjector<ApplicationModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  public ApplicationModel_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<ApplicationModel> create(
      Provider<Repository> repositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new ApplicationModel_MembersInjector(
        repositoryProvider, eventBusProvider, preferencesServiceProvider);
  }

  /**
   * Values are taken in the order repository, event bus, preferences; a provider that throws stops
   * the call and leaves the fields after it unset.
   */
  @Override
  public void injectMembers(ApplicationModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  /**
   * No null check is made, so whatever is passed, null included, becomes the field value.
   */
  public static void injectRepository(ApplicationModel instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectEventBus(ApplicationModel instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPreferencesService(
      ApplicationModel instance, PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
