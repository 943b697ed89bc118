/*
 * Fills the two injected fields of a FeedPhotoListAdapter from Dagger providers. injectMembers
 * pulls one value from each provider per call and writes the metrics service first, then Glide,
 * while the static helpers each set a single field.
 */
package co.ixletro.joyapp.adapters;

import co.ixletro.services.PhotoMetricsService;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedPhotoListAdapter_MembersInjector implements MembersInjector<FeedPhotoListAdapter> {
  private final Provider<PhotoMetricsService> mPhotoMetricsServiceProvider;

  private final Provider<Glide> mGlideProvider;

  public FeedPhotoListAdapter_MembersInjector(Provider<PhotoMetricsService> mPhotoMetricsServiceProvider,
      Provider<Glide> mGlideProvider) {
    this.mPhotoMetricsServiceProvider = mPhotoMetricsServiceProvider;
    this.mGlideProvider = mGlideProvider;
  }

  public static MembersInjector<FeedPhotoListAdapter> create(
      Provider<PhotoMetricsService> mPhotoMetricsServiceProvider,
      Provider<Glide> mGlideProvider) {
    return new FeedPhotoListAdapter_MembersInjector(mPhotoMetricsServiceProvider, mGlideProvider);
  }

  /**
   * Each call asks the providers again, so whether two adapters share an instance depends on how
   * the providers are scoped.
   */
  @Override
  public void injectMembers(FeedPhotoListAdapter instance) {
    injectMPhotoMetricsService(instance, mPhotoMetricsServiceProvider.get());
    injectMGlide(instance, mGlideProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the adapter's
   * package.
   */
  public static void injectMPhotoMetricsService(FeedPhotoListAdapter instance,
      PhotoMetricsService mPhotoMetricsService) {
    instance.mPhotoMetricsService = mPhotoMetricsService;
  }

  public static void injectMGlide(FeedPhotoListAdapter instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }
}
