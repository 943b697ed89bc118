/*
 * Supplies INetworkService by forwarding to the module's networkService(). The static helper holds
 * the null check and get() simply calls it, so both paths behave the same.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.network.INetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps networkService() of the given module. The module keeps the service in a field, so repeated
 * get() calls return one instance.
 */
public final class ApplicationModule_NetworkServiceFactory implements Factory<INetworkService> {
  /**
   * The only reference the factory keeps. No result is stored here, so whether get() calls return
   * the same object is decided by the module alone.
   */
  private final ApplicationModule module;

  public ApplicationModule_NetworkServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public INetworkService get() {
    return networkService(module);
  }

  public static ApplicationModule_NetworkServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_NetworkServiceFactory(module);
  }

  /**
   * A null service from the module throws NullPointerException with this message.
   */
  public static INetworkService networkService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.networkService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
