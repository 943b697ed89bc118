/*
 * Assigns the two injected fields of VoiceNoteConfirmationFragment, the network helper and the
 * analytics object. create and the constructor store one provider for each. Each injectMembers
 * call asks each provider for a value and writes it straight into the fragment's field. That
 * direct write needs the fields to be non-private and in this package.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceNoteConfirmationFragment_MembersInjector
  implements MembersInjector<VoiceNoteConfirmationFragment> {
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  public VoiceNoteConfirmationFragment_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider) {
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
  }

  public static MembersInjector<VoiceNoteConfirmationFragment> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider) {
    return new VoiceNoteConfirmationFragment_MembersInjector(
        mNetworkUtilProvider, mJoyAnalyticsProvider);
  }

  @Override
  public void injectMembers(VoiceNoteConfirmationFragment instance) {
    // Whether get returns a shared or a new object depends on how the binding is scoped.
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
  }

  public static void injectMNetworkUtil(
      VoiceNoteConfirmationFragment instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMJoyAnalytics(
      VoiceNoteConfirmationFragment instance, JoyAnalytics mJoyAnalytics) {
    instance.mJoyAnalytics = mJoyAnalytics;
  }
}
