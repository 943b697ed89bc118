/*
 * Fills the six injected fields of LogOutUserJob by implementing Dagger's MembersInjector. It
 * keeps one Provider per field from construction, and injectMembers asks each provider for a value
 * and assigns it. The static injectX methods each write a single field and need no injector
 * instance. mTransaction is not among these fields, because LogOutUserJob creates it itself.
 * Direct field assignment works because the injector is in the job's package and the fields are
 * package-private.
 */
package co.ixletro.services.jobs.registration;

import android.content.Context;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.repository.Repository;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.upload.MediaUploaderHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LogOutUserJob_MembersInjector implements MembersInjector<LogOutUserJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<IUploadManager> mUploadManagerProvider;

  private final Provider<Repository> mRepositoryProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  public LogOutUserJob_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<PreferencesService> mPreferencesServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
    this.mUploadManagerProvider = mUploadManagerProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
  }

  /**
   * Equivalent to calling the constructor, but returns the injector typed as MembersInjector, so
   * callers depend only on the interface.
   */
  public static MembersInjector<LogOutUserJob> create(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<IUploadManager> mUploadManagerProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<PreferencesService> mPreferencesServiceProvider) {
    return new LogOutUserJob_MembersInjector(
        mContextProvider,
        mEventBusProvider,
        mMediaUploaderHelperProvider,
        mUploadManagerProvider,
        mRepositoryProvider,
        mPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(LogOutUserJob instance) {
    // get() runs on every injectMembers call, so whether jobs share instances depends on how each
    // provider is scoped. A provider that throws stops the sequence and leaves the later fields
    // unset.
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
    injectMUploadManager(instance, mUploadManagerProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
  }

  /**
   * Each static setter writes one field directly with no null check, so passing null leaves that
   * dependency null on the job.
   */
  public static void injectMContext(LogOutUserJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(LogOutUserJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMMediaUploaderHelper(LogOutUserJob instance,
      MediaUploaderHelper mMediaUploaderHelper) {
    instance.mMediaUploaderHelper = mMediaUploaderHelper;
  }

  public static void injectMUploadManager(LogOutUserJob instance, IUploadManager mUploadManager) {
    instance.mUploadManager = mUploadManager;
  }

  public static void injectMRepository(LogOutUserJob instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMPreferencesService(LogOutUserJob instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }
}
