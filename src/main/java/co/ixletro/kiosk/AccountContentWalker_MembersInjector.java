/*
 * Fills four fields of an AccountContentWalker from providers: the job manager, event bus, network
 * utility and context. The providers are captured at construction, but nothing is fetched from
 * them until injectMembers runs. That method calls get() on each provider and hands the result to
 * the matching static setter. Other code can also call those setters on their own to set a single
 * field.
 */
package co.ixletro.kiosk;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AccountContentWalker_MembersInjector
    implements MembersInjector<AccountContentWalker> {
  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<Context> mContextProvider;

  /**
   * Stores the providers without calling them, so building the injector does not require any
   * binding to be resolvable yet.
   */
  public AccountContentWalker_MembersInjector(
      Provider<JobManager> mJobManagerProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Context> mContextProvider) {
    this.mJobManagerProvider = mJobManagerProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<AccountContentWalker> create(
      Provider<JobManager> mJobManagerProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<Context> mContextProvider) {
    return new AccountContentWalker_MembersInjector(
        mJobManagerProvider, mEventBusProvider, mNetworkUtilProvider, mContextProvider);
  }

  @Override
  public void injectMembers(AccountContentWalker instance) {
    // Each call fetches afresh from its provider, and whether a repeat injection gets the same
    // object depends on how that provider is bound. A null provider throws NullPointerException
    // here, which leaves the later fields unset.
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null clears the field.
   */
  public static void injectMJobManager(AccountContentWalker instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  public static void injectMEventBus(AccountContentWalker instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMNetworkUtil(AccountContentWalker instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMContext(AccountContentWalker instance, Context mContext) {
    instance.mContext = mContext;
  }
}
