/*
 * Injects an EditGroupAddContactsNewFragment: first the two BaseFragment fields through that
 * class's injector, then its own Repository field. The constructor or create stores the providers,
 * and each injectMembers call queries each provider once for its field.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.repository.Repository;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGroupAddContactsNewFragment_MembersInjector
    implements MembersInjector<EditGroupAddContactsNewFragment> {
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Repository> mRepositoryProvider;

  public EditGroupAddContactsNewFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Repository> mRepositoryProvider) {
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<EditGroupAddContactsNewFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Repository> mRepositoryProvider) {
    return new EditGroupAddContactsNewFragment_MembersInjector(
        mJoyAnalyticsProvider, mNetworkUtilProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(EditGroupAddContactsNewFragment instance) {
    // Base-class fields go first, in the same order as the other fragment injectors in this
    // package.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * Assigns mRepository directly, so that field has to stay visible within this package.
   */
  public static void injectMRepository(
      EditGroupAddContactsNewFragment instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }
}
