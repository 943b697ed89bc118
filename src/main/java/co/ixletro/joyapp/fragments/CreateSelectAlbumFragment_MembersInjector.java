/*
 * Fills a CreateSelectAlbumFragment's injected fields from four providers. injectMembers first
 * sets the BaseFragment analytics and network fields, then this class's own network, album-service
 * and event-bus fields. Each static inject method assigns one field directly, and this works
 * because the fragment's fields are package-visible in the same package.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.AlbumsService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CreateSelectAlbumFragment_MembersInjector
    implements MembersInjector<CreateSelectAlbumFragment> {
  /**
   * The providers are kept and queried on every injectMembers call, so each injection takes
   * whatever instance the provider hands out at that moment.
   */
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<AlbumsService> mAlbumsServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  public CreateSelectAlbumFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<CreateSelectAlbumFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    return new CreateSelectAlbumFragment_MembersInjector(
        mJoyAnalyticsProvider, mNetworkUtilProvider, mAlbumsServiceProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(CreateSelectAlbumFragment instance) {
    // mNetworkUtilProvider.get() runs twice, once for BaseFragment's field and once for this
    // class's own field of the same name. The two fields hold the same object only if the provider
    // returns the same instance.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    // This writes the subclass's own mNetworkUtil field, which hides the base one.
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMNetworkUtil(CreateSelectAlbumFragment instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMAlbumsService(
      CreateSelectAlbumFragment instance, AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }

  public static void injectMEventBus(CreateSelectAlbumFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
