/*
 * Supplies the IMediaDownloadManager interface by asking the module's mediaDownloadManager() on
 * each get(). The static helper holds the non-null check, so code that has only a module can call
 * it and get the same guarantee.
 */
package co.ixletro.joyapp.di;

import co.ixletro.database.managers.IMediaDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps mediaDownloadManager() of the given module. Every get() calls it again and gets a new
 * manager.
 */
public final class ApplicationModule_MediaDownloadManagerFactory implements Factory<IMediaDownloadManager> {
  /**
   * A null module is not caught here; it shows up as NullPointerException when get() first
   * dereferences it.
   */
  private final ApplicationModule module;

  public ApplicationModule_MediaDownloadManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IMediaDownloadManager get() {
    return mediaDownloadManager(module);
  }

  public static ApplicationModule_MediaDownloadManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_MediaDownloadManagerFactory(module);
  }

  /**
   * A null from the module method fails here with NullPointerException.
   */
  public static IMediaDownloadManager mediaDownloadManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.mediaDownloadManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
