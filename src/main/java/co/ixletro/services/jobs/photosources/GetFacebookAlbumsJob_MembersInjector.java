/*
 * Fills GetFacebookAlbumsJob from four providers. injectMembers first sets the BaseNetworkJob
 * fields (event bus, context, network util) through that class's injector, which the job's onRun
 * relies on for mEventBus. It then sets the job's own mNetworkUtil, which hides the base field of
 * the same name, and mFacebookProvider. The static setters write just those two own fields.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;

import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;
import co.ixletro.services.mediaproviders.FacebookProvider;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetFacebookAlbumsJob_MembersInjector implements MembersInjector<GetFacebookAlbumsJob> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  /**
   * Despite its name, this holds a Provider of FacebookProvider, resolved in injectMembers.
   */
  private final Provider<FacebookProvider> mFacebookProvider;

  public GetFacebookAlbumsJob_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<Context> mContextProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<FacebookProvider> mFacebookProvider) {  
    this.mEventBusProvider = mEventBusProvider;
    this.mContextProvider = mContextProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mFacebookProvider = mFacebookProvider;
  }

  public static MembersInjector<GetFacebookAlbumsJob> create(Provider<EventBus> mEventBusProvider, Provider<Context> mContextProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<FacebookProvider> mFacebookProvider) {  
      return new GetFacebookAlbumsJob_MembersInjector(mEventBusProvider, mContextProvider, mNetworkUtilProvider, mFacebookProvider);
  }

  @Override
  public void injectMembers(GetFacebookAlbumsJob instance) {  
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    // The network util provider is asked a second time here, so the hiding field and the base
    // field may hold different instances if the provider is not scoped.
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.mFacebookProvider = mFacebookProvider.get();
  }

  public static void injectMNetworkUtil(GetFacebookAlbumsJob instance, NetworkUtil mNetworkUtil) {  
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMFacebookProvider(GetFacebookAlbumsJob instance, FacebookProvider mFacebookProvider) {  
    instance.mFacebookProvider = mFacebookProvider;
  }
}
