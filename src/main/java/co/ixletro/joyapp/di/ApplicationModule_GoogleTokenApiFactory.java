/*
 * Adapts the module's googleTokenApi() to dagger's Factory interface: get() calls the static
 * googleTokenApi(module), which asks the module and checks the result with
 * Preconditions.checkNotNull.
 */
package co.ixletro.joyapp.di;

import co.ixletro.googlephotos.api.GoogleTokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps googleTokenApi() of the given module. No caching here: every get() builds through the
 * module.
 */
public final class ApplicationModule_GoogleTokenApiFactory implements Factory<GoogleTokenApi> {
  /**
   * Fixed at construction; each get() goes through it.
   */
  private final ApplicationModule module;

  public ApplicationModule_GoogleTokenApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GoogleTokenApi get() {
    return googleTokenApi(module);
  }

  /**
   * Equivalent to the public constructor.
   */
  public static ApplicationModule_GoogleTokenApiFactory create(ApplicationModule module) {
    return new ApplicationModule_GoogleTokenApiFactory(module);
  }

  /**
   * A null instance from the module throws NullPointerException here.
   */
  public static GoogleTokenApi googleTokenApi(ApplicationModule instance) {
    // Usable on any module directly, with the same null check.
    return Preconditions.checkNotNull(instance.googleTokenApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
