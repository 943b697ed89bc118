/*
 * Sets the image loader and photo metrics service fields of a PhotoViewerAdapter for Dagger's
 * MembersInjector contract. create wraps the two providers into an injector. injectMembers takes
 * one value from each provider, image loader first, and hands it to a static setter. That setter
 * writes the adapter's package-visible field directly.
 */
package co.ixletro.joyapp.adapters;

import co.ixletro.services.PhotoMetricsService;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoViewerAdapter_MembersInjector implements MembersInjector<PhotoViewerAdapter> {
  private final Provider<Glide> mGlideProvider;

  private final Provider<PhotoMetricsService> mPhotoMetricsServiceProvider;

  public PhotoViewerAdapter_MembersInjector(Provider<Glide> mGlideProvider,
      Provider<PhotoMetricsService> mPhotoMetricsServiceProvider) {
    this.mGlideProvider = mGlideProvider;
    this.mPhotoMetricsServiceProvider = mPhotoMetricsServiceProvider;
  }

  public static MembersInjector<PhotoViewerAdapter> create(Provider<Glide> mGlideProvider,
      Provider<PhotoMetricsService> mPhotoMetricsServiceProvider) {
    return new PhotoViewerAdapter_MembersInjector(mGlideProvider, mPhotoMetricsServiceProvider);
  }

  @Override
  public void injectMembers(PhotoViewerAdapter instance) {
    // Each call asks both providers again, so two adapters get the same objects only when the
    // providers return shared instances.
    injectMGlide(instance, mGlideProvider.get());
    injectMPhotoMetricsService(instance, mPhotoMetricsServiceProvider.get());
  }

  public static void injectMGlide(PhotoViewerAdapter instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }

  public static void injectMPhotoMetricsService(PhotoViewerAdapter instance,
      PhotoMetricsService mPhotoMetricsService) {
    instance.mPhotoMetricsService = mPhotoMetricsService;
  }
}
