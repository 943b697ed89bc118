/*
 * Sets the eight dependencies an AccountFragment needs, each pulled from its own Provider. The
 * constructor or create stores the providers, and injectMembers then calls get on each one and
 * writes the value into the fragment. The analytics and network-utility values go through
 * BaseFragment_MembersInjector's static setters, and the other six go through the static inject
 * methods here. Because those setters are public and static, a single field can also be set
 * without any providers.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.repository.Repository;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  /**
   * There is one provider per injected field. They are stored rather than resolved, so every
   * injectMembers call asks them again for a value.
   */
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Glide> mGlideProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<NotificationsService> mNotificationsServiceProvider;

  private final Provider<Repository> mRepositoryProvider;

  /**
   * The argument order matches create and the field list. All eight providers are stored
   * unchecked, so a null provider fails only when injectMembers calls get on it.
   */
  public AccountFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<EventBus> mEventBusProvider,
      Provider<Glide> mGlideProvider, Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<NotificationsService> mNotificationsServiceProvider,
      Provider<Repository> mRepositoryProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mGlideProvider = mGlideProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mNotificationsServiceProvider = mNotificationsServiceProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Static factory that forwards its eight providers, in the same order, to the constructor.
   */
  public static MembersInjector<AccountFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Glide> mGlideProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<NotificationsService> mNotificationsServiceProvider,
      Provider<Repository> mRepositoryProvider) {
    return new AccountFragment_MembersInjector(
        mJoyAnalyticsProvider,
        mNetworkUtilProvider,
        mEventBusProvider,
        mGlideProvider,
        mUserServiceProvider,
        mPreferencesServiceProvider,
        mNotificationsServiceProvider,
        mRepositoryProvider);
  }

  /**
   * Analytics and network utility are set first through the base-class setters, then the
   * fragment's own fields. Each provider is read once per call, and an exception from any get
   * leaves the later fields unset.
   */
  @Override
  public void injectMembers(AccountFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMGlide(instance, mGlideProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMNotificationsService(instance, mNotificationsServiceProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * Each static setter writes straight into the fragment's field, so that field must be visible
   * within this package.
   */
  public static void injectMEventBus(AccountFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMGlide(AccountFragment instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }

  public static void injectMUserService(AccountFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMPreferencesService(
      AccountFragment instance, PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMNotificationsService(
      AccountFragment instance, NotificationsService mNotificationsService) {
    instance.mNotificationsService = mNotificationsService;
  }

  public static void injectMRepository(AccountFragment instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }
}
