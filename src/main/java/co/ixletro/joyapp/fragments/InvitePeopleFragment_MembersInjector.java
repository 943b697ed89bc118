/*
 * Fills InvitePeopleFragment's injected fields from three providers. injectMembers sets the two
 * BaseFragment fields through BaseFragment_MembersInjector first, then mAlbumsService, calling
 * get() on each provider once per injection.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.AlbumsService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitePeopleFragment_MembersInjector implements MembersInjector<InvitePeopleFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<AlbumsService> mAlbumsServiceProvider;

  public InvitePeopleFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<AlbumsService> mAlbumsServiceProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
  }

  /**
   * Static factory with the same result as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<InvitePeopleFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<AlbumsService> mAlbumsServiceProvider) {
    return new InvitePeopleFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mAlbumsServiceProvider);
  }

  @Override
  public void injectMembers(InvitePeopleFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class
   * shares its package; making the field private would break this line.
   */
  public static void injectMAlbumsService(InvitePeopleFragment instance,
      AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }
}
