/*
 * Injects a PickGroupFragment's four dependencies through Dagger's MembersInjector contract. The
 * providers are kept from the constructor or the static create factory. injectMembers first sets
 * the analytics and network utility fields through BaseFragment_MembersInjector, since those live
 * on the base class. It then assigns the event bus and the application model through the static
 * helpers, which write the fields directly.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.services.model.ApplicationModel;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PickGroupFragment_MembersInjector implements MembersInjector<PickGroupFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  public PickGroupFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<ApplicationModel> mApplicationModelProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mBusProvider = mBusProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
  }

  public static MembersInjector<PickGroupFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<ApplicationModel> mApplicationModelProvider) {
    return new PickGroupFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mBusProvider, mApplicationModelProvider);
  }

  @Override
  public void injectMembers(PickGroupFragment instance) {
    // Each injection pulls one value per provider, so repeating it replaces all four fields with
    // whatever the providers return at that moment.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMApplicationModel(instance, mApplicationModelProvider.get());
  }

  /**
   * Writes the field straight onto the instance, so mBus must be reachable from this package. The
   * helper can be called alone to set just this one dependency.
   */
  public static void injectMBus(PickGroupFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMApplicationModel(PickGroupFragment instance,
      ApplicationModel mApplicationModel) {
    instance.mApplicationModel = mApplicationModel;
  }
}
