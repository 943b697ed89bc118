/*
 * Fills the Context and EventBus @Inject fields of a ContentProviderMediaIntegrityCheckerJob from
 * two Providers given at creation. The static setters write the package-private fields directly,
 * so this class must share the job's package, and each setter can also be used alone.
 */
package co.ixletro.joyapp.services.jobs.system;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContentProviderMediaIntegrityCheckerJob_MembersInjector implements MembersInjector<ContentProviderMediaIntegrityCheckerJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  public ContentProviderMediaIntegrityCheckerJob_MembersInjector(Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ContentProviderMediaIntegrityCheckerJob> create(
      Provider<Context> mContextProvider, Provider<EventBus> mEventBusProvider) {
    return new ContentProviderMediaIntegrityCheckerJob_MembersInjector(mContextProvider, mEventBusProvider);
  }

  /**
   * Calls get on both Providers on every injection, Context first, so what each field receives
   * depends on those Providers' bindings.
   */
  @Override
  public void injectMembers(ContentProviderMediaIntegrityCheckerJob instance) {
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMContext(ContentProviderMediaIntegrityCheckerJob instance,
      Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(ContentProviderMediaIntegrityCheckerJob instance,
      EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
