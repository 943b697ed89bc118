/*
 * Provides NotificationsService. get() passes to the static
 * notificationsService(ApplicationModule), which calls the module method and rejects null, so the
 * direct-call and Factory paths behave the same.
 */
package co.ixletro.joyapp.di;

import co.ixletro.joyapp.services.notifications.NotificationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps notificationsService() of the given module. Every get() calls it again; nothing is cached
 * here.
 */
public final class ApplicationModule_NotificationsServiceFactory implements Factory<NotificationsService> {
  /**
   * Held unchanged for the factory's lifetime. Since nothing is cached, the module method runs on
   * every get(), and any cost or side effects recur each time.
   */
  private final ApplicationModule module;

  public ApplicationModule_NotificationsServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NotificationsService get() {
    return notificationsService(module);
  }

  public static ApplicationModule_NotificationsServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_NotificationsServiceFactory(module);
  }

  /**
   * A null instance from the module throws NullPointerException here.
   */
  public static NotificationsService notificationsService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.notificationsService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
