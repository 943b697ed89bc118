/*
 * Fills AlbumNewFragment's injected fields from four providers. The analytics and network helpers
 * declared on BaseFragment are set through BaseFragment_MembersInjector. The event bus and upload
 * tracker are set by this class's static setters. Each injectMembers call reads every provider
 * once, in the order shown.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.upload.MediaUploadTracker;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AlbumNewFragment_MembersInjector implements MembersInjector<AlbumNewFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<MediaUploadTracker> mUploadTrackerProvider;

  public AlbumNewFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<MediaUploadTracker> mUploadTrackerProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mUploadTrackerProvider = mUploadTrackerProvider;
  }

  public static MembersInjector<AlbumNewFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<MediaUploadTracker> mUploadTrackerProvider) {
    return new AlbumNewFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mEventBusProvider, mUploadTrackerProvider);
  }

  @Override
  public void injectMembers(AlbumNewFragment instance) {
    // Base fields are assigned through the base injector, which keeps their setters in one place
    // for every fragment.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMUploadTracker(instance, mUploadTrackerProvider.get());
  }

  /**
   * Plain assignments with no null check; they need the fragment's fields to be reachable from
   * this package.
   */
  public static void injectMEventBus(AlbumNewFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMUploadTracker(AlbumNewFragment instance,
      MediaUploadTracker mUploadTracker) {
    instance.mUploadTracker = mUploadTracker;
  }
}
