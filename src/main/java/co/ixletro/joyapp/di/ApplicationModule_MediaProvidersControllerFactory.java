/*
 * Hands out MediaProvidersController for injection. get() forwards to the static
 * mediaProvidersController(ApplicationModule), which calls the module method and fails at once on
 * null, so a null never reaches an injected field.
 */
package co.ixletro.joyapp.di;

import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps mediaProvidersController() of the given module. No instance is cached here; each get() asks
 * the module.
 */
public final class ApplicationModule_MediaProvidersControllerFactory implements Factory<MediaProvidersController> {
  /**
   * Fixed for the factory's lifetime. Every get() reads it again and calls into the module, so
   * whether the controller is shared is decided by the module, not here.
   */
  private final ApplicationModule module;

  public ApplicationModule_MediaProvidersControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MediaProvidersController get() {
    return mediaProvidersController(module);
  }

  public static ApplicationModule_MediaProvidersControllerFactory create(ApplicationModule module) {
    return new ApplicationModule_MediaProvidersControllerFactory(module);
  }

  /**
   * A null instance from the module throws NullPointerException here.
   */
  public static MediaProvidersController mediaProvidersController(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.mediaProvidersController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
