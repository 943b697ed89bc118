/*
 * Assigns the Glide instance and the metrics service to a FacesListAdapter's package-private
 * fields, taking a value from each provider on every injectMembers call. The static inject methods
 * set a single field each, and create builds an injector from the same two providers.
 */
package co.ixletro.joyapp.adapters;

import co.ixletro.services.PhotoMetricsService;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacesListAdapter_MembersInjector implements MembersInjector<FacesListAdapter> {
  private final Provider<Glide> mGlideProvider;

  private final Provider<PhotoMetricsService> mPhotoMetricsServiceProvider;

  public FacesListAdapter_MembersInjector(Provider<Glide> mGlideProvider,
      Provider<PhotoMetricsService> mPhotoMetricsServiceProvider) {
    this.mGlideProvider = mGlideProvider;
    this.mPhotoMetricsServiceProvider = mPhotoMetricsServiceProvider;
  }

  public static MembersInjector<FacesListAdapter> create(Provider<Glide> mGlideProvider,
      Provider<PhotoMetricsService> mPhotoMetricsServiceProvider) {
    return new FacesListAdapter_MembersInjector(mGlideProvider, mPhotoMetricsServiceProvider);
  }

  @Override
  public void injectMembers(FacesListAdapter instance) {
    // Both fields must be set before any view holder is created, because each holder reads the
    // metrics service in its constructor.
    injectMGlide(instance, mGlideProvider.get());
    injectMPhotoMetricsService(instance, mPhotoMetricsServiceProvider.get());
  }

  public static void injectMGlide(FacesListAdapter instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }

  public static void injectMPhotoMetricsService(FacesListAdapter instance,
      PhotoMetricsService mPhotoMetricsService) {
    instance.mPhotoMetricsService = mPhotoMetricsService;
  }
}
