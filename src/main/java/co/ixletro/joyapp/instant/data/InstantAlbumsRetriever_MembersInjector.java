/*
 * Injects the three dependencies of an InstantAlbumsRetriever: a media providers controller, a
 * Context and a feature flags store. The providers are kept from construction. On each
 * injectMembers call, one value is pulled from each provider and handed to the matching static
 * inject method, which assigns the field directly.
 */
package co.ixletro.joyapp.instant.data;

import android.content.Context;

import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstantAlbumsRetriever_MembersInjector implements MembersInjector<InstantAlbumsRetriever> {
  private final Provider<MediaProvidersController> mMediaProvidersControllerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider;

  public InstantAlbumsRetriever_MembersInjector(
      Provider<MediaProvidersController> mMediaProvidersControllerProvider,
      Provider<Context> mContextProvider,
      Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider) {
    this.mMediaProvidersControllerProvider = mMediaProvidersControllerProvider;
    this.mContextProvider = mContextProvider;
    this.mFeatureFlagsStoreProvider = mFeatureFlagsStoreProvider;
  }

  public static MembersInjector<InstantAlbumsRetriever> create(
      Provider<MediaProvidersController> mMediaProvidersControllerProvider,
      Provider<Context> mContextProvider,
      Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider) {
    // Same as the constructor, offered as a static entry point.
    return new InstantAlbumsRetriever_MembersInjector(mMediaProvidersControllerProvider, mContextProvider, mFeatureFlagsStoreProvider);
  }

  @Override
  public void injectMembers(InstantAlbumsRetriever instance) {
    // Values are requested in this order; a get() that throws leaves the earlier fields already
    // written on the instance.
    injectMMediaProvidersController(instance, mMediaProvidersControllerProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMFeatureFlagsStore(instance, mFeatureFlagsStoreProvider.get());
  }

  public static void injectMMediaProvidersController(InstantAlbumsRetriever instance,
      MediaProvidersController mMediaProvidersController) {
    instance.mMediaProvidersController = mMediaProvidersController;
  }

  public static void injectMContext(InstantAlbumsRetriever instance, Context mContext) {
    // The target field here is mContext, not context as on InstantAlbumManager, so each injector
    // writes only its own class's field names.
    instance.mContext = mContext;
  }

  public static void injectMFeatureFlagsStore(InstantAlbumsRetriever instance,
      FeatureFlagsStore mFeatureFlagsStore) {
    // The value is stored without checks, including null if the provider returns it.
    instance.mFeatureFlagsStore = mFeatureFlagsStore;
  }
}
