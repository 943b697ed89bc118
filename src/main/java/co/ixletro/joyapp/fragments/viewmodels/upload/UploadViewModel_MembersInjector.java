/*
 * Dagger members injector that fills UploadViewModel's mContext, asking its Provider for a Context
 * on each injectMembers call.
 */
package co.ixletro.joyapp.fragments.viewmodels.upload;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadViewModel_MembersInjector implements MembersInjector<UploadViewModel> {
  private final Provider<Context> mContextProvider;

  public UploadViewModel_MembersInjector(Provider<Context> contextProvider) {
    this.mContextProvider = contextProvider;
  }

  public static MembersInjector<UploadViewModel> create(
      Provider<Context> contextProvider) {
    return new UploadViewModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(UploadViewModel instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Writes the field directly, which works because the injector shares UploadViewModel's package.
   */
  public static void injectMContext(UploadViewModel instance, Context context) {
    instance.mContext = context;
  }
}
