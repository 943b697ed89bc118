/*
 * Provides ITooltipService by passing get() to the static tooltipService(ApplicationModule), which
 * calls the module and refuses a null service.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.tooltips.ITooltipService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps tooltipService() of the given module. Each get() builds a new service through the module.
 */
public final class ApplicationModule_TooltipServiceFactory implements Factory<ITooltipService> {
  /**
   * Set once without validation. Each get() dereferences it, so a null module fails on the first
   * request rather than at construction.
   */
  private final ApplicationModule module;

  public ApplicationModule_TooltipServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ITooltipService get() {
    return tooltipService(module);
  }

  /**
   * Equivalent to the constructor; it returns a new factory on each call.
   */
  public static ApplicationModule_TooltipServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_TooltipServiceFactory(module);
  }

  /**
   * A null return from the module throws NullPointerException with this message.
   */
  public static ITooltipService tooltipService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.tooltipService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
