/*
 * Delivers JoyAnalytics by passing get() to the static joyAnalytics(ApplicationModule), which
 * calls the module and rejects a null result.
 */
package co.ixletro.joyapp.di;

import co.ixletro.analytics.JoyAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps joyAnalytics() of the given module. Each get() builds a new JoyAnalytics and registers its
 * providers again.
 */
public final class ApplicationModule_JoyAnalyticsFactory implements Factory<JoyAnalytics> {
  /**
   * The factory's only state, fixed at construction. get() keeps no cache of its own.
   */
  private final ApplicationModule module;

  public ApplicationModule_JoyAnalyticsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public JoyAnalytics get() {
    return joyAnalytics(module);
  }

  /**
   * Same as calling the constructor: each call makes a separate factory over the given module.
   */
  public static ApplicationModule_JoyAnalyticsFactory create(ApplicationModule module) {
    return new ApplicationModule_JoyAnalyticsFactory(module);
  }

  /**
   * A null return from the module throws NullPointerException with this message.
   */
  public static JoyAnalytics joyAnalytics(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.joyAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
