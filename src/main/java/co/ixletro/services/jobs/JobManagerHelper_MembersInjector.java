/*
 * Sets JobManagerHelper's JobManager field from a provider, resolving it once per injectMembers
 * call; create and the constructor build the same injector.
 */
package co.ixletro.services.jobs;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobManagerHelper_MembersInjector
    implements MembersInjector<JobManagerHelper> {
  private final Provider<JobManager> mJobManagerProvider;

  public JobManagerHelper_MembersInjector(Provider<JobManager> mJobManagerProvider) {
    this.mJobManagerProvider = mJobManagerProvider;
  }

  public static MembersInjector<JobManagerHelper> create(
      Provider<JobManager> mJobManagerProvider) {
    return new JobManagerHelper_MembersInjector(mJobManagerProvider);
  }

  @Override
  public void injectMembers(JobManagerHelper instance) {
    injectMJobManager(instance, mJobManagerProvider.get());
  }

  /**
   * Writes the field directly and replaces any earlier value; it works without a provider.
   */
  public static void injectMJobManager(JobManagerHelper instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }
}
