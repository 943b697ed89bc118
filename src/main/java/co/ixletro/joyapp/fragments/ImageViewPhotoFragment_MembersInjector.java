/*
 * Fills the injected fields of `ImageViewPhotoFragment`. The analytics and network-utility fields
 * are set through `BaseFragment`'s injector helpers, and the Glide field is set directly. Each
 * call to `injectMembers` asks every provider for a value.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;

import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageViewPhotoFragment_MembersInjector implements MembersInjector<ImageViewPhotoFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Glide> mGlideProvider;

  /**
   * Keeps the three providers; no value is fetched until `injectMembers` runs.
   */
  public ImageViewPhotoFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Glide> mGlideProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mGlideProvider = mGlideProvider;
  }

  public static MembersInjector<ImageViewPhotoFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Glide> mGlideProvider) {
    return new ImageViewPhotoFragment_MembersInjector(
        mJoyAnalyticsProvider, mNetworkUtilProvider, mGlideProvider);
  }

  @Override
  public void injectMembers(ImageViewPhotoFragment instance) {
    // The superclass's fields are filled before the subclass's own Glide field.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMGlide(instance, mGlideProvider.get());
  }

  /**
   * Writes the field directly, which is why `mGlide` in the fragment is package-visible rather
   * than private.
   */
  public static void injectMGlide(ImageViewPhotoFragment instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }
}
