/*
 * Provides MediaUploadTracker to the graph. get() passes to the static helper, which calls the
 * module's mediaUploadTracker() and checks the result, so both entry points fail the same way on
 * null.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.upload.MediaUploadTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps mediaUploadTracker() of the given module. Every get() calls it again and gets a new
 * tracker.
 */
public final class ApplicationModule_MediaUploadTrackerFactory implements Factory<MediaUploadTracker> {
  private final ApplicationModule module;

  public ApplicationModule_MediaUploadTrackerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MediaUploadTracker get() {
    return mediaUploadTracker(module);
  }

  /**
   * Static counterpart of the constructor. It performs no checks, so a null module is only
   * detected by the first get().
   */
  public static ApplicationModule_MediaUploadTrackerFactory create(ApplicationModule module) {
    return new ApplicationModule_MediaUploadTrackerFactory(module);
  }

  /**
   * Rejects a null from the module by throwing NullPointerException with this message.
   */
  public static MediaUploadTracker mediaUploadTracker(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.mediaUploadTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
