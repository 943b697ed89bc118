/*
 * Fills the eight dependency fields of a MediaUploaderController from Dagger providers. One
 * Provider is kept per field. injectMembers calls get() on each provider once, in declaration
 * order, and passes the value to a matching static setter that assigns the field directly. The
 * static setters can also set a single field with an explicit value, and create is a static
 * factory that does the same as the constructor.
 */
package co.ixletro.services.upload;

import android.content.Context;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.repository.Repository;
import co.ixletro.services.network.INetworkService;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MediaUploaderController_MembersInjector implements MembersInjector<MediaUploaderController> {
  /**
   * Providers are stored, not their values. get() runs again on every injectMembers call, so
   * whether controllers share an instance depends on the providers passed in.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<IUploadManager> mUploadManagerProvider;

  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<INetworkService> mNetworkServiceProvider;

  private final Provider<IUploadNotificationHandler> mUploadNotificationHandlerProvider;

  private final Provider<MediaUploaderHelper> mUploadHelperProvider;

  private final Provider<Repository> mRepositoryProvider;

  private final Provider<EventBus> mEventBusProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public MediaUploaderController_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<JobManager> mJobManagerProvider,
      Provider<INetworkService> mNetworkServiceProvider,
      Provider<IUploadNotificationHandler> mUploadNotificationHandlerProvider,
      Provider<MediaUploaderHelper> mUploadHelperProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mContextProvider = mContextProvider;
    this.mUploadManagerProvider = mUploadManagerProvider;
    this.mJobManagerProvider = mJobManagerProvider;
    this.mNetworkServiceProvider = mNetworkServiceProvider;
    this.mUploadNotificationHandlerProvider = mUploadNotificationHandlerProvider;
    this.mUploadHelperProvider = mUploadHelperProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<MediaUploaderController> create(
      Provider<Context> mContextProvider,
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<JobManager> mJobManagerProvider,
      Provider<INetworkService> mNetworkServiceProvider,
      Provider<IUploadNotificationHandler> mUploadNotificationHandlerProvider,
      Provider<MediaUploaderHelper> mUploadHelperProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<EventBus> mEventBusProvider) {
    return new MediaUploaderController_MembersInjector(
        mContextProvider,
        mUploadManagerProvider,
        mJobManagerProvider,
        mNetworkServiceProvider,
        mUploadNotificationHandlerProvider,
        mUploadHelperProvider,
        mRepositoryProvider,
        mEventBusProvider);
  }

  /**
   * Resolves each provider in turn and writes the result into the instance. If a provider throws,
   * the fields after it in this order stay unset.
   */
  @Override
  public void injectMembers(MediaUploaderController instance) {
    injectMContext(instance, mContextProvider.get());
    injectMUploadManager(instance, mUploadManagerProvider.get());
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMNetworkService(instance, mNetworkServiceProvider.get());
    injectMUploadNotificationHandler(instance, mUploadNotificationHandlerProvider.get());
    injectMUploadHelper(instance, mUploadHelperProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Each static setter writes the controller's field directly. Those fields must therefore stay
   * visible within this package; making one private or renaming it breaks the matching setter.
   */
  public static void injectMContext(MediaUploaderController instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMUploadManager(
      MediaUploaderController instance, IUploadManager mUploadManager) {
    instance.mUploadManager = mUploadManager;
  }

  public static void injectMJobManager(MediaUploaderController instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  public static void injectMNetworkService(
      MediaUploaderController instance, INetworkService mNetworkService) {
    instance.mNetworkService = mNetworkService;
  }

  public static void injectMUploadNotificationHandler(
      MediaUploaderController instance, IUploadNotificationHandler mUploadNotificationHandler) {
    instance.mUploadNotificationHandler = mUploadNotificationHandler;
  }

  public static void injectMUploadHelper(
      MediaUploaderController instance, MediaUploaderHelper mUploadHelper) {
    instance.mUploadHelper = mUploadHelper;
  }

  public static void injectMRepository(MediaUploaderController instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }

  /**
   * Last in the injectMembers order, so it is set only if every earlier provider resolved without
   * throwing.
   */
  public static void injectMEventBus(MediaUploaderController instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
