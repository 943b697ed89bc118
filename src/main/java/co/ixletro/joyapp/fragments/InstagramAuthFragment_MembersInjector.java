/*
 * Fills the injected fields of `InstagramAuthFragment`. The analytics and network utility are
 * shared with every `BaseFragment` and set through its injector helpers, and the Instagram OAuth
 * handler is set here. Each provider is asked for one value per `injectMembers` call.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.instagram.InstagramOAuthHandler;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramAuthFragment_MembersInjector implements MembersInjector<InstagramAuthFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  /**
   * Supplies the OAuth handler that `injectMInstagramOAuthHandler` assigns to the fragment.
   */
  private final Provider<InstagramOAuthHandler> mInstagramOAuthHandlerProvider;

  public InstagramAuthFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<InstagramOAuthHandler> mInstagramOAuthHandlerProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mInstagramOAuthHandlerProvider = mInstagramOAuthHandlerProvider;
  }

  /**
   * Static factory with the same arguments as the constructor, kept so callers need not use `new`
   * directly.
   */
  public static MembersInjector<InstagramAuthFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<InstagramOAuthHandler> mInstagramOAuthHandlerProvider) {
    return new InstagramAuthFragment_MembersInjector(
        mJoyAnalyticsProvider, mNetworkUtilProvider, mInstagramOAuthHandlerProvider);
  }

  @Override
  public void injectMembers(InstagramAuthFragment instance) {
    // Base-class fields are injected first, then the fragment's own handler.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMInstagramOAuthHandler(instance, mInstagramOAuthHandlerProvider.get());
  }

  /**
   * Writes the fragment field directly, so `mInstagramOAuthHandler` must be visible within this
   * package.
   */
  public static void injectMInstagramOAuthHandler(InstagramAuthFragment instance,
      InstagramOAuthHandler mInstagramOAuthHandler) {
    instance.mInstagramOAuthHandler = mInstagramOAuthHandler;
  }
}
