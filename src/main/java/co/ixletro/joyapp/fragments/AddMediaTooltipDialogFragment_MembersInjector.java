/*
 * Sets the one injected field of AddMediaTooltipDialogFragment, the feature-flag store, from a
 * Provider. injectMembers reads the provider once per call and passes the value to the public
 * static setter, which assigns the field directly.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.joyapp.services.system.FeatureFlagsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMediaTooltipDialogFragment_MembersInjector implements MembersInjector<AddMediaTooltipDialogFragment> {
  private final Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider;

  public AddMediaTooltipDialogFragment_MembersInjector(
      Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider) {
    this.mFeatureFlagsStoreProvider = mFeatureFlagsStoreProvider;
  }

  public static MembersInjector<AddMediaTooltipDialogFragment> create(
      Provider<FeatureFlagsStore> mFeatureFlagsStoreProvider) {
    return new AddMediaTooltipDialogFragment_MembersInjector(mFeatureFlagsStoreProvider);
  }

  @Override
  public void injectMembers(AddMediaTooltipDialogFragment instance) {
    injectMFeatureFlagsStore(instance, mFeatureFlagsStoreProvider.get());
  }

  public static void injectMFeatureFlagsStore(AddMediaTooltipDialogFragment instance,
      FeatureFlagsStore mFeatureFlagsStore) {
    // The field is package-visible, so this class in the same package can assign it without
    // reflection.
    instance.mFeatureFlagsStore = mFeatureFlagsStore;
  }
}
