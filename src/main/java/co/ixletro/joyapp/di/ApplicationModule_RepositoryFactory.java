/*
 * Supplies Repository by having get() call the static repository(ApplicationModule), which asks
 * the module and throws on a null result.
 */
package co.ixletro.joyapp.di;

import co.ixletro.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps repository() of the given module. Every get() calls it again and builds a new Repository;
 * nothing is cached here.
 */
public final class ApplicationModule_RepositoryFactory implements Factory<Repository> {
  /**
   * The only state. A null module is not rejected here and shows up as NullPointerException on the
   * first get().
   */
  private final ApplicationModule module;

  public ApplicationModule_RepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Repository get() {
    return repository(module);
  }

  /**
   * Mirrors the constructor; it does not validate its argument.
   */
  public static ApplicationModule_RepositoryFactory create(ApplicationModule module) {
    return new ApplicationModule_RepositoryFactory(module);
  }

  /**
   * A null return from the module throws NullPointerException with this message.
   */
  public static Repository repository(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.repository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
