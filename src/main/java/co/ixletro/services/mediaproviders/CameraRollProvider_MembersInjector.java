/*
 * Dagger member injector for CameraRollProvider: it keeps a Context provider and, on each
 * injectMembers call, takes a Context from it and writes it into the instance's mContext field.
 */
package co.ixletro.services.mediaproviders;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraRollProvider_MembersInjector implements MembersInjector<CameraRollProvider> {
  private final Provider<Context> mContextProvider;

  public CameraRollProvider_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<CameraRollProvider> create(Provider<Context> mContextProvider) {
    return new CameraRollProvider_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(CameraRollProvider instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * The static form lets a component set the field directly; it overwrites any earlier value.
   */
  public static void injectMContext(CameraRollProvider instance, Context mContext) {
    instance.mContext = mContext;
  }
}
