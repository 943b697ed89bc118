/*
 * Acts as the Dagger MembersInjector for StaticPageService, copying one value from each of two
 * Providers into its package-private JobManager and DBJobManager fields. The instance stores the
 * providers and calls get() on each every time injectMembers runs, in field order. The static
 * setters assign a single field and are reachable because both classes sit in one package.
 */
package co.ixletro.services;

import co.ixletro.services.jobs.DBJobManager;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class StaticPageService_MembersInjector implements MembersInjector<StaticPageService> {
  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<DBJobManager> mDBJobManagerProvider;

  public StaticPageService_MembersInjector(
      Provider<JobManager> mJobManagerProvider, Provider<DBJobManager> mDBJobManagerProvider) {
    this.mJobManagerProvider = mJobManagerProvider;
    this.mDBJobManagerProvider = mDBJobManagerProvider;
  }

  public static MembersInjector<StaticPageService> create(
      Provider<JobManager> mJobManagerProvider, Provider<DBJobManager> mDBJobManagerProvider) {
    return new StaticPageService_MembersInjector(mJobManagerProvider, mDBJobManagerProvider);
  }

  /**
   * Reuses the static setters, so both paths assign the fields the same way.
   */
  @Override
  public void injectMembers(StaticPageService instance) {
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMDBJobManager(instance, mDBJobManagerProvider.get());
  }

  public static void injectMJobManager(StaticPageService instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  public static void injectMDBJobManager(
      StaticPageService instance, DBJobManager mDBJobManager) {
    instance.mDBJobManager = mDBJobManager;
  }
}
