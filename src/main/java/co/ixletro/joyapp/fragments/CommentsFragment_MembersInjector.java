/*
 * Sets the injected fields of a CommentsFragment: JoyAnalytics and NetworkUtil through the
 * BaseFragment helpers, then its eventBus field from the third provider.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CommentsFragment_MembersInjector
    implements MembersInjector<CommentsFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;
  private final Provider<NetworkUtil> mNetworkUtilProvider;
  private final Provider<EventBus> eventBusProvider;

  public CommentsFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<EventBus> eventBusProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Calls each provider's get() once per injection, setting the base class fields first.
   */
  @Override
  public void injectMembers(CommentsFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());

    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());

    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, taking the same three providers in the same
   * order.
   */
  public static MembersInjector<CommentsFragment> create(Provider<JoyAnalytics> mJoyAnalyticsProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<EventBus> eventBusProvider) {
    return new CommentsFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, eventBusProvider);
  }

  /**
   * Assigns the field directly, so eventBus in CommentsFragment has to stay visible within this
   * package.
   */
  public static void injectEventBus(CommentsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
