/*
 * Fills the dependency fields of a FirestoreAllocateUploadSessionsJob from six Dagger providers.
 * The providers are handed to the constructor or to create, and injectMembers then asks each one
 * for a value and writes it through a static inject helper. The fields the job inherits from its
 * network-job base are set first, through BaseNetworkJob_MembersInjector, and only then are the
 * job's own fields set. The static helpers can also be called one at a time to set a single field.
 */
package co.ixletro.services.upload;

import android.content.Context;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.repository.Repository;
import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FirestoreAllocateUploadSessionsJob_MembersInjector implements MembersInjector<FirestoreAllocateUploadSessionsJob> {
  /**
   * Providers are kept rather than their values, so every injectMembers call does a fresh get()
   * and the result follows whatever scope each provider has.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<IUploadManager> mUploadManagerProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<Repository> mRepositoryProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public FirestoreAllocateUploadSessionsJob_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<Repository> mRepositoryProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mContextProvider = mContextProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mUploadManagerProvider = mUploadManagerProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached.
   */
  public static MembersInjector<FirestoreAllocateUploadSessionsJob> create(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<Repository> mRepositoryProvider) {
    return new FirestoreAllocateUploadSessionsJob_MembersInjector(mEventBusProvider, mContextProvider, mNetworkUtilProvider, mUploadManagerProvider, mMediaUploaderHelperProvider, mRepositoryProvider);
  }

  /**
   * The network util and context providers are each read twice, once for the base fields and once
   * for the job's own fields; each get() is a separate call, so an unscoped provider can hand the
   * two fields different objects.
   */
  @Override
  public void injectMembers(FirestoreAllocateUploadSessionsJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMUploadManager(instance, mUploadManagerProvider.get());
    injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * Each helper writes one field directly with no null check, so passing null leaves that field
   * null.
   */
  public static void injectMNetworkUtil(FirestoreAllocateUploadSessionsJob instance,
      NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMContext(FirestoreAllocateUploadSessionsJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMUploadManager(FirestoreAllocateUploadSessionsJob instance,
      IUploadManager mUploadManager) {
    instance.mUploadManager = mUploadManager;
  }

  public static void injectMMediaUploaderHelper(FirestoreAllocateUploadSessionsJob instance,
      MediaUploaderHelper mMediaUploaderHelper) {
    instance.mMediaUploaderHelper = mMediaUploaderHelper;
  }

  public static void injectMRepository(FirestoreAllocateUploadSessionsJob instance,
      Repository mRepository) {
    instance.mRepository = mRepository;
  }
}
