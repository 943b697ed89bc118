/*
 * Lets dagger request a FacebookProvider through the Factory interface by forwarding get() to the
 * static facebookProvider(module), which calls the module's method and checks the result for null.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.mediaproviders.FacebookProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps facebookProvider() of the given module. No instance is cached here; each get() asks the
 * module.
 */
public final class ApplicationModule_FacebookProviderFactory implements Factory<FacebookProvider> {
  /**
   * The single module every get() delegates to, fixed at construction.
   */
  private final ApplicationModule module;

  public ApplicationModule_FacebookProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FacebookProvider get() {
    return facebookProvider(module);
  }

  /**
   * Static equivalent of the public constructor.
   */
  public static ApplicationModule_FacebookProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_FacebookProviderFactory(module);
  }

  /**
   * Rejects a null from the module by throwing NullPointerException with this message.
   */
  public static FacebookProvider facebookProvider(ApplicationModule instance) {
    // Callers may use it directly with any module, without a factory instance.
    return Preconditions.checkNotNull(instance.facebookProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
