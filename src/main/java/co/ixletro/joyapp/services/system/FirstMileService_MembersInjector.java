/*
 * Implements Dagger's MembersInjector for FirstMileService. It holds one Provider per @Inject
 * field and, in injectMembers, assigns each field from its provider. The static inject methods
 * also let callers set a single field without an instance of this class.
 */
package co.ixletro.joyapp.services.system;

import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.tooltips.ITooltipService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FirstMileService_MembersInjector implements MembersInjector<FirstMileService> {
  private final Provider<DevicePreferencesService> mDevicePreferencesServiceProvider;

  private final Provider<ITooltipService> mTooltipServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  /**
   * Providers are stored, not queried; values are fetched only when injectMembers runs, so each
   * injection gets whatever its provider returns at that moment.
   */
  public FirstMileService_MembersInjector(
      Provider<DevicePreferencesService> mDevicePreferencesServiceProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mDevicePreferencesServiceProvider = mDevicePreferencesServiceProvider;
    this.mTooltipServiceProvider = mTooltipServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<FirstMileService> create(
      Provider<DevicePreferencesService> mDevicePreferencesServiceProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    return new FirstMileService_MembersInjector(
        mDevicePreferencesServiceProvider, mTooltipServiceProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(FirstMileService instance) {
    injectMDevicePreferencesService(instance, mDevicePreferencesServiceProvider.get());
    injectMTooltipService(instance, mTooltipServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is why this class shares FirstMileService's
   * package.
   */
  public static void injectMDevicePreferencesService(
      FirstMileService instance, DevicePreferencesService mDevicePreferencesService) {
    instance.mDevicePreferencesService = mDevicePreferencesService;
  }

  public static void injectMTooltipService(
      FirstMileService instance, ITooltipService mTooltipService) {
    instance.mTooltipService = mTooltipService;
  }

  public static void injectMEventBus(FirstMileService instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
