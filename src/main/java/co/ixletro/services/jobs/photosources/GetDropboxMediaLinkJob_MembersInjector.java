/*
 * Fills the injectable fields of GetDropboxMediaLinkJob from four providers. injectMembers first
 * sets the BaseNetworkJob fields through that class's injector and then the job's own fields. The
 * job declares its own mEventBus, mContext and mNetworkUtil, which hide the base fields of the
 * same names, so both copies must be written. The static setters each write one field of the job
 * on its own.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;

import co.ixletro.services.PreferencesService;
import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetDropboxMediaLinkJob_MembersInjector implements MembersInjector<GetDropboxMediaLinkJob> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public GetDropboxMediaLinkJob_MembersInjector(Provider<EventBus> mEventBusProvider, Provider<Context> mContextProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<PreferencesService> mPreferencesServiceProvider) {  
    this.mEventBusProvider = mEventBusProvider;
    this.mContextProvider = mContextProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
  }

  public static MembersInjector<GetDropboxMediaLinkJob> create(Provider<EventBus> mEventBusProvider, Provider<Context> mContextProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<PreferencesService> mPreferencesServiceProvider) {  
      return new GetDropboxMediaLinkJob_MembersInjector(mEventBusProvider, mContextProvider, mNetworkUtilProvider, mPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(GetDropboxMediaLinkJob instance) {  
    // Each get call is separate, so a provider that is not scoped may hand the base and subclass
    // fields different instances.
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    instance.mContext = mContextProvider.get();
    instance.mEventBus = mEventBusProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    // The preferences service has no base-class counterpart and is set only here.
    instance.mPreferencesService = mPreferencesServiceProvider.get();
  }

  /**
   * Writes just the job's own mContext field and leaves the hidden base field as it is.
   */
  public static void injectMContext(GetDropboxMediaLinkJob instance, Context mContext) {  
    instance.mContext = mContext;
  }

  public static void injectMEventBus(GetDropboxMediaLinkJob instance, EventBus mEventBus) {  
    instance.mEventBus = mEventBus;
  }

  public static void injectMNetworkUtil(GetDropboxMediaLinkJob instance, NetworkUtil mNetworkUtil) {  
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMPreferencesService(GetDropboxMediaLinkJob instance, PreferencesService mPreferencesService) {  
    instance.mPreferencesService = mPreferencesService;
  }
}
