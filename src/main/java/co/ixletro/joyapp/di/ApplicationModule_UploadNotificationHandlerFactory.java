/*
 * Provides the IUploadNotificationHandler interface by sending get() through the static
 * uploadNotificationHandler(ApplicationModule), which calls the module and throws
 * NullPointerException on a null handler.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.upload.IUploadNotificationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps uploadNotificationHandler() of the given module. Each get() returns a new handler from the
 * module.
 */
public final class ApplicationModule_UploadNotificationHandlerFactory implements Factory<IUploadNotificationHandler> {
  /**
   * Consulted again on every get(). The factory stores no handler, so each injection receives
   * whatever the module returns at that time, shared or not.
   */
  private final ApplicationModule module;

  public ApplicationModule_UploadNotificationHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IUploadNotificationHandler get() {
    return uploadNotificationHandler(module);
  }

  /**
   * Same as the constructor, without argument checks.
   */
  public static ApplicationModule_UploadNotificationHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_UploadNotificationHandlerFactory(module);
  }

  /**
   * The handler itself is checked for null here, not the intent it later builds.
   */
  public static IUploadNotificationHandler uploadNotificationHandler(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.uploadNotificationHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
