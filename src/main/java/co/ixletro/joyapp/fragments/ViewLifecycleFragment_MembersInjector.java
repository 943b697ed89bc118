/*
 * Fills ViewLifecycleFragment's analytics and network utility fields from Dagger providers through
 * BaseFragment_MembersInjector's setters.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewLifecycleFragment_MembersInjector
    implements MembersInjector<ViewLifecycleFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public ViewLifecycleFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    // Stores the providers only; their get() runs later, once per injectMembers call.
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<ViewLifecycleFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new ViewLifecycleFragment_MembersInjector(
        mJoyAnalyticsProvider,
        mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(ViewLifecycleFragment instance) {
    // This injector sets only these two fields, and no setter of its own writes any other field.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
  }
}
