/*
 * Sets the repository field of an EditGroupNameViewModel from a provider, taking one value per
 * injectMembers call. The static injectRepository writes the field directly and can be used
 * without an injector instance.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGroupNameViewModel_MembersInjector implements MembersInjector<EditGroupNameViewModel> {
  private final Provider<Repository> repositoryProvider;

  public EditGroupNameViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EditGroupNameViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new EditGroupNameViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EditGroupNameViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(
      EditGroupNameViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
