/*
 * Adapts CommonsModule.albumsService() to Dagger's Factory interface so the graph can obtain an
 * AlbumsService on request.
 */
package co.ixletro.di;

import co.ixletro.services.AlbumsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_AlbumsServiceFactory implements Factory<AlbumsService> {
  private final CommonsModule module;

  public CommonsModule_AlbumsServiceFactory(CommonsModule module) {
    this.module = module;
  }

  @Override
  public AlbumsService get() {
    return albumsService(module);
  }

  public static CommonsModule_AlbumsServiceFactory create(CommonsModule module) {
    return new CommonsModule_AlbumsServiceFactory(module);
  }

  /**
   * Calls the module method on every use and throws a NullPointerException with the message below
   * if it returns null.
   */
  public static AlbumsService albumsService(CommonsModule instance) {
    return Preconditions.checkNotNull(instance.albumsService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
