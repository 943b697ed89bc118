/*
 * Supplies RegistrationService's four @Inject fields from javax.inject Providers, implementing
 * Dagger's MembersInjector. injectMembers calls get() on each Provider every time it runs and
 * assigns the results in field order, so whether instances are shared depends on the providers.
 * The static inject methods each set one field. They can reach the fields directly because they
 * share the package with RegistrationService, whose fields are package-private.
 */
package co.ixletro.services;

import android.content.Context;

import co.ixletro.repository.Repository;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ALL")
public final class RegistrationService_MembersInjector
    implements MembersInjector<RegistrationService> {
  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<Context> mAppContextProvider;

  private final Provider<Repository> mRepositoryProvider;

  private final Provider<EventBus> mEventBusProvider;

  public RegistrationService_MembersInjector(
      Provider<JobManager> mJobManagerProvider,
      Provider<Context> mAppContextProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mJobManagerProvider = mJobManagerProvider;
    this.mAppContextProvider = mAppContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Factory equivalent of the constructor; it holds the providers without calling them.
   */
  public static MembersInjector<RegistrationService> create(
      Provider<JobManager> mJobManagerProvider,
      Provider<Context> mAppContextProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<EventBus> mEventBusProvider) {
    return new RegistrationService_MembersInjector(
        mJobManagerProvider, mAppContextProvider, mRepositoryProvider, mEventBusProvider);
  }

  /**
   * Overwrites all four fields; a Provider that throws leaves the earlier fields already set and
   * the later ones untouched.
   */
  @Override
  public void injectMembers(RegistrationService instance) {
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMAppContext(instance, mAppContextProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMJobManager(RegistrationService instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  public static void injectMAppContext(RegistrationService instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }

  public static void injectMRepository(RegistrationService instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMEventBus(RegistrationService instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
