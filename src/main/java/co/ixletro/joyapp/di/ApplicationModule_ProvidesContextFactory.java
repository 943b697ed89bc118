/*
 * Supplies an android.content.Context by forwarding get() to the static
 * providesContext(ApplicationModule), which calls the module and throws on null.
 */
package co.ixletro.joyapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps providesContext() of the given module. Each get() asks the module for the application
 * context again.
 */
public final class ApplicationModule_ProvidesContextFactory implements Factory<Context> {
  /**
   * The factory's only state. A null module is accepted here and fails later, on the first get().
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvidesContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  /**
   * Same effect as the constructor, with no extra checks.
   */
  public static ApplicationModule_ProvidesContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesContextFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static Context providesContext(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
