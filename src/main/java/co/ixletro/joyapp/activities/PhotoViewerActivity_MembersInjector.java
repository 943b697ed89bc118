/*
 * Fills the injectable fields of a PhotoViewerActivity from nine providers. Eight of them supply
 * members declared in BaseActivity, which are set through BaseActivity_MembersInjector's static
 * methods. The ninth supplies Glide and is written straight into the activity's own field.
 * Providers are only stored at construction and queried inside injectMembers, so each injection
 * calls get() once per dependency. Whether that yields a fresh or a shared object depends on how
 * each provider is bound.
 */
package co.ixletro.joyapp.activities;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be in the activity's package because injectMGlide writes the package-visible mGlide field
 * directly.
 */
public final class PhotoViewerActivity_MembersInjector implements MembersInjector<PhotoViewerActivity> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until injectMembers
   * runs.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<ITooltipService> mTooltipServiceProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  private final Provider<Glide> mGlideProvider;

  /**
   * Parameters arrive in a fixed order that create mirrors exactly; each is typed with its own
   * Provider parameter, so a swapped argument fails to compile.
   */
  public PhotoViewerActivity_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider, Provider<Glide> mGlideProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mTooltipServiceProvider = mTooltipServiceProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
    this.mGlideProvider = mGlideProvider;
  }

  /**
   * Static factory returning the injector behind the MembersInjector interface, built from the
   * same ordered providers as the constructor.
   */
  public static MembersInjector<PhotoViewerActivity> create(Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider, Provider<Glide> mGlideProvider) {
    return new PhotoViewerActivity_MembersInjector(mEventBusProvider, mUserServiceProvider, mPreferencesServiceProvider, mJoyAnalyticsProvider, mNetworkUtilProvider, mTooltipServiceProvider, mMediaUploaderHelperProvider, mApplicationModelProvider, mGlideProvider);
  }

  /**
   * Base-class members are set first and the activity's own Glide field last; each get() happens
   * here, at injection time, not when the injector was built.
   */
  @Override
  public void injectMembers(PhotoViewerActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, mUserServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, mTooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, mApplicationModelProvider.get());
    injectMGlide(instance, mGlideProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; it overwrites whatever mGlide already
   * held.
   */
  public static void injectMGlide(PhotoViewerActivity instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }
}
