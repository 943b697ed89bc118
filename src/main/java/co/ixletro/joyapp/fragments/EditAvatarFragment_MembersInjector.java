/*
 * Sets the three injected fields of an EditAvatarFragment. The analytics and network fields of the
 * BaseFragment part go through that class's injector, and the fragment's own Glide field is set
 * after them. Each injectMembers call asks every provider for get() again.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;

import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAvatarFragment_MembersInjector implements MembersInjector<EditAvatarFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Glide> mGlideProvider;

  public EditAvatarFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Glide> mGlideProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mGlideProvider = mGlideProvider;
  }

  public static MembersInjector<EditAvatarFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Glide> mGlideProvider) {
    return new EditAvatarFragment_MembersInjector(
        mJoyAnalyticsProvider, mNetworkUtilProvider, mGlideProvider);
  }

  @Override
  public void injectMembers(EditAvatarFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMGlide(instance, mGlideProvider.get());
  }

  /**
   * Writes the package-private mGlide field directly, so that field has to stay non-private.
   */
  public static void injectMGlide(EditAvatarFragment instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }
}
