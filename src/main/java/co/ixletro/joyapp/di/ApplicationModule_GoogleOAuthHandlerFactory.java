/*
 * Supplies GoogleOAuthHandler through dagger's Factory interface: get() delegates to the static
 * googleOAuthHandler(module), which invokes the module method and stops a null result with
 * Preconditions.checkNotNull.
 */
package co.ixletro.joyapp.di;

import co.ixletro.googlephotos.GoogleOAuthHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps googleOAuthHandler() of the given module. Each get() repeats the Play Services check and
 * builds a new handler.
 */
public final class ApplicationModule_GoogleOAuthHandlerFactory implements Factory<GoogleOAuthHandler> {
  /**
   * Fixed at construction; this module answers every get().
   */
  private final ApplicationModule module;

  public ApplicationModule_GoogleOAuthHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GoogleOAuthHandler get() {
    return googleOAuthHandler(module);
  }

  /**
   * Produces the same factory as the public constructor.
   */
  public static ApplicationModule_GoogleOAuthHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_GoogleOAuthHandlerFactory(module);
  }

  /**
   * A null return from the module throws NullPointerException with this message.
   */
  public static GoogleOAuthHandler googleOAuthHandler(ApplicationModule instance) {
    // Static, so it works on any module instance passed in.
    return Preconditions.checkNotNull(instance.googleOAuthHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
