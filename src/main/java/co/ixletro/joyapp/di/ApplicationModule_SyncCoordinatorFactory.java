/*
 * Supplies LongSyncCoordinator through the module's syncCoordinator(). The static helper owns the
 * null check and get() only calls it, so both routes behave the same.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.LongSyncCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps syncCoordinator() of the given module. Every get() calls it again and gets a new
 * coordinator.
 */
public final class ApplicationModule_SyncCoordinatorFactory implements Factory<LongSyncCoordinator> {
  /**
   * Held for the factory's lifetime. Nothing is memoised here, so whether callers share one
   * coordinator depends on the module.
   */
  private final ApplicationModule module;

  public ApplicationModule_SyncCoordinatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LongSyncCoordinator get() {
    return syncCoordinator(module);
  }

  public static ApplicationModule_SyncCoordinatorFactory create(ApplicationModule module) {
    return new ApplicationModule_SyncCoordinatorFactory(module);
  }

  /**
   * A null from the module method fails here with NullPointerException.
   */
  public static LongSyncCoordinator syncCoordinator(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.syncCoordinator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
