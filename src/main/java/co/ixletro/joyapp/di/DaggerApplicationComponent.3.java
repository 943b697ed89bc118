package co.ixletro.joyapp.di;

import android.content.Context;
import co.ixletro.database.managers.IUploadManager;
import co.ixletro.joyapp.activities.BaseActivity;
import co.ixletro.joyapp.activities.CreateGroupActivity;
import co.ixletro.joyapp.activities.MediaSingleDetailsActivity;
import co.ixletro.joyapp.adapters.GroupPickerListAdapter;
import co.ixletro.joyapp.fragments.AddMediaTooltipDialogFragment;
import co.ixletro.joyapp.fragments.BaseFragment;
import co.ixletro.joyapp.fragments.EditGroupAddContactsNewFragment;
import co.ixletro.joyapp.fragments.InstagramAuthFragment;
import co.ixletro.joyapp.fragments.NavigationDrawerMenu;
import co.ixletro.joyapp.fragments.PickGroupFragment;
import co.ixletro.joyapp.fragments.viewmodels.GroupViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SharingViewModel;
import co.ixletro.photopicker.sources.CameraRollPhotoSource;
import co.ixletro.photopicker.sources.CameraRollPhotoSource_MembersInjector;
import co.ixletro.photopicker.sources.DropboxPhotoSource;
import co.ixletro.photopicker.sources.DropboxPhotoSource_MembersInjector;
import co.ixletro.photopicker.sources.GooglePhotoSource;
import co.ixletro.photopicker.sources.GooglePhotoSource_MembersInjector;
import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.AlbumsService_MembersInjector;
import co.ixletro.services.PhotoMetricsService;
import co.ixletro.services.PhotoMetricsService_MembersInjector;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.RegistrationService;
import co.ixletro.services.RegistrationService_MembersInjector;
import co.ixletro.services.SearchService;
import co.ixletro.services.SearchService_MembersInjector;
import co.ixletro.services.StaticPageService;
import co.ixletro.services.StaticPageService_MembersInjector;
import co.ixletro.services.TokenService;
import co.ixletro.services.TokenService_MembersInjector;
import co.ixletro.services.UserService;
import co.ixletro.services.UserService_MembersInjector;
import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.JobManagerHelper;
import co.ixletro.services.jobs.JobManagerHelper_MembersInjector;
import co.ixletro.services.jobs.albums.UpdateAlbumWithImagesJob;
import co.ixletro.services.jobs.albums.UpdateAlbumWithImagesJob_MembersInjector;
import co.ixletro.services.jobs.photosources.FetchDropboxFoldersJob;
import co.ixletro.services.jobs.photosources.FetchDropboxFoldersJob_MembersInjector;
import co.ixletro.services.jobs.photosources.FetchFoldersFromLocalGalleryJob;
import co.ixletro.services.jobs.photosources.FetchFoldersFromLocalGalleryJob_MembersInjector;
import co.ixletro.services.jobs.photosources.FetchPhotosFromLocalGalleryJob;
import co.ixletro.services.jobs.photosources.FetchPhotosFromLocalGalleryJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetDropboxMediaLinkJob;
import co.ixletro.services.jobs.photosources.GetDropboxMediaLinkJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetDropboxPhotosJob;
import co.ixletro.services.jobs.photosources.GetDropboxPhotosJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetGoogleAlbumsJob;
import co.ixletro.services.jobs.photosources.GetGoogleAlbumsJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetGooglePhotosJob;
import co.ixletro.services.jobs.photosources.GetGooglePhotosJob_MembersInjector;
import co.ixletro.services.jobs.registration.LogOutUserJob;
import co.ixletro.services.jobs.registration.LogOutUserJob_MembersInjector;
import co.ixletro.services.jobs.staticpages.GetFAQJob;
import co.ixletro.services.jobs.staticpages.GetFAQJob_MembersInjector;
import co.ixletro.services.jobs.staticpages.db.GetFAQDBJob;
import co.ixletro.services.jobs.staticpages.db.GetFAQDBJob_MembersInjector;
import co.ixletro.services.jobs.user.GetGoogleAccessTokenJob;
import co.ixletro.services.jobs.user.GetGoogleAccessTokenJob_MembersInjector;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.services.mediaproviders.ICameraRollProvider;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.upload.BackgroundMonitor;
import co.ixletro.services.upload.BackgroundMonitor_MembersInjector;
import co.ixletro.services.upload.IUploadNotificationHandler;
import co.ixletro.services.upload.MediaUploadTracker;
import co.ixletro.services.upload.MediaUploadTracker_MembersInjector;
import co.ixletro.services.upload.MediaUploaderController;
import co.ixletro.services.upload.MediaUploaderController_MembersInjector;
import co.ixletro.services.upload.MediaUploaderHelper;
import co.ixletro.services.upload.MediaUploaderHelper_MembersInjector;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.network.NetworkUtil;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ApplicationComponent by filling fields on objects the caller has already built; no
 * method here creates the target object. Each dependency is fetched with Provider.get() when
 * injection happens. Whether repeated get() calls return one shared object or a new one is decided
 * by the provider, not by this class.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These providers are shared by every inject method. Swapping one changes what every injected
   * type receives for that dependency.
   */
  private Provider<MediaUploaderHelper> mediaUploaderHelperProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<UploadRepository> uploadRepositoryProvider;

  private Provider<DBJobManager> jobDBManagerProvider;

  private Provider<PreferencesService> preferencesServiceProvider;

  private Provider<IGooglePhotosProvider> googlePhotosProvider;

  private Provider<DropboxProvider> dropboxProvider;

  private Provider<ICameraRollProvider> cameraRollProvider;

  private Provider<NetworkUtil> networkUtilProvider;

  private Provider<INetworkService> networkServiceProvider;

  private Provider<IUploadManager> uploadManagerProvider;

  private Provider<JobManager> jobManagerProvider;

  private Provider<IUploadNotificationHandler> uploadNotificationHandlerProvider;

  private Provider<Context> providesContextProvider;

  private Provider<EventBus> providesEventBusProvider;

  @Override
  public void inject(MediaSingleDetailsActivity activity) {
    injectMediaSingleDetailsActivity(activity);
  }

  @Override
  public void inject(CreateGroupActivity activity) {
    injectCreateGroupActivity(activity);
  }

  @Override
  public void inject(SharingViewModel viewModel) {
    injectSharingViewModel(viewModel);
  }

  @Override
  public void inject(PickGroupFragment fragment) {
    injectPickGroupFragment(fragment);
  }

  @Override
  public void inject(GroupPickerListAdapter adapter) {
    injectGroupPickerListAdapter(adapter);
  }

  @Override
  public void inject(GroupViewModel viewModel) {
    injectGroupViewModel(viewModel);
  }

  @Override
  public void inject(InstagramAuthFragment fragment) {
    injectInstagramAuthFragment(fragment);
  }

  @Override
  public void inject(EditGroupAddContactsNewFragment fragment) {
    injectEditGroupAddContactsNewFragment(fragment);
  }

  @Override
  public void inject(NavigationDrawerMenu menu) {
    injectNavigationDrawerMenu(menu);
  }

  @Override
  public void inject(AddMediaTooltipDialogFragment dialogFragment) {
    injectAddMediaTooltipDialogFragment(dialogFragment);
  }

  /**
   * The overload is picked from the argument's declared type. A subclass passed through a
   * BaseActivity reference only gets BaseActivity's members filled, not the subclass's own fields.
   */
  @Override
  public void inject(BaseActivity BaseActivity) {
    injectBaseActivity(BaseActivity);
  }

  /**
   * Same rule as for BaseActivity: a reference typed as BaseFragment selects this overload
   * whatever the runtime class is.
   */
  @Override
  public void inject(BaseFragment BaseFragment) {
    injectBaseFragment(BaseFragment);
  }

  /**
   * Fields are set one at a time, in the order shown, and the same instance is returned so the
   * call can be used inline. If any get() throws, the fields already set stay set and the rest
   * stay unset.
   */
  private RegistrationService injectRegistrationService(RegistrationService instance) {
    RegistrationService_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    RegistrationService_MembersInjector.injectMAppContext(instance, providesContextProvider.get());
    RegistrationService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    RegistrationService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * The albums service is the only service given both job managers together with the upload
   * manager and uploader helper.
   */
  private AlbumsService injectAlbumsService(AlbumsService instance) {
    AlbumsService_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    AlbumsService_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    AlbumsService_MembersInjector.injectMAppContext(instance, providesContextProvider.get());
    AlbumsService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    AlbumsService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AlbumsService_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    AlbumsService_MembersInjector.injectMUploadHelper(instance, mediaUploaderHelperProvider.get());
    return instance;
  }

  /**
   * Only the user service receives UploadRepository; no other method here reads
   * uploadRepositoryProvider.
   */
  private UserService injectUserService(UserService instance) {
    UserService_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    UserService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    UserService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    UserService_MembersInjector.injectMUploadRepository(instance, uploadRepositoryProvider.get());
    return instance;
  }

  /**
   * Log-out receives the upload manager, uploader helper, repository and preferences. These are
   * the same providers that feed the upload classes, so a binding change reaches both.
   */
  private LogOutUserJob injectLogOutUserJob(LogOutUserJob instance) {
    LogOutUserJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    LogOutUserJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    LogOutUserJob_MembersInjector.injectMMediaUploaderHelper(
        instance, mediaUploaderHelperProvider.get());
    LogOutUserJob_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    LogOutUserJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    LogOutUserJob_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    return instance;
  }

  private MediaUploaderHelper injectMediaUploaderHelper(MediaUploaderHelper instance) {
    MediaUploaderHelper_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    MediaUploaderHelper_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MediaUploaderHelper_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    MediaUploaderHelper_MembersInjector.injectMNetworkService(
        instance, networkServiceProvider.get());
    return instance;
  }

  /**
   * The controller receives both JobManager and the uploader helper, plus the notification handler
   * that no other method here uses.
   */
  private MediaUploaderController injectMediaUploaderController(
      MediaUploaderController instance) {
    MediaUploaderController_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MediaUploaderController_MembersInjector.injectMUploadManager(
        instance, uploadManagerProvider.get());
    MediaUploaderController_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    MediaUploaderController_MembersInjector.injectMNetworkService(
        instance, networkServiceProvider.get());
    MediaUploaderController_MembersInjector.injectMUploadNotificationHandler(
        instance, uploadNotificationHandlerProvider.get());
    MediaUploaderController_MembersInjector.injectMUploadHelper(
        instance, mediaUploaderHelperProvider.get());
    MediaUploaderController_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    MediaUploaderController_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Context and event bus are set on both levels; the uploader helper only on the job itself.
   */
  private UpdateAlbumWithImagesJob injectUpdateAlbumWithImagesJob(
      UpdateAlbumWithImagesJob instance) {
    // Fields declared on BaseNetworkJob are set before the job's own fields, so a subclass setter
    // always runs after the base one. The job's injector then sets mContext and mEventBus again
    // with separate get() calls. With a provider that returns a new object per call, the base and
    // subclass fields can hold different instances.
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    UpdateAlbumWithImagesJob_MembersInjector.injectMContext(
        instance, providesContextProvider.get());
    UpdateAlbumWithImagesJob_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    UpdateAlbumWithImagesJob_MembersInjector.injectMMediaUploaderHelper(
        instance, mediaUploaderHelperProvider.get());
    return instance;
  }

  /**
   * The injector method for the helper here is named injectMediaUploaderHelper, not injectM...,
   * unlike every other setter in this class.
   */
  private BackgroundMonitor injectBackgroundMonitor(BackgroundMonitor instance) {
    BackgroundMonitor_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BackgroundMonitor_MembersInjector.injectMediaUploaderHelper(
        instance, mediaUploaderHelperProvider.get());
    BackgroundMonitor_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    BackgroundMonitor_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    BackgroundMonitor_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    return instance;
  }

  /**
   * Only the event bus is set; nothing else on this tracker is filled here.
   */
  private MediaUploadTracker injectMediaUploadTracker(MediaUploadTracker instance) {
    MediaUploadTracker_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  private TokenService injectTokenService(TokenService instance) {
    TokenService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  private PhotoMetricsService injectPhotoMetricsService(PhotoMetricsService instance) {
    PhotoMetricsService_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * The FAQ network job and the DB job below are filled separately. The DB variant gets no
   * NetworkUtil and does not go through BaseNetworkJob_MembersInjector.
   */
  private GetFAQJob injectGetFAQJob(GetFAQJob instance) {
    // Base-class fields first, then the job's own. The event bus and NetworkUtil are each fetched
    // twice, once for each level.
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetFAQJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetFAQJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    return instance;
  }

  /**
   * Static pages and search both get the network JobManager and the DB job manager and nothing
   * else.
   */
  private StaticPageService injectStaticPageService(StaticPageService instance) {
    StaticPageService_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    StaticPageService_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    return instance;
  }

  private GetFAQDBJob injectGetFAQDBJob(GetFAQDBJob instance) {
    GetFAQDBJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GetFAQDBJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  private JobManagerHelper injectJobManagerHelper(JobManagerHelper instance) {
    JobManagerHelper_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    return instance;
  }

  /**
   * Unlike GetGoogleAlbumsJob, this method does not call BaseNetworkJob_MembersInjector. Context,
   * event bus and NetworkUtil come only from this job's own injector.
   */
  private GetGooglePhotosJob injectGetGooglePhotosJob(GetGooglePhotosJob instance) {
    GetGooglePhotosJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GetGooglePhotosJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetGooglePhotosJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetGooglePhotosJob_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    // The field named as an OAuth handler is filled from googlePhotosProvider, i.e. with an
    // IGooglePhotosProvider. Changing that provider's binding changes this field too.
    GetGooglePhotosJob_MembersInjector.injectMGoogleOAuthHandler(
        instance, googlePhotosProvider.get());
    return instance;
  }

  /**
   * Same two-level order as the other network jobs. NetworkUtil is set on both levels, while the
   * Google photos provider and preferences are set only on the job itself.
   */
  private GetGoogleAlbumsJob injectGetGoogleAlbumsJob(GetGoogleAlbumsJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetGoogleAlbumsJob_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    GetGoogleAlbumsJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetGoogleAlbumsJob_MembersInjector.injectMGooglePhotosProvider(
        instance, googlePhotosProvider.get());
    return instance;
  }

  /**
   * Photo sources get the event bus and the DB job manager but not the network JobManager.
   * CameraRollPhotoSource is the only one without PreferencesService.
   */
  private CameraRollPhotoSource injectCameraRollPhotoSource(CameraRollPhotoSource instance) {
    CameraRollPhotoSource_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    CameraRollPhotoSource_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    return instance;
  }

  /**
   * This job and the folder job below get the same three dependencies. Neither goes through
   * BaseNetworkJob_MembersInjector, so neither receives NetworkUtil.
   */
  private FetchPhotosFromLocalGalleryJob injectFetchPhotosFromLocalGalleryJob(
      FetchPhotosFromLocalGalleryJob instance) {
    FetchPhotosFromLocalGalleryJob_MembersInjector.injectMContext(
        instance, providesContextProvider.get());
    FetchPhotosFromLocalGalleryJob_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    FetchPhotosFromLocalGalleryJob_MembersInjector.injectMCameraRollProvider(
        instance, cameraRollProvider.get());
    return instance;
  }

  private FetchFoldersFromLocalGalleryJob injectFetchFoldersFromLocalGalleryJob(
      FetchFoldersFromLocalGalleryJob instance) {
    FetchFoldersFromLocalGalleryJob_MembersInjector.injectMContext(
        instance, providesContextProvider.get());
    FetchFoldersFromLocalGalleryJob_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    FetchFoldersFromLocalGalleryJob_MembersInjector.injectMCameraRollProvider(
        instance, cameraRollProvider.get());
    return instance;
  }

  private GooglePhotoSource injectGooglePhotoSource(GooglePhotoSource instance) {
    GooglePhotoSource_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GooglePhotoSource_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    GooglePhotoSource_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * Context and NetworkUtil are each set on both the base and the job level, each from its own
   * get() call.
   */
  private FetchDropboxFoldersJob injectFetchDropboxFoldersJob(FetchDropboxFoldersJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FetchDropboxFoldersJob_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    FetchDropboxFoldersJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FetchDropboxFoldersJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    FetchDropboxFoldersJob_MembersInjector.injectMDropboxProvider(
        instance, dropboxProvider.get());
    return instance;
  }

  private DropboxPhotoSource injectDropboxPhotoSource(DropboxPhotoSource instance) {
    DropboxPhotoSource_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    DropboxPhotoSource_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    DropboxPhotoSource_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * Like GetGooglePhotosJob, this skips BaseNetworkJob_MembersInjector and sets context, bus and
   * NetworkUtil through its own injector.
   */
  private GetDropboxPhotosJob injectGetDropboxPhotosJob(GetDropboxPhotosJob instance) {
    GetDropboxPhotosJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GetDropboxPhotosJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetDropboxPhotosJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetDropboxPhotosJob_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    GetDropboxPhotosJob_MembersInjector.injectMDropboxProvider(
        instance, dropboxProvider.get());
    return instance;
  }

  /**
   * Unlike the other Dropbox jobs, this one receives no DropboxProvider, only preferences on top
   * of the context, bus and NetworkUtil set at both levels.
   */
  private GetDropboxMediaLinkJob injectGetDropboxMediaLinkJob(GetDropboxMediaLinkJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetDropboxMediaLinkJob_MembersInjector.injectMContext(
        instance, providesContextProvider.get());
    GetDropboxMediaLinkJob_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    GetDropboxMediaLinkJob_MembersInjector.injectMNetworkUtil(
        instance, networkUtilProvider.get());
    GetDropboxMediaLinkJob_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    return instance;
  }

  private SearchService injectSearchService(SearchService instance) {
    SearchService_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    SearchService_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    return instance;
  }

  /**
   * The only dependency set at the job's own level is the event bus, which is also set on the base
   * level by a separate get() call.
   */
  private GetGoogleAccessTokenJob injectGetGoogleAccessTokenJob(
      GetGoogleAccessTokenJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetGoogleAccessTokenJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

}
