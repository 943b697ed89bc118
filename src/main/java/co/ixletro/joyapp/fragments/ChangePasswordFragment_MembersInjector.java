/*
 * Fills the four injected fields of a ChangePasswordFragment from its providers. The two
 * BaseFragment fields are set through BaseFragment_MembersInjector, then mBus and mUserService
 * through this class's own static helpers. Each injectMembers call asks every provider for a value
 * once, so what the fragment receives depends on how each provider is scoped.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChangePasswordFragment_MembersInjector
    implements MembersInjector<ChangePasswordFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;
  private final Provider<NetworkUtil> mNetworkUtilProvider;
  private final Provider<EventBus> mBusProvider;
  private final Provider<UserService> mUserServiceProvider;

  public ChangePasswordFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<EventBus> mBusProvider, Provider<UserService> mUserServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mBusProvider = mBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  /**
   * Base class fields are set before the subclass fields, following the class hierarchy.
   */
  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());

    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());

    injectMBus(instance, mBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  public static MembersInjector<ChangePasswordFragment> create(Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<EventBus> mBusProvider, Provider<UserService> mUserServiceProvider) {
    return new ChangePasswordFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mBusProvider, mUserServiceProvider);
  }

  /**
   * Writes the field directly, which works because mBus and mUserService are package-private in
   * the same package; making them private would stop this from compiling.
   */
  public static void injectMBus(ChangePasswordFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMUserService(ChangePasswordFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
