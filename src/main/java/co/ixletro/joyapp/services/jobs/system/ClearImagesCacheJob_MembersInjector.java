/*
 * Fills the three @Inject fields of a ClearImagesCacheJob from Providers given at creation.
 * injectMembers asks each Provider for a value on every call, in the order Context, EventBus,
 * Glide. Each value goes to the matching static setter, which writes the package-private field
 * directly, so this class has to live in the job's package.
 */
package co.ixletro.joyapp.services.jobs.system;

import android.content.Context;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ClearImagesCacheJob_MembersInjector implements MembersInjector<ClearImagesCacheJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Glide> mGlideProvider;

  public ClearImagesCacheJob_MembersInjector(Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider, Provider<Glide> mGlideProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mGlideProvider = mGlideProvider;
  }

  /**
   * Does the same as the constructor, but hands the injector back typed as a MembersInjector.
   */
  public static MembersInjector<ClearImagesCacheJob> create(Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider, Provider<Glide> mGlideProvider) {
    return new ClearImagesCacheJob_MembersInjector(
        mContextProvider, mEventBusProvider, mGlideProvider);
  }

  @Override
  public void injectMembers(ClearImagesCacheJob instance) {
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMGlide(instance, mGlideProvider.get());
  }

  /**
   * Each setter can also be called alone to set one field without going through the providers.
   */
  public static void injectMContext(ClearImagesCacheJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(ClearImagesCacheJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMGlide(ClearImagesCacheJob instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }
}
