/*
 * Sets GetFAQDBJob's context and event-bus fields from two providers. injectMembers calls get() on
 * each provider once per job, and the static setters let either field be assigned on its own.
 */
package co.ixletro.services.jobs.staticpages.db;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetFAQDBJob_MembersInjector implements MembersInjector<GetFAQDBJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  public GetFAQDBJob_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<GetFAQDBJob> create(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider) {
    return new GetFAQDBJob_MembersInjector(mContextProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(GetFAQDBJob instance) {
    // The context is set before the event bus. If the context provider throws, the event-bus field
    // is left unset.
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMContext(GetFAQDBJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(GetFAQDBJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
