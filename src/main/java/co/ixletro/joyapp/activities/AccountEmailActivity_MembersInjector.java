/*
 * Fills an AccountEmailActivity's @Inject fields from Dagger providers. The eight providers are
 * fixed at construction, through either the constructor or the static create factory, and
 * injectMembers calls get on them each time it runs. It first sets the eight fields declared on
 * BaseActivity through that class's static injector helpers, then sets the subclass's own
 * mEventBus. Both BaseActivity and AccountEmailActivity declare a field named mEventBus, so the
 * subclass field hides the base one, and each field is assigned from a separate get call on the
 * same provider.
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

public final class AccountEmailActivity_MembersInjector implements MembersInjector<AccountEmailActivity> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<ITooltipService> mTooltipServiceProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public AccountEmailActivity_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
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

  public static MembersInjector<AccountEmailActivity> create(Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider) {
    return new AccountEmailActivity_MembersInjector(mEventBusProvider, mUserServiceProvider, mPreferencesServiceProvider, mJoyAnalyticsProvider, mNetworkUtilProvider, mTooltipServiceProvider, mMediaUploaderHelperProvider, mApplicationModelProvider);
  }

  @Override
  public void injectMembers(AccountEmailActivity instance) {
    // The base-class fields are set through BaseActivity_MembersInjector's static helpers, with
    // one get call per provider.
    BaseActivity_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, mUserServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, mTooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, mApplicationModelProvider.get());
    // mEventBusProvider.get() is called a second time for the subclass field; the two fields hold
    // the same object only if the provider returns a shared instance.
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is possible because this class is in the
   * same package as the activity.
   */
  public static void injectMEventBus(AccountEmailActivity instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
