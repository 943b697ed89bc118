/*
 * Sets the three @Inject fields of MediaGridAdapter from Dagger providers. injectMembers takes one
 * value from each provider on every call and assigns them in order: Glide, then
 * PhotoMetricsService, then EventBus. create wraps the three providers in a new injector.
 */
package co.ixletro.joyapp.adapters;

import co.ixletro.services.PhotoMetricsService;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MediaGridAdapter_MembersInjector
    implements MembersInjector<MediaGridAdapter> {
  private final Provider<Glide> mGlideProvider;

  private final Provider<PhotoMetricsService> mPhotoMetricsServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  public MediaGridAdapter_MembersInjector(
      Provider<Glide> mGlideProvider,
      Provider<PhotoMetricsService> mPhotoMetricsServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mGlideProvider = mGlideProvider;
    this.mPhotoMetricsServiceProvider = mPhotoMetricsServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Calls get() on every provider for each injection, so the scope of each binding decides whether
   * instances are shared.
   */
  @Override
  public void injectMembers(MediaGridAdapter instance) {
    injectMGlide(instance, mGlideProvider.get());
    injectMPhotoMetricsService(instance, mPhotoMetricsServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static MembersInjector<MediaGridAdapter> create(
      Provider<Glide> mGlideProvider,
      Provider<PhotoMetricsService> mPhotoMetricsServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    return new MediaGridAdapter_MembersInjector(
        mGlideProvider, mPhotoMetricsServiceProvider, mEventBusProvider);
  }

  /**
   * These static helpers assign the adapter's fields directly, which requires those fields to be
   * visible within this package rather than private.
   */
  public static void injectMGlide(MediaGridAdapter instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }

  public static void injectMPhotoMetricsService(
      MediaGridAdapter instance, PhotoMetricsService mPhotoMetricsService) {
    instance.mPhotoMetricsService = mPhotoMetricsService;
  }

  public static void injectMEventBus(MediaGridAdapter instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
