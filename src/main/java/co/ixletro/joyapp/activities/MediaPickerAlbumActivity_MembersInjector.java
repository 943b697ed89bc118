/*
 * Fills the injected fields of a MediaPickerAlbumActivity from nine Providers given at
 * construction. injectMembers sets the eight fields that belong to BaseActivity first, through
 * BaseActivity_MembersInjector's static setters, and then the activity's own CreateAlbumContext.
 * It calls each Provider's get once per injection, so whether an instance is shared or new depends
 * on how that Provider is bound.
 */
package co.ixletro.joyapp.activities;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MediaPickerAlbumActivity_MembersInjector
    implements MembersInjector<MediaPickerAlbumActivity> {
  /**
   * One Provider is kept per injected field, so a value is fetched when an instance is injected,
   * not when this injector is built.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<ITooltipService> mTooltipServiceProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  private final Provider<CreateAlbumContext> mCreateAlbumContextProvider;

  public MediaPickerAlbumActivity_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider,
      Provider<CreateAlbumContext> mCreateAlbumContextProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mTooltipServiceProvider = mTooltipServiceProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
    this.mCreateAlbumContextProvider = mCreateAlbumContextProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<MediaPickerAlbumActivity> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider,
      Provider<CreateAlbumContext> mCreateAlbumContextProvider) {
    return new MediaPickerAlbumActivity_MembersInjector(
        mEventBusProvider,
        mUserServiceProvider,
        mPreferencesServiceProvider,
        mJoyAnalyticsProvider,
        mNetworkUtilProvider,
        mTooltipServiceProvider,
        mMediaUploaderHelperProvider,
        mApplicationModelProvider,
        mCreateAlbumContextProvider);
  }

  @Override
  public void injectMembers(MediaPickerAlbumActivity instance) {
    // Base class fields are set first, in a fixed order, and the subclass field last.
    BaseActivity_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, mUserServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(
        instance, mPreferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, mTooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(
        instance, mMediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, mApplicationModelProvider.get());
    injectMCreateAlbumContext(instance, mCreateAlbumContextProvider.get());
  }

  /**
   * Static, so the field can be set on an instance without building a full injector. This works
   * because the field is package-visible and this class is in the same package.
   */
  public static void injectMCreateAlbumContext(
      MediaPickerAlbumActivity instance, CreateAlbumContext mCreateAlbumContext) {
    instance.mCreateAlbumContext = mCreateAlbumContext;
  }
}
