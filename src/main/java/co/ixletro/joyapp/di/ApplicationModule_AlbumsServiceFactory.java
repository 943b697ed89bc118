/*
 * Lets Dagger obtain the AlbumsService from an ApplicationModule: create() wraps the module, get()
 * delegates to the static albumsService, which calls the module method and rejects a null result
 * with a NullPointerException.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.AlbumsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AlbumsServiceFactory implements Factory<AlbumsService> {
  /**
   * Held for the factory's lifetime; every get() calls albumsService() on it again.
   */
  private final ApplicationModule module;

  public ApplicationModule_AlbumsServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AlbumsService get() {
    return albumsService(module);
  }

  public static ApplicationModule_AlbumsServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_AlbumsServiceFactory(module);
  }

  public static AlbumsService albumsService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.albumsService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
