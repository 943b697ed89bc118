/*
 * Sets a MediaDetailFragment's injected fields from three Providers given at construction.
 * injectMembers fills the BaseFragment analytics and network fields through
 * BaseFragment_MembersInjector, then sets applicationModel through the static
 * injectApplicationModel. That setter writes the field directly and can be called without building
 * an injector.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.services.model.ApplicationModel;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaDetailFragment_MembersInjector implements MembersInjector<MediaDetailFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<ApplicationModel> applicationModelProvider;

  /**
   * Only stores the Providers. No value is requested until injectMembers runs.
   */
  public MediaDetailFragment_MembersInjector(Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ApplicationModel> applicationModelProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.applicationModelProvider = applicationModelProvider;
  }

  public static MembersInjector<MediaDetailFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ApplicationModel> applicationModelProvider) {
    return new MediaDetailFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, applicationModelProvider);
  }

  @Override
  public void injectMembers(MediaDetailFragment instance) {
    // Superclass fields are set before the subclass field, the same order the other injectors in
    // this package use.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectApplicationModel(instance, applicationModelProvider.get());
  }

  public static void injectApplicationModel(MediaDetailFragment instance,
      ApplicationModel applicationModel) {
    instance.applicationModel = applicationModel;
  }
}
