/*
 * Fills the fields of a CreateAlbumActivity from Dagger providers: the eight it inherits from
 * BaseActivity and six of its own. injectMembers fetches a value from each provider at call time.
 * It writes the inherited fields through BaseActivity_MembersInjector's static setters, then the
 * activity's own fields through the setters declared here. It ends by writing mApplicationModel
 * once more through this class's own setter, from a second get() on the same provider. The
 * constructor and create only store providers, so no service is built until injection.
 */
package co.ixletro.joyapp.activities;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CreateAlbumActivity_MembersInjector implements MembersInjector<CreateAlbumActivity> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<ITooltipService> mTooltipServiceProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  /**
   * The six providers from here down are specific to this activity; the first eight match
   * BaseActivity_MembersInjector in type and order.
   */
  private final Provider<MediaProvidersController> mMediaProvidersControllerProvider;

  private final Provider<AlbumsService> mAlbumsServiceProvider;

  private final Provider<DBJobManager> mDBJobManagerProvider;

  private final Provider<DevicePreferencesService> mDevicePreferencesServiceProvider;

  private final Provider<FirstMileService> mFirstMileServiceProvider;

  private final Provider<CreateAlbumContext> mCreateAlbumContextProvider;

  /**
   * Stores all fourteen providers without calling get(). Create forwards its arguments in the same
   * order, so both parameter lists must stay aligned when a dependency is added or removed.
   */
  public CreateAlbumActivity_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<DBJobManager> mDBJobManagerProvider,
      Provider<DevicePreferencesService> mDevicePreferencesServiceProvider,
      Provider<FirstMileService> mFirstMileServiceProvider,
      Provider<CreateAlbumContext> mCreateAlbumContextProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mTooltipServiceProvider = mTooltipServiceProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
    this.mMediaProvidersControllerProvider = mMediaProvidersControllerProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
    this.mDBJobManagerProvider = mDBJobManagerProvider;
    this.mDevicePreferencesServiceProvider = mDevicePreferencesServiceProvider;
    this.mFirstMileServiceProvider = mFirstMileServiceProvider;
    this.mCreateAlbumContextProvider = mCreateAlbumContextProvider;
  }

  /**
   * Static factory that returns the constructor's result typed as the MembersInjector interface.
   */
  public static MembersInjector<CreateAlbumActivity> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<DBJobManager> mDBJobManagerProvider,
      Provider<DevicePreferencesService> mDevicePreferencesServiceProvider,
      Provider<FirstMileService> mFirstMileServiceProvider,
      Provider<CreateAlbumContext> mCreateAlbumContextProvider) {
    return new CreateAlbumActivity_MembersInjector(
        mEventBusProvider,
        mUserServiceProvider,
        mPreferencesServiceProvider,
        mJoyAnalyticsProvider,
        mNetworkUtilProvider,
        mTooltipServiceProvider,
        mMediaUploaderHelperProvider,
        mApplicationModelProvider,
        mMediaProvidersControllerProvider,
        mAlbumsServiceProvider,
        mDBJobManagerProvider,
        mDevicePreferencesServiceProvider,
        mFirstMileServiceProvider,
        mCreateAlbumContextProvider);
  }

  /**
   * The order matters only in that a later write to the same field wins. The inherited fields are
   * set first, then the six activity-specific ones, then mApplicationModel again.
   */
  @Override
  public void injectMembers(CreateAlbumActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, mUserServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, mTooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, mApplicationModelProvider.get());
    // Each of these get() calls runs now, so the provider's binding, not this class, decides
    // whether the activity shares a service with other injected objects.
    injectMMediaProvidersController(instance, mMediaProvidersControllerProvider.get());
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
    injectMDBJobManager(instance, mDBJobManagerProvider.get());
    injectMDevicePreferencesService(instance, mDevicePreferencesServiceProvider.get());
    injectMFirstMileService(instance, mFirstMileServiceProvider.get());
    injectMCreateAlbumContext(instance, mCreateAlbumContextProvider.get());
    // This is the second get() on mApplicationModelProvider in one call; the value from this call
    // is what the field set by CreateAlbumActivity's own setter holds after injection.
    injectMApplicationModel(instance, mApplicationModelProvider.get());
  }

  /**
   * Each setter here writes a single field directly, so the field must be visible from this
   * package, and a value set earlier is overwritten.
   */
  public static void injectMMediaProvidersController(CreateAlbumActivity instance,
      MediaProvidersController mMediaProvidersController) {
    instance.mMediaProvidersController = mMediaProvidersController;
  }

  public static void injectMAlbumsService(CreateAlbumActivity instance,
      AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }

  public static void injectMDBJobManager(CreateAlbumActivity instance,
      DBJobManager mDBJobManager) {
    instance.mDBJobManager = mDBJobManager;
  }

  public static void injectMDevicePreferencesService(CreateAlbumActivity instance,
      DevicePreferencesService mDevicePreferencesService) {
    instance.mDevicePreferencesService = mDevicePreferencesService;
  }

  public static void injectMFirstMileService(CreateAlbumActivity instance,
      FirstMileService mFirstMileService) {
    instance.mFirstMileService = mFirstMileService;
  }

  public static void injectMCreateAlbumContext(CreateAlbumActivity instance,
      CreateAlbumContext mCreateAlbumContext) {
    instance.mCreateAlbumContext = mCreateAlbumContext;
  }

  /**
   * Declared for CreateAlbumActivity as well as in BaseActivity_MembersInjector; injectMembers
   * calls this one last, after the inherited setter has already run.
   */
  public static void injectMApplicationModel(CreateAlbumActivity instance,
      ApplicationModel mApplicationModel) {
    instance.mApplicationModel = mApplicationModel;
  }
}
