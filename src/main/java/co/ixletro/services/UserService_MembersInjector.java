/*
 * Fills UserService's four injected fields from Provider instances. create builds the injector
 * from the four providers. injectMembers takes one value from each provider per call and assigns
 * it through static setters that write the package-private fields directly.
 */
package co.ixletro.services;

import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;
import co.ixletro.services.jobs.DBJobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserService_MembersInjector implements MembersInjector<UserService> {
  private final Provider<DBJobManager> mDBJobManagerProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Repository> mRepositoryProvider;

  private final Provider<UploadRepository> mUploadRepositoryProvider;

  public UserService_MembersInjector(
      Provider<DBJobManager> mDBJobManagerProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<UploadRepository> mUploadRepositoryProvider) {
    this.mDBJobManagerProvider = mDBJobManagerProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mUploadRepositoryProvider = mUploadRepositoryProvider;
  }

  public static MembersInjector<UserService> create(
      Provider<DBJobManager> mDBJobManagerProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<UploadRepository> mUploadRepositoryProvider) {
    return new UserService_MembersInjector(
        mDBJobManagerProvider, mEventBusProvider, mRepositoryProvider, mUploadRepositoryProvider);
  }

  /**
   * get() is called on every injection, so the providers' scoping decides whether services share
   * one EventBus or Repository. The assignment order does not matter because no setter reads
   * another field.
   */
  @Override
  public void injectMembers(UserService instance) {
    injectMDBJobManager(instance, mDBJobManagerProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMUploadRepository(instance, mUploadRepositoryProvider.get());
  }

  /**
   * Being static, these setters can fill a single field of any UserService without building an
   * injector.
   */
  public static void injectMDBJobManager(
      UserService instance, DBJobManager mDBJobManager) {
    instance.mDBJobManager = mDBJobManager;
  }

  public static void injectMEventBus(UserService instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMRepository(UserService instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMUploadRepository(
      UserService instance, UploadRepository mUploadRepository) {
    instance.mUploadRepository = mUploadRepository;
  }
}
