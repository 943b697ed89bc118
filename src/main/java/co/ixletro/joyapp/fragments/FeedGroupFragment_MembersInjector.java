package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.services.UserService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The Class FeedGroupFragment_MembersInjector.
 */
public final class FeedGroupFragment_MembersInjector implements MembersInjector<FeedGroupFragment> {
  /** The m joy analytics provider. */
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;
  
  /** The m network util provider. */
  private final Provider<NetworkUtil> mNetworkUtilProvider;
  
  /** The m event bus provider. */
  private final Provider<EventBus> mEventBusProvider;
  
  /** The m users service provider. */
  private final Provider<UserService> mUsersServiceProvider;
  
  /** The m application model provider. */
  private final Provider<ApplicationModel> mApplicationModelProvider;

  /**
   * Instantiates a new feed group fragment members injector.
   *
   * @param mJoyAnalyticsProvider the m joy analytics provider
   * @param mNetworkUtilProvider the m network util provider
   * @param mEventBusProvider the m event bus provider
   * @param mUsersServiceProvider the m users service provider
   * @param mApplicationModelProvider the m application model provider
   */
  public FeedGroupFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider, 
      Provider<NetworkUtil> mNetworkUtilProvider, 
      Provider<EventBus> mEventBusProvider, 
      Provider<UserService> mUsersServiceProvider, 
      Provider<ApplicationModel> mApplicationModelProvider) {

    // Only the providers are kept. Every injectMembers call asks each one again, so scoping of the
    // bound types decides whether fragments share instances.
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mUsersServiceProvider = mUsersServiceProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
  }

  /**
   * Creates the injector.
   *
   * @param mJoyAnalyticsProvider the m joy analytics provider
   * @param mNetworkUtilProvider the m network util provider
   * @param mEventBusProvider the m event bus provider
   * @param mUsersServiceProvider the m users service provider
   * @param mApplicationModelProvider the m application model provider
   * @return the members injector< feed group fragment>
   */
  public static MembersInjector<FeedGroupFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider, 
      Provider<NetworkUtil> mNetworkUtilProvider, 
      Provider<EventBus> mEventBusProvider, 
      Provider<UserService> mUsersServiceProvider, 
      Provider<ApplicationModel> mApplicationModelProvider) {
    // The argument order must match the constructor: JoyAnalytics, NetworkUtil, EventBus,
    // UserService, ApplicationModel.
    return new FeedGroupFragment_MembersInjector(
        mJoyAnalyticsProvider, 
        mNetworkUtilProvider, 
        mEventBusProvider, 
        mUsersServiceProvider, 
        mApplicationModelProvider);
  }

  /* (non-Javadoc)
   * @see dagger.MembersInjector#injectMembers(java.lang.Object)
   */
  @Override
  public void injectMembers(FeedGroupFragment instance) {
    // The fields inherited from BaseFragment are filled through its own injector before the three
    // fields declared on FeedGroupFragment.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    // Each get() is called once per injectMembers, so one fragment holds a single instance of each
    // dependency until it is injected again.
    injectMEventBus(instance, mEventBusProvider.get());
    injectMUsersService(instance, mUsersServiceProvider.get());
    injectMApplicationModel(instance, mApplicationModelProvider.get());
  }

  /**
   * Inject m event bus.
   *
   * @param instance the instance
   * @param mEventBus the m event bus
   */
  public static void injectMEventBus(FeedGroupFragment instance, EventBus mEventBus) {
    // Direct field writes need the target field to be non-private and non-final in this package.
    instance.mEventBus = mEventBus;
  }

  /**
   * Inject m users service.
   *
   * @param instance the instance
   * @param mUsersService the m users service
   */
  public static void injectMUsersService(FeedGroupFragment instance, UserService mUsersService) {
    // The type is UserService, but the field on the fragment is named mUsersService.
    instance.mUsersService = mUsersService;
  }

  /**
   * Inject m application model.
   *
   * @param instance the instance
   * @param mApplicationModel the m application model
   */
  public static void injectMApplicationModel(
      FeedGroupFragment instance, ApplicationModel mApplicationModel) {
    // A null from the provider is stored as is; nothing here checks for it.
    instance.mApplicationModel = mApplicationModel;
  }
}
