/*
 * Dagger member injector for CameraRollProviderAndroidQ: it keeps a Context provider and, on each
 * injectMembers call, takes a Context from it and writes it into the instance's mContext field,
 * which that class's queries reach.
 */
package co.ixletro.services.mediaproviders;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraRollProviderAndroidQ_MembersInjector implements MembersInjector<CameraRollProviderAndroidQ> {
  private final Provider<Context> mContextProvider;

  public CameraRollProviderAndroidQ_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<CameraRollProviderAndroidQ> create(Provider<Context> mContextProvider) {
    return new CameraRollProviderAndroidQ_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(CameraRollProviderAndroidQ instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * The static form lets a component set the field directly; it overwrites any earlier value.
   */
  public static void injectMContext(CameraRollProviderAndroidQ instance, Context mContext) {
    instance.mContext = mContext;
  }
}
