/*
 * Fills the three injected fields of a MediaProviderAdapter (image loader, context and media
 * providers controller) through Dagger's MembersInjector contract. create wraps three providers
 * into an injector. injectMembers takes one value from each provider and hands it to a static
 * setter, in the fixed order image loader, context, controller. The static setters write the
 * adapter's fields directly, so those fields must be visible from this package. Each setter is
 * public and can also be called alone to set a single dependency.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;

import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaProviderAdapter_MembersInjector implements MembersInjector<MediaProviderAdapter> {
  private final Provider<Glide> mGlideProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MediaProvidersController> mMediaProvidersControllerProvider;

  public MediaProviderAdapter_MembersInjector(Provider<Glide> mGlideProvider,
      Provider<Context> mContextProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider) {
    this.mGlideProvider = mGlideProvider;
    this.mContextProvider = mContextProvider;
    this.mMediaProvidersControllerProvider = mMediaProvidersControllerProvider;
  }

  public static MembersInjector<MediaProviderAdapter> create(Provider<Glide> mGlideProvider,
      Provider<Context> mContextProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider) {
    return new MediaProviderAdapter_MembersInjector(mGlideProvider, mContextProvider, mMediaProvidersControllerProvider);
  }

  @Override
  public void injectMembers(MediaProviderAdapter instance) {
    // get() is called on each provider once per injectMembers call, so a provider that returns new
    // objects gives every adapter its own instance.
    injectMGlide(instance, mGlideProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMMediaProvidersController(instance, mMediaProvidersControllerProvider.get());
  }

  public static void injectMGlide(MediaProviderAdapter instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }

  public static void injectMContext(MediaProviderAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMMediaProvidersController(MediaProviderAdapter instance,
      MediaProvidersController mMediaProvidersController) {
    instance.mMediaProvidersController = mMediaProvidersController;
  }
}
