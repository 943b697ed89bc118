package co.ixletro.joyapp.di;

import android.content.Context;

import co.ixletro.analytics.IAnalyticsSettings;
import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.analytics.MixpanelAnalyticsProvider;
import co.ixletro.analytics.MixpanelAnalyticsProvider_MembersInjector;
import co.ixletro.joyapp.activities.BaseActivity_MembersInjector;
import co.ixletro.joyapp.activities.MediaPickerAlbumActivity;
import co.ixletro.joyapp.activities.MediaPickerAlbumActivity_MembersInjector;
import co.ixletro.joyapp.fragments.AlbumNewFragment;
import co.ixletro.joyapp.fragments.AlbumNewFragment_MembersInjector;
import co.ixletro.joyapp.fragments.BaseFragment_MembersInjector;
import co.ixletro.joyapp.fragments.CreateAlbumDetailsFragment;
import co.ixletro.joyapp.fragments.CreateAlbumDetailsFragment_MembersInjector;
import co.ixletro.joyapp.fragments.FeedGroupFragment;
import co.ixletro.joyapp.fragments.FeedGroupFragment_MembersInjector;
import co.ixletro.joyapp.fragments.PickAlbumFragment;
import co.ixletro.joyapp.fragments.PickAlbumFragment_MembersInjector;
import co.ixletro.joyapp.fragments.UploadQueueFragment;
import co.ixletro.joyapp.fragments.UploadQueueFragment_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.ContentReceiverController;
import co.ixletro.joyapp.fragments.controllers.ContentReceiverController_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.InstantAlbumsController;
import co.ixletro.joyapp.fragments.controllers.InstantAlbumsController_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.fragments.controllers.MediaSelectionVideoModel;
import co.ixletro.joyapp.fragments.controllers.MediaSelectionVideoModel_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.PopupCommentBoxController;
import co.ixletro.joyapp.fragments.controllers.PopupCommentBoxController_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.VoiceNoteRecordingController;
import co.ixletro.joyapp.fragments.controllers.VoiceNoteRecordingController_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.CommentsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.CommentsViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.InstantAlbumsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.InstantAlbumsViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.InvitePeopleViewModel;
import co.ixletro.joyapp.fragments.viewmodels.InvitePeopleViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel;
import co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.creation.CreateSelectAlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.creation.CreateSelectAlbumViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadOverallProgressViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadOverallProgressViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadsQueueViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadsQueueViewModel_MembersInjector;
import co.ixletro.joyapp.instant.data.InstantAlbumManager;
import co.ixletro.joyapp.instant.data.InstantAlbumManager_MembersInjector;
import co.ixletro.joyapp.instant.data.InstantAlbumsRetriever;
import co.ixletro.joyapp.instant.data.InstantAlbumsRetriever_MembersInjector;
import co.ixletro.joyapp.instant.ui.InstantAlbumItemAdapter;
import co.ixletro.joyapp.instant.ui.InstantAlbumItemAdapter_MembersInjector;
import co.ixletro.joyapp.services.albums.creation.AlbumImporterService;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext_MembersInjector;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.joyapp.suggestions.SimplifiedSuggestionsService;
import co.ixletro.joyapp.suggestions.SimplifiedSuggestionsService_MembersInjector;
import co.ixletro.joyapp.suggestions.SuggestionsStore;
import co.ixletro.joyapp.suggestions.SuggestionsStore_MembersInjector;
import co.ixletro.joyapp.suggestions.location.HomeDetectionService;
import co.ixletro.joyapp.suggestions.location.HomeDetectionService_MembersInjector;
import co.ixletro.joyapp.suggestions.location.MovementChangeProcessor;
import co.ixletro.joyapp.suggestions.location.MovementChangeProcessor_MembersInjector;
import co.ixletro.joyapp.suggestions.schedulers.ISuggestionsProcessingScheduler;
import co.ixletro.joyapp.suggestions.schedulers.SuggestionsServiceSchedulerHelper;
import co.ixletro.joyapp.suggestions.schedulers.SuggestionsServiceSchedulerHelper_MembersInjector;
import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.mediaproviders.ICameraRollProvider;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.system.IDeviceIdProvider;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploadTracker;
import co.ixletro.services.upload.MediaUploaderHelper;
import co.ixletro.viewmodels.BaseMediaListViewModel_MembersInjector;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injection helpers that fill members of fragments, activities,
 * view models, controllers and services from the component's providers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every provider field must be assigned before any inject method runs. Each inject method calls
   * get() on its providers without a null check, so an unassigned field fails on first use.
   */
  private Provider<Context> providesContextProvider;

  private Provider<DBJobManager> jobDBManagerProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<JoyAnalytics> joyAnalyticsProvider;

  private Provider<NetworkUtil> networkUtilProvider;

  private Provider<CreateAlbumContext> createAlbumContextProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<PreferencesService> preferencesServiceProvider;

  private Provider<ITooltipService> tooltipServiceProvider;

  private Provider<MediaUploaderHelper> mediaUploaderHelperProvider;

  private Provider<ApplicationModel> applicationModelProvider;

  private Provider<MediaProvidersController> mediaProvidersControllerProvider;

  private Provider<MediaUploadTracker> mediaUploadTrackerProvider;

  private Provider<AlbumsService> albumsServiceProvider;

  private Provider<ICameraRollProvider> cameraRollProvider;

  private Provider<DevicePreferencesService> devicePreferencesServiceProvider;

  private Provider<FeatureFlagsStore> featureFlagsStoreProvider;

  private Provider<IDeviceIdProvider> deviceIdProvider;

  private Provider<IAnalyticsSettings> analyticsSettingsProvider;

  /**
   * Despite its name, this field is typed as the scheduler interface. It is the only source for
   * SimplifiedSuggestionsService's processing scheduler.
   */
  private Provider<ISuggestionsProcessingScheduler> dailySuggestionsServiceProvider;

  private Provider<UploadRepository> uploadRepositoryProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<Glide> providesGlideProvider;

  private Provider<INetworkService> networkServiceProvider;

  private Provider<AlbumImporterService> albumImporterServiceProvider;

  /**
   * Fills the BaseFragment members first, then the PickAlbumFragment members. This order holds in
   * every fragment and activity method here. Returns the same instance it was given, so the call
   * can be chained.
   */
  private PickAlbumFragment injectPickAlbumFragment(PickAlbumFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    PickAlbumFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    PickAlbumFragment_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  /**
   * CreateAlbumContext is filled here and is also handed out by createAlbumContextProvider. Only
   * its event bus is set by this method.
   */
  private CreateAlbumContext injectCreateAlbumContext(CreateAlbumContext instance) {
    CreateAlbumContext_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Each get() call here is separate. Two objects share an instance only when the binding behind
   * the provider supplies a shared one.
   */
  private ContentReceiverController injectContentReceiverController(ContentReceiverController instance) {
    ContentReceiverController_MembersInjector.injectMContext(instance, providesContextProvider.get());
    ContentReceiverController_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    ContentReceiverController_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * This fragment has its own MNetworkUtil field besides the BaseFragment one. Both are filled by
   * separate get() calls, so they hold the same object only when the provider returns a shared
   * instance.
   */
  private CreateAlbumDetailsFragment injectCreateAlbumDetailsFragment(CreateAlbumDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    CreateAlbumDetailsFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    CreateAlbumDetailsFragment_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    CreateAlbumDetailsFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Receives the same six dependencies, in the same order, as
   * injectUploadOverallProgressViewModel. A dependency added to one of these view models is not
   * added to the other.
   */
  private UploadsQueueViewModel injectUploadsQueueViewModel(UploadsQueueViewModel instance) {
    UploadsQueueViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    UploadsQueueViewModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    UploadsQueueViewModel_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    UploadsQueueViewModel_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    UploadsQueueViewModel_MembersInjector.injectMUploadTracker(instance, mediaUploadTrackerProvider.get());
    UploadsQueueViewModel_MembersInjector.injectMAlbumImporterService(instance, albumImporterServiceProvider.get());
    return instance;
  }

  /**
   * The user service is set here through UploadQueueFragment's own injector, not through
   * BaseFragment's.
   */
  private UploadQueueFragment injectUploadQueueFragment(UploadQueueFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    UploadQueueFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    UploadQueueFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * Only the context is set. Any other member of UploadViewModel stays at its default after this
   * call.
   */
  private UploadViewModel injectUploadViewModel(UploadViewModel instance) {
    UploadViewModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  private UploadOverallProgressViewModel injectUploadOverallProgressViewModel(UploadOverallProgressViewModel instance) {
    UploadOverallProgressViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    UploadOverallProgressViewModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    UploadOverallProgressViewModel_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    UploadOverallProgressViewModel_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    UploadOverallProgressViewModel_MembersInjector.injectMUploadTracker(instance, mediaUploadTrackerProvider.get());
    UploadOverallProgressViewModel_MembersInjector.injectMAlbumImporterService(instance, albumImporterServiceProvider.get());
    return instance;
  }

  private InvitePeopleViewModel injectInvitePeopleViewModel(InvitePeopleViewModel instance) {
    InvitePeopleViewModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    InvitePeopleViewModel_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    InvitePeopleViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Sets all eight BaseActivity members before the activity's own create-album context.
   */
  private MediaPickerAlbumActivity injectMediaPickerAlbumActivity(MediaPickerAlbumActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    MediaPickerAlbumActivity_MembersInjector.injectMCreateAlbumContext(instance, createAlbumContextProvider.get());
    return instance;
  }

  /**
   * Gets both a create-album context and an album importer from the component, plus the shared
   * event bus and analytics.
   */
  private MediaSelectionVideoModel injectMediaSelectionVideoModel(MediaSelectionVideoModel instance) {
    MediaSelectionVideoModel_MembersInjector.injectMCreateAlbumContext(instance, createAlbumContextProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMMediaProvidersController(instance, mediaProvidersControllerProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMAlbumImporterService(instance, albumImporterServiceProvider.get());
    return instance;
  }

  private CreateSelectAlbumViewModel injectCreateSelectAlbumViewModel(CreateSelectAlbumViewModel instance) {
    CreateSelectAlbumViewModel_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    CreateSelectAlbumViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    CreateSelectAlbumViewModel_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  /**
   * Adapter members are named without the M prefix used elsewhere: context and glide.
   */
  private InstantAlbumItemAdapter injectInstantAlbumItemAdapter(InstantAlbumItemAdapter instance) {
    InstantAlbumItemAdapter_MembersInjector.injectContext(instance, providesContextProvider.get());
    InstantAlbumItemAdapter_MembersInjector.injectGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * The media providers controller, context and feature flags set here are also set on
   * InstantAlbumManager, each through its own get() call.
   */
  private InstantAlbumsRetriever injectInstantAlbumsRetriever(InstantAlbumsRetriever instance) {
    InstantAlbumsRetriever_MembersInjector.injectMMediaProvidersController(instance, mediaProvidersControllerProvider.get());
    InstantAlbumsRetriever_MembersInjector.injectMContext(instance, providesContextProvider.get());
    InstantAlbumsRetriever_MembersInjector.injectMFeatureFlagsStore(instance, featureFlagsStoreProvider.get());
    return instance;
  }

  /**
   * MPreferenceService receives the device preferences service, not PreferencesService. Changing
   * this binding changes which preferences store InstantAlbumManager reads and writes.
   */
  private InstantAlbumManager injectInstantAlbumManager(InstantAlbumManager instance) {
    InstantAlbumManager_MembersInjector.injectMMediaProvidersController(instance, mediaProvidersControllerProvider.get());
    InstantAlbumManager_MembersInjector.injectMCameraRollProvider(instance, cameraRollProvider.get());
    InstantAlbumManager_MembersInjector.injectMPreferenceService(instance, devicePreferencesServiceProvider.get());
    InstantAlbumManager_MembersInjector.injectContext(instance, providesContextProvider.get());
    InstantAlbumManager_MembersInjector.injectMFeatureFlagsStore(instance, featureFlagsStoreProvider.get());
    return instance;
  }

  /**
   * The analytics provider gets its device id source and analytics settings here. Both come only
   * from this method among those shown.
   */
  private MixpanelAnalyticsProvider injectMixpanelAnalyticsProvider(MixpanelAnalyticsProvider instance) {
    MixpanelAnalyticsProvider_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MixpanelAnalyticsProvider_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    MixpanelAnalyticsProvider_MembersInjector.injectMDeviceIdProvider(instance, deviceIdProvider.get());
    MixpanelAnalyticsProvider_MembersInjector.injectMAnalyticsSettings(instance, analyticsSettingsProvider.get());
    return instance;
  }

  /**
   * The suggestions classes in the following methods each receive only a context, except
   * SimplifiedSuggestionsService, which receives only the scheduler.
   */
  private SuggestionsStore injectSuggestionsStore(SuggestionsStore instance) {
    SuggestionsStore_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  private HomeDetectionService injectHomeDetectionService(HomeDetectionService instance) {
    HomeDetectionService_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  private SuggestionsServiceSchedulerHelper injectSuggestionsServiceSchedulerHelper(SuggestionsServiceSchedulerHelper instance) {
    SuggestionsServiceSchedulerHelper_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * The scheduler comes from dailySuggestionsServiceProvider. Swapping that provider changes how
   * suggestion processing is scheduled for this service.
   */
  private SimplifiedSuggestionsService injectSimplifiedSuggestionsService(SimplifiedSuggestionsService instance) {
    SimplifiedSuggestionsService_MembersInjector.injectMProcessingScheduler(instance, dailySuggestionsServiceProvider.get());
    return instance;
  }

  private MovementChangeProcessor injectMovementChangeProcessor(MovementChangeProcessor instance) {
    MovementChangeProcessor_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * The field is MUsersService, with a plural, filled from userServiceProvider.
   */
  private FeedGroupFragment injectFeedGroupFragment(FeedGroupFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FeedGroupFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    FeedGroupFragment_MembersInjector.injectMUsersService(instance, userServiceProvider.get());
    FeedGroupFragment_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  private InstantAlbumsController injectInstantAlbumsController(InstantAlbumsController instance) {
    InstantAlbumsController_MembersInjector.injectContext(instance, providesContextProvider.get());
    InstantAlbumsController_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    return instance;
  }

  private InstantAlbumsViewModel injectInstantAlbumsViewModel(InstantAlbumsViewModel instance) {
    InstantAlbumsViewModel_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    InstantAlbumsViewModel_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    InstantAlbumsViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  private VoiceNoteRecordingController injectVoiceNoteRecordingController(VoiceNoteRecordingController instance) {
    VoiceNoteRecordingController_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * The tooltip service is the only member set. Its name has no M prefix.
   */
  private PopupCommentBoxController injectPopupCommentBoxController(PopupCommentBoxController instance) {
    PopupCommentBoxController_MembersInjector.injectTooltipService(instance, tooltipServiceProvider.get());
    return instance;
  }

  /**
   * Besides the BaseFragment members, gets the event bus and the upload tracker.
   */
  private AlbumNewFragment injectAlbumNewFragment(AlbumNewFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AlbumNewFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AlbumNewFragment_MembersInjector.injectMUploadTracker(instance, mediaUploadTrackerProvider.get());
    return instance;
  }

  /**
   * Uses only the BaseMediaListViewModel injector. Members declared on AlbumNewViewModel itself
   * are not set here.
   */
  private AlbumNewViewModel injectAlbumNewViewModel(AlbumNewViewModel instance) {
    BaseMediaListViewModel_MembersInjector.injectContext(instance, providesContextProvider.get());
    BaseMediaListViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    BaseMediaListViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseMediaListViewModel_MembersInjector.injectUploadRepository(instance, uploadRepositoryProvider.get());
    return instance;
  }

  /**
   * The data repository is the same Repository binding used by the comments and album view models.
   */
  private OnboardingViewModel injectOnboardingViewModel(OnboardingViewModel instance) {
    OnboardingViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    OnboardingViewModel_MembersInjector.injectDataRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Gets both Repository and UploadRepository, matching the four members AlbumNewViewModel
   * receives through its base injector.
   */
  private CommentsViewModel injectCommentsViewModel(CommentsViewModel instance) {
    CommentsViewModel_MembersInjector.injectContext(instance, providesContextProvider.get());
    CommentsViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    CommentsViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    CommentsViewModel_MembersInjector.injectUploadRepository(instance, uploadRepositoryProvider.get());
    return instance;
  }

}
