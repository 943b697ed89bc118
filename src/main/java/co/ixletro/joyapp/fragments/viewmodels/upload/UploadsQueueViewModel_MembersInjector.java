/*
 * Sets the six injected fields of UploadsQueueViewModel from Dagger providers. The constructor and
 * the matching static create only store the providers; nothing is resolved until injectMembers,
 * which calls get on each provider once and hands the result to a static inject helper. Each
 * helper writes a package-private field directly, which is why this class sits in the view model's
 * package.
 */
package co.ixletro.joyapp.fragments.viewmodels.upload;

import android.content.Context;

import co.ixletro.joyapp.services.albums.creation.AlbumImporterService;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.upload.MediaUploadTracker;
import co.ixletro.services.upload.MediaUploaderHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UploadsQueueViewModel_MembersInjector
    implements MembersInjector<UploadsQueueViewModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<INetworkService> mNetworkServiceProvider;

  private final Provider<MediaUploadTracker> mUploadTrackerProvider;

  private final Provider<AlbumImporterService> mAlbumImporterServiceProvider;

  /**
   * Providers are stored without calling get, so building this injector creates none of the
   * dependencies.
   */
  public UploadsQueueViewModel_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<INetworkService> mNetworkServiceProvider,
      Provider<MediaUploadTracker> mUploadTrackerProvider,
      Provider<AlbumImporterService> mAlbumImporterServiceProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mContextProvider = mContextProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
    this.mNetworkServiceProvider = mNetworkServiceProvider;
    this.mUploadTrackerProvider = mUploadTrackerProvider;
    this.mAlbumImporterServiceProvider = mAlbumImporterServiceProvider;
  }

  /**
   * Static factory taking the same arguments and returning the same result as the constructor.
   */
  public static MembersInjector<UploadsQueueViewModel> create(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<INetworkService> mNetworkServiceProvider,
      Provider<MediaUploadTracker> mUploadTrackerProvider,
      Provider<AlbumImporterService> mAlbumImporterServiceProvider) {
    return new UploadsQueueViewModel_MembersInjector(
        mEventBusProvider,
        mContextProvider,
        mMediaUploaderHelperProvider,
        mNetworkServiceProvider,
        mUploadTrackerProvider,
        mAlbumImporterServiceProvider);
  }

  @Override
  public void injectMembers(UploadsQueueViewModel instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
    injectMNetworkService(instance, mNetworkServiceProvider.get());
    injectMUploadTracker(instance, mUploadTrackerProvider.get());
    injectMAlbumImporterService(instance, mAlbumImporterServiceProvider.get());
  }

  /**
   * These static helpers assign a field with no provider involved, so a single field can be set on
   * its own.
   */
  public static void injectMEventBus(UploadsQueueViewModel instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMContext(UploadsQueueViewModel instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMMediaUploaderHelper(UploadsQueueViewModel instance,
      MediaUploaderHelper mMediaUploaderHelper) {
    instance.mMediaUploaderHelper = mMediaUploaderHelper;
  }

  public static void injectMNetworkService(UploadsQueueViewModel instance,
      INetworkService mNetworkService) {
    instance.mNetworkService = mNetworkService;
  }

  public static void injectMUploadTracker(UploadsQueueViewModel instance,
      MediaUploadTracker mUploadTracker) {
    instance.mUploadTracker = mUploadTracker;
  }

  public static void injectMAlbumImporterService(UploadsQueueViewModel instance,
      AlbumImporterService mAlbumImporterService) {
    instance.mAlbumImporterService = mAlbumImporterService;
  }
}
