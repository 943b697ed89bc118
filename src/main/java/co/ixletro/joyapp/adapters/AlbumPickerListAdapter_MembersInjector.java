/*
 * Fills the three injected fields of an AlbumPickerListAdapter from providers. injectMembers asks
 * each provider for a value on every call and assigns the fields directly, which works because
 * those fields are package-private and this class shares the adapter's package. The static inject
 * methods set one field each.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;

import co.ixletro.services.PhotoMetricsService;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumPickerListAdapter_MembersInjector implements MembersInjector<AlbumPickerListAdapter> {
  private final Provider<PhotoMetricsService> mPhotoMetricsServiceProvider;

  private final Provider<Glide> mGlideProvider;

  private final Provider<Context> mContextProvider;

  public AlbumPickerListAdapter_MembersInjector(
      Provider<PhotoMetricsService> mPhotoMetricsServiceProvider,
      Provider<Glide> mGlideProvider,
      Provider<Context> mContextProvider) {
    this.mPhotoMetricsServiceProvider = mPhotoMetricsServiceProvider;
    this.mGlideProvider = mGlideProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<AlbumPickerListAdapter> create(
      Provider<PhotoMetricsService> mPhotoMetricsServiceProvider,
      Provider<Glide> mGlideProvider,
      Provider<Context> mContextProvider) {
    return new AlbumPickerListAdapter_MembersInjector(mPhotoMetricsServiceProvider, mGlideProvider, mContextProvider);
  }

  @Override
  public void injectMembers(AlbumPickerListAdapter instance) {
    // The adapter calls getResources on mContext right after injection in its constructor, so a
    // provider returning null here makes that constructor throw.
    injectMPhotoMetricsService(instance, mPhotoMetricsServiceProvider.get());
    injectMGlide(instance, mGlideProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMPhotoMetricsService(AlbumPickerListAdapter instance,
      PhotoMetricsService mPhotoMetricsService) {
    instance.mPhotoMetricsService = mPhotoMetricsService;
  }

  public static void injectMGlide(AlbumPickerListAdapter instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }

  public static void injectMContext(AlbumPickerListAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
