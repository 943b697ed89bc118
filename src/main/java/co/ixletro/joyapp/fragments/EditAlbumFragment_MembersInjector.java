/*
 * Fills the injected fields of an EditAlbumFragment from five providers. injectMembers first sets
 * the analytics and network fields declared on BaseFragment through that class's injector. It then
 * sets the fragment's own Glide, AlbumsService and EventBus fields through the static helpers.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.AlbumsService;

import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditAlbumFragment_MembersInjector implements MembersInjector<EditAlbumFragment> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks every provider for
   * get() again. Whether that returns a shared instance depends on how the provider is bound.
   */
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Glide> mGlideProvider;

  private final Provider<AlbumsService> mAlbumsServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  public EditAlbumFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Glide> mGlideProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mGlideProvider = mGlideProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<EditAlbumFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Glide> mGlideProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    return new EditAlbumFragment_MembersInjector(
        mJoyAnalyticsProvider,
        mNetworkUtilProvider,
        mGlideProvider,
        mAlbumsServiceProvider,
        mEventBusProvider);
  }

  @Override
  public void injectMembers(EditAlbumFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMGlide(instance, mGlideProvider.get());
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * These helpers assign the fields directly, which compiles only while the fragment's fields stay
   * non-private and in this package.
   */
  public static void injectMGlide(EditAlbumFragment instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }

  public static void injectMAlbumsService(EditAlbumFragment instance, AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }

  public static void injectMEventBus(EditAlbumFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
