/*
 * Injects dependencies into a group-creation activity through Dagger's MembersInjector. It keeps
 * one provider per dependency, and injectMembers pulls a value from each and hands it to the
 * base-activity setters, then sets the activity's own preferences field. The preferences provider
 * is used twice, once for the base-activity field and once for the subclass field.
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

/**
 * Instances come from create or the constructor; each provider is asked for a value only when
 * injectMembers runs, not when it is stored.
 */
public final class CreateGroupActivity_MembersInjector implements MembersInjector<CreateGroupActivity> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  /**
   * Feeds two targets: the base-activity preferences field and
   * CreateGroupActivity.preferencesService.
   */
  private final Provider<PreferencesService> mPreferencesServiceAndPreferencesServiceProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<ITooltipService> mTooltipServiceProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  public CreateGroupActivity_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceAndPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mPreferencesServiceAndPreferencesServiceProvider = mPreferencesServiceAndPreferencesServiceProvider;
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mTooltipServiceProvider = mTooltipServiceProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor; it adds no
   * checks or caching.
   */
  public static MembersInjector<CreateGroupActivity> create(Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceAndPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider) {
    return new CreateGroupActivity_MembersInjector(mEventBusProvider, mUserServiceProvider, mPreferencesServiceAndPreferencesServiceProvider, mJoyAnalyticsProvider, mNetworkUtilProvider, mTooltipServiceProvider, mMediaUploaderHelperProvider, mApplicationModelProvider);
  }

  /**
   * Base-activity fields are filled first through BaseActivity_MembersInjector, then the
   * subclass's own field, so every dependency is set before this call returns.
   */
  @Override
  public void injectMembers(CreateGroupActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, mUserServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, mPreferencesServiceAndPreferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, mTooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, mApplicationModelProvider.get());
    // get() is called again here rather than reusing the value from the base-activity call above,
    // so the two fields hold one instance only if this provider returns the same object on each
    // call.
    injectPreferencesService(instance, mPreferencesServiceAndPreferencesServiceProvider.get());
  }

  /**
   * Static setter that writes the field directly, with no null check; it can be called without an
   * injector instance.
   */
  public static void injectPreferencesService(CreateGroupActivity instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
