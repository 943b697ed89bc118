/*
 * Fills the Context field of a GroupPickerListAdapter from a Dagger provider, asking it once per
 * injectMembers call. The static helper writes the field directly, so it can also be used on its
 * own.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupPickerListAdapter_MembersInjector implements MembersInjector<GroupPickerListAdapter> {
  private final Provider<Context> mContextProvider;

  public GroupPickerListAdapter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<GroupPickerListAdapter> create(Provider<Context> mContextProvider) {
    return new GroupPickerListAdapter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(GroupPickerListAdapter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(GroupPickerListAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
