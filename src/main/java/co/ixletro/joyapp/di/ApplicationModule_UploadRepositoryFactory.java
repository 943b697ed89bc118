/*
 * Supplies UploadRepository by forwarding get() to the static uploadRepository(ApplicationModule),
 * which calls the module and turns a null result into NullPointerException.
 */
package co.ixletro.joyapp.di;

import co.ixletro.repository.UploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps uploadRepository() of the given module. Every get() calls it again; nothing is cached here.
 */
public final class ApplicationModule_UploadRepositoryFactory implements Factory<UploadRepository> {
  /**
   * Fixed at construction. No repository is cached here, so callers share an instance only if the
   * module hands back the same one.
   */
  private final ApplicationModule module;

  public ApplicationModule_UploadRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UploadRepository get() {
    return uploadRepository(module);
  }

  public static ApplicationModule_UploadRepositoryFactory create(ApplicationModule module) {
    return new ApplicationModule_UploadRepositoryFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static UploadRepository uploadRepository(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.uploadRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
