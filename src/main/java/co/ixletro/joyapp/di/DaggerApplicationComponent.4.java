package co.ixletro.joyapp.di;

import android.content.Context;
import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;
import co.ixletro.database.DBExclusiveTransaction;
import co.ixletro.database.DBExclusiveTransaction_MembersInjector;
import co.ixletro.database.managers.IMediaDownloadManager;
import co.ixletro.database.managers.IUploadManager;
import co.ixletro.glide.DropboxThumbnailLoader;
import co.ixletro.glide.DropboxThumbnailLoader_MembersInjector;
import co.ixletro.glide.JoyGroupAvatarLoader;
import co.ixletro.glide.JoyGroupAvatarLoader_MembersInjector;
import co.ixletro.googlephotos.GoogleNativeOAuthHandler;
import co.ixletro.googlephotos.GoogleNativeOAuthHandler_MembersInjector;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.googlephotos.GoogleOAuthHandler_MembersInjector;
import co.ixletro.googlephotos.api.GooglePhotosApi;
import co.ixletro.googlephotos.api.GooglePhotosApi_MembersInjector;
import co.ixletro.googlephotos.api.GoogleTokenApi;
import co.ixletro.googlephotos.api.GoogleTokenApi_MembersInjector;
import co.ixletro.kiosk.AccountContentWalker;
import co.ixletro.kiosk.AccountContentWalker_MembersInjector;
import co.ixletro.kiosk.GroupProcessor;
import co.ixletro.kiosk.GroupProcessor_MembersInjector;
import co.ixletro.kiosk.MediaProcessor;
import co.ixletro.kiosk.MediaProcessor_MembersInjector;
import co.ixletro.photopicker.sources.FacebookPhotoSource;
import co.ixletro.photopicker.sources.FacebookPhotoSource_MembersInjector;
import co.ixletro.photopicker.sources.ISuggestionsStore;
import co.ixletro.photopicker.sources.SuggestionsPhotoSource;
import co.ixletro.photopicker.sources.SuggestionsPhotoSource_MembersInjector;
import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;
import co.ixletro.services.LongSyncCoordinator;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.album_creation.AlbumCreationService;
import co.ixletro.services.album_creation.AlbumCreationService_MembersInjector;
import co.ixletro.services.album_creation.AlbumImporterController;
import co.ixletro.services.album_creation.AlbumImporterController_MembersInjector;
import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.albums.FastGetAlbumMediaJob;
import co.ixletro.services.jobs.albums.FastGetAlbumMediaJob_MembersInjector;
import co.ixletro.services.jobs.albums.GetAlbumsJob;
import co.ixletro.services.jobs.albums.GetAlbumsJob_MembersInjector;
import co.ixletro.services.jobs.albums.ThirdPartyAlbumImportJob;
import co.ixletro.services.jobs.albums.ThirdPartyAlbumImportJob_MembersInjector;
import co.ixletro.services.jobs.photosources.FetchRootFoldersFromLocalGalleryJob;
import co.ixletro.services.jobs.photosources.FetchRootFoldersFromLocalGalleryJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetGoogleAdHocAlbumsDetailsJob;
import co.ixletro.services.jobs.photosources.GetGoogleAdHocAlbumsDetailsJob_MembersInjector;
import co.ixletro.services.mediaproviders.CameraRollProvider;
import co.ixletro.services.mediaproviders.CameraRollProvider_MembersInjector;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.services.mediaproviders.FacebookProvider;
import co.ixletro.services.mediaproviders.GooglePhotosProvider;
import co.ixletro.services.mediaproviders.GooglePhotosProvider_MembersInjector;
import co.ixletro.services.mediaproviders.ICameraRollProvider;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;
import co.ixletro.services.mediaproviders.InstagramProvider;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.network.NetworkService;
import co.ixletro.services.network.NetworkService_MembersInjector;
import co.ixletro.services.upload.FirestoreAllocateUploadSessionsJob;
import co.ixletro.services.upload.FirestoreAllocateUploadSessionsJob_MembersInjector;
import co.ixletro.services.upload.FirestoreMediaUploadTask;
import co.ixletro.services.upload.FirestoreMediaUploadTask_MembersInjector;
import co.ixletro.services.upload.MediaUploadMeteredPolicy;
import co.ixletro.services.upload.MediaUploadMeteredPolicy_MembersInjector;
import co.ixletro.services.upload.MediaUploaderHelper;
import co.ixletro.services.upload.MeteredUploadControllerWorker;
import co.ixletro.services.upload.MeteredUploadControllerWorker_MembersInjector;
import co.ixletro.services.upload.UnmeteredUploadControllerWorker;
import co.ixletro.services.upload.UnmeteredUploadControllerWorker_MembersInjector;
import co.ixletro.services.upload.UploadStateModelFactory;
import co.ixletro.services.upload.UploadStateModelFactory_MembersInjector;
import co.ixletro.utils.VideoPlayer;
import co.ixletro.utils.VideoPlayer_MembersInjector;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ApplicationComponent by holding one Provider per binding and writing injectable
 * members into objects that were constructed elsewhere. Each inject method fills the fields of the
 * object it is given and returns that same object, so a caller can inject and use it in one
 * expression. Because injection only happens after construction, none of these members can be used
 * from the object's constructor. Every provider field must be set before any inject method runs,
 * or the first get() on it throws NullPointerException.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Values come from get() at each injection, not once per component. Two objects injected from
   * the same provider share an instance only if that provider returns a shared one.
   */
  private Provider<Context> providesContextProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<PreferencesService> preferencesServiceProvider;

  private Provider<MediaUploaderHelper> mediaUploaderHelperProvider;

  private Provider<UploadRepository> uploadRepositoryProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<IUploadManager> uploadManagerProvider;

  private Provider<IGooglePhotosProvider> googlePhotosProvider;

  private Provider<ICameraRollProvider> cameraRollProvider;

  private Provider<GooglePhotosApi> googlePhotosApiProvider;

  private Provider<GoogleOAuthHandler> googleOAuthHandlerProvider;

  private Provider<Glide> providesGlideProvider;

  private Provider<JobManager> jobManagerProvider;

  private Provider<INetworkService> networkServiceProvider;

  private Provider<DropboxProvider> dropboxProvider;

  private Provider<FacebookProvider> facebookProvider;

  private Provider<InstagramProvider> instagramProvider;

  private Provider<NetworkUtil> networkUtilProvider;

  private Provider<ISuggestionsStore> suggestionsStoreProvider;

  private Provider<DBJobManager> jobDBManagerProvider;

  private Provider<GoogleTokenApi> googleTokenApiProvider;

  private Provider<IMediaDownloadManager> mediaDownloadManagerProvider;

  private Provider<LongSyncCoordinator> syncCoordinatorProvider;

  private Provider<ICustomNetworkInterceptorsProvider> networkInterceptorsProvider;

  /**
   * Only the long-sync coordinator is injected. A transaction that never passes through here does
   * not receive it.
   */
  private DBExclusiveTransaction injectDBExclusiveTransaction(DBExclusiveTransaction instance) {
    DBExclusiveTransaction_MembersInjector.injectMLongSyncCoordinator(instance, syncCoordinatorProvider.get());
    return instance;
  }

  /**
   * GetGoogleAccessTokenJob is passed to the BaseNetworkJob injector, so it is a BaseNetworkJob
   * subtype. Base members are written first and the job's own injector runs after. Event bus and
   * network util are written again here, each from a separate get() call.
   */
  private co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob injectGetGoogleAccessTokenJob2(
      co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob_MembersInjector.injectMEventBus(instance,
        providesEventBusProvider.get());
    co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob_MembersInjector.injectMPreferencesService(instance,
        preferencesServiceProvider.get());
    co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob_MembersInjector.injectMNetworkUtil(instance,
        networkUtilProvider.get());
    co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob_MembersInjector.injectMGoogleOAuthHandler(instance,
        googleOAuthHandlerProvider.get());
    return instance;
  }

  private GoogleOAuthHandler injectGoogleOAuthHandler(GoogleOAuthHandler instance) {
    GoogleOAuthHandler_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * The GoogleOAuthHandler injector accepts this object, so it is a GoogleOAuthHandler subtype.
   * Base members are set before the subclass's own, and the preferences service is fetched once
   * for each injector. Keep this base-then-subclass order when adding members.
   */
  private GoogleNativeOAuthHandler injectGoogleNativeOAuthHandler(
      GoogleNativeOAuthHandler instance) {
    GoogleOAuthHandler_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    GoogleNativeOAuthHandler_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    GoogleNativeOAuthHandler_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GoogleNativeOAuthHandler_MembersInjector.injectMGoogleTokenApi(instance, googleTokenApiProvider.get());
    return instance;
  }

  private DropboxThumbnailLoader injectDropboxThumbnailLoader(DropboxThumbnailLoader instance) {
    DropboxThumbnailLoader_MembersInjector.injectMDropboxProvider(instance, dropboxProvider.get());
    return instance;
  }

  private NetworkService injectNetworkService(NetworkService instance) {
    NetworkService_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Uses the same network service and uploader helper providers as the upload workers. The factory
   * shares their instances only if those providers return shared ones.
   */
  private UploadStateModelFactory injectUploadStateModelFactory(UploadStateModelFactory instance) {
    UploadStateModelFactory_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    UploadStateModelFactory_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    return instance;
  }

  /**
   * Gets the network service and the preferences service. It is injected separately from the
   * workers that use the same two providers.
   */
  private MediaUploadMeteredPolicy injectMediaUploadMeteredPolicy(
      MediaUploadMeteredPolicy instance) {
    MediaUploadMeteredPolicy_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    MediaUploadMeteredPolicy_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * The camera roll provider is resolved through the interface-typed provider field, not as a
   * CameraRollProvider.
   */
  private FetchRootFoldersFromLocalGalleryJob injectFetchRootFoldersFromLocalGalleryJob(
      FetchRootFoldersFromLocalGalleryJob instance) {
    FetchRootFoldersFromLocalGalleryJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    FetchRootFoldersFromLocalGalleryJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    FetchRootFoldersFromLocalGalleryJob_MembersInjector.injectMCameraRollProvider(instance, cameraRollProvider.get());
    return instance;
  }

  /**
   * Receives every media source provider along with Glide, the repository, the event bus and the
   * upload manager. Each get() runs in the listed order, so any dependency that is not yet created
   * is built on first use during this call.
   */
  private AlbumCreationService injectAlbumCreationService(AlbumCreationService instance) {
    AlbumCreationService_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    AlbumCreationService_MembersInjector.injectMDropboxProvider(instance, dropboxProvider.get());
    AlbumCreationService_MembersInjector.injectMFacebookProvider(instance, facebookProvider.get());
    AlbumCreationService_MembersInjector.injectMInstagramProvider(instance, instagramProvider.get());
    AlbumCreationService_MembersInjector.injectMGooglePhotosProvider(instance, googlePhotosProvider.get());
    AlbumCreationService_MembersInjector.injectMCameraRollProvider(instance, cameraRollProvider.get());
    AlbumCreationService_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    AlbumCreationService_MembersInjector.injectMContext(instance, providesContextProvider.get());
    AlbumCreationService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    AlbumCreationService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AlbumCreationService_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    return instance;
  }

  /**
   * Only the context is injected into this camera roll provider.
   */
  private CameraRollProvider injectCameraRollProvider(CameraRollProvider instance) {
    CameraRollProvider_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * The job manager comes from jobManagerProvider, not from the DB job manager provider.
   */
  private AlbumImporterController injectAlbumImporterController(AlbumImporterController instance) {
    AlbumImporterController_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    AlbumImporterController_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AlbumImporterController_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    return instance;
  }

  private ThirdPartyAlbumImportJob injectThirdPartyAlbumImportJob(ThirdPartyAlbumImportJob instance) {
    ThirdPartyAlbumImportJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    ThirdPartyAlbumImportJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    ThirdPartyAlbumImportJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * The video player, GooglePhotosApi and GoogleTokenApi all take their interceptors from the same
   * provider.
   */
  private VideoPlayer injectVideoPlayer(VideoPlayer instance) {
    VideoPlayer_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    return instance;
  }

  /**
   * The OAuth handler and interceptors are resolved when injection runs, not when the API object
   * is constructed.
   */
  private GooglePhotosApi injectGooglePhotosApi(GooglePhotosApi instance) {
    GooglePhotosApi_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    GooglePhotosApi_MembersInjector.injectMGoogleOAuthHandler(instance, googleOAuthHandlerProvider.get());
    return instance;
  }

  /**
   * The API comes from googlePhotosApiProvider.get() at this point, so building a
   * GooglePhotosProvider may also build the API and its OAuth handler. The handler is fetched
   * separately here and in the API.
   */
  private GooglePhotosProvider injectGooglePhotosProvider(GooglePhotosProvider instance) {
    GooglePhotosProvider_MembersInjector.injectMGoogleOAuthHandler(instance, googleOAuthHandlerProvider.get());
    GooglePhotosProvider_MembersInjector.injectMGooglePhotosApi(instance, googlePhotosApiProvider.get());
    GooglePhotosProvider_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * A BaseNetworkJob subtype: the three base members go first, then the job's own. Network util is
   * fetched twice, once for each injector.
   */
  private GetGoogleAdHocAlbumsDetailsJob injectGetGoogleAdHocAlbumsDetailsJob(
      GetGoogleAdHocAlbumsDetailsJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetGoogleAdHocAlbumsDetailsJob_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    GetGoogleAdHocAlbumsDetailsJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetGoogleAdHocAlbumsDetailsJob_MembersInjector.injectMGooglePhotosProvider(instance, googlePhotosProvider.get());
    return instance;
  }

  /**
   * Mirrors the metered worker's injection. The upload manager and the network service are fetched
   * from the same providers that the upload jobs use.
   */
  private UnmeteredUploadControllerWorker injectUnmeteredUploadControllerWorker(
      UnmeteredUploadControllerWorker instance) {
    UnmeteredUploadControllerWorker_MembersInjector.injectMContext(instance, providesContextProvider.get());
    UnmeteredUploadControllerWorker_MembersInjector.injectMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    UnmeteredUploadControllerWorker_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    UnmeteredUploadControllerWorker_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    UnmeteredUploadControllerWorker_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    return instance;
  }

  /**
   * Takes the same five members in the same order as the unmetered worker. A member added to one
   * worker's injector is not added to the other.
   */
  private MeteredUploadControllerWorker injectMeteredUploadControllerWorker(
      MeteredUploadControllerWorker instance) {
    MeteredUploadControllerWorker_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MeteredUploadControllerWorker_MembersInjector.injectMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    MeteredUploadControllerWorker_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    MeteredUploadControllerWorker_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    MeteredUploadControllerWorker_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    return instance;
  }

  private GoogleTokenApi injectGoogleTokenApi(GoogleTokenApi instance) {
    GoogleTokenApi_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    return instance;
  }

  /**
   * The DB job manager comes from jobDBManagerProvider. That provider is distinct from the
   * JobManager provider used by the walker and the import controller.
   */
  private SuggestionsPhotoSource injectSuggestionsPhotoSource(SuggestionsPhotoSource instance) {
    SuggestionsPhotoSource_MembersInjector.injectMContext(instance, providesContextProvider.get());
    SuggestionsPhotoSource_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    SuggestionsPhotoSource_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    SuggestionsPhotoSource_MembersInjector.injectMSuggestionsStore(instance, suggestionsStoreProvider.get());
    return instance;
  }

  /**
   * The upload and general repositories are separate members that come from separate providers.
   */
  private FirestoreMediaUploadTask injectFirestoreMediaUploadTask(FirestoreMediaUploadTask instance) {
    FirestoreMediaUploadTask_MembersInjector.injectUploadRepository(instance, uploadRepositoryProvider.get());
    FirestoreMediaUploadTask_MembersInjector.injectRepository(instance, repositoryProvider.get());
    FirestoreMediaUploadTask_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * A BaseNetworkJob subtype, injected base first. Context and network util are each fetched
   * twice, once for the base injector and once for the job's own.
   */
  private FirestoreAllocateUploadSessionsJob injectFirestoreAllocateUploadSessionsJob(
      FirestoreAllocateUploadSessionsJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FirestoreAllocateUploadSessionsJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FirestoreAllocateUploadSessionsJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    FirestoreAllocateUploadSessionsJob_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    FirestoreAllocateUploadSessionsJob_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    FirestoreAllocateUploadSessionsJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Shares the download manager and repository providers with GroupProcessor. Only this processor
   * also receives a context.
   */
  private MediaProcessor injectMediaProcessor(MediaProcessor instance) {
    MediaProcessor_MembersInjector.injectContext(instance, providesContextProvider.get());
    MediaProcessor_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    MediaProcessor_MembersInjector.injectMediaDownloadManager(instance, mediaDownloadManagerProvider.get());
    MediaProcessor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  private AccountContentWalker injectAccountContentWalker(AccountContentWalker instance) {
    AccountContentWalker_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    AccountContentWalker_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AccountContentWalker_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AccountContentWalker_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * GroupProcessor gets no context, unlike MediaProcessor.
   */
  private GroupProcessor injectGroupProcessor(GroupProcessor instance) {
    GroupProcessor_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    GroupProcessor_MembersInjector.injectMediaDownloadManager(instance, mediaDownloadManagerProvider.get());
    GroupProcessor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  private FastGetAlbumMediaJob injectFastGetAlbumMediaJob(FastGetAlbumMediaJob instance) {
    FastGetAlbumMediaJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    FastGetAlbumMediaJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    FastGetAlbumMediaJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FastGetAlbumMediaJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  private GetAlbumsJob injectGetAlbumsJob(GetAlbumsJob instance) {
    GetAlbumsJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GetAlbumsJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetAlbumsJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    return instance;
  }

  private JoyGroupAvatarLoader injectJoyGroupAvatarLoader(JoyGroupAvatarLoader instance) {
    JoyGroupAvatarLoader_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * FacebookPhotoSource gets no context, unlike SuggestionsPhotoSource.
   */
  private FacebookPhotoSource injectFacebookPhotoSource(FacebookPhotoSource instance) {
    FacebookPhotoSource_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    FacebookPhotoSource_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    FacebookPhotoSource_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }
}
