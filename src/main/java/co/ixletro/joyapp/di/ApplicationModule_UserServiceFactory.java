/*
 * Provides UserService through the module's userService(). get() and the static helper follow one
 * path, so the null check applies however the service is requested.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps userService() of the given module and calls it again on every get(), without caching.
 */
public final class ApplicationModule_UserServiceFactory implements Factory<UserService> {
  /**
   * Not validated on construction; a null module shows up as NullPointerException on the first
   * get().
   */
  private final ApplicationModule module;

  public ApplicationModule_UserServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UserService get() {
    return userService(module);
  }

  public static ApplicationModule_UserServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_UserServiceFactory(module);
  }

  /**
   * A null from the module method fails here with NullPointerException.
   */
  public static UserService userService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.userService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
