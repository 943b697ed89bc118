/*
 * Fills the Context and EventBus @Inject fields of a ContentProviderExtractorJob from two
 * Providers given at creation. The static setters assign the package-private fields directly, so
 * this class must share the job's package.
 */
package co.ixletro.joyapp.services.jobs.system;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContentProviderExtractorJob_MembersInjector implements MembersInjector<ContentProviderExtractorJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  public ContentProviderExtractorJob_MembersInjector(Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ContentProviderExtractorJob> create(
      Provider<Context> mContextProvider, Provider<EventBus> mEventBusProvider) {
    return new ContentProviderExtractorJob_MembersInjector(mContextProvider, mEventBusProvider);
  }

  /**
   * Calls get on both Providers on every injection, Context first, so what each field receives
   * depends on those Providers' bindings.
   */
  @Override
  public void injectMembers(ContentProviderExtractorJob instance) {
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMContext(ContentProviderExtractorJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(ContentProviderExtractorJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
