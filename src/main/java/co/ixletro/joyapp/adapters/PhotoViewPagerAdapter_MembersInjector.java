/*
 * Sets the Context field of a PhotoViewPagerAdapter for Dagger's MembersInjector contract.
 * injectMembers takes one Context from the provider per call and writes it through the static
 * setter, which can also be called alone.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoViewPagerAdapter_MembersInjector implements MembersInjector<PhotoViewPagerAdapter> {
  private final Provider<Context> mContextProvider;

  public PhotoViewPagerAdapter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<PhotoViewPagerAdapter> create(Provider<Context> mContextProvider) {
    return new PhotoViewPagerAdapter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(PhotoViewPagerAdapter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(PhotoViewPagerAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
