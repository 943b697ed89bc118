/*
 * Dagger MembersInjector that sets TokenService's package-private mRepository field from a
 * Provider, calling get() each time injectMembers runs; injectMRepository assigns the field
 * directly for callers that already hold a Repository.
 */
package co.ixletro.services;

import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class TokenService_MembersInjector implements MembersInjector<TokenService> {
  private final Provider<Repository> mRepositoryProvider;

  public TokenService_MembersInjector(Provider<Repository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<TokenService> create(Provider<Repository> mRepositoryProvider) {
    return new TokenService_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(TokenService instance) {
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMRepository(TokenService instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }
}
