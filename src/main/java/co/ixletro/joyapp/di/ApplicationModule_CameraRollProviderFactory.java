/*
 * Hands Dagger the ICameraRollProvider chosen by ApplicationModule.cameraRollProvider(), where
 * SDK_INT above P yields CameraRollProviderAndroidQ and older devices get CameraRollProvider;
 * get() and the static method share one path, and a null return throws NullPointerException.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.mediaproviders.ICameraRollProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_CameraRollProviderFactory implements Factory<ICameraRollProvider> {
  private final ApplicationModule module;

  public ApplicationModule_CameraRollProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ICameraRollProvider get() {
    // The SDK check runs again on every call, though its answer stays the same on a given device.
    return cameraRollProvider(module);
  }

  public static ApplicationModule_CameraRollProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_CameraRollProviderFactory(module);
  }

  public static ICameraRollProvider cameraRollProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.cameraRollProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
