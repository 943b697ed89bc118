/*
 * Fills the dependency fields of a MediaProvidersController from javax.inject Providers. The eight
 * providers are stored at construction, and injectMembers later calls get() on each one and passes
 * the result to a matching static setter that assigns one field on the target. The static setters
 * can also be called on their own to set a single field with a value already in hand. The target's
 * fields must be visible from this package, because the setters assign them directly.
 */
package co.ixletro.joyapp.fragments.controllers;

import android.content.Context;

import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.services.mediaproviders.FacebookProvider;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;
import co.ixletro.services.mediaproviders.InstagramProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MediaProvidersController_MembersInjector implements MembersInjector<MediaProvidersController> {
  /**
   * There is one provider per injected field, and none is checked for null here, so a null
   * provider only fails once injectMembers calls get() on it.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<DropboxProvider> mDropboxProvider;

  private final Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider;

  private final Provider<FacebookProvider> mFacebookProvider;

  private final Provider<InstagramProvider> mInstagramProvider;

  private final Provider<IGooglePhotosProvider> mGooglePhotosProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  public MediaProvidersController_MembersInjector(Provider<Context> mContextProvider,
      Provider<DropboxProvider> mDropboxProvider,
      Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider,
      Provider<FacebookProvider> mFacebookProvider,
      Provider<InstagramProvider> mInstagramProvider,
      Provider<IGooglePhotosProvider> mGooglePhotosProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    // Providers are stored as given, not resolved, so no dependency is obtained until
    // injectMembers runs.
    this.mContextProvider = mContextProvider;
    this.mDropboxProvider = mDropboxProvider;
    this.mGoogleOAuthHandlerProvider = mGoogleOAuthHandlerProvider;
    this.mFacebookProvider = mFacebookProvider;
    this.mInstagramProvider = mInstagramProvider;
    this.mGooglePhotosProvider = mGooglePhotosProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Arguments go to the constructor in the same order. Each parameter has a distinct type, so
   * passing them in the wrong order fails to compile rather than mixing up fields.
   */
  public static MembersInjector<MediaProvidersController> create(
      Provider<Context> mContextProvider,
      Provider<DropboxProvider> mDropboxProvider,
      Provider<GoogleOAuthHandler> mGoogleOAuthHandlerProvider,
      Provider<FacebookProvider> mFacebookProvider,
      Provider<InstagramProvider> mInstagramProvider,
      Provider<IGooglePhotosProvider> mGooglePhotosProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    return new MediaProvidersController_MembersInjector(
        mContextProvider,
        mDropboxProvider,
        mGoogleOAuthHandlerProvider,
        mFacebookProvider,
        mInstagramProvider,
        mGooglePhotosProvider,
        mPreferencesServiceProvider,
        mEventBusProvider);
  }

  @Override
  public void injectMembers(MediaProvidersController instance) {
    // Each provider's get() is called once per injectMembers call, in this fixed order, so a
    // provider that builds new objects gives each injected instance its own value. Fields are
    // assigned one at a time. If a later get() throws, the fields set before it stay assigned and
    // the rest keep their previous values.
    injectMContext(instance, mContextProvider.get());
    injectMDropboxProvider(instance, mDropboxProvider.get());
    injectMGoogleOAuthHandler(instance, mGoogleOAuthHandlerProvider.get());
    injectMFacebookProvider(instance, mFacebookProvider.get());
    injectMInstagramProvider(instance, mInstagramProvider.get());
    injectMGooglePhotosProvider(instance, mGooglePhotosProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * This overwrites any value the field already holds, and passing null clears it.
   */
  public static void injectMContext(MediaProvidersController instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMDropboxProvider(
      MediaProvidersController instance, DropboxProvider mDropboxProvider) {
    instance.mDropboxProvider = mDropboxProvider;
  }

  public static void injectMGoogleOAuthHandler(
      MediaProvidersController instance, GoogleOAuthHandler mGoogleOAuthHandler) {
    instance.mGoogleOAuthHandler = mGoogleOAuthHandler;
  }

  public static void injectMFacebookProvider(
      MediaProvidersController instance, FacebookProvider mFacebookProvider) {
    instance.mFacebookProvider = mFacebookProvider;
  }

  public static void injectMInstagramProvider(
      MediaProvidersController instance, InstagramProvider mInstagramProvider) {
    instance.mInstagramProvider = mInstagramProvider;
  }

  /**
   * The field is typed by the interface, so whatever implementation the provider returns is stored
   * unchanged.
   */
  public static void injectMGooglePhotosProvider(
      MediaProvidersController instance, IGooglePhotosProvider mGooglePhotosProvider) {
    instance.mGooglePhotosProvider = mGooglePhotosProvider;
  }

  public static void injectMPreferencesService(
      MediaProvidersController instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  /**
   * This only stores the reference. It does not register the instance with the bus.
   */
  public static void injectMEventBus(MediaProvidersController instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
