/*
 * Provides the ICustomNetworkInterceptorsProvider interface by passing get() to the static
 * networkInterceptorsProvider(ApplicationModule). That method calls the module and throws on a
 * null provider, so injected fields never hold null.
 */
package co.ixletro.joyapp.di;

import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps networkInterceptorsProvider() of the given module. Each get() returns a new anonymous
 * provider from the module.
 */
public final class ApplicationModule_NetworkInterceptorsProviderFactory implements Factory<ICustomNetworkInterceptorsProvider> {
  /**
   * Consulted on every get(). The factory stores no provider of its own, so whether successive
   * injections share one provider is up to the module.
   */
  private final ApplicationModule module;

  public ApplicationModule_NetworkInterceptorsProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ICustomNetworkInterceptorsProvider get() {
    return networkInterceptorsProvider(module);
  }

  public static ApplicationModule_NetworkInterceptorsProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_NetworkInterceptorsProviderFactory(module);
  }

  /**
   * The provider itself is checked for null here, not the interceptor list it later returns.
   */
  public static ICustomNetworkInterceptorsProvider networkInterceptorsProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.networkInterceptorsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
