/*
 * Sets the five injectable fields of GetDropboxPhotosJob, each from its own provider, when
 * injectMembers is called. Unlike the media link job's injector, it calls no base-class injector
 * and writes only this class's fields. Each field is resolved with a fresh get call at injection
 * time, so the providers themselves decide whether instances are shared. The static setters write
 * a single field of a given job and leave the rest untouched.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;

import co.ixletro.services.PreferencesService;
import co.ixletro.services.mediaproviders.DropboxProvider;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetDropboxPhotosJob_MembersInjector implements MembersInjector<GetDropboxPhotosJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<PreferencesService> mPreferencesServiceProvider;

  /**
   * Despite its name, this holds a Provider of DropboxProvider, resolved in injectMembers.
   */
  private final Provider<DropboxProvider> mDropboxProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public GetDropboxPhotosJob_MembersInjector(Provider<Context> mContextProvider, Provider<EventBus> mEventBusProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<PreferencesService> mPreferencesServiceProvider, Provider<DropboxProvider> mDropboxProvider) {  
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mDropboxProvider = mDropboxProvider;
  }

  public static MembersInjector<GetDropboxPhotosJob> create(Provider<Context> mContextProvider, Provider<EventBus> mEventBusProvider, Provider<NetworkUtil> mNetworkUtilProvider, Provider<PreferencesService> mPreferencesServiceProvider, Provider<DropboxProvider> mDropboxProvider) {  
      return new GetDropboxPhotosJob_MembersInjector(mContextProvider, mEventBusProvider, mNetworkUtilProvider, mPreferencesServiceProvider, mDropboxProvider);
  }

  @Override
  public void injectMembers(GetDropboxPhotosJob instance) {  
    // Fields are written in declaration order; none depends on another, so the order is free.
    instance.mContext = mContextProvider.get();
    instance.mEventBus = mEventBusProvider.get();
    instance.mNetworkUtil = mNetworkUtilProvider.get();
    instance.mPreferencesService = mPreferencesServiceProvider.get();
    instance.mDropboxProvider = mDropboxProvider.get();
  }

  public static void injectMContext(GetDropboxPhotosJob instance, Context mContext) {  
    instance.mContext = mContext;
  }

  public static void injectMEventBus(GetDropboxPhotosJob instance, EventBus mEventBus) {  
    instance.mEventBus = mEventBus;
  }

  public static void injectMNetworkUtil(GetDropboxPhotosJob instance, NetworkUtil mNetworkUtil) {  
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMPreferencesService(GetDropboxPhotosJob instance, PreferencesService mPreferencesService) {  
    instance.mPreferencesService = mPreferencesService;
  }

  /**
   * Writes only mDropboxProvider, for callers that set this one field directly.
   */
  public static void injectMDropboxProvider(GetDropboxPhotosJob instance, DropboxProvider mDropboxProvider) {  
    instance.mDropboxProvider = mDropboxProvider;
  }
}
