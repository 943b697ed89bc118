/*
 * Sets HelpFragment's injected fields from four Dagger providers. The analytics and network fields
 * belong to BaseFragment and go through BaseFragment_MembersInjector, while the event bus and user
 * service declared on HelpFragment go through the static setters here. Each injectMembers call
 * takes one value from every provider. The setters write the fields directly, so HelpFragment must
 * keep them non-private and in this package.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  public HelpFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mBusProvider = mBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider) {
    return new HelpFragment_MembersInjector(
        mJoyAnalyticsProvider, mNetworkUtilProvider, mBusProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // Base-class fields are set first, then the subclass's, mirroring the constructor order.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  /**
   * Static, so a single field can be set without the other providers.
   */
  public static void injectMBus(HelpFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMUserService(
      HelpFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
