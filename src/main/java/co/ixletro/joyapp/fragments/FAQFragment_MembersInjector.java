package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.services.StaticPageService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The Class FAQFragment_MembersInjector.
 */
public final class FAQFragment_MembersInjector implements MembersInjector<FAQFragment> {
  
  /** The m joy analytics provider. */
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;
  
  /** The m network util provider. */
  private final Provider<NetworkUtil> mNetworkUtilProvider;
  
  /** The m static page service provider. */
  private final Provider<StaticPageService> mStaticPageServiceProvider;
  
  /** The m event bus provider. */
  private final Provider<EventBus> mEventBusProvider;

  /**
   * Instantiates a new FAQ fragment members injector.
   *
   * @param mJoyAnalyticsProvider the m joy analytics provider
   * @param mNetworkUtilProvider the m network util provider
   * @param mStaticPageServiceProvider the m static page service provider
   * @param mEventBusProvider the m event bus provider
   */
  public FAQFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider, 
      Provider<NetworkUtil> mNetworkUtilProvider, 
      Provider<StaticPageService> mStaticPageServiceProvider, 
      Provider<EventBus> mEventBusProvider) {

    // Only the providers are stored here. Each injectMembers call asks them again, so how the
    // bound types are scoped decides whether two fragments share one instance.
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mStaticPageServiceProvider = mStaticPageServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Creates the injector.
   *
   * @param mJoyAnalyticsProvider the m joy analytics provider
   * @param mNetworkUtilProvider the m network util provider
   * @param mStaticPageServiceProvider the m static page service provider
   * @param mEventBusProvider the m event bus provider
   * @return the members injector< FAQ fragment>
   */
  public static MembersInjector<FAQFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider, 
      Provider<NetworkUtil> mNetworkUtilProvider, 
      Provider<StaticPageService> mStaticPageServiceProvider, 
      Provider<EventBus> mEventBusProvider) {
    // Same as the constructor. Providers are passed in the order JoyAnalytics, NetworkUtil,
    // StaticPageService, EventBus, and a swapped pair of providers of the same type would not be
    // caught.
    return new FAQFragment_MembersInjector(
        mJoyAnalyticsProvider, mNetworkUtilProvider, mStaticPageServiceProvider, mEventBusProvider);
  }

  /* (non-Javadoc)
   * @see dagger.MembersInjector#injectMembers(java.lang.Object)
   */
  @Override
  public void injectMembers(FAQFragment instance) {
    // The BaseFragment fields are set first, through the BaseFragment injector, and then the
    // fields declared on FAQFragment.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMStaticPageService(instance, mStaticPageServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Inject m static page service.
   *
   * @param instance the instance
   * @param mStaticPageService the m static page service
   */
  public static void injectMStaticPageService(
      FAQFragment instance, StaticPageService mStaticPageService) {
    // The field is written directly, so it must stay visible to this package and must not be
    // final.
    instance.mStaticPageService = mStaticPageService;
  }

  /**
   * Inject m event bus.
   *
   * @param instance the instance
   * @param mEventBus the m event bus
   */
  public static void injectMEventBus(FAQFragment instance, EventBus mEventBus) {
    // A later call replaces the bus set by an earlier one; nothing here registers the fragment on
    // it.
    instance.mEventBus = mEventBus;
  }
}
