/*
 * Fills the injected fields of a CreateAlbumDetailsFragment: the BaseFragment analytics and
 * network fields first, then the fragment's own NetworkUtil, AlbumsService and EventBus. The
 * NetworkUtil provider feeds two fields, the base class one and the subclass's own mNetworkUtil,
 * and its get() is called separately for each.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.AlbumsService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CreateAlbumDetailsFragment_MembersInjector
    implements MembersInjector<CreateAlbumDetailsFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;
  private final Provider<NetworkUtil> mNetworkUtilProvider;
  private final Provider<AlbumsService> mAlbumsServiceProvider;
  private final Provider<EventBus> mEventBusProvider;

  public CreateAlbumDetailsFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<AlbumsService> mAlbumsServiceProvider, Provider<EventBus> mEventBusProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  @Override
  public void injectMembers(CreateAlbumDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());

    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());

    // Calls get() a second time on the same provider; whether both fields end up with one instance
    // depends on how that provider is scoped.
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Static factory that takes the providers in constructor order: analytics, network, albums
   * service, event bus.
   */
  public static MembersInjector<CreateAlbumDetailsFragment> create(Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<AlbumsService> mAlbumsServiceProvider, Provider<EventBus> mEventBusProvider) {
    return new CreateAlbumDetailsFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mAlbumsServiceProvider, mEventBusProvider);
  }

  /**
   * Assigns the field directly, which requires these fields to be package-private in the fragment,
   * as they are.
   */
  public static void injectMNetworkUtil(CreateAlbumDetailsFragment instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMAlbumsService(CreateAlbumDetailsFragment instance,
      AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }

  public static void injectMEventBus(CreateAlbumDetailsFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
