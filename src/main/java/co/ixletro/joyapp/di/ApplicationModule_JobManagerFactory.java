/*
 * Supplies the job queue's JobManager by forwarding to the module's jobManager(). get() goes
 * through the static helper, so both entry points share the null check.
 */
package co.ixletro.joyapp.di;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps jobManager() of the given module, which hands back the manager built in the module's
 * constructor.
 */
public final class ApplicationModule_JobManagerFactory implements Factory<JobManager> {
  /**
   * Read on every get(). This factory keeps no copy of the JobManager, so whether callers share
   * one instance depends entirely on the module.
   */
  private final ApplicationModule module;

  public ApplicationModule_JobManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public JobManager get() {
    return jobManager(module);
  }

  public static ApplicationModule_JobManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_JobManagerFactory(module);
  }

  /**
   * A null from the module method fails here with NullPointerException.
   */
  public static JobManager jobManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.jobManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
