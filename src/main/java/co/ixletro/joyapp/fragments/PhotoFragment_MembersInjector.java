/*
 * Fills a PhotoFragment's injectable fields from three providers: the analytics and network fields
 * it inherits from BaseFragment, which are set through BaseFragment_MembersInjector, and its own
 * Glide field. Each provider's get is called once per injectMembers call.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;

import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoFragment_MembersInjector implements MembersInjector<PhotoFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Glide> mGlideProvider;

  public PhotoFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<Glide> mGlideProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mGlideProvider = mGlideProvider;
  }

  public static MembersInjector<PhotoFragment> create(Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<Glide> mGlideProvider) {
    return new PhotoFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mGlideProvider);
  }

  @Override
  public void injectMembers(PhotoFragment instance) {
    // The inherited fields are set before the subclass's own field.
    co.ixletro.joyapp.fragments.BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    co.ixletro.joyapp.fragments.BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMGlide(instance, mGlideProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only because mGlide is package-visible rather than
   * private.
   */
  public static void injectMGlide(PhotoFragment instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }
}
