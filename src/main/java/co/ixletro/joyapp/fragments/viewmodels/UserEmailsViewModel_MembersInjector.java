/*
 * Dagger members injector for UserEmailsViewModel. Each injectMembers call takes a Repository from
 * the provider and assigns it to the view model's package-visible repository field through
 * injectRepository. Callers can also invoke injectRepository directly with a repository they
 * already have.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserEmailsViewModel_MembersInjector implements MembersInjector<UserEmailsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public UserEmailsViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserEmailsViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new UserEmailsViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UserEmailsViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(UserEmailsViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
