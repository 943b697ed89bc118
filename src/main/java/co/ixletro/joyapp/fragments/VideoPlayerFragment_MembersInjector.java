/*
 * Fills the injected fields of a VideoPlayerFragment for Dagger: analytics and network utility
 * through BaseFragment_MembersInjector, then the bus and user service directly. Each injectMembers
 * call takes a new get() from every Provider, and the static setters write the package-private
 * fields, which this class can reach because it shares their package.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  public VideoPlayerFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<VideoPlayerFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider) {
    return new VideoPlayerFragment_MembersInjector(
        mJoyAnalyticsProvider, mNetworkUtilProvider, mEventBusProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    // The base class fields are set first, then the two fields declared in VideoPlayerFragment.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance.
   */
  public static void injectMEventBus(VideoPlayerFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMUserService(VideoPlayerFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
