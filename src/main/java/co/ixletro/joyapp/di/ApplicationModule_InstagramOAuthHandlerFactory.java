/*
 * Exposes the module's instagramOAuthHandler() as a dagger Factory: get() calls the static
 * instagramOAuthHandler(module), which asks the module and refuses a null handler through
 * Preconditions.checkNotNull.
 */
package co.ixletro.joyapp.di;

import co.ixletro.instagram.InstagramOAuthHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps instagramOAuthHandler() of the given module. Each get() builds a new handler through the
 * module.
 */
public final class ApplicationModule_InstagramOAuthHandlerFactory implements Factory<InstagramOAuthHandler> {
  /**
   * Fixed at construction; this module answers every get().
   */
  private final ApplicationModule module;

  public ApplicationModule_InstagramOAuthHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InstagramOAuthHandler get() {
    return instagramOAuthHandler(module);
  }

  /**
   * Same result as calling the public constructor.
   */
  public static ApplicationModule_InstagramOAuthHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_InstagramOAuthHandlerFactory(module);
  }

  /**
   * A null return from the module throws NullPointerException with this message.
   */
  public static InstagramOAuthHandler instagramOAuthHandler(ApplicationModule instance) {
    // Can be used directly on any module instance, without a factory object.
    return Preconditions.checkNotNull(instance.instagramOAuthHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
