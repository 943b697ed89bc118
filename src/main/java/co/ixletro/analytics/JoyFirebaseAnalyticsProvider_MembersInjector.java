/*
 * Dagger members injector that fills the two injected fields of JoyFirebaseAnalyticsProvider from
 * their providers. injectMembers calls each Provider's get on every injection and assigns the
 * result directly to the package-visible field. Because of that direct assignment, those fields
 * cannot be private.
 */
package co.ixletro.analytics;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class JoyFirebaseAnalyticsProvider_MembersInjector
    implements MembersInjector<JoyFirebaseAnalyticsProvider> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  public JoyFirebaseAnalyticsProvider_MembersInjector(
      Provider<Context> mContextProvider, Provider<EventBus> mEventBusProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<JoyFirebaseAnalyticsProvider> create(
      Provider<Context> mContextProvider, Provider<EventBus> mEventBusProvider) {
    return new JoyFirebaseAnalyticsProvider_MembersInjector(mContextProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(JoyFirebaseAnalyticsProvider instance) {
    // Context is assigned before EventBus. The provider's constructor needs both set before it
    // builds Firebase and registers.
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMContext(
      JoyFirebaseAnalyticsProvider instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(
      JoyFirebaseAnalyticsProvider instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
