/*
 * Dagger members injector for SingleMediaViewModel. Each injectMembers call takes a Repository
 * from the provider and assigns it to the view model's package-visible repository field through
 * injectRepository. Callers can also use injectRepository directly with a repository they already
 * hold.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleMediaViewModel_MembersInjector implements MembersInjector<SingleMediaViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SingleMediaViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SingleMediaViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new SingleMediaViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SingleMediaViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SingleMediaViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
