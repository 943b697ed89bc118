/*
 * Supplies IUploadManager through the module's uploadManager(). get() calls the static helper,
 * which holds the null check, so Factory and direct callers get the same guarantee.
 */
package co.ixletro.joyapp.di;

import co.ixletro.database.managers.IUploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps uploadManager() of the given module. Each get() builds a new UploadManager through the
 * module.
 */
public final class ApplicationModule_UploadManagerFactory implements Factory<IUploadManager> {
  /**
   * The factory's only state. Since no result is kept, the module method runs again for every
   * injection.
   */
  private final ApplicationModule module;

  public ApplicationModule_UploadManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IUploadManager get() {
    return uploadManager(module);
  }

  public static ApplicationModule_UploadManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_UploadManagerFactory(module);
  }

  /**
   * Rejects a null from the module by throwing NullPointerException with this message.
   */
  public static IUploadManager uploadManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.uploadManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
