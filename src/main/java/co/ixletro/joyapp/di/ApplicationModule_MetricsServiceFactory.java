/*
 * Provides PhotoMetricsService through the module's metricsService(). get() and the static helper
 * share one code path, so both callers get the same not-null guarantee.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.PhotoMetricsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps metricsService() of the given module. No caching here: every get() builds through the
 * module.
 */
public final class ApplicationModule_MetricsServiceFactory implements Factory<PhotoMetricsService> {
  /**
   * Set once by the constructor without validation; a null here becomes NullPointerException on
   * the first get().
   */
  private final ApplicationModule module;

  public ApplicationModule_MetricsServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PhotoMetricsService get() {
    return metricsService(module);
  }

  public static ApplicationModule_MetricsServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_MetricsServiceFactory(module);
  }

  /**
   * A null return from the module throws NullPointerException with this message.
   */
  public static PhotoMetricsService metricsService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.metricsService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
