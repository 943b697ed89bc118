/*
 * Turns the module's googlePhotosApi() into a dagger Factory: get() forwards to the static
 * googlePhotosApi(module), which calls the module and lets no null result through
 * Preconditions.checkNotNull.
 */
package co.ixletro.joyapp.di;

import co.ixletro.googlephotos.api.GooglePhotosApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps googlePhotosApi() of the given module. Each get() builds a new api through the module.
 */
public final class ApplicationModule_GooglePhotosApiFactory implements Factory<GooglePhotosApi> {
  /**
   * Captured once; each get() is routed through this module.
   */
  private final ApplicationModule module;

  public ApplicationModule_GooglePhotosApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GooglePhotosApi get() {
    return googlePhotosApi(module);
  }

  /**
   * Equivalent to invoking the public constructor.
   */
  public static ApplicationModule_GooglePhotosApiFactory create(ApplicationModule module) {
    return new ApplicationModule_GooglePhotosApiFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static GooglePhotosApi googlePhotosApi(ApplicationModule instance) {
    // Callable on any module directly, no factory instance needed.
    return Preconditions.checkNotNull(instance.googlePhotosApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
