/*
 * Dagger members injector for SelectAlbumCoverViewModel. On each injectMembers call it asks the
 * provider for a Repository and stores it through the static injectRepository. That method writes
 * the view model's repository field directly, so the field cannot be private.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAlbumCoverViewModel_MembersInjector implements MembersInjector<SelectAlbumCoverViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SelectAlbumCoverViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SelectAlbumCoverViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new SelectAlbumCoverViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SelectAlbumCoverViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SelectAlbumCoverViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
