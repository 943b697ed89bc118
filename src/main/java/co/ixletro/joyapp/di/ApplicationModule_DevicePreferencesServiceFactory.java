/*
 * Dagger factory for DevicePreferencesService: get() and the static
 * devicePreferencesService(module) call the module, which returns
 * DevicePreferencesService.getInstance(applicationContext), and a null result throws
 * NullPointerException with the non-@Nullable message.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.DevicePreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_DevicePreferencesServiceFactory implements Factory<DevicePreferencesService> {
  private final ApplicationModule module;

  public ApplicationModule_DevicePreferencesServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DevicePreferencesService get() {
    // Unlike most factories here, repeated calls reach getInstance rather than a constructor, so
    // whether they share an object is up to that method.
    return devicePreferencesService(module);
  }

  public static ApplicationModule_DevicePreferencesServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_DevicePreferencesServiceFactory(module);
  }

  public static DevicePreferencesService devicePreferencesService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.devicePreferencesService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
