/*
 * Supplies IDimensionsProvider through the Factory interface by calling
 * CommonsModule.dimensionsProvider() on the stored module.
 */
package co.ixletro.di;

import co.ixletro.services.system.IDimensionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_DimensionsProviderFactory implements Factory<IDimensionsProvider> {
  /**
   * Final and set only in the constructor, so every get() asks the same module instance.
   */
  private final CommonsModule module;

  public CommonsModule_DimensionsProviderFactory(CommonsModule module) {
    this.module = module;
  }

  @Override
  public IDimensionsProvider get() {
    return dimensionsProvider(module);
  }

  public static CommonsModule_DimensionsProviderFactory create(CommonsModule module) {
    return new CommonsModule_DimensionsProviderFactory(module);
  }

  /**
   * Rejects a null result by throwing a NullPointerException with this message.
   */
  public static IDimensionsProvider dimensionsProvider(CommonsModule instance) {
    return Preconditions.checkNotNull(instance.dimensionsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
