/*
 * Supplies DBJobManager to the dependency graph by forwarding to the module's jobDBManager().
 * get() and the static jobDBManager(ApplicationModule) take the same path, so the null check holds
 * whether the instance comes through the Factory or from a direct call.
 */
package co.ixletro.joyapp.di;

import co.ixletro.services.jobs.DBJobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps jobDBManager() of the given module, which hands back the DB job manager built in the
 * module's constructor.
 */
public final class ApplicationModule_JobDBManagerFactory implements Factory<DBJobManager> {
  /**
   * The constructor does not check this for null, so a null module fails only on the first get().
   */
  private final ApplicationModule module;

  public ApplicationModule_JobDBManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DBJobManager get() {
    return jobDBManager(module);
  }

  public static ApplicationModule_JobDBManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_JobDBManagerFactory(module);
  }

  /**
   * A null from the module method fails here with NullPointerException.
   */
  public static DBJobManager jobDBManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.jobDBManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
