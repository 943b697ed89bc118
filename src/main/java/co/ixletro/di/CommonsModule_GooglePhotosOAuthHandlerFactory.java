/*
 * Provides GoogleOAuthHandler through a Factory by calling the module's
 * googlePhotosOAuthHandler(); the class name follows that method name rather than the returned
 * type.
 */
package co.ixletro.di;

import co.ixletro.googlephotos.GoogleOAuthHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_GooglePhotosOAuthHandlerFactory implements Factory<GoogleOAuthHandler> {
  private final CommonsModule module;

  public CommonsModule_GooglePhotosOAuthHandlerFactory(CommonsModule module) {
    this.module = module;
  }

  @Override
  public GoogleOAuthHandler get() {
    return googlePhotosOAuthHandler(module);
  }

  public static CommonsModule_GooglePhotosOAuthHandlerFactory create(CommonsModule module) {
    return new CommonsModule_GooglePhotosOAuthHandlerFactory(module);
  }

  /**
   * Delegates to the module and passes the result through Preconditions.checkNotNull, which throws
   * a NullPointerException with this message on null.
   */
  public static GoogleOAuthHandler googlePhotosOAuthHandler(CommonsModule instance) {
    return Preconditions.checkNotNull(instance.googlePhotosOAuthHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
