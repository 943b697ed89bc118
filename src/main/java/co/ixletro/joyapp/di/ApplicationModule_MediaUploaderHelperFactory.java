/*
 * Supplies MediaUploaderHelper by sending get() through the static
 * mediaUploaderHelper(ApplicationModule), which calls the module and refuses a null result before
 * it can be injected.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.upload.MediaUploaderHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps mediaUploaderHelper() of the given module. No instance is cached here; each get() asks the
 * module.
 */
public final class ApplicationModule_MediaUploaderHelperFactory implements Factory<MediaUploaderHelper> {
  /**
   * The factory's only state. Because nothing is memoised, each get() runs the module method again
   * and returns whatever it produces.
   */
  private final ApplicationModule module;

  public ApplicationModule_MediaUploaderHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MediaUploaderHelper get() {
    return mediaUploaderHelper(module);
  }

  public static ApplicationModule_MediaUploaderHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_MediaUploaderHelperFactory(module);
  }

  /**
   * A null return from the module throws NullPointerException with this message.
   */
  public static MediaUploaderHelper mediaUploaderHelper(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.mediaUploaderHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
