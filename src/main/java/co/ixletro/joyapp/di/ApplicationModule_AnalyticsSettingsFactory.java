/*
 * Supplies IAnalyticsSettings to Dagger by calling ApplicationModule.analyticsSettings(), which
 * makes a new AnalyticsSettings each time. get() reuses the static helper, so both paths share the
 * null check that throws NullPointerException.
 */
package co.ixletro.joyapp.di;

import co.ixletro.analytics.IAnalyticsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AnalyticsSettingsFactory implements Factory<IAnalyticsSettings> {
  private final ApplicationModule module;

  public ApplicationModule_AnalyticsSettingsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IAnalyticsSettings get() {
    return analyticsSettings(module);
  }

  public static ApplicationModule_AnalyticsSettingsFactory create(ApplicationModule module) {
    return new ApplicationModule_AnalyticsSettingsFactory(module);
  }

  /**
   * Static, so it can be called with a module alone, without a factory instance.
   */
  public static IAnalyticsSettings analyticsSettings(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.analyticsSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
