/*
 * Fills the dependency fields of an InstantAlbumManager after it has been built, following
 * Dagger's members-injection contract. The five providers are captured at construction and never
 * replaced. Each injectMembers call asks every provider for one value and writes it straight into
 * the matching field of the given instance. The static inject methods do the per-field writes, so
 * a caller can also use them on their own to set a single field. Because the fields are assigned
 * directly rather than through setters, those fields on InstantAlbumManager must stay visible from
 * this package.
 */
package co.ixletro.joyapp.instant.data;

import android.content.Context;

import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.mediaproviders.ICameraRollProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One injector can serve any number of instances, since it keeps only providers and no
 * per-instance state.
 */
public final class InstantAlbumManager_MembersInjector implements MembersInjector<InstantAlbumManager> {
  private final Provider<MediaProvidersController> mMediaProvidersControllerProvider;

  private final Provider<ICameraRollProvider> mCameraRollProvider;

  private final Provider<DevicePreferencesService> mPreferenceServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider;

  public InstantAlbumManager_MembersInjector(
      Provider<MediaProvidersController> mMediaProvidersControllerProvider,
      Provider<ICameraRollProvider> mCameraRollProvider,
      Provider<DevicePreferencesService> mPreferenceServiceProvider,
      Provider<Context> contextProvider,
      Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider) {
    this.mMediaProvidersControllerProvider = mMediaProvidersControllerProvider;
    this.mCameraRollProvider = mCameraRollProvider;
    this.mPreferenceServiceProvider = mPreferenceServiceProvider;
    this.contextProvider = contextProvider;
    this.mFeatureFlagsStoreProvider = mFeatureFlagsStoreProvider;
  }

  /**
   * Static factory that behaves the same as calling the constructor with the same five providers.
   */
  public static MembersInjector<InstantAlbumManager> create(
      Provider<MediaProvidersController> mMediaProvidersControllerProvider,
      Provider<ICameraRollProvider> mCameraRollProvider,
      Provider<DevicePreferencesService> mPreferenceServiceProvider,
      Provider<Context> contextProvider,
      Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider) {
    return new InstantAlbumManager_MembersInjector(mMediaProvidersControllerProvider, mCameraRollProvider, mPreferenceServiceProvider, contextProvider, mFeatureFlagsStoreProvider);
  }

  /**
   * A fresh get() is made on every provider for every instance passed in; whether that yields
   * shared or new objects depends on how each binding is provided.
   */
  @Override
  public void injectMembers(InstantAlbumManager instance) {
    // Fields are filled in this fixed order: controller, camera roll, preferences, context,
    // feature flags; if one get() throws, the fields before it stay set and the rest stay unset.
    injectMMediaProvidersController(instance, mMediaProvidersControllerProvider.get());
    injectMCameraRollProvider(instance, mCameraRollProvider.get());
    injectMPreferenceService(instance, mPreferenceServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectMFeatureFlagsStore(instance, mFeatureFlagsStoreProvider.get());
  }

  public static void injectMMediaProvidersController(InstantAlbumManager instance,
      MediaProvidersController mMediaProvidersController) {
    // No null check is made, so a null returned by the provider is stored as is.
    instance.mMediaProvidersController = mMediaProvidersController;
  }

  public static void injectMCameraRollProvider(InstantAlbumManager instance,
      ICameraRollProvider mCameraRollProvider) {
    instance.mCameraRollProvider = mCameraRollProvider;
  }

  public static void injectMPreferenceService(InstantAlbumManager instance,
      DevicePreferencesService mPreferenceService) {
    instance.mPreferenceService = mPreferenceService;
  }

  public static void injectContext(InstantAlbumManager instance, Context context) {
    instance.context = context;
  }

  public static void injectMFeatureFlagsStore(InstantAlbumManager instance, FeatureFlagsStore mFeatureFlagsStore) {
    instance.mFeatureFlagsStore = mFeatureFlagsStore;
  }
}
