/*
 * Supplies PreferencesService by calling the module's preferencesService() from the static helper.
 * Both get() and code without a factory can use that helper, so either route refuses a null
 * service.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.PreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps preferencesService() of the given module, which returns the service's own shared instance
 * for the application context.
 */
public final class ApplicationModule_PreferencesServiceFactory implements Factory<PreferencesService> {
  /**
   * The factory's only field, assigned once. A null here is not caught until get() dereferences it
   * and throws NullPointerException.
   */
  private final ApplicationModule module;

  public ApplicationModule_PreferencesServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PreferencesService get() {
    return preferencesService(module);
  }

  public static ApplicationModule_PreferencesServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_PreferencesServiceFactory(module);
  }

  /**
   * A null instance from the module throws NullPointerException with this message.
   */
  public static PreferencesService preferencesService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.preferencesService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
