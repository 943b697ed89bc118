/*
 * Sets BaseFragment's two injected fields, the analytics and the network helper, from their
 * providers. Subclass injectors call its static setters too, so a change here affects every
 * fragment injected that way.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public BaseFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new BaseFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Each call reads both providers once, analytics first.
    injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
  }

  /**
   * Assigns without a null check; the target fields are protected, so this class in the same
   * package can write them.
   */
  public static void injectMJoyAnalytics(BaseFragment instance, JoyAnalytics mJoyAnalytics) {
    instance.mJoyAnalytics = mJoyAnalytics;
  }

  public static void injectMNetworkUtil(BaseFragment instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }
}
