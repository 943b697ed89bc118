package co.ixletro.joyapp.di;

import android.content.Context;

import co.ixletro.analytics.IAnalyticsSettings;
import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;
import co.ixletro.database.DBExclusiveTransaction;
import co.ixletro.database.managers.IMediaDownloadManager;
import co.ixletro.database.managers.IUploadManager;
import co.ixletro.glide.DropboxThumbnailLoader;
import co.ixletro.glide.JoyGroupAvatarLoader;
import co.ixletro.googlephotos.GoogleNativeOAuthHandler;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.googlephotos.api.GooglePhotosApi;
import co.ixletro.googlephotos.api.GoogleTokenApi;
import co.ixletro.instagram.InstagramOAuthHandler;
import co.ixletro.instagram.api.InstagramApi;
import co.ixletro.instagram.api.InstagramLongLivedTokenApi;
import co.ixletro.instagram.api.InstagramMediaApi;
import co.ixletro.instagram.api.InstagramTokenApi;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.services.albums.creation.AlbumImporterService;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.badging.GroupBadgeService;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.joyapp.suggestions.schedulers.ISuggestionsProcessingScheduler;
import co.ixletro.kiosk.AccountContentWalker;
import co.ixletro.kiosk.GroupProcessor;
import co.ixletro.kiosk.MediaProcessor;
import co.ixletro.photopicker.sources.CameraRollPhotoSource;
import co.ixletro.photopicker.sources.DropboxPhotoSource;
import co.ixletro.photopicker.sources.FacebookPhotoSource;
import co.ixletro.photopicker.sources.GooglePhotoSource;
import co.ixletro.photopicker.sources.ISuggestionsStore;
import co.ixletro.photopicker.sources.SuggestionsPhotoSource;
import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.LongSyncCoordinator;
import co.ixletro.services.PhotoMetricsService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.RegistrationService;
import co.ixletro.services.SearchService;
import co.ixletro.services.StaticPageService;
import co.ixletro.services.TokenService;
import co.ixletro.services.UserService;
import co.ixletro.services.album_creation.AlbumCreationService;
import co.ixletro.services.album_creation.AlbumImporterController;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.JobManagerHelper;
import co.ixletro.services.jobs.albums.FastGetAlbumMediaJob;
import co.ixletro.services.jobs.albums.GetAlbumsJob;
import co.ixletro.services.jobs.albums.ThirdPartyAlbumImportJob;
import co.ixletro.services.jobs.albums.UpdateAlbumWithImagesJob;
import co.ixletro.services.jobs.photosources.FetchDropboxFoldersJob;
import co.ixletro.services.jobs.photosources.FetchFoldersFromLocalGalleryJob;
import co.ixletro.services.jobs.photosources.FetchPhotosFromLocalGalleryJob;
import co.ixletro.services.jobs.photosources.FetchRootFoldersFromLocalGalleryJob;
import co.ixletro.services.jobs.photosources.GetDropboxMediaLinkJob;
import co.ixletro.services.jobs.photosources.GetDropboxPhotosJob;
import co.ixletro.services.jobs.photosources.GetFacebookAlbumsJob;
import co.ixletro.services.jobs.photosources.GetFacebookPhotosJob;
import co.ixletro.services.jobs.photosources.GetFacebookVideosJob;
import co.ixletro.services.jobs.photosources.GetGoogleAdHocAlbumsDetailsJob;
import co.ixletro.services.jobs.photosources.GetGoogleAlbumsJob;
import co.ixletro.services.jobs.photosources.GetGooglePhotosJob;
import co.ixletro.services.jobs.registration.LogOutUserJob;
import co.ixletro.services.jobs.staticpages.GetFAQJob;
import co.ixletro.services.jobs.staticpages.db.GetFAQDBJob;
import co.ixletro.services.jobs.user.GetGoogleAccessTokenJob;
import co.ixletro.services.mediaproviders.CameraRollProvider;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.services.mediaproviders.FacebookProvider;
import co.ixletro.services.mediaproviders.GooglePhotosProvider;
import co.ixletro.services.mediaproviders.ICameraRollProvider;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;
import co.ixletro.services.mediaproviders.InstagramProvider;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.network.NetworkService;
import co.ixletro.services.system.IDeviceIdProvider;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.BackgroundMonitor;
import co.ixletro.services.upload.FirestoreAllocateUploadSessionsJob;
import co.ixletro.services.upload.FirestoreMediaUploadTask;
import co.ixletro.services.upload.IUploadNotificationHandler;
import co.ixletro.services.upload.MediaUploadMeteredPolicy;
import co.ixletro.services.upload.MediaUploadTracker;
import co.ixletro.services.upload.MediaUploaderController;
import co.ixletro.services.upload.MediaUploaderHelper;
import co.ixletro.services.upload.MeteredUploadControllerWorker;
import co.ixletro.services.upload.UnmeteredUploadControllerWorker;
import co.ixletro.services.upload.UploadStateModelFactory;
import co.ixletro.utils.VideoPlayer;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Object graph for the application. Every binding comes from one ApplicationModule and is cached
 * in this component instance. A second component built from another module would hold its own copy
 * of every object.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider field is assigned exactly once, in initialize(), which the constructor runs.
   * After construction none of them is null, and nothing in this class reassigns them.
   */
  private Provider<JobManager> jobManagerProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<DBJobManager> jobDBManagerProvider;

  private Provider<IUploadManager> uploadManagerProvider;

  private Provider<MediaUploaderHelper> mediaUploaderHelperProvider;

  private Provider<UploadRepository> uploadRepositoryProvider;

  private Provider<PreferencesService> preferencesServiceProvider;

  private Provider<INetworkService> networkServiceProvider;

  private Provider<IUploadNotificationHandler> uploadNotificationHandlerProvider;

  private Provider<NetworkUtil> networkUtilProvider;

  private Provider<IGooglePhotosProvider> googlePhotosProvider;

  private Provider<ICameraRollProvider> cameraRollProvider;

  private Provider<DropboxProvider> dropboxProvider;

  private Provider<GoogleOAuthHandler> googleOAuthHandlerProvider;

  private Provider<GoogleTokenApi> googleTokenApiProvider;

  private Provider<LongSyncCoordinator> syncCoordinatorProvider;

  private Provider<FacebookProvider> facebookProvider;

  private Provider<InstagramProvider> instagramProvider;

  private Provider<Glide> providesGlideProvider;

  private Provider<ICustomNetworkInterceptorsProvider> networkInterceptorsProvider;

  private Provider<GooglePhotosApi> googlePhotosApiProvider;

  private Provider<ISuggestionsStore> suggestionsStoreProvider;

  private Provider<IMediaDownloadManager> mediaDownloadManagerProvider;

  private Provider<InstagramOAuthHandler> instagramOAuthHandlerProvider;

  private Provider<GroupBadgeService> groupBadgeServiceProvider;

  private Provider<NotificationsService> notificationsServiceProvider;

  private Provider<JoyAnalytics> joyAnalyticsProvider;

  private Provider<RegistrationService> registrationServiceProvider;

  private Provider<AlbumsService> albumsServiceProvider;

  private Provider<FeatureFlagsStore> featureFlagsStoreProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<ITooltipService> tooltipServiceProvider;

  private Provider<DevicePreferencesService> devicePreferencesServiceProvider;

  private Provider<MediaUploadTracker> mediaUploadTrackerProvider;

  private Provider<ISuggestionsProcessingScheduler> dailySuggestionsServiceProvider;

  private Provider<ApplicationModel> applicationModelProvider;

  private Provider<MediaProvidersController> mediaProvidersControllerProvider;

  private Provider<FirstMileService> firstMileServiceProvider;

  private Provider<CreateAlbumContext> createAlbumContextProvider;

  private Provider<JoyApplication> providesApplicationProvider;

  private Provider<PhotoMetricsService> metricsServiceProvider;

  private Provider<SearchService> searchServiceProvider;

  private Provider<StaticPageService> staticPageServiceProvider;

  private Provider<AlbumImporterService> albumImporterServiceProvider;

  private Provider<IDeviceIdProvider> deviceIdProvider;

  private Provider<IAnalyticsSettings> analyticsSettingsProvider;

  /**
   * The constructor is private, so the only way to get an instance is builder(). The module passed
   * here is the single source for every binding below.
   */
  private DaggerApplicationComponent(ApplicationModule builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. It returns a new Builder on each call, so each call
   * chain yields a separate graph with separate cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wraps factories; no module method runs here. DoubleCheck.provider makes each binding lazy
   * and cached. The module method is called on the first get(), under a lock, and every later
   * get() from any thread returns that same object. So work done inside a module method happens on
   * first use, not at component creation. An exception thrown there surfaces at that first get(),
   * and the value is not cached, so a later get() calls the module method again.
   */
  private void initialize(final ApplicationModule builder) {
    // Every factory in this block receives only the module and never another provider field. The
    // order of these assignments therefore encodes no dependency: reordering, adding or removing a
    // line does not change what another binding gets. When a new binding is added, its field must
    // also be declared above and wrapped the same way, or it stops being cached.
    this.jobManagerProvider = DoubleCheck.provider(ApplicationModule_JobManagerFactory.create(builder));
    // The Context and JoyApplication bindings are separate cached providers. Each holds whatever
    // its own module method returns on first use. Nothing here makes them the same object.
    this.providesContextProvider = DoubleCheck.provider(ApplicationModule_ProvidesContextFactory.create(builder));
    this.repositoryProvider = DoubleCheck.provider(ApplicationModule_RepositoryFactory.create(builder));
    // A single cached EventBus means every class that takes it from this component posts to and
    // subscribes on the same bus.
    this.providesEventBusProvider = DoubleCheck.provider(ApplicationModule_ProvidesEventBusFactory.create(builder));
    // JobManager and DBJobManager are separate bindings with separate caches. Code needing one
    // cannot obtain the other through this provider.
    this.jobDBManagerProvider = DoubleCheck.provider(ApplicationModule_JobDBManagerFactory.create(builder));
    this.uploadManagerProvider = DoubleCheck.provider(ApplicationModule_UploadManagerFactory.create(builder));
    this.mediaUploaderHelperProvider = DoubleCheck.provider(ApplicationModule_MediaUploaderHelperFactory.create(builder));
    this.uploadRepositoryProvider = DoubleCheck.provider(ApplicationModule_UploadRepositoryFactory.create(builder));
    this.preferencesServiceProvider = DoubleCheck.provider(ApplicationModule_PreferencesServiceFactory.create(builder));
    this.networkServiceProvider = DoubleCheck.provider(ApplicationModule_NetworkServiceFactory.create(builder));
    this.uploadNotificationHandlerProvider = DoubleCheck.provider(ApplicationModule_UploadNotificationHandlerFactory.create(builder));
    this.networkUtilProvider = DoubleCheck.provider(ApplicationModule_NetworkUtilFactory.create(builder));
    this.googlePhotosProvider = DoubleCheck.provider(ApplicationModule_GooglePhotosProviderFactory.create(builder));
    this.cameraRollProvider = DoubleCheck.provider(ApplicationModule_CameraRollProviderFactory.create(builder));
    this.dropboxProvider = DoubleCheck.provider(ApplicationModule_DropboxProviderFactory.create(builder));
    this.googleOAuthHandlerProvider = DoubleCheck.provider(ApplicationModule_GoogleOAuthHandlerFactory.create(builder));
    this.googleTokenApiProvider = DoubleCheck.provider(ApplicationModule_GoogleTokenApiFactory.create(builder));
    this.syncCoordinatorProvider = DoubleCheck.provider(ApplicationModule_SyncCoordinatorFactory.create(builder));
    this.facebookProvider = DoubleCheck.provider(ApplicationModule_FacebookProviderFactory.create(builder));
    this.instagramProvider = DoubleCheck.provider(ApplicationModule_InstagramProviderFactory.create(builder));
    this.providesGlideProvider = DoubleCheck.provider(ApplicationModule_ProvidesGlideFactory.create(builder));
    this.networkInterceptorsProvider = DoubleCheck.provider(ApplicationModule_NetworkInterceptorsProviderFactory.create(builder));
    this.googlePhotosApiProvider = DoubleCheck.provider(ApplicationModule_GooglePhotosApiFactory.create(builder));
    this.suggestionsStoreProvider = DoubleCheck.provider(ApplicationModule_SuggestionsStoreFactory.create(builder));
    this.mediaDownloadManagerProvider = DoubleCheck.provider(ApplicationModule_MediaDownloadManagerFactory.create(builder));
    this.instagramOAuthHandlerProvider = DoubleCheck.provider(ApplicationModule_InstagramOAuthHandlerFactory.create(builder));
    this.groupBadgeServiceProvider = DoubleCheck.provider(ApplicationModule_GroupBadgeServiceFactory.create(builder));
    this.notificationsServiceProvider = DoubleCheck.provider(ApplicationModule_NotificationsServiceFactory.create(builder));
    this.joyAnalyticsProvider = DoubleCheck.provider(ApplicationModule_JoyAnalyticsFactory.create(builder));
    this.registrationServiceProvider = DoubleCheck.provider(ApplicationModule_RegistrationServiceFactory.create(builder));
    this.albumsServiceProvider = DoubleCheck.provider(ApplicationModule_AlbumsServiceFactory.create(builder));
    this.featureFlagsStoreProvider = DoubleCheck.provider(ApplicationModule_FeatureFlagsStoreFactory.create(builder));
    this.userServiceProvider = DoubleCheck.provider(ApplicationModule_UserServiceFactory.create(builder));
    this.tooltipServiceProvider = DoubleCheck.provider(ApplicationModule_TooltipServiceFactory.create(builder));
    this.devicePreferencesServiceProvider = DoubleCheck.provider(ApplicationModule_DevicePreferencesServiceFactory.create(builder));
    this.mediaUploadTrackerProvider = DoubleCheck.provider(ApplicationModule_MediaUploadTrackerFactory.create(builder));
    this.dailySuggestionsServiceProvider = DoubleCheck.provider(ApplicationModule_DailySuggestionsServiceFactory.create(builder));
    this.applicationModelProvider = DoubleCheck.provider(ApplicationModule_ApplicationModelFactory.create(builder));
    this.mediaProvidersControllerProvider = DoubleCheck.provider(ApplicationModule_MediaProvidersControllerFactory.create(builder));
    this.firstMileServiceProvider = DoubleCheck.provider(ApplicationModule_FirstMileServiceFactory.create(builder));
    this.createAlbumContextProvider = DoubleCheck.provider(ApplicationModule_CreateAlbumContextFactory.create(builder));
    // Cached like the rest, so the application object is fixed at its first get(). Any later
    // change to what the module method would return is not seen.
    this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(builder));
    this.metricsServiceProvider = DoubleCheck.provider(ApplicationModule_MetricsServiceFactory.create(builder));
    this.searchServiceProvider = DoubleCheck.provider(ApplicationModule_SearchServiceFactory.create(builder));
    this.staticPageServiceProvider = DoubleCheck.provider(ApplicationModule_StaticPageServiceFactory.create(builder));
    this.albumImporterServiceProvider = DoubleCheck.provider(ApplicationModule_AlbumImporterServiceFactory.create(builder));
    this.deviceIdProvider = DoubleCheck.provider(ApplicationModule_DeviceIdProviderFactory.create(builder));
    this.analyticsSettingsProvider = DoubleCheck.provider(ApplicationModule_AnalyticsSettingsFactory.create(builder));
  }

  /**
   * Each inject override forwards straight to a private helper named after the target type. The
   * component implements ApplicationComponent and the class is final, so every inject method
   * declared there needs a matching override here or the class will not compile. The helpers take
   * their values from the provider fields above. An object injected twice therefore receives the
   * same cached instances both times.
   */
  @Override
  public void inject(RegistrationService registrationService) {
    injectRegistrationService(registrationService);
  }

  @Override
  public void inject(AlbumsService albumsService) {
    injectAlbumsService(albumsService);
  }

  @Override
  public void inject(UserService userService) {
    injectUserService(userService);
  }

  @Override
  public void inject(LogOutUserJob logOutUserJob) {
    injectLogOutUserJob(logOutUserJob);
  }

  @Override
  public void inject(MediaUploaderHelper mediaUploaderHelper) {
    injectMediaUploaderHelper(mediaUploaderHelper);
  }

  @Override
  public void inject(MediaUploaderController mediaUploaderController) {
    injectMediaUploaderController(mediaUploaderController);
  }

  @Override
  public void inject(UpdateAlbumWithImagesJob updateAlbumWithImagesJob) {
    injectUpdateAlbumWithImagesJob(updateAlbumWithImagesJob);
  }

  @Override
  public void inject(BackgroundMonitor backgroundMonitor) {
    injectBackgroundMonitor(backgroundMonitor);
  }

  @Override
  public void inject(MediaUploadTracker mediaUploadTracker) {
    injectMediaUploadTracker(mediaUploadTracker);
  }

  @Override
  public void inject(TokenService tokenService) {
    injectTokenService(tokenService);
  }

  @Override
  public void inject(PhotoMetricsService photoMetricsService) {
    injectPhotoMetricsService(photoMetricsService);
  }

  @Override
  public void inject(GetFAQJob getFAQJob) {
    injectGetFAQJob(getFAQJob);
  }

  @Override
  public void inject(StaticPageService staticPageService) {
    injectStaticPageService(staticPageService);
  }

  @Override
  public void inject(GetFAQDBJob getFAQDBJob) {
    injectGetFAQDBJob(getFAQDBJob);
  }

  @Override
  public void inject(JobManagerHelper jobManagerHelper) {
    injectJobManagerHelper(jobManagerHelper);
  }

  @Override
  public void inject(GetGooglePhotosJob getGooglePhotosJob) {
    injectGetGooglePhotosJob(getGooglePhotosJob);
  }

  @Override
  public void inject(GetGoogleAlbumsJob getGoogleAlbumsJob) {
    injectGetGoogleAlbumsJob(getGoogleAlbumsJob);
  }

  @Override
  public void inject(CameraRollPhotoSource cameraRollPhotoSource) {
    injectCameraRollPhotoSource(cameraRollPhotoSource);
  }

  @Override
  public void inject(FetchPhotosFromLocalGalleryJob fetchPhotosFromLocalGalleryJob) {
    injectFetchPhotosFromLocalGalleryJob(fetchPhotosFromLocalGalleryJob);
  }

  @Override
  public void inject(FetchFoldersFromLocalGalleryJob fetchFoldersFromLocalGalleryJob) {
    injectFetchFoldersFromLocalGalleryJob(fetchFoldersFromLocalGalleryJob);
  }

  @Override
  public void inject(GooglePhotoSource googlePhotoSource) {
    injectGooglePhotoSource(googlePhotoSource);
  }

  @Override
  public void inject(FetchDropboxFoldersJob fetchDropboxFoldersJob) {
    injectFetchDropboxFoldersJob(fetchDropboxFoldersJob);
  }

  @Override
  public void inject(DropboxPhotoSource dropboxPhotoSource) {
    injectDropboxPhotoSource(dropboxPhotoSource);
  }

  @Override
  public void inject(GetDropboxPhotosJob getDropboxPhotosJob) {
    injectGetDropboxPhotosJob(getDropboxPhotosJob);
  }

  @Override
  public void inject(GetDropboxMediaLinkJob getDropboxMediaLinkJob) {
    injectGetDropboxMediaLinkJob(getDropboxMediaLinkJob);
  }

  @Override
  public void inject(SearchService searchService) {
    injectSearchService(searchService);
  }

  @Override
  public void inject(GetGoogleAccessTokenJob getGoogleAccessTokenJob) {
    injectGetGoogleAccessTokenJob(getGoogleAccessTokenJob);
  }

  /**
   * Overload for the job of the same simple name in the photosources package. The parameter must
   * stay fully qualified because the imported GetGoogleAccessTokenJob is the one in the user
   * package. The helper carries its own name so the two targets never resolve to the same method.
   */
  @Override
  public void inject(co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob getGoogleAccessTokenJob) {
    injectGetGoogleAccessTokenJob2(getGoogleAccessTokenJob);
  }

  @Override
  public void inject(GoogleOAuthHandler googleOAuthHandler) {
    injectGoogleOAuthHandler(googleOAuthHandler);
  }

  /**
   * Overload for the native handler type. The parameter name matches the other Google handler's
   * overload, but the type decides which helper runs.
   */
  @Override
  public void inject(GoogleNativeOAuthHandler googleOAuthHandler) {
    injectGoogleNativeOAuthHandler(googleOAuthHandler);
  }

  /**
   * Database transactions are injection targets too. Whatever they take from here is the same
   * cached object the rest of the application shares.
   */
  @Override
  public void inject(DBExclusiveTransaction dbExclusiveTransaction) {
    injectDBExclusiveTransaction(dbExclusiveTransaction);
  }

  @Override
  public void inject(DropboxThumbnailLoader dropboxThumbnailLoader) {
    injectDropboxThumbnailLoader(dropboxThumbnailLoader);
  }

  @Override
  public void inject(NetworkService networkService) {
    injectNetworkService(networkService);
  }

  @Override
  public void inject(UploadStateModelFactory uploadStateModelFactory) {
    injectUploadStateModelFactory(uploadStateModelFactory);
  }

  @Override
  public void inject(MediaUploadMeteredPolicy mediaUploadMeteredPolicy) {
    injectMediaUploadMeteredPolicy(mediaUploadMeteredPolicy);
  }

  @Override
  public void inject(FetchRootFoldersFromLocalGalleryJob fetchRootFoldersFromLocalGalleryJob) {
    injectFetchRootFoldersFromLocalGalleryJob(fetchRootFoldersFromLocalGalleryJob);
  }

  @Override
  public void inject(AlbumCreationService albumCreationService) {
    injectAlbumCreationService(albumCreationService);
  }

  @Override
  public void inject(CameraRollProvider cameraRollProvider) {
    injectCameraRollProvider(cameraRollProvider);
  }

  @Override
  public void inject(AlbumImporterController albumImporterController) {
    injectAlbumImporterController(albumImporterController);
  }

  @Override
  public void inject(ThirdPartyAlbumImportJob thirdPartyAlbumImportJob) {
    injectThirdPartyAlbumImportJob(thirdPartyAlbumImportJob);
  }

  @Override
  public void inject(VideoPlayer videoPlayer) {
    injectVideoPlayer(videoPlayer);
  }

  @Override
  public void inject(GooglePhotosApi googlePhotosApi) {
    injectGooglePhotosApi(googlePhotosApi);
  }

  @Override
  public void inject(GooglePhotosProvider googlePhotosProvider) {
    injectGooglePhotosProvider(googlePhotosProvider);
  }

  @Override
  public void inject(GetGoogleAdHocAlbumsDetailsJob getGoogleAdHocAlbumsDetailsJob) {
    injectGetGoogleAdHocAlbumsDetailsJob(getGoogleAdHocAlbumsDetailsJob);
  }

  /**
   * Both upload workers are injected from the same component. They share one cached instance of
   * every binding they use rather than holding per-worker copies.
   */
  @Override
  public void inject(UnmeteredUploadControllerWorker unmeteredUploadControllerWorker) {
    injectUnmeteredUploadControllerWorker(unmeteredUploadControllerWorker);
  }

  @Override
  public void inject(MeteredUploadControllerWorker meteredUploadControllerWorker) {
    injectMeteredUploadControllerWorker(meteredUploadControllerWorker);
  }

  @Override
  public void inject(GoogleTokenApi googleTokenApi) {
    injectGoogleTokenApi(googleTokenApi);
  }

  @Override
  public void inject(SuggestionsPhotoSource suggestionsPhotoSource) {
    injectSuggestionsPhotoSource(suggestionsPhotoSource);
  }

  /**
   * Upload tasks and the session-allocation job also draw from this single graph. Upload-related
   * state they obtain here is shared with the controller, tracker and helper.
   */
  @Override
  public void inject(FirestoreMediaUploadTask firestoreMediaUploadTask) {
    injectFirestoreMediaUploadTask(firestoreMediaUploadTask);
  }

  @Override
  public void inject(FirestoreAllocateUploadSessionsJob firestoreAllocateUploadSessionsJob) {
    injectFirestoreAllocateUploadSessionsJob(firestoreAllocateUploadSessionsJob);
  }

  @Override
  public void inject(MediaProcessor mediaProcessor) {
    injectMediaProcessor(mediaProcessor);
  }

  @Override
  public void inject(AccountContentWalker accountContentWalker) {
    injectAccountContentWalker(accountContentWalker);
  }

  @Override
  public void inject(GroupProcessor groupProcessor) {
    injectGroupProcessor(groupProcessor);
  }

  @Override
  public void inject(FastGetAlbumMediaJob fastGetAlbumMediaJob) {
    injectFastGetAlbumMediaJob(fastGetAlbumMediaJob);
  }

  @Override
  public void inject(GetAlbumsJob getAlbumsJob) {
    injectGetAlbumsJob(getAlbumsJob);
  }

  @Override
  public void inject(JoyGroupAvatarLoader joyGroupAvatarLoader) {
    injectJoyGroupAvatarLoader(joyGroupAvatarLoader);
  }

  @Override
  public void inject(FacebookPhotoSource facebookPhotoSource) {
    injectFacebookPhotoSource(facebookPhotoSource);
  }

  @Override
  public void inject(GetFacebookAlbumsJob getFacebookAlbumsJob) {
    injectGetFacebookAlbumsJob(getFacebookAlbumsJob);
  }

  @Override
  public void inject(GetFacebookPhotosJob getFacebookPhotosJob) {
    injectGetFacebookPhotosJob(getFacebookPhotosJob);
  }

  @Override
  public void inject(GetFacebookVideosJob getFacebookVideosJob) {
    injectGetFacebookVideosJob(getFacebookVideosJob);
  }

  @Override
  public void inject(InstagramTokenApi instagramTokenApi) {
    injectInstagramTokenApi(instagramTokenApi);
  }

  @Override
  public void inject(InstagramProvider instagramProvider) {
    injectInstagramProvider(instagramProvider);
  }

  @Override
  public void inject(InstagramOAuthHandler instagramOAuthHandler) {
    injectInstagramOAuthHandler(instagramOAuthHandler);
  }

  @Override
  public void inject(InstagramApi instagramApi) {
    injectInstagramApi(instagramApi);
  }

  @Override
  public void inject(InstagramLongLivedTokenApi instagramLongLivedTokenApi) {
    injectInstagramLongLivedTokenApi(instagramLongLivedTokenApi);
  }

  @Override
  public void inject(InstagramMediaApi instagramMediaApi) {
    injectInstagramMediaApi(instagramMediaApi);
  }
}
