/*
 * Fills the eight dependency fields of a MediaSelectionVideoModel from Provider objects that are
 * stored when this injector is built. injectMembers takes one value from each provider in a fixed
 * order and passes it to a matching static setter, which writes the field on the model directly.
 * The static setters can also be called alone to set a single field. Until injectMembers runs, the
 * model's dependency fields keep whatever values they already had.
 */
package co.ixletro.joyapp.fragments.controllers;

import android.content.Context;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.services.albums.creation.AlbumImporterService;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MediaSelectionVideoModel_MembersInjector implements MembersInjector<MediaSelectionVideoModel> {
  /**
   * Each provider is kept as passed and is not called here, so building the injector creates none
   * of the dependencies.
   */
  private final Provider<CreateAlbumContext> mCreateAlbumContextProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AlbumsService> mAlbumsServiceProvider;

  private final Provider<MediaProvidersController> mMediaProvidersControllerProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<AlbumImporterService> mAlbumImporterServiceProvider;

  /**
   * Every parameter has a different Provider type argument, so passing arguments in the wrong
   * order fails to compile instead of wiring a field to the wrong dependency.
   */
  public MediaSelectionVideoModel_MembersInjector(
      Provider<CreateAlbumContext> mCreateAlbumContextProvider,
      Provider<Context> mContextProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<AlbumImporterService> mAlbumImporterServiceProvider) {
    this.mCreateAlbumContextProvider = mCreateAlbumContextProvider;
    this.mContextProvider = mContextProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
    this.mMediaProvidersControllerProvider = mMediaProvidersControllerProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mAlbumImporterServiceProvider = mAlbumImporterServiceProvider;
  }

  /**
   * Static factory that does exactly what the constructor does but returns the MembersInjector
   * interface type, so callers do not depend on this concrete class.
   */
  public static MembersInjector<MediaSelectionVideoModel> create(
      Provider<CreateAlbumContext> mCreateAlbumContextProvider,
      Provider<Context> mContextProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<AlbumImporterService> mAlbumImporterServiceProvider) {
    return new MediaSelectionVideoModel_MembersInjector(
        mCreateAlbumContextProvider,
        mContextProvider,
        mAlbumsServiceProvider,
        mMediaProvidersControllerProvider,
        mEventBusProvider,
        mPreferencesServiceProvider,
        mJoyAnalyticsProvider,
        mAlbumImporterServiceProvider);
  }

  /**
   * get() is called once per provider on each call, so whether two models share one object depends
   * on each provider's scope. If a get() throws, the fields assigned before it keep their new
   * values and the later ones are left untouched. There is no null check, so a provider that
   * yields null stores null.
   */
  @Override
  public void injectMembers(MediaSelectionVideoModel instance) {
    injectMCreateAlbumContext(instance, mCreateAlbumContextProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
    injectMMediaProvidersController(instance, mMediaProvidersControllerProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    injectMAlbumImporterService(instance, mAlbumImporterServiceProvider.get());
  }

  /**
   * Each static setter writes the field with a plain assignment, so the target field must be
   * visible from this package, and a null instance throws NullPointerException.
   */
  public static void injectMCreateAlbumContext(MediaSelectionVideoModel instance,
      CreateAlbumContext mCreateAlbumContext) {
    instance.mCreateAlbumContext = mCreateAlbumContext;
  }

  public static void injectMContext(MediaSelectionVideoModel instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAlbumsService(MediaSelectionVideoModel instance,
      AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }

  public static void injectMMediaProvidersController(MediaSelectionVideoModel instance,
      MediaProvidersController mMediaProvidersController) {
    instance.mMediaProvidersController = mMediaProvidersController;
  }

  public static void injectMEventBus(MediaSelectionVideoModel instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMPreferencesService(MediaSelectionVideoModel instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMJoyAnalytics(MediaSelectionVideoModel instance,
      JoyAnalytics mJoyAnalytics) {
    instance.mJoyAnalytics = mJoyAnalytics;
  }

  /**
   * This is the last field injectMembers sets, so it is the one left unset if any earlier provider
   * fails.
   */
  public static void injectMAlbumImporterService(MediaSelectionVideoModel instance,
      AlbumImporterService mAlbumImporterService) {
    instance.mAlbumImporterService = mAlbumImporterService;
  }
}
