/*
 * Dagger member injector for SelectAlbumCoverFragment. It keeps one Provider per injected field,
 * and injectMembers sets the base-class analytics and network fields through
 * BaseFragment_MembersInjector before mAlbumsService and mEventBus. The fragment calls inject from
 * onCreateView, so these fields are still null during its onCreate. get() is called on every
 * Provider at each injection.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.AlbumsService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelectAlbumCoverFragment_MembersInjector implements MembersInjector<SelectAlbumCoverFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<AlbumsService> mAlbumsServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  /**
   * Providers are taken in the same order as create: analytics, network util, album service, event
   * bus.
   */
  public SelectAlbumCoverFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<SelectAlbumCoverFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<AlbumsService> mAlbumsServiceProvider, Provider<EventBus> mEventBusProvider) {
    return new SelectAlbumCoverFragment_MembersInjector(
        mJoyAnalyticsProvider,
        mNetworkUtilProvider,
        mAlbumsServiceProvider,
        mEventBusProvider);
  }

  @Override
  public void injectMembers(SelectAlbumCoverFragment instance) {
    // The base-class fields are set before this fragment's own.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Assigns the field directly, which relies on mAlbumsService being package-private in the same
   * package.
   */
  public static void injectMAlbumsService(
      SelectAlbumCoverFragment instance, AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }

  /**
   * Same direct assignment for the event bus that the fragment registers with in onResume.
   */
  public static void injectMEventBus(SelectAlbumCoverFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
