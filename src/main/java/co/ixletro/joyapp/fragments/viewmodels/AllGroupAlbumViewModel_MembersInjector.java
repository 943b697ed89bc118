/*
 * Dagger members injector that fills the repository, applicationModel and eventBus fields of an
 * AllGroupAlbumViewModel. It holds one Provider per field, and injectMembers fetches a value from
 * each in that order. Each value goes to the static inject method of the same name, which assigns
 * the field directly, so the fields cannot be private.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AllGroupAlbumViewModel_MembersInjector implements MembersInjector<AllGroupAlbumViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<ApplicationModel> applicationModelProvider;

  private final Provider<EventBus> eventBusProvider;

  // Keeps the providers only; nothing is fetched until injectMembers runs.
  public AllGroupAlbumViewModel_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<ApplicationModel> applicationModelProvider, Provider<EventBus> eventBusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationModelProvider = applicationModelProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AllGroupAlbumViewModel> create(
      Provider<Repository> repositoryProvider, Provider<ApplicationModel> applicationModelProvider,
      Provider<EventBus> eventBusProvider) {
    return new AllGroupAlbumViewModel_MembersInjector(repositoryProvider, applicationModelProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AllGroupAlbumViewModel instance) {
    // A provider that throws stops the sequence and leaves the later fields unset. Each get() may
    // give a fresh or a shared instance according to scope.
    injectRepository(instance, repositoryProvider.get());
    injectApplicationModel(instance, applicationModelProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectRepository(AllGroupAlbumViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }

  public static void injectApplicationModel(AllGroupAlbumViewModel instance,
      ApplicationModel applicationModel) {
    instance.applicationModel = applicationModel;
  }

  public static void injectEventBus(AllGroupAlbumViewModel instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
