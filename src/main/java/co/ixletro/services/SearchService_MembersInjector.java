/*
 * Fills SearchService's two @Inject fields from Providers as a Dagger MembersInjector.
 * injectMembers calls get() on each Provider per run and sets the JobManager before the
 * DBJobManager. The static per-field methods can set either field alone, and they work because the
 * fields are package-private in the same package.
 */
package co.ixletro.services;

import co.ixletro.services.jobs.DBJobManager;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SearchService_MembersInjector implements MembersInjector<SearchService> {
  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<DBJobManager> mDBJobManagerProvider;

  public SearchService_MembersInjector(
      Provider<JobManager> mJobManagerProvider, Provider<DBJobManager> mDBJobManagerProvider) {
    this.mJobManagerProvider = mJobManagerProvider;
    this.mDBJobManagerProvider = mDBJobManagerProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<SearchService> create(
      Provider<JobManager> mJobManagerProvider, Provider<DBJobManager> mDBJobManagerProvider) {
    return new SearchService_MembersInjector(mJobManagerProvider, mDBJobManagerProvider);
  }

  @Override
  public void injectMembers(SearchService instance) {
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMDBJobManager(instance, mDBJobManagerProvider.get());
  }

  public static void injectMJobManager(SearchService instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  public static void injectMDBJobManager(SearchService instance, DBJobManager mDBJobManager) {
    instance.mDBJobManager = mDBJobManager;
  }
}
