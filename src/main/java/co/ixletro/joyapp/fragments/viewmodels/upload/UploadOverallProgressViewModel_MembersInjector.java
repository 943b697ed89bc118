/*
 * Supplies the six injected fields of UploadOverallProgressViewModel: event bus, context, uploader
 * helper, network service, upload tracker and album importer service. It holds one Provider per
 * field, set through the constructor or create. injectMembers takes one value from each provider
 * and writes it into the field through the matching static inject method. Those static methods can
 * also set a single field on their own; they can reach the package-private fields because this
 * class is in the same package.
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

public final class UploadOverallProgressViewModel_MembersInjector implements MembersInjector<UploadOverallProgressViewModel> {
  /**
   * Each provider is asked for a value only inside injectMembers, once per call.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<INetworkService> mNetworkServiceProvider;

  private final Provider<MediaUploadTracker> mUploadTrackerProvider;

  private final Provider<AlbumImporterService> mAlbumImporterServiceProvider;

  public UploadOverallProgressViewModel_MembersInjector(Provider<EventBus> mEventBusProvider,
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
   * Only forwards to the constructor; nothing is fetched from the providers here.
   */
  public static MembersInjector<UploadOverallProgressViewModel> create(
      Provider<EventBus> mEventBusProvider, Provider<Context> mContextProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<INetworkService> mNetworkServiceProvider,
      Provider<MediaUploadTracker> mUploadTrackerProvider,
      Provider<AlbumImporterService> mAlbumImporterServiceProvider) {
    return new UploadOverallProgressViewModel_MembersInjector(mEventBusProvider, mContextProvider, mMediaUploaderHelperProvider, mNetworkServiceProvider, mUploadTrackerProvider, mAlbumImporterServiceProvider);
  }

  @Override
  public void injectMembers(UploadOverallProgressViewModel instance) {
    // Each get() runs just before its write, so a provider that throws leaves the fields after it
    // unassigned.
    injectMEventBus(instance, mEventBusProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
    injectMNetworkService(instance, mNetworkServiceProvider.get());
    // The view model's constructor uses mUploadTracker and mAlbumImporterService right after its
    // inject call, so both must be assigned by the time injection returns.
    injectMUploadTracker(instance, mUploadTrackerProvider.get());
    injectMAlbumImporterService(instance, mAlbumImporterServiceProvider.get());
  }

  /**
   * A plain field write with no null check; this and the setters below overwrite any value the
   * field already holds.
   */
  public static void injectMEventBus(UploadOverallProgressViewModel instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMContext(UploadOverallProgressViewModel instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMMediaUploaderHelper(UploadOverallProgressViewModel instance,
      MediaUploaderHelper mMediaUploaderHelper) {
    instance.mMediaUploaderHelper = mMediaUploaderHelper;
  }

  public static void injectMNetworkService(UploadOverallProgressViewModel instance,
      INetworkService mNetworkService) {
    instance.mNetworkService = mNetworkService;
  }

  public static void injectMUploadTracker(UploadOverallProgressViewModel instance,
      MediaUploadTracker mUploadTracker) {
    instance.mUploadTracker = mUploadTracker;
  }

  public static void injectMAlbumImporterService(UploadOverallProgressViewModel instance,
      AlbumImporterService mAlbumImporterService) {
    instance.mAlbumImporterService = mAlbumImporterService;
  }
}
