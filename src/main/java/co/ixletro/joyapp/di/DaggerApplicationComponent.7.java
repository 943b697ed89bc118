package co.ixletro.joyapp.di;

import android.content.Context;
import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.googlephotos.api.GooglePhotosApi;
import co.ixletro.joyapp.activities.BaseActivity_MembersInjector;
import co.ixletro.joyapp.activities.ChooseTargetActivity;
import co.ixletro.joyapp.activities.ChooseTargetActivity_MembersInjector;
import co.ixletro.joyapp.activities.LinkedServiceConnectionActivity;
import co.ixletro.joyapp.activities.LinkedServiceConnectionActivity_MembersInjector;
import co.ixletro.joyapp.activities.WaitingListActivity;
import co.ixletro.joyapp.activities.WaitingListActivity_MembersInjector;
import co.ixletro.joyapp.adapters.AlbumPickerListAdapter;
import co.ixletro.joyapp.adapters.AlbumPickerListAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.MediaProviderAdapter;
import co.ixletro.joyapp.adapters.MediaProviderAdapter_MembersInjector;
import co.ixletro.joyapp.fragments.BaseFragment_MembersInjector;
import co.ixletro.joyapp.fragments.EditAlbumFieldFragment;
import co.ixletro.joyapp.fragments.EditAlbumFieldFragment_MembersInjector;
import co.ixletro.joyapp.fragments.EditAlbumFragment;
import co.ixletro.joyapp.fragments.EditAlbumFragment_MembersInjector;
import co.ixletro.joyapp.fragments.GoogleAuthFragment;
import co.ixletro.joyapp.fragments.GoogleAuthFragment_MembersInjector;
import co.ixletro.joyapp.fragments.GoogleNativeAuthFragment;
import co.ixletro.joyapp.fragments.GoogleNativeAuthFragment_MembersInjector;
import co.ixletro.joyapp.fragments.ImagePreviewDialogFragment;
import co.ixletro.joyapp.fragments.ImagePreviewDialogFragment_MembersInjector;
import co.ixletro.joyapp.fragments.InvitePeopleFragment;
import co.ixletro.joyapp.fragments.InvitePeopleFragment_MembersInjector;
import co.ixletro.joyapp.fragments.LinkedServiceConnectionFragment;
import co.ixletro.joyapp.fragments.LinkedServiceConnectionFragment_MembersInjector;
import co.ixletro.joyapp.fragments.LinkedServicesFragment;
import co.ixletro.joyapp.fragments.LinkedServicesFragment_MembersInjector;
import co.ixletro.joyapp.fragments.MediaProviderListFragment;
import co.ixletro.joyapp.fragments.MediaProviderListFragment_MembersInjector;
import co.ixletro.joyapp.fragments.PhotoFragment;
import co.ixletro.joyapp.fragments.PhotoFragment_MembersInjector;
import co.ixletro.joyapp.fragments.SelectAlbumCoverFragment;
import co.ixletro.joyapp.fragments.SelectAlbumCoverFragment_MembersInjector;
import co.ixletro.joyapp.fragments.VideoPlayerFragment;
import co.ixletro.joyapp.fragments.VideoPlayerFragment_MembersInjector;
import co.ixletro.joyapp.fragments.VideoPlayerFullscreenFragment;
import co.ixletro.joyapp.fragments.VideoPlayerFullscreenFragment_MembersInjector;
import co.ixletro.joyapp.fragments.VideoPreviewDialogFragment;
import co.ixletro.joyapp.fragments.VideoPreviewDialogFragment_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.CoverViewModel;
import co.ixletro.joyapp.fragments.viewmodels.CoverViewModel_MembersInjector;
import co.ixletro.joyapp.services.jobs.system.ContentProviderExtractorJob;
import co.ixletro.joyapp.services.jobs.system.ContentProviderExtractorJob_MembersInjector;
import co.ixletro.joyapp.services.jobs.system.ContentProviderMediaIntegrityCheckerJob;
import co.ixletro.joyapp.services.jobs.system.ContentProviderMediaIntegrityCheckerJob_MembersInjector;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.joyapp.services.notifications.NotificationsService_MembersInjector;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.joyapp.services.system.FirstMileService_MembersInjector;
import co.ixletro.joyapp.services.tooltips.TooltipService;
import co.ixletro.joyapp.services.tooltips.TooltipService_MembersInjector;
import co.ixletro.repository.Repository;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.PhotoMetricsService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.services.mediaproviders.DropboxProvider_MembersInjector;
import co.ixletro.services.mediaproviders.FacebookProvider;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;
import co.ixletro.services.mediaproviders.InstagramProvider;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Component that fills the injectable fields of activities, fragments, adapters, services and jobs
 * that the framework or callers create themselves. Each inject method takes an instance that
 * already exists, sets its fields in place and returns that same object, so a caller can inject
 * and use the result in one expression.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * One provider per dependency type. Every inject method calls get() at the moment it injects, so
   * whether two targets share an object or each gets its own depends on the provider's scope, not
   * on this class.
   */
  private Provider<AlbumsService> albumsServiceProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<PreferencesService> preferencesServiceProvider;

  private Provider<GoogleOAuthHandler> googleOAuthHandlerProvider;

  private Provider<GooglePhotosApi> googlePhotosApiProvider;

  private Provider<IGooglePhotosProvider> googlePhotosProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Glide> providesGlideProvider;

  private Provider<DBJobManager> jobDBManagerProvider;

  private Provider<NetworkUtil> networkUtilProvider;

  private Provider<DropboxProvider> dropboxProvider;

  private Provider<FacebookProvider> facebookProvider;

  private Provider<InstagramProvider> instagramProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<MediaProvidersController> mediaProvidersControllerProvider;

  private Provider<JoyAnalytics> joyAnalyticsProvider;

  private Provider<ApplicationModel> applicationModelProvider;

  private Provider<JobManager> jobManagerProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<ITooltipService> tooltipServiceProvider;

  private Provider<FeatureFlagsStore> featureFlagsStoreProvider;

  private Provider<DevicePreferencesService> devicePreferencesServiceProvider;

  private Provider<MediaUploaderHelper> mediaUploaderHelperProvider;

  private Provider<PhotoMetricsService> metricsServiceProvider;

  /**
   * Sets the context, album service, user service and event bus on a view model. Nothing is read
   * from the instance first, so fields it has already set are overwritten.
   */
  private CoverViewModel injectCoverViewModel(CoverViewModel instance) {
    CoverViewModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    CoverViewModel_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    CoverViewModel_MembersInjector.injectMUsersService(instance, userServiceProvider.get());
    CoverViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Base fragment fields (analytics, network utility) are always set before the subclass fields. A
   * subclass field setter can then rely on the base fields already being present.
   */
  private EditAlbumFieldFragment injectEditAlbumFieldFragment(EditAlbumFieldFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    EditAlbumFieldFragment_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    return instance;
  }

  private EditAlbumFragment injectEditAlbumFragment(EditAlbumFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    EditAlbumFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    EditAlbumFragment_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    EditAlbumFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Same base-then-subclass order as the other fragments, with only the album service and event
   * bus added on top.
   */
  private SelectAlbumCoverFragment injectSelectAlbumCoverFragment(
      SelectAlbumCoverFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    SelectAlbumCoverFragment_MembersInjector.injectMAlbumsService(
        instance, albumsServiceProvider.get());
    SelectAlbumCoverFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Only the Glide field is set here. No analytics or network utility is injected, unlike the
   * fragments that go through the base fragment injector.
   */
  private ImagePreviewDialogFragment injectImagePreviewDialogFragment(
      ImagePreviewDialogFragment instance) {
    ImagePreviewDialogFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * Sets Glide, the job manager and the event bus, with no base fragment fields. Any field the
   * fragment reads beyond these three is not set by this method.
   */
  private VideoPreviewDialogFragment injectVideoPreviewDialogFragment(
      VideoPreviewDialogFragment instance) {
    VideoPreviewDialogFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    VideoPreviewDialogFragment_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    VideoPreviewDialogFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    VideoPlayerFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    VideoPlayerFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  private PhotoFragment injectPhotoFragment(PhotoFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    PhotoFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * The OAuth handler and the Google Photos provider are both set, along with the job manager and
   * preferences. Each one is fetched separately, so reordering these calls changes only the order
   * of the provider get() calls.
   */
  private GoogleAuthFragment injectGoogleAuthFragment(GoogleAuthFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GoogleAuthFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GoogleAuthFragment_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    GoogleAuthFragment_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    GoogleAuthFragment_MembersInjector.injectMGoogleOAuthHandler(
        instance, googleOAuthHandlerProvider.get());
    GoogleAuthFragment_MembersInjector.injectMGooglePhotosProvider(
        instance, googlePhotosProvider.get());
    return instance;
  }

  /**
   * Differs from the browser-based auth fragment by taking the Google Photos API client and no
   * event bus. Adding a field to either fragment means editing only the matching method.
   */
  private GoogleNativeAuthFragment injectGoogleNativeAuthFragment(
      GoogleNativeAuthFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GoogleNativeAuthFragment_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    GoogleNativeAuthFragment_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    GoogleNativeAuthFragment_MembersInjector.injectMGoogleOAuthHandler(
        instance, googleOAuthHandlerProvider.get());
    GoogleNativeAuthFragment_MembersInjector.injectMGooglePhotosProvider(
        instance, googlePhotosProvider.get());
    GoogleNativeAuthFragment_MembersInjector.injectMGooglePhotosApi(
        instance, googlePhotosApiProvider.get());
    return instance;
  }

  /**
   * Activities take all eight base activity fields in a fixed order before their own. The three
   * activity methods repeat this block, so a new base field must be added to each of them.
   */
  private WaitingListActivity injectWaitingListActivity(WaitingListActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    // The event bus is set a second time, this time into the activity's own field. Both values
    // come from the same provider, so they are one object only if that provider is scoped.
    WaitingListActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Service targets get no base class fields. The job database manager, repository and preferences
   * are taken from the same providers the UI uses.
   */
  private NotificationsService injectNotificationsService(NotificationsService instance) {
    NotificationsService_MembersInjector.injectMDbJobManager(instance, jobDBManagerProvider.get());
    NotificationsService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    NotificationsService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    NotificationsService_MembersInjector.injectMPrefsService(instance, preferencesServiceProvider.get());
    return instance;
  }

  private VideoPlayerFullscreenFragment injectVideoPlayerFullscreenFragment(
      VideoPlayerFullscreenFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    VideoPlayerFullscreenFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    VideoPlayerFullscreenFragment_MembersInjector.injectMUserService(
        instance, userServiceProvider.get());
    return instance;
  }

  /**
   * The adapter receives the media providers controller from its provider rather than building
   * one. Whether several adapters and fragments share a controller therefore follows the
   * provider's scope.
   */
  private MediaProviderAdapter injectMediaProviderAdapter(MediaProviderAdapter instance) {
    MediaProviderAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    MediaProviderAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MediaProviderAdapter_MembersInjector.injectMMediaProvidersController(
        instance, mediaProvidersControllerProvider.get());
    return instance;
  }

  /**
   * Fills a controller instance that already exists with every media provider plus the OAuth
   * handler, preferences and event bus. This is separate from mediaProvidersControllerProvider,
   * which other targets use to obtain a controller.
   */
  private MediaProvidersController injectMediaProvidersController(
      MediaProvidersController instance) {
    MediaProvidersController_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MediaProvidersController_MembersInjector.injectMDropboxProvider(
        instance, dropboxProvider.get());
    MediaProvidersController_MembersInjector.injectMGoogleOAuthHandler(
        instance, googleOAuthHandlerProvider.get());
    MediaProvidersController_MembersInjector.injectMFacebookProvider(
        instance, facebookProvider.get());
    MediaProvidersController_MembersInjector.injectMInstagramProvider(
        instance, instagramProvider.get());
    MediaProvidersController_MembersInjector.injectMGooglePhotosProvider(
        instance, googlePhotosProvider.get());
    MediaProvidersController_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    MediaProvidersController_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Dropbox takes preferences and context only. No other media provider has a members injector
   * here, so they are filled only through their providers.
   */
  private DropboxProvider injectDropboxProvider(DropboxProvider instance) {
    DropboxProvider_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    DropboxProvider_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Gets the feature flag store and controller, with no base fragment fields.
   */
  private MediaProviderListFragment injectMediaProviderListFragment(
      MediaProviderListFragment instance) {
    MediaProviderListFragment_MembersInjector.injectMFeatureFlagsStore(
        instance, featureFlagsStoreProvider.get());
    MediaProviderListFragment_MembersInjector.injectMMediaProvidersController(
        instance, mediaProvidersControllerProvider.get());
    return instance;
  }

  /**
   * Base fragment fields first, then the album service as the only own field.
   */
  private InvitePeopleFragment injectInvitePeopleFragment(InvitePeopleFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    InvitePeopleFragment_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    return instance;
  }

  /**
   * Needs the user service, controller and feature flags on top of the base fragment fields. The
   * flags come from the same store that the provider list fragment uses.
   */
  private LinkedServicesFragment injectLinkedServicesFragment(LinkedServicesFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    LinkedServicesFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    LinkedServicesFragment_MembersInjector.injectMMediaProvidersController(
        instance, mediaProvidersControllerProvider.get());
    LinkedServicesFragment_MembersInjector.injectMFeatureFlagsStore(
        instance, featureFlagsStoreProvider.get());
    return instance;
  }

  /**
   * Same eight base activity fields as the other activities, followed by the media providers
   * controller.
   */
  private LinkedServiceConnectionActivity injectLinkedServiceConnectionActivity(
      LinkedServiceConnectionActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    LinkedServiceConnectionActivity_MembersInjector.injectMMediaProvidersController(
        instance, mediaProvidersControllerProvider.get());
    return instance;
  }

  /**
   * Base fragment fields first, then the bus, user service and controller.
   */
  private LinkedServiceConnectionFragment injectLinkedServiceConnectionFragment(
      LinkedServiceConnectionFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    LinkedServiceConnectionFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    LinkedServiceConnectionFragment_MembersInjector.injectMUserService(
        instance, userServiceProvider.get());
    LinkedServiceConnectionFragment_MembersInjector.injectMMediaProvidersController(
        instance, mediaProvidersControllerProvider.get());
    return instance;
  }

  /**
   * The tooltip service is itself an injection target, given only device preferences. Activities
   * and the first mile service get their ITooltipService from tooltipServiceProvider instead.
   */
  private TooltipService injectTooltipService(TooltipService instance) {
    TooltipService_MembersInjector.injectMDevicePreferencesService(
        instance, devicePreferencesServiceProvider.get());
    return instance;
  }

  /**
   * Depends on device preferences, the tooltip service and the event bus, all taken from their
   * providers at call time.
   */
  private FirstMileService injectFirstMileService(FirstMileService instance) {
    FirstMileService_MembersInjector.injectMDevicePreferencesService(
        instance, devicePreferencesServiceProvider.get());
    FirstMileService_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    FirstMileService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Same eight base activity fields, followed by the repository, which is the only field this
   * activity adds.
   */
  private ChooseTargetActivity injectChooseTargetActivity(ChooseTargetActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    // This setter lacks the "M" prefix the others use, because it is named after the field
    // "repository".
    ChooseTargetActivity_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Background jobs receive only the context and event bus. These are fetched when the method is
   * called, so a job gets its fields on injection and not when it is constructed.
   */
  private ContentProviderExtractorJob injectContentProviderExtractorJob(
      ContentProviderExtractorJob instance) {
    ContentProviderExtractorJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    ContentProviderExtractorJob_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Same two fields as the extractor job, in the same order.
   */
  private ContentProviderMediaIntegrityCheckerJob injectContentProviderMediaIntegrityCheckerJob(
      ContentProviderMediaIntegrityCheckerJob instance) {
    ContentProviderMediaIntegrityCheckerJob_MembersInjector.injectMContext(
        instance, providesContextProvider.get());
    ContentProviderMediaIntegrityCheckerJob_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * The metrics service is set first, then Glide and the context. None of the three depends on
   * another, so their order here is not significant.
   */
  private AlbumPickerListAdapter injectAlbumPickerListAdapter(AlbumPickerListAdapter instance) {
    AlbumPickerListAdapter_MembersInjector.injectMPhotoMetricsService(
        instance, metricsServiceProvider.get());
    AlbumPickerListAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    AlbumPickerListAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }
}
