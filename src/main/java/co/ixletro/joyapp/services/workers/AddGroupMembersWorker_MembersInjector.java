/*
 * Dagger member injector for AddGroupMembersWorker: it keeps a Repository provider and, when
 * injectMembers is called, takes one instance from it and writes it into the worker's repository
 * field.
 */
package co.ixletro.joyapp.services.workers;

import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGroupMembersWorker_MembersInjector implements MembersInjector<AddGroupMembersWorker> {
  private final Provider<Repository> repositoryProvider;

  public AddGroupMembersWorker_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AddGroupMembersWorker> create(
      Provider<Repository> repositoryProvider) {
    return new AddGroupMembersWorker_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AddGroupMembersWorker instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static, so it can be used without an injector instance; it assigns the given repository as is,
   * with no null check.
   */
  public static void injectRepository(AddGroupMembersWorker instance, Repository repository) {
    instance.repository = repository;
  }
}
