/*
 * Supplies GroupBadgeService through dagger's Factory interface: get() hands off to the static
 * groupBadgeService(module), which invokes the module and rejects a null result via
 * Preconditions.checkNotNull.
 */
package co.ixletro.joyapp.di;

import co.ixletro.joyapp.services.badging.GroupBadgeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps groupBadgeService() of the given module. No instance is cached here; each get() asks the
 * module.
 */
public final class ApplicationModule_GroupBadgeServiceFactory implements Factory<GroupBadgeService> {
  /**
   * The one module all get() calls are routed to, set at construction.
   */
  private final ApplicationModule module;

  public ApplicationModule_GroupBadgeServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GroupBadgeService get() {
    return groupBadgeService(module);
  }

  /**
   * Builds the same factory as the public constructor.
   */
  public static ApplicationModule_GroupBadgeServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_GroupBadgeServiceFactory(module);
  }

  /**
   * Rejects a null from the module by throwing NullPointerException with this message.
   */
  public static GroupBadgeService groupBadgeService(ApplicationModule instance) {
    // Static, so any module instance can be passed without a factory.
    return Preconditions.checkNotNull(instance.groupBadgeService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
