/*
 * Sets the injected fields of EditAlbumFieldFragment from three providers. injectMembers resolves
 * each provider once per call, setting BaseFragment's analytics and network-util fields through
 * that class's injector before the fragment's own albums service.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.AlbumsService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAlbumFieldFragment_MembersInjector implements MembersInjector<EditAlbumFieldFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<AlbumsService> mAlbumsServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public EditAlbumFieldFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<AlbumsService> mAlbumsServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
  }

  /**
   * Static factory that passes the providers to the constructor in the same order.
   */
  public static MembersInjector<EditAlbumFieldFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<AlbumsService> mAlbumsServiceProvider) {
    return new EditAlbumFieldFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mAlbumsServiceProvider);
  }

  @Override
  public void injectMembers(EditAlbumFieldFragment instance) {
    // Base-class fields are set before the fragment's own field.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class must stay in the fragment's package.
   */
  public static void injectMAlbumsService(EditAlbumFieldFragment instance, AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }
}
