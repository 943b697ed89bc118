/*
 * Copies four dependencies from injected Providers into the fields of an already constructed
 * MixpanelAnalyticsProvider. create only wraps the four providers in a new injector. injectMembers
 * then calls get() on each provider and hands the result to a matching static setter, in the order
 * context, event bus, device id provider, analytics settings. The setters assign the target's
 * fields directly, so those fields must stay visible to this package, and each setter can also be
 * called alone to set a single field.
 */
package co.ixletro.analytics;

import android.content.Context;

import co.ixletro.services.system.IDeviceIdProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MixpanelAnalyticsProvider_MembersInjector implements MembersInjector<MixpanelAnalyticsProvider> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<IDeviceIdProvider> mDeviceIdProvider;

  private final Provider<IAnalyticsSettings> mAnalyticsSettingsProvider;

  public MixpanelAnalyticsProvider_MembersInjector(Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider, Provider<IDeviceIdProvider> mDeviceIdProvider,
      Provider<IAnalyticsSettings> mAnalyticsSettingsProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mDeviceIdProvider = mDeviceIdProvider;
    this.mAnalyticsSettingsProvider = mAnalyticsSettingsProvider;
  }

  /**
   * Nothing is cached here: every call builds a new injector around the given providers.
   */
  public static MembersInjector<MixpanelAnalyticsProvider> create(
      Provider<Context> mContextProvider, Provider<EventBus> mEventBusProvider,
      Provider<IDeviceIdProvider> mDeviceIdProvider,
      Provider<IAnalyticsSettings> mAnalyticsSettingsProvider) {
    return new MixpanelAnalyticsProvider_MembersInjector(mContextProvider, mEventBusProvider, mDeviceIdProvider, mAnalyticsSettingsProvider);
  }

  @Override
  public void injectMembers(MixpanelAnalyticsProvider instance) {
    // Each injection calls get() again, so whether the target receives a fresh or a shared object
    // depends on how each Provider is bound.
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMDeviceIdProvider(instance, mDeviceIdProvider.get());
    injectMAnalyticsSettings(instance, mAnalyticsSettingsProvider.get());
  }

  public static void injectMContext(MixpanelAnalyticsProvider instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(MixpanelAnalyticsProvider instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMDeviceIdProvider(MixpanelAnalyticsProvider instance,
      IDeviceIdProvider mDeviceIdProvider) {
    instance.mDeviceIdProvider = mDeviceIdProvider;
  }

  public static void injectMAnalyticsSettings(MixpanelAnalyticsProvider instance,
      IAnalyticsSettings mAnalyticsSettings) {
    instance.mAnalyticsSettings = mAnalyticsSettings;
  }
}
