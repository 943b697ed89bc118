package co.ixletro.joyapp.di;

import android.content.Context;
import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.analytics.JoyFirebaseAnalyticsProvider;
import co.ixletro.analytics.JoyFirebaseAnalyticsProvider_MembersInjector;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.activities.BaseActivity_MembersInjector;
import co.ixletro.joyapp.activities.PhotoViewerActivity;
import co.ixletro.joyapp.activities.PhotoViewerActivity_MembersInjector;
import co.ixletro.joyapp.adapters.FacesListAdapter;
import co.ixletro.joyapp.adapters.FacesListAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.FeedPhotoListAdapter;
import co.ixletro.joyapp.adapters.FeedPhotoListAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.MediaGridAdapter;
import co.ixletro.joyapp.adapters.MediaGridAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.PhotoPickerAdapter;
import co.ixletro.joyapp.adapters.PhotoPickerAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.PhotoViewPagerAdapter;
import co.ixletro.joyapp.adapters.PhotoViewPagerAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.PhotoViewerAdapter;
import co.ixletro.joyapp.adapters.PhotoViewerAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.SearchResultsAdapter;
import co.ixletro.joyapp.adapters.SearchResultsAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.UserAutoCompleteAdapter;
import co.ixletro.joyapp.adapters.UserAutoCompleteAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.VoiceNotesAdapter;
import co.ixletro.joyapp.adapters.VoiceNotesAdapter_MembersInjector;
import co.ixletro.joyapp.fragments.AboutFragment;
import co.ixletro.joyapp.fragments.AboutFragment_MembersInjector;
import co.ixletro.joyapp.fragments.AccountAddEmailFragment;
import co.ixletro.joyapp.fragments.AccountAddEmailFragment_MembersInjector;
import co.ixletro.joyapp.fragments.AccountEmailFragment;
import co.ixletro.joyapp.fragments.AccountEmailFragment_MembersInjector;
import co.ixletro.joyapp.fragments.AccountFragment;
import co.ixletro.joyapp.fragments.AccountFragment_MembersInjector;
import co.ixletro.joyapp.fragments.BaseFragment_MembersInjector;
import co.ixletro.joyapp.fragments.ChangePasswordFragment;
import co.ixletro.joyapp.fragments.ChangePasswordFragment_MembersInjector;
import co.ixletro.joyapp.fragments.EditAccountFieldFragment;
import co.ixletro.joyapp.fragments.EditAccountFieldFragment_MembersInjector;
import co.ixletro.joyapp.fragments.EditAlbumDetailsFragment;
import co.ixletro.joyapp.fragments.EditAlbumDetailsFragment_MembersInjector;
import co.ixletro.joyapp.fragments.EditAvatarFragment;
import co.ixletro.joyapp.fragments.EditAvatarFragment_MembersInjector;
import co.ixletro.joyapp.fragments.FAQFragment;
import co.ixletro.joyapp.fragments.FAQFragment_MembersInjector;
import co.ixletro.joyapp.fragments.HelpFragment;
import co.ixletro.joyapp.fragments.HelpFragment_MembersInjector;
import co.ixletro.joyapp.fragments.NotificationsFragment;
import co.ixletro.joyapp.fragments.NotificationsFragment_MembersInjector;
import co.ixletro.joyapp.fragments.PhotoPickerFragment;
import co.ixletro.joyapp.fragments.PhotoPickerFragment_MembersInjector;
import co.ixletro.joyapp.fragments.SearchFragment;
import co.ixletro.joyapp.fragments.SearchFragment_MembersInjector;
import co.ixletro.joyapp.fragments.VoiceNoteConfirmationFragment;
import co.ixletro.joyapp.fragments.VoiceNoteConfirmationFragment_MembersInjector;
import co.ixletro.joyapp.fragments.VoiceNoteDeleteConfirmationFragment;
import co.ixletro.joyapp.fragments.VoiceNoteDeleteConfirmationFragment_MembersInjector;
import co.ixletro.joyapp.fragments.WaitingListFragment;
import co.ixletro.joyapp.fragments.WaitingListFragment_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.fragments.viewmodels.MediaViewModel;
import co.ixletro.joyapp.fragments.viewmodels.MediaViewModel_MembersInjector;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.jobs.system.ClearImagesCacheJob;
import co.ixletro.joyapp.services.jobs.system.ClearImagesCacheJob_MembersInjector;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.repository.Repository;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.PhotoMetricsService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.SearchService;
import co.ixletro.services.StaticPageService;
import co.ixletro.services.UserService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploaderHelper;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 Generated DI component of the application. The private helpers below inject
 dependencies into fragments, adapters, activities and jobs, each pulling its
 values from the component's provider fields.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every inject method reads these providers, so all of them must be assigned before the first
   * inject call; calling get() on a field that is still null throws NullPointerException.
   */
  private Provider<JoyApplication> providesApplicationProvider;

  private Provider<Glide> providesGlideProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<MediaProvidersController> mediaProvidersControllerProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<PreferencesService> preferencesServiceProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<AlbumsService> albumsServiceProvider;

  private Provider<SearchService> searchServiceProvider;

  private Provider<StaticPageService> staticPageServiceProvider;

  private Provider<NetworkUtil> networkUtilProvider;

  private Provider<NotificationsService> notificationsServiceProvider;

  private Provider<JoyAnalytics> joyAnalyticsProvider;

  private Provider<PhotoMetricsService> metricsServiceProvider;

  private Provider<FirstMileService> firstMileServiceProvider;

  private Provider<MediaUploaderHelper> mediaUploaderHelperProvider;

  private Provider<ApplicationModel> applicationModelProvider;

  private Provider<DevicePreferencesService> devicePreferencesServiceProvider;

  private Provider<ITooltipService> tooltipServiceProvider;

  /**
   * PhotoPickerFragment and EditAlbumDetailsFragment both draw from this provider. Whether they
   * see the same CreateAlbumContext depends on the scope of its binding, not on anything in this
   * class.
   */
  private Provider<CreateAlbumContext> createAlbumContextProvider;

  /**
   * Each inject method takes an instance that was built elsewhere, assigns its members and returns
   * that same object, so a caller can construct, inject and use it in one expression. The instance
   * must not be null.
   */
  private PhotoPickerFragment injectPhotoPickerFragment(PhotoPickerFragment instance) {
    // Members declared on BaseFragment are set before the subclass's own members, and every
    // fragment injector below keeps this order. If a get() call throws partway through, the
    // instance is left partly injected: earlier members are set and later ones are still null.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    PhotoPickerFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    PhotoPickerFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    PhotoPickerFragment_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    PhotoPickerFragment_MembersInjector.injectMDevicePreferencesService(instance, devicePreferencesServiceProvider.get());
    PhotoPickerFragment_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    PhotoPickerFragment_MembersInjector.injectMFirstMileService(instance, firstMileServiceProvider.get());
    // get() is called once per member, in the listed order. For an unscoped binding, each call may
    // produce a fresh object.
    PhotoPickerFragment_MembersInjector.injectMCreateAlbumContext(instance, createAlbumContextProvider.get());
    return instance;
  }

  /**
   * Adapters have no base-class injector, so only their own members are set. Those fields stay
   * null until this method has run.
   */
  private PhotoPickerAdapter injectPhotoPickerAdapter(PhotoPickerAdapter instance) {
    PhotoPickerAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    PhotoPickerAdapter_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * The view model receives its members here, after construction. Code in its constructor
   * therefore cannot use the user service or the event bus yet.
   */
  private MediaViewModel injectMediaViewModel(MediaViewModel instance) {
    MediaViewModel_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    MediaViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  private UserAutoCompleteAdapter injectUserAutoCompleteAdapter(UserAutoCompleteAdapter instance) {
    UserAutoCompleteAdapter_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    UserAutoCompleteAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    UserAutoCompleteAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * Context is the only member injected here. It comes from providesContextProvider, which is a
   * separate binding from providesApplicationProvider, used by PhotoPickerFragment.
   */
  private PhotoViewPagerAdapter injectPhotoViewPagerAdapter(PhotoViewPagerAdapter instance) {
    PhotoViewPagerAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  private MediaGridAdapter injectMediaGridAdapter(MediaGridAdapter instance) {
    MediaGridAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    MediaGridAdapter_MembersInjector.injectMPhotoMetricsService(instance, metricsServiceProvider.get());
    MediaGridAdapter_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * AccountFragment takes the widest set of fragment members, including the repository and the
   * notifications service. Each added member means one more provider that must be ready when this
   * method runs.
   */
  private AccountFragment injectAccountFragment(AccountFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AccountFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AccountFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    AccountFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    AccountFragment_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    AccountFragment_MembersInjector.injectMNotificationsService(instance, notificationsServiceProvider.get());
    AccountFragment_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    NotificationsFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    NotificationsFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    NotificationsFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  private VoiceNotesAdapter injectVoiceNotesAdapter(VoiceNotesAdapter instance) {
    VoiceNotesAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    VoiceNotesAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  private FeedPhotoListAdapter injectFeedPhotoListAdapter(FeedPhotoListAdapter instance) {
    FeedPhotoListAdapter_MembersInjector.injectMPhotoMetricsService(instance, metricsServiceProvider.get());
    FeedPhotoListAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  private AboutFragment injectAboutFragment(AboutFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AboutFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    AboutFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  private HelpFragment injectHelpFragment(HelpFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    HelpFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    HelpFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  private SearchResultsAdapter injectSearchResultsAdapter(SearchResultsAdapter instance) {
    SearchResultsAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    SearchResultsAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    SearchResultsAdapter_MembersInjector.injectMPhotoMetricsService(instance, metricsServiceProvider.get());
    return instance;
  }

  private FacesListAdapter injectFacesListAdapter(FacesListAdapter instance) {
    FacesListAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    FacesListAdapter_MembersInjector.injectMPhotoMetricsService(instance, metricsServiceProvider.get());
    return instance;
  }

  /**
   * The eight BaseActivity members are set first and the activity's own Glide member last, so the
   * base class is fully injected before the subclass member is touched.
   */
  private PhotoViewerActivity injectPhotoViewerActivity(PhotoViewerActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    PhotoViewerActivity_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  private PhotoViewerAdapter injectPhotoViewerAdapter(PhotoViewerAdapter instance) {
    PhotoViewerAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    PhotoViewerAdapter_MembersInjector.injectMPhotoMetricsService(instance, metricsServiceProvider.get());
    return instance;
  }

  /**
   * The event bus goes into a member named mBus here, not mEventBus. The same provider feeds both
   * names across these fragments.
   */
  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    ChangePasswordFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    ChangePasswordFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * The job is injected after construction, like the other targets. Context, event bus and Glide
   * are null until this call, so the job must be injected before it runs.
   */
  private ClearImagesCacheJob injectClearImagesCacheJob(ClearImagesCacheJob instance) {
    ClearImagesCacheJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    ClearImagesCacheJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    ClearImagesCacheJob_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * Besides the base members, this fragment gets only the event bus and the search service.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    SearchFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    SearchFragment_MembersInjector.injectMSearchService(instance, searchServiceProvider.get());
    return instance;
  }

  /**
   * The static page service feeds this fragment alone.
   */
  private FAQFragment injectFAQFragment(FAQFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FAQFragment_MembersInjector.injectMStaticPageService(instance, staticPageServiceProvider.get());
    FAQFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * The notifications service reaches only this fragment and AccountFragment.
   */
  private WaitingListFragment injectWaitingListFragment(WaitingListFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    WaitingListFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    WaitingListFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    WaitingListFragment_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    WaitingListFragment_MembersInjector.injectMNotificationsService(instance, notificationsServiceProvider.get());
    return instance;
  }

  private EditAvatarFragment injectEditAvatarFragment(EditAvatarFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    EditAvatarFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  private AccountAddEmailFragment injectAccountAddEmailFragment(AccountAddEmailFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AccountAddEmailFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    AccountAddEmailFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  private AccountEmailFragment injectAccountEmailFragment(AccountEmailFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AccountEmailFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    AccountEmailFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * No BaseFragment_MembersInjector calls are made here. Network util and analytics are set only
   * through this class's own injector, and in the opposite order to the base fragments: network
   * util first.
   */
  private VoiceNoteConfirmationFragment injectVoiceNoteConfirmationFragment(VoiceNoteConfirmationFragment instance) {
    VoiceNoteConfirmationFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    VoiceNoteConfirmationFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    return instance;
  }

  /**
   * This fragment draws on the most providers of any target here. Every one of them must be
   * assigned before this method is called.
   */
  private EditAlbumDetailsFragment injectEditAlbumDetailsFragment(EditAlbumDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    // Both the base-class mNetworkUtil and this class's own mNetworkUtil are set, each from a
    // separate get() call. Whether the two hold the same object depends on the scope of the
    // NetworkUtil binding.
    EditAlbumDetailsFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMCreateAlbumContext(instance, createAlbumContextProvider.get());
    // This is the only use of mediaProvidersControllerProvider in the shown methods.
    EditAlbumDetailsFragment_MembersInjector.injectMMediaProvidersController(instance, mediaProvidersControllerProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMFirstMileService(instance, firstMileServiceProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  /**
   * The analytics provider is injected like any other target. It gets context and event bus here,
   * so those two members are null until this method has run.
   */
  private JoyFirebaseAnalyticsProvider injectJoyFirebaseAnalyticsProvider(
      JoyFirebaseAnalyticsProvider instance) {
    JoyFirebaseAnalyticsProvider_MembersInjector.injectMContext(instance, providesContextProvider.get());
    JoyFirebaseAnalyticsProvider_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Only analytics is set here. No network util and no base-class members are injected into this
   * fragment.
   */
  private VoiceNoteDeleteConfirmationFragment injectVoiceNoteDeleteConfirmationFragment(
      VoiceNoteDeleteConfirmationFragment instance) {
    VoiceNoteDeleteConfirmationFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    return instance;
  }

  /**
   * The pattern is the same as the other account fragments: base members first, then the event bus
   * as mBus and the user service.
   */
  private EditAccountFieldFragment injectEditAccountFieldFragment(
      EditAccountFieldFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    EditAccountFieldFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    EditAccountFieldFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

}
