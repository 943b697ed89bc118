/*
 * Fills VideoPlayerFullscreenFragment's injectable fields from Dagger providers when a component
 * calls injectMembers. The two BaseFragment fields are set through BaseFragment_MembersInjector,
 * and the fragment's own mBus and mUserService through this class's static setters.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VideoPlayerFullscreenFragment_MembersInjector
    implements MembersInjector<VideoPlayerFullscreenFragment> {
  /**
   * Each provider is asked once per injectMembers call, so the binding's scope decides whether
   * fragments share an instance.
   */
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  public VideoPlayerFullscreenFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider) {
    // Providers are only stored here, and nothing is resolved until injectMembers runs.
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mBusProvider = mBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<VideoPlayerFullscreenFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider) {
    return new VideoPlayerFullscreenFragment_MembersInjector(
        mJoyAnalyticsProvider,
        mNetworkUtilProvider,
        mBusProvider,
        mUserServiceProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFullscreenFragment instance) {
    // Superclass fields are set first, then the fragment's own; a failing binding surfaces during
    // injection rather than at first use.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why the fragment's injected fields cannot
   * be private.
   */
  public static void injectMBus(VideoPlayerFullscreenFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMUserService(
      VideoPlayerFullscreenFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
