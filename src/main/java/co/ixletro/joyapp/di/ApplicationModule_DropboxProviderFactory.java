/*
 * Adapts the module's dropboxProvider() to dagger's Factory interface: get() forwards to the
 * static dropboxProvider(module), which calls the module and refuses a null result through
 * Preconditions.checkNotNull.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.mediaproviders.DropboxProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps dropboxProvider() of the given module. Each get() reads the app key and secret again and
 * builds a new provider.
 */
public final class ApplicationModule_DropboxProviderFactory implements Factory<DropboxProvider> {
  /**
   * Held for the factory's lifetime; every get() goes through this one module instance.
   */
  private final ApplicationModule module;

  public ApplicationModule_DropboxProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DropboxProvider get() {
    return dropboxProvider(module);
  }

  /**
   * Gives the same result as the public constructor.
   */
  public static ApplicationModule_DropboxProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_DropboxProviderFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static DropboxProvider dropboxProvider(ApplicationModule instance) {
    // Usable without a factory object, given any module instance.
    return Preconditions.checkNotNull(instance.dropboxProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
