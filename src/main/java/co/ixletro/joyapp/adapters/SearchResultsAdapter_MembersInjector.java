/*
 * Sets the adapter's three @Inject fields from Dagger providers, calling each provider once per
 * injectMembers call, in the order Context, Glide, PhotoMetricsService. The static inject methods
 * write the adapter's package-private fields directly, which is why those fields cannot be private
 * and why this class lives in the same package. create returns the same kind of instance as the
 * constructor.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;

import co.ixletro.services.PhotoMetricsService;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsAdapter_MembersInjector
    implements MembersInjector<SearchResultsAdapter> {
  private final Provider<Context> mContextProvider;

  private final Provider<Glide> mGlideProvider;

  private final Provider<PhotoMetricsService> mPhotoMetricsServiceProvider;

  public SearchResultsAdapter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<Glide> mGlideProvider,
      Provider<PhotoMetricsService> mPhotoMetricsServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.mGlideProvider = mGlideProvider;
    this.mPhotoMetricsServiceProvider = mPhotoMetricsServiceProvider;
  }

  public static MembersInjector<SearchResultsAdapter> create(
      Provider<Context> mContextProvider,
      Provider<Glide> mGlideProvider,
      Provider<PhotoMetricsService> mPhotoMetricsServiceProvider) {
    return new SearchResultsAdapter_MembersInjector(mContextProvider, mGlideProvider, mPhotoMetricsServiceProvider);
  }

  @Override
  public void injectMembers(SearchResultsAdapter instance) {
    // A fresh get() on each injection means each adapter receives whatever its provider returns at
    // that moment.
    injectMContext(instance, mContextProvider.get());
    injectMGlide(instance, mGlideProvider.get());
    injectMPhotoMetricsService(instance, mPhotoMetricsServiceProvider.get());
  }

  public static void injectMContext(SearchResultsAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMGlide(SearchResultsAdapter instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }

  public static void injectMPhotoMetricsService(SearchResultsAdapter instance,
      PhotoMetricsService mPhotoMetricsService) {
    instance.mPhotoMetricsService = mPhotoMetricsService;
  }
}
