/*
 * Gets IDeviceIdProvider from ApplicationModule.deviceIdProvider() for Dagger; the returned lambda
 * asks FirebaseInstanceId for the id only when called, and a null provider from the module throws
 * NullPointerException.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.system.IDeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_DeviceIdProviderFactory implements Factory<IDeviceIdProvider> {
  private final ApplicationModule module;

  public ApplicationModule_DeviceIdProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IDeviceIdProvider get() {
    // Each call makes a new lambda, but all of them read the id from the same FirebaseInstanceId
    // source.
    return deviceIdProvider(module);
  }

  public static ApplicationModule_DeviceIdProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_DeviceIdProviderFactory(module);
  }

  public static IDeviceIdProvider deviceIdProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.deviceIdProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
