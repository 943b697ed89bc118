/*
 * Provides RegistrationService by forwarding to the module's registrationService(). The static
 * helper performs the null check and get() is a thin call into it, so both entry points fail the
 * same way.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.RegistrationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps registrationService() of the given module. No caching here: every get() builds through the
 * module.
 */
public final class ApplicationModule_RegistrationServiceFactory implements Factory<RegistrationService> {
  /**
   * Kept for the factory's lifetime. Since no result is stored, every get() runs the module method
   * again.
   */
  private final ApplicationModule module;

  public ApplicationModule_RegistrationServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RegistrationService get() {
    return registrationService(module);
  }

  public static ApplicationModule_RegistrationServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_RegistrationServiceFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static RegistrationService registrationService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.registrationService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
