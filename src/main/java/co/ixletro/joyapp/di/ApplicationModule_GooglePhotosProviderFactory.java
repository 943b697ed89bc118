/*
 * Provides the IGooglePhotosProvider interface through dagger's Factory: get() forwards to the
 * static googlePhotosProvider(module), which calls the module and rejects a null result via
 * Preconditions.checkNotNull.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.mediaproviders.IGooglePhotosProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps googlePhotosProvider() of the given module. Each get() builds a new provider through the
 * module.
 */
public final class ApplicationModule_GooglePhotosProviderFactory implements Factory<IGooglePhotosProvider> {
  /**
   * Set once in the constructor; all get() calls go to this module.
   */
  private final ApplicationModule module;

  public ApplicationModule_GooglePhotosProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IGooglePhotosProvider get() {
    // The declared type is the interface, so callers see only IGooglePhotosProvider.
    return googlePhotosProvider(module);
  }

  /**
   * Same result as the public constructor.
   */
  public static ApplicationModule_GooglePhotosProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_GooglePhotosProviderFactory(module);
  }

  /**
   * A null return from the module throws NullPointerException with this message.
   */
  public static IGooglePhotosProvider googlePhotosProvider(ApplicationModule instance) {
    // Works with any module passed in, without a factory.
    return Preconditions.checkNotNull(instance.googlePhotosProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
