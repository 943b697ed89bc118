/*
 * Wraps ApplicationModule.albumImporterService() as a Dagger Factory: get() and the static
 * albumImporterService(module) both go through the module's method, and Preconditions turns a null
 * result into a NullPointerException carrying the non-@Nullable message.
 */
package co.ixletro.joyapp.di;

import co.ixletro.joyapp.services.albums.creation.AlbumImporterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AlbumImporterServiceFactory implements Factory<AlbumImporterService> {
  private final ApplicationModule module;

  public ApplicationModule_AlbumImporterServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AlbumImporterService get() {
    // Does no caching itself; each call builds a new AlbumImporterService unless the component
    // scopes it.
    return albumImporterService(module);
  }

  public static ApplicationModule_AlbumImporterServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_AlbumImporterServiceFactory(module);
  }

  public static AlbumImporterService albumImporterService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.albumImporterService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
