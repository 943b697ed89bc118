/*
 * Dagger members injector for TabFragment: it holds one provider per dependency and, for each
 * injected instance, calls get() on both and passes the results to the static
 * BaseFragment_MembersInjector helpers that set the fields.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabFragment_MembersInjector implements MembersInjector<TabFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public TabFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<TabFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider) {
    return new TabFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(TabFragment instance) {
    // Both fields belong to BaseFragment, so the superclass injector's setters are reused rather
    // than assigning them here.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
  }
}
