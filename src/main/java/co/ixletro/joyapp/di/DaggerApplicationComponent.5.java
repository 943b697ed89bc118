package co.ixletro.joyapp.di;

import android.content.Context;
import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.instagram.InstagramOAuthHandler;
import co.ixletro.instagram.InstagramOAuthHandler_MembersInjector;
import co.ixletro.instagram.api.InstagramApi;
import co.ixletro.instagram.api.InstagramApi_MembersInjector;
import co.ixletro.instagram.api.InstagramLongLivedTokenApi;
import co.ixletro.instagram.api.InstagramLongLivedTokenApi_MembersInjector;
import co.ixletro.instagram.api.InstagramMediaApi;
import co.ixletro.instagram.api.InstagramMediaApi_MembersInjector;
import co.ixletro.instagram.api.InstagramTokenApi;
import co.ixletro.instagram.api.InstagramTokenApi_MembersInjector;
import co.ixletro.joyapp.activities.BaseActivity_MembersInjector;
import co.ixletro.joyapp.activities.CreateAlbumActivity;
import co.ixletro.joyapp.activities.CreateAlbumActivity_MembersInjector;
import co.ixletro.joyapp.activities.MainActivity;
import co.ixletro.joyapp.activities.MainActivity_MembersInjector;
import co.ixletro.joyapp.activities.SplashActivity;
import co.ixletro.joyapp.activities.SplashActivity_MembersInjector;
import co.ixletro.joyapp.fragments.AlbumListFragment;
import co.ixletro.joyapp.fragments.AlbumListFragment_MembersInjector;
import co.ixletro.joyapp.fragments.BaseFragment_MembersInjector;
import co.ixletro.joyapp.fragments.ProfileFragment;
import co.ixletro.joyapp.fragments.ProfileFragment_MembersInjector;
import co.ixletro.joyapp.fragments.RegistrationFragment;
import co.ixletro.joyapp.fragments.RegistrationFragment_MembersInjector;
import co.ixletro.joyapp.fragments.ResetPasswordFragment;
import co.ixletro.joyapp.fragments.ResetPasswordFragment_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel_MembersInjector;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.badging.GroupBadgeService;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.notifications.JoyFcmListenerService;
import co.ixletro.joyapp.services.notifications.JoyFcmListenerService_MembersInjector;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.joyapp.suggestions.schedulers.ISuggestionsProcessingScheduler;
import co.ixletro.kiosk.jobs.SyncAlbumsInGroupJob;
import co.ixletro.kiosk.jobs.SyncAlbumsInGroupJob_MembersInjector;
import co.ixletro.kiosk.jobs.SyncAllGroupsJob;
import co.ixletro.kiosk.jobs.SyncAllGroupsJob_MembersInjector;
import co.ixletro.kiosk.jobs.SyncMediaInGroupJob;
import co.ixletro.kiosk.jobs.SyncMediaInGroupJob_MembersInjector;
import co.ixletro.photopicker.sources.InstagramPhotoSource;
import co.ixletro.photopicker.sources.InstagramPhotoSource_MembersInjector;
import co.ixletro.repository.Repository;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.RegistrationService;
import co.ixletro.services.UserService;
import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.photosources.GetFacebookAlbumsJob;
import co.ixletro.services.jobs.photosources.GetFacebookAlbumsJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetFacebookPhotosJob;
import co.ixletro.services.jobs.photosources.GetFacebookPhotosJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetFacebookVideosJob;
import co.ixletro.services.jobs.photosources.GetFacebookVideosJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetInstagramMediaJob;
import co.ixletro.services.jobs.photosources.GetInstagramMediaJob_MembersInjector;
import co.ixletro.services.mediaproviders.CameraRollProviderAndroidQ;
import co.ixletro.services.mediaproviders.CameraRollProviderAndroidQ_MembersInjector;
import co.ixletro.services.mediaproviders.FacebookProvider;
import co.ixletro.services.mediaproviders.InstagramProvider;
import co.ixletro.services.mediaproviders.InstagramProvider_MembersInjector;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploadTracker;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ApplicationComponent by holding one Provider per dependency type and copying provider
 * values into already-built objects. Every inject method below dereferences these fields, so all
 * of them must be assigned before the first injection; an unset field fails with a
 * NullPointerException at the first get() call that reads it.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Providers are read through get() at injection time, not when the component is built. Two
   * objects share an instance only if the provider returns the same instance on each call.
   */
  private Provider<EventBus> providesEventBusProvider;

  private Provider<Context> providesContextProvider;

  private Provider<NetworkUtil> networkUtilProvider;

  private Provider<DevicePreferencesService> devicePreferencesServiceProvider;

  private Provider<PreferencesService> preferencesServiceProvider;

  private Provider<ICustomNetworkInterceptorsProvider> networkInterceptorsProvider;

  private Provider<FacebookProvider> facebookProvider;

  private Provider<RegistrationService> registrationServiceProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<InstagramOAuthHandler> instagramOAuthHandlerProvider;

  private Provider<InstagramProvider> instagramProvider;

  private Provider<DBJobManager> jobDBManagerProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<JoyAnalytics> joyAnalyticsProvider;

  private Provider<INetworkService> networkServiceProvider;

  private Provider<Glide> providesGlideProvider;

  private Provider<ApplicationModel> applicationModelProvider;

  private Provider<JobManager> jobManagerProvider;

  private Provider<NotificationsService> notificationsServiceProvider;

  private Provider<ITooltipService> tooltipServiceProvider;

  private Provider<GroupBadgeService> groupBadgeServiceProvider;

  private Provider<MediaUploadTracker> mediaUploadTrackerProvider;

  private Provider<AlbumsService> albumsServiceProvider;

  private Provider<FeatureFlagsStore> featureFlagsStoreProvider;

  private Provider<ISuggestionsProcessingScheduler> dailySuggestionsServiceProvider;

  private Provider<GoogleOAuthHandler> googleOAuthHandlerProvider;

  private Provider<MediaProvidersController> mediaProvidersControllerProvider;

  private Provider<CreateAlbumContext> createAlbumContextProvider;

  private Provider<FirstMileService> firstMileServiceProvider;

  private Provider<MediaUploaderHelper> mediaUploaderHelperProvider;

  /**
   * Sets fields on an existing job and returns that same object, with no copy. The BaseNetworkJob
   * setters run first and the subclass setters run after them. networkUtilProvider.get() is called
   * once for the base setter and again for the subclass setter. If both setters write the same
   * field, the later subclass value is the one kept.
   */
  private GetFacebookAlbumsJob injectGetFacebookAlbumsJob(GetFacebookAlbumsJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetFacebookAlbumsJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetFacebookAlbumsJob_MembersInjector.injectMFacebookProvider(instance, facebookProvider.get());
    return instance;
  }

  /**
   * Uses only this job's own setters, in the order bus, network util, Facebook provider. Adding a
   * dependency to the job means adding a matching setter call here.
   */
  private GetFacebookPhotosJob injectGetFacebookPhotosJob(GetFacebookPhotosJob instance) {
    GetFacebookPhotosJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetFacebookPhotosJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetFacebookPhotosJob_MembersInjector.injectMFacebookProvider(instance, facebookProvider.get());
    return instance;
  }

  /**
   * The context and preferences service are set first, ahead of the Facebook provider. Each
   * dependency gets its own get() call.
   */
  private GetFacebookVideosJob injectGetFacebookVideosJob(GetFacebookVideosJob instance) {
    GetFacebookVideosJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GetFacebookVideosJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetFacebookVideosJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetFacebookVideosJob_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    GetFacebookVideosJob_MembersInjector.injectMFacebookProvider(instance, facebookProvider.get());
    return instance;
  }

  /**
   * The Instagram API classes each receive only the network interceptors provider. A change to
   * that provider affects every Instagram request builder wired here.
   */
  private InstagramTokenApi injectInstagramTokenApi(InstagramTokenApi instance) {
    InstagramTokenApi_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    return instance;
  }

  /**
   * The OAuth handler comes from instagramOAuthHandlerProvider. The same provider also feeds
   * InstagramMediaApi, so both see whatever instance it returns.
   */
  private InstagramProvider injectInstagramProvider(InstagramProvider instance) {
    InstagramProvider_MembersInjector.injectMContext(instance, providesContextProvider.get());
    InstagramProvider_MembersInjector.injectMInstagramOAuthHandler(instance, instagramOAuthHandlerProvider.get());
    return instance;
  }

  /**
   * Sets both fields on the handler that is passed in and returns it. The context setter here is
   * named injectContext, not injectMContext.
   */
  private InstagramOAuthHandler injectInstagramOAuthHandler(InstagramOAuthHandler instance) {
    InstagramOAuthHandler_MembersInjector.injectContext(instance, providesContextProvider.get());
    InstagramOAuthHandler_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }

  private InstagramApi injectInstagramApi(InstagramApi instance) {
    InstagramApi_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    return instance;
  }

  /**
   * Same single interceptors dependency as the other Instagram API injectors.
   */
  private InstagramLongLivedTokenApi injectInstagramLongLivedTokenApi(
      InstagramLongLivedTokenApi instance) {
    InstagramLongLivedTokenApi_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    return instance;
  }

  /**
   * The media API needs the OAuth handler in addition to the interceptors, which sets it apart
   * from the token and long-lived token APIs.
   */
  private InstagramMediaApi injectInstagramMediaApi(InstagramMediaApi instance) {
    InstagramMediaApi_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    InstagramMediaApi_MembersInjector.injectMInstagramOAuthHandler(instance, instagramOAuthHandlerProvider.get());
    return instance;
  }

  /**
   * The photo source gets the DB job manager, not the JobManager from jobManagerProvider. The two
   * providers are separate fields.
   */
  private InstagramPhotoSource injectInstagramPhotoSource(InstagramPhotoSource instance) {
    InstagramPhotoSource_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    InstagramPhotoSource_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    InstagramPhotoSource_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * The Instagram provider is set last, after the context, bus, network util and preferences
   * service.
   */
  private GetInstagramMediaJob injectGetInstagramMediaJob(GetInstagramMediaJob instance) {
    GetInstagramMediaJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GetInstagramMediaJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetInstagramMediaJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetInstagramMediaJob_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    GetInstagramMediaJob_MembersInjector.injectMInstagramProvider(instance, instagramProvider.get());
    return instance;
  }

  /**
   * Context is the only dependency set on the Android Q camera roll provider.
   */
  private CameraRollProviderAndroidQ injectCameraRollProviderAndroidQ(
      CameraRollProviderAndroidQ instance) {
    CameraRollProviderAndroidQ_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * The three kiosk sync jobs take the same four dependencies in the same order: context, bus,
   * network util, repository. Keep the three injectors in step when a dependency is added to one
   * of them.
   */
  private SyncAllGroupsJob injectSyncAllGroupsJob(SyncAllGroupsJob instance) {
    SyncAllGroupsJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    SyncAllGroupsJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    SyncAllGroupsJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    SyncAllGroupsJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  private SyncMediaInGroupJob injectSyncMediaInGroupJob(SyncMediaInGroupJob instance) {
    SyncMediaInGroupJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    SyncMediaInGroupJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    SyncMediaInGroupJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    SyncMediaInGroupJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  private SyncAlbumsInGroupJob injectSyncAlbumsInGroupJob(SyncAlbumsInGroupJob instance) {
    SyncAlbumsInGroupJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    SyncAlbumsInGroupJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    SyncAlbumsInGroupJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    SyncAlbumsInGroupJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * The FCM listener service gets the group badge service and the notifications service alongside
   * the repository. Its fields are set in this method only, so a new dependency on the service
   * needs a setter call here.
   */
  private JoyFcmListenerService injectJoyFcmListenerService(JoyFcmListenerService instance) {
    JoyFcmListenerService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    JoyFcmListenerService_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    JoyFcmListenerService_MembersInjector.injectMGroupBadgeService(instance, groupBadgeServiceProvider.get());
    JoyFcmListenerService_MembersInjector.injectMNotificationService(instance, notificationsServiceProvider.get());
    JoyFcmListenerService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Fragment injectors set the two BaseFragment fields, analytics and network util, before any
   * subclass field. This fragment also receives the Google OAuth handler and the feature flags
   * store.
   */
  private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    RegistrationFragment_MembersInjector.injectMRegistrationService(instance, registrationServiceProvider.get());
    RegistrationFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    RegistrationFragment_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    RegistrationFragment_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    RegistrationFragment_MembersInjector.injectMGoogleAuthHandler(instance, googleOAuthHandlerProvider.get());
    RegistrationFragment_MembersInjector.injectMFeatureFlagsStore(instance, featureFlagsStoreProvider.get());
    return instance;
  }

  /**
   * Only the registration service and the bus are set beyond the BaseFragment fields.
   */
  private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    ResetPasswordFragment_MembersInjector.injectMRegistrationService(instance, registrationServiceProvider.get());
    ResetPasswordFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * This fragment takes the widest set of dependencies among the fragments, including Glide and
   * the plain JobManager. Each one is a separate get() call made while this method runs.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    ProfileFragment_MembersInjector.injectMNotificationsService(instance, notificationsServiceProvider.get());
    ProfileFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    ProfileFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    ProfileFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    ProfileFragment_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    ProfileFragment_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    ProfileFragment_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    ProfileFragment_MembersInjector.injectMDevicePreferencesService(instance, devicePreferencesServiceProvider.get());
    ProfileFragment_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * The daily suggestions scheduler is typed as ISuggestionsProcessingScheduler. Whatever
   * implementation dailySuggestionsServiceProvider returns is the one the fragment receives.
   */
  private AlbumListFragment injectAlbumListFragment(AlbumListFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AlbumListFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AlbumListFragment_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    AlbumListFragment_MembersInjector.injectMUploadTracker(instance, mediaUploadTrackerProvider.get());
    AlbumListFragment_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    AlbumListFragment_MembersInjector.injectMDailySuggestionsWmService(instance, dailySuggestionsServiceProvider.get());
    return instance;
  }

  /**
   * The view model receives only the event bus.
   */
  private AlbumViewModel injectAlbumViewModel(AlbumViewModel instance) {
    AlbumViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * The activity injectors all set the same eight BaseActivity fields in the same order before any
   * subclass field. The preferences service is fetched again for the SplashActivity setter, so if
   * both setters target one field, the second value is kept.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    SplashActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    SplashActivity_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    SplashActivity_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    SplashActivity_MembersInjector.injectMFeatureFlagsStore(instance, featureFlagsStoreProvider.get());
    return instance;
  }

  /**
   * The preferences service, tooltip service and application model are each set twice, once by the
   * BaseActivity setter and once by the MainActivity setter. The MainActivity calls run later.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    MainActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    // Passes this component itself rather than a provider value. The activity therefore holds the
    // same component that injected it, for as long as it keeps the reference.
    MainActivity_MembersInjector.injectMApplicationComponent(instance, this);
    MainActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    MainActivity_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    MainActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    return instance;
  }

  /**
   * The application model is set by the BaseActivity setter first and again by the
   * CreateAlbumActivity setter as the final call. The CreateAlbumContext comes from its own
   * provider, just before that final call.
   */
  private CreateAlbumActivity injectCreateAlbumActivity(CreateAlbumActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    CreateAlbumActivity_MembersInjector.injectMMediaProvidersController(instance, mediaProvidersControllerProvider.get());
    CreateAlbumActivity_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    CreateAlbumActivity_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    CreateAlbumActivity_MembersInjector.injectMDevicePreferencesService(instance, devicePreferencesServiceProvider.get());
    CreateAlbumActivity_MembersInjector.injectMFirstMileService(instance, firstMileServiceProvider.get());
    CreateAlbumActivity_MembersInjector.injectMCreateAlbumContext(instance, createAlbumContextProvider.get());
    CreateAlbumActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }
}
