/*
 * Wraps ApplicationModule.createAlbumContext() for Dagger; get() delegates to the static
 * createAlbumContext(module), which calls the module and throws NullPointerException with the
 * non-@Nullable message if it returns null.
 */
package co.ixletro.joyapp.di;

import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_CreateAlbumContextFactory implements Factory<CreateAlbumContext> {
  private final ApplicationModule module;

  public ApplicationModule_CreateAlbumContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CreateAlbumContext get() {
    // No caching here: each call builds a new CreateAlbumContext from the application component.
    return createAlbumContext(module);
  }

  public static ApplicationModule_CreateAlbumContextFactory create(ApplicationModule module) {
    return new ApplicationModule_CreateAlbumContextFactory(module);
  }

  public static CreateAlbumContext createAlbumContext(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.createAlbumContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
