/*
 * Fills the eight service fields of a BaseActivity from Dagger providers. The constructor or
 * create stores the providers once. Each call to injectMembers asks every provider for a value and
 * writes it into the activity through one static setter per field. The setters are public and
 * static, so the subclass injectors in this package, for ChooseTargetActivity and
 * CreateAlbumActivity, reuse them for the inherited fields before they set their own.
 */
package co.ixletro.joyapp.activities;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are only held here and no value is fetched until injectMembers runs, so building the
   * injector builds none of the services.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<ITooltipService> mTooltipServiceProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  /**
   * Stores each provider as given, with no null check, so a null provider fails only later, when
   * injectMembers calls get() on it.
   */
  public BaseActivity_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mTooltipServiceProvider = mTooltipServiceProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider) {
    return new BaseActivity_MembersInjector(
        mEventBusProvider,
        mUserServiceProvider,
        mPreferencesServiceProvider,
        mJoyAnalyticsProvider,
        mNetworkUtilProvider,
        mTooltipServiceProvider,
        mMediaUploaderHelperProvider,
        mApplicationModelProvider);
  }

  /**
   * Each get() runs at the moment of injection, so how the provider was bound decides whether the
   * activity gets a shared or a fresh instance, not this class. The eight setters run in field
   * order and none reads another's result.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMTooltipService(instance, mTooltipServiceProvider.get());
    injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
    injectMApplicationModel(instance, mApplicationModelProvider.get());
  }

  /**
   * Writes straight to the activity's field, so the field must be visible from this package, and
   * any value set earlier is overwritten.
   */
  public static void injectMEventBus(BaseActivity instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMUserService(BaseActivity instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMPreferencesService(BaseActivity instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMJoyAnalytics(BaseActivity instance, JoyAnalytics mJoyAnalytics) {
    instance.mJoyAnalytics = mJoyAnalytics;
  }

  public static void injectMNetworkUtil(BaseActivity instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMTooltipService(BaseActivity instance,
      ITooltipService mTooltipService) {
    instance.mTooltipService = mTooltipService;
  }

  public static void injectMMediaUploaderHelper(BaseActivity instance,
      MediaUploaderHelper mMediaUploaderHelper) {
    instance.mMediaUploaderHelper = mMediaUploaderHelper;
  }

  /**
   * Same pattern as the other setters; CreateAlbumActivity_MembersInjector also declares and calls
   * its own setter with this name.
   */
  public static void injectMApplicationModel(BaseActivity instance,
      ApplicationModel mApplicationModel) {
    instance.mApplicationModel = mApplicationModel;
  }
}
