/*
 * Exposes the module's featureFlagsStore() as a dagger Factory: get() hands off to the static
 * featureFlagsStore(module), which calls the module and turns a null result into a
 * NullPointerException.
 */
package co.ixletro.joyapp.di;

import co.ixletro.joyapp.services.system.FeatureFlagsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps featureFlagsStore() of the given module. Each get() builds a new store over the module's
 * current bus field.
 */
public final class ApplicationModule_FeatureFlagsStoreFactory implements Factory<FeatureFlagsStore> {
  /**
   * Fixed at construction; all get() calls reach this module.
   */
  private final ApplicationModule module;

  public ApplicationModule_FeatureFlagsStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlagsStore get() {
    return featureFlagsStore(module);
  }

  /**
   * Same as calling the public constructor.
   */
  public static ApplicationModule_FeatureFlagsStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_FeatureFlagsStoreFactory(module);
  }

  /**
   * A null store from the module throws NullPointerException with this message.
   */
  public static FeatureFlagsStore featureFlagsStore(ApplicationModule instance) {
    // Works for any module instance passed in, with no factory needed.
    return Preconditions.checkNotNull(instance.featureFlagsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
