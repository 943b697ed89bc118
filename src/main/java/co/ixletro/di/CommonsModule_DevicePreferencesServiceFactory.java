/*
 * Turns the module's devicePreferencesService() into a Factory: get() forwards to the static
 * helper, which calls the module and checks the result for null before returning it.
 */
package co.ixletro.di;

import co.ixletro.services.DevicePreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_DevicePreferencesServiceFactory implements Factory<DevicePreferencesService> {
  private final CommonsModule module;

  public CommonsModule_DevicePreferencesServiceFactory(CommonsModule module) {
    this.module = module;
  }

  @Override
  public DevicePreferencesService get() {
    return devicePreferencesService(module);
  }

  /**
   * Equivalent to the constructor; code holding only the module uses it to build this factory.
   */
  public static CommonsModule_DevicePreferencesServiceFactory create(CommonsModule module) {
    return new CommonsModule_DevicePreferencesServiceFactory(module);
  }

  public static DevicePreferencesService devicePreferencesService(CommonsModule instance) {
    return Preconditions.checkNotNull(instance.devicePreferencesService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
