/*
 * Wraps CommonsModule.cameraRollProvider() as a Factory for the ICameraRollProvider interface,
 * keeping the module given at construction and delegating to it on each get().
 */
package co.ixletro.di;

import co.ixletro.services.mediaproviders.ICameraRollProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_CameraRollProviderFactory implements Factory<ICameraRollProvider> {
  private final CommonsModule module;

  public CommonsModule_CameraRollProviderFactory(CommonsModule module) {
    this.module = module;
  }

  @Override
  public ICameraRollProvider get() {
    return cameraRollProvider(module);
  }

  public static CommonsModule_CameraRollProviderFactory create(CommonsModule module) {
    return new CommonsModule_CameraRollProviderFactory(module);
  }

  /**
   * Static so the value can be taken without a factory object; a null from the module becomes a
   * NullPointerException.
   */
  public static ICameraRollProvider cameraRollProvider(CommonsModule instance) {
    return Preconditions.checkNotNull(instance.cameraRollProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
