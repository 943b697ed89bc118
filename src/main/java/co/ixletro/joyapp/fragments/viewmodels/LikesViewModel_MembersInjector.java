/*
 * Supplies a LikesViewModel with its Repository: the provider given to create or the constructor
 * is asked for a value on every injectMembers call, and injectRepository assigns it to the
 * package-visible repository field, which therefore must not become private.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikesViewModel_MembersInjector implements
    MembersInjector<LikesViewModel> {
  private final Provider<Repository> repositoryProvider;

  public LikesViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LikesViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new LikesViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LikesViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(LikesViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
