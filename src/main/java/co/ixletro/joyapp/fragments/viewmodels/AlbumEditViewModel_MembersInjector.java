/*
 * Dagger members injector for AlbumEditViewModel: injectMembers takes one Repository from its
 * provider and assigns it straight to the view model's repository field, which therefore cannot be
 * private.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AlbumEditViewModel_MembersInjector implements MembersInjector<AlbumEditViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AlbumEditViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AlbumEditViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new AlbumEditViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AlbumEditViewModel instance) {
    // get() runs on every injection, so whether instances share a Repository depends on the
    // binding's scope.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AlbumEditViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }
}
