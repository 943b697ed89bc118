/*
 * Serves FirstMileService through dagger's Factory interface; get() calls the static
 * firstMileService(module), which asks the module and guards the result with
 * Preconditions.checkNotNull.
 */
package co.ixletro.joyapp.di;

import co.ixletro.joyapp.services.system.FirstMileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps firstMileService() of the given module. Every get() calls it again; nothing is cached here.
 */
public final class ApplicationModule_FirstMileServiceFactory implements Factory<FirstMileService> {
  /**
   * The module that all get() calls are routed to, set once.
   */
  private final ApplicationModule module;

  public ApplicationModule_FirstMileServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirstMileService get() {
    return firstMileService(module);
  }

  /**
   * Equivalent to the public constructor.
   */
  public static ApplicationModule_FirstMileServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_FirstMileServiceFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static FirstMileService firstMileService(ApplicationModule instance) {
    // Can be called on any module directly, without a factory object.
    return Preconditions.checkNotNull(instance.firstMileService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
