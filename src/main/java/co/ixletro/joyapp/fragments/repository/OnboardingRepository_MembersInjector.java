/*
 * Dagger members injector that fills four fields of an OnboardingRepository. It keeps one Provider
 * per dependency, and injectMembers asks each for a value and hands it to the matching static
 * inject method. That method assigns the field directly, so those fields cannot be private, and
 * each one can also be called alone to set a single field. Fields are set in a fixed order: device
 * preferences, repository, preferences, then event bus.
 */
package co.ixletro.joyapp.fragments.repository;

import co.ixletro.repository.Repository;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OnboardingRepository_MembersInjector implements MembersInjector<OnboardingRepository> {
  private final Provider<DevicePreferencesService> devicePreferencesServiceProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  // Stores the providers unchanged; no value is fetched until injectMembers runs.
  public OnboardingRepository_MembersInjector(
      Provider<DevicePreferencesService> devicePreferencesServiceProvider,
      Provider<Repository> repositoryProvider, Provider<PreferencesService> preferencesServiceProvider,
      Provider<EventBus> eventBusProvider) {
    this.devicePreferencesServiceProvider = devicePreferencesServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<OnboardingRepository> create(
      Provider<DevicePreferencesService> devicePreferencesServiceProvider,
      Provider<Repository> repositoryProvider, Provider<PreferencesService> preferencesServiceProvider,
      Provider<EventBus> eventBusProvider) {
    return new OnboardingRepository_MembersInjector(devicePreferencesServiceProvider, repositoryProvider, preferencesServiceProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(OnboardingRepository instance) {
    injectDevicePreferencesService(instance, devicePreferencesServiceProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  // Assigns whatever it is given, null included, without checks.
  public static void injectDevicePreferencesService(OnboardingRepository instance,
      DevicePreferencesService devicePreferencesService) {
    instance.devicePreferencesService = devicePreferencesService;
  }

  public static void injectRepository(OnboardingRepository instance,
      Repository repository) {
    instance.repository = repository;
  }

  public static void injectPreferencesService(OnboardingRepository instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectEventBus(OnboardingRepository instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
