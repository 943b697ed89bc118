/*
 * Fills the seven injected fields of an AlbumsService by assigning them directly, which works
 * because those fields are package-private in the same package. create only stores the providers,
 * so no dependency is fetched until injectMembers runs. injectMembers asks each provider for a
 * value at that moment and passes it to the matching static setter, in a fixed order. Each static
 * setter can also be called alone to set a single field.
 */
package co.ixletro.services;

import android.content.Context;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.repository.Repository;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AlbumsService_MembersInjector implements MembersInjector<AlbumsService> {
  /**
   * The provider is held rather than its value, so the dependency is resolved at each injection
   * instead of when this injector is built.
   */
  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<DBJobManager> mDBJobManagerProvider;

  private final Provider<Context> mAppContextProvider;

  private final Provider<Repository> mRepositoryProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<IUploadManager> mUploadManagerProvider;

  private final Provider<MediaUploaderHelper> mUploadHelperProvider;

  public AlbumsService_MembersInjector(
      Provider<JobManager> mJobManagerProvider,
      Provider<DBJobManager> mDBJobManagerProvider,
      Provider<Context> mAppContextProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<MediaUploaderHelper> mUploadHelperProvider) {
    this.mJobManagerProvider = mJobManagerProvider;
    this.mDBJobManagerProvider = mDBJobManagerProvider;
    this.mAppContextProvider = mAppContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mUploadManagerProvider = mUploadManagerProvider;
    this.mUploadHelperProvider = mUploadHelperProvider;
  }

  public static MembersInjector<AlbumsService> create(
      Provider<JobManager> mJobManagerProvider,
      Provider<DBJobManager> mDBJobManagerProvider,
      Provider<Context> mAppContextProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<MediaUploaderHelper> mUploadHelperProvider) {
    return new AlbumsService_MembersInjector(
        mJobManagerProvider,
        mDBJobManagerProvider,
        mAppContextProvider,
        mRepositoryProvider,
        mEventBusProvider,
        mUploadManagerProvider,
        mUploadHelperProvider);
  }

  @Override
  public void injectMembers(AlbumsService instance) {
    // If a provider throws, injection stops part way, and the fields after it in this order stay
    // unset on the instance.
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMDBJobManager(instance, mDBJobManagerProvider.get());
    injectMAppContext(instance, mAppContextProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMUploadManager(instance, mUploadManagerProvider.get());
    injectMUploadHelper(instance, mUploadHelperProvider.get());
  }

  /**
   * Static, so one field can be set without building the injector or fetching the other
   * dependencies.
   */
  public static void injectMJobManager(AlbumsService instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  public static void injectMDBJobManager(AlbumsService instance, DBJobManager mDBJobManager) {
    instance.mDBJobManager = mDBJobManager;
  }

  public static void injectMAppContext(AlbumsService instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }

  public static void injectMRepository(AlbumsService instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMEventBus(AlbumsService instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMUploadManager(AlbumsService instance, IUploadManager mUploadManager) {
    instance.mUploadManager = mUploadManager;
  }

  public static void injectMUploadHelper(AlbumsService instance, MediaUploaderHelper mUploadHelper) {
    instance.mUploadHelper = mUploadHelper;
  }
}
