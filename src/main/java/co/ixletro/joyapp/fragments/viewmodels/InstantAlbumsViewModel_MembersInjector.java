/*
 * Fills the three injected fields of an InstantAlbumsViewModel from providers. create and the
 * constructor only store the providers. Each injectMembers call asks every provider for a value,
 * in the order preferences service, albums service, event bus, and passes it to a static setter.
 * The setters assign package-visible fields directly, so those fields must stay non-private and in
 * this package.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.services.AlbumsService;
import co.ixletro.services.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class InstantAlbumsViewModel_MembersInjector implements MembersInjector<InstantAlbumsViewModel> {
  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<AlbumsService> mAlbumsServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  public InstantAlbumsViewModel_MembersInjector(
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<InstantAlbumsViewModel> create(
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    return new InstantAlbumsViewModel_MembersInjector(
        mPreferencesServiceProvider, mAlbumsServiceProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(InstantAlbumsViewModel instance) {
    // Values are requested per injection, so one injector can serve many view models; whether they
    // share an instance depends on each provider's scope.
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Each static setter stands alone, so a single field can be set without touching the other two.
   */
  public static void injectMPreferencesService(
      InstantAlbumsViewModel instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMAlbumsService(
      InstantAlbumsViewModel instance, AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }

  public static void injectMEventBus(InstantAlbumsViewModel instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
