/*
 * Fills a WaitingListActivity's injected fields from providers. The eight providers come in
 * through the constructor or create and are kept unchanged. injectMembers first sets the eight
 * fields declared on BaseActivity through BaseActivity_MembersInjector, then the activity's own
 * mEventBus.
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

public final class WaitingListActivity_MembersInjector implements MembersInjector<WaitingListActivity> {
  /**
   * Only providers are held here; each one is asked for a value when injectMembers runs, once per
   * call, except the event bus provider, which is asked twice.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<ITooltipService> mTooltipServiceProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  public WaitingListActivity_MembersInjector(
      Provider<EventBus> mEventBusProvider, Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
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
   * Static factory taking the same providers in the same order as the constructor; no provider is
   * queried until injectMembers.
   */
  public static MembersInjector<WaitingListActivity> create(
      Provider<EventBus> mEventBusProvider, Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider) {
    return new WaitingListActivity_MembersInjector(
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
   * Base-class fields are set before the subclass field, each from its own provider.get() call, so
   * a provider that returns new instances gives each injected activity fresh objects.
   */
  @Override
  public void injectMembers(WaitingListActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, mUserServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(
        instance, mPreferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, mTooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(
        instance, mMediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(
        instance, mApplicationModelProvider.get());
    // This second get() fills WaitingListActivity's own mEventBus. The BaseActivity bus field and
    // this one hold the same bus only if the provider returns the same instance each time.
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Assigns the field directly, which requires mEventBus in WaitingListActivity to be visible
   * within the package; making that field private would stop this from compiling.
   */
  public static void injectMEventBus(WaitingListActivity instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
