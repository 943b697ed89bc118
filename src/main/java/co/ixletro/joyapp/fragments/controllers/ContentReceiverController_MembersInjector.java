/*
 * Fills the three injected fields of a ContentReceiverController with values taken from the
 * providers it was built with. injectMembers reads each provider once per call and sets the
 * context, the job manager and the event bus in that order. It does this through static setters,
 * which can also be called one at a time.
 */
package co.ixletro.joyapp.fragments.controllers;

import android.content.Context;

import co.ixletro.services.jobs.DBJobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContentReceiverController_MembersInjector implements MembersInjector<ContentReceiverController> {
  private final Provider<Context> mContextProvider;

  private final Provider<DBJobManager> mDBJobManagerProvider;

  private final Provider<EventBus> mEventBusProvider;

  public ContentReceiverController_MembersInjector(Provider<Context> mContextProvider, Provider<DBJobManager> mDBJobManagerProvider, Provider<EventBus> mEventBusProvider) {  
    this.mContextProvider = mContextProvider;
    this.mDBJobManagerProvider = mDBJobManagerProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Does the same as the constructor, for callers that already hold the three providers.
   */
  public static MembersInjector<ContentReceiverController> create(Provider<Context> mContextProvider, Provider<DBJobManager> mDBJobManagerProvider, Provider<EventBus> mEventBusProvider) {  
      return new ContentReceiverController_MembersInjector(mContextProvider, mDBJobManagerProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(ContentReceiverController instance) {  
    injectMContext(instance, mContextProvider.get());
    injectMDBJobManager(instance, mDBJobManagerProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMContext(ContentReceiverController instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMDBJobManager(ContentReceiverController instance, DBJobManager mDBJobManager) {
    instance.mDBJobManager = mDBJobManager;
  }

  public static void injectMEventBus(ContentReceiverController instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
