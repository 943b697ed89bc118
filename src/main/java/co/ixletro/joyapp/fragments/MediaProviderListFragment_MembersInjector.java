/*
 * Fills the two injected fields of a MediaProviderListFragment from Dagger providers. The injector
 * holds only the providers, so one instance can inject any number of fragments. Each injectMembers
 * call pulls a value from every provider and hands it to the matching static setter, the
 * feature-flag store first and then the controller.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaProviderListFragment_MembersInjector implements MembersInjector<MediaProviderListFragment> {
  private final Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider;

  private final Provider<MediaProvidersController> mMediaProvidersControllerProvider;

  public MediaProviderListFragment_MembersInjector(Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider, Provider<MediaProvidersController> mMediaProvidersControllerProvider) {
    this.mFeatureFlagsStoreProvider = mFeatureFlagsStoreProvider;
    this.mMediaProvidersControllerProvider = mMediaProvidersControllerProvider;
  }

  /**
   * Factory used by generated components; it just wraps the two providers.
   */
  public static MembersInjector<MediaProviderListFragment> create(Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider, Provider<MediaProvidersController> mMediaProvidersControllerProvider) {
    return new MediaProviderListFragment_MembersInjector(mFeatureFlagsStoreProvider, mMediaProvidersControllerProvider);
  }

  @Override
  public void injectMembers(MediaProviderListFragment instance) {
    // get() runs on every injection, so whether fragments share one store or controller depends on
    // how each provider is scoped.
    injectMFeatureFlagsStore(instance, mFeatureFlagsStoreProvider.get());
    injectMMediaProvidersController(instance, mMediaProvidersControllerProvider.get());
  }

  /**
   * Static so a component can also set this field directly on an existing fragment.
   */
  public static void injectMFeatureFlagsStore(MediaProviderListFragment instance, FeatureFlagsStore mFeatureFlagsStore) {
    instance.mFeatureFlagsStore = mFeatureFlagsStore;
  }

  public static void injectMMediaProvidersController(MediaProviderListFragment instance, MediaProvidersController mMediaProvidersController) {
    instance.mMediaProvidersController = mMediaProvidersController;
  }
}
