/*
 * Serves the IGooglePhotosProvider interface through a Factory, so consumers ask for the interface
 * and get whatever CommonsModule.googlePhotosProvider() returns.
 */
package co.ixletro.di;

import co.ixletro.services.mediaproviders.IGooglePhotosProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds the module for the factory's lifetime; get() calls into it each time rather than
 * remembering an earlier result.
 */
public final class CommonsModule_GooglePhotosProviderFactory implements Factory<IGooglePhotosProvider> {
  private final CommonsModule module;

  public CommonsModule_GooglePhotosProviderFactory(CommonsModule module) {
    this.module = module;
  }

  @Override
  public IGooglePhotosProvider get() {
    return googlePhotosProvider(module);
  }

  public static CommonsModule_GooglePhotosProviderFactory create(CommonsModule module) {
    return new CommonsModule_GooglePhotosProviderFactory(module);
  }

  public static IGooglePhotosProvider googlePhotosProvider(CommonsModule instance) {
    return Preconditions.checkNotNull(instance.googlePhotosProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
