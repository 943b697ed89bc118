/*
 * Fills the fields of a ChooseTargetActivity from Dagger providers: the eight it inherits from
 * BaseActivity, plus its own repository. Each call to injectMembers fetches a value from every
 * provider. It writes the inherited fields through BaseActivity_MembersInjector's static setters,
 * so the handling of those fields lives in one place, then sets repository last through this
 * class's own setter.
 */
package co.ixletro.joyapp.activities;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.repository.Repository;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChooseTargetActivity_MembersInjector implements MembersInjector<ChooseTargetActivity> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<ITooltipService> mTooltipServiceProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  /**
   * The only provider specific to this activity; the other eight match those of
   * BaseActivity_MembersInjector in type and order.
   */
  private final Provider<Repository> repositoryProvider;

  /**
   * Keeps all nine providers without calling get(). Create forwards its arguments in the same
   * order, so both parameter lists must stay aligned when a dependency is added or removed.
   */
  public ChooseTargetActivity_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider,
      Provider<Repository> repositoryProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mTooltipServiceProvider = mTooltipServiceProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory that returns the constructor's result typed as the MembersInjector interface.
   */
  public static MembersInjector<ChooseTargetActivity> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ITooltipService> mTooltipServiceProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<ApplicationModel> mApplicationModelProvider,
      Provider<Repository> repositoryProvider) {
    return new ChooseTargetActivity_MembersInjector(
        mEventBusProvider,
        mUserServiceProvider,
        mPreferencesServiceProvider,
        mJoyAnalyticsProvider,
        mNetworkUtilProvider,
        mTooltipServiceProvider,
        mMediaUploaderHelperProvider,
        mApplicationModelProvider,
        repositoryProvider);
  }

  /**
   * The inherited fields are set first and repository last, so every BaseActivity service is
   * already in place when repository is assigned. Each get() runs at this moment, so a provider
   * that builds new objects gives each injected activity its own instance.
   */
  @Override
  public void injectMembers(ChooseTargetActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, mUserServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, mTooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, mApplicationModelProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Writes the field directly, so repository must be visible from this package, and a value set
   * earlier is overwritten.
   */
  public static void injectRepository(ChooseTargetActivity instance, Repository repository) {
    instance.repository = repository;
  }
}
