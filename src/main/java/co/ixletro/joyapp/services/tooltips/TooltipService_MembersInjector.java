/*
 * Dagger MembersInjector for TooltipService. It stores the DevicePreferencesService provider and,
 * on each injectMembers call, fetches one value from it and writes that value into the instance's
 * package-private field.
 */
package co.ixletro.joyapp.services.tooltips;

import co.ixletro.services.DevicePreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TooltipService_MembersInjector implements MembersInjector<TooltipService> {
  private final Provider<DevicePreferencesService> mDevicePreferencesServiceProvider;

  public TooltipService_MembersInjector(
      Provider<DevicePreferencesService> mDevicePreferencesServiceProvider) {
    this.mDevicePreferencesServiceProvider = mDevicePreferencesServiceProvider;
  }

  public static MembersInjector<TooltipService> create(
      Provider<DevicePreferencesService> mDevicePreferencesServiceProvider) {
    return new TooltipService_MembersInjector(mDevicePreferencesServiceProvider);
  }

  @Override
  public void injectMembers(TooltipService instance) {
    injectMDevicePreferencesService(instance, mDevicePreferencesServiceProvider.get());
  }

  /**
   * Static setter usable without an injector instance; its direct field access requires this class
   * to share TooltipService's package.
   */
  public static void injectMDevicePreferencesService(
      TooltipService instance, DevicePreferencesService mDevicePreferencesService) {
    instance.mDevicePreferencesService = mDevicePreferencesService;
  }
}
