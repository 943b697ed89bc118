/*
 * Serves InstagramProvider through dagger's Factory interface: get() delegates to the static
 * instagramProvider(module), which invokes the module's method and blocks a null result with
 * Preconditions.checkNotNull.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.mediaproviders.InstagramProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps instagramProvider() of the given module. Every get() calls it again; nothing is cached
 * here.
 */
public final class ApplicationModule_InstagramProviderFactory implements Factory<InstagramProvider> {
  /**
   * Set once in the constructor; all get() calls route through it.
   */
  private final ApplicationModule module;

  public ApplicationModule_InstagramProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InstagramProvider get() {
    return instagramProvider(module);
  }

  /**
   * Equivalent to the public constructor.
   */
  public static ApplicationModule_InstagramProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_InstagramProviderFactory(module);
  }

  /**
   * A null return from the module throws NullPointerException with this message.
   */
  public static InstagramProvider instagramProvider(ApplicationModule instance) {
    // Static, so callers may pass any module and skip the factory object.
    return Preconditions.checkNotNull(instance.instagramProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
