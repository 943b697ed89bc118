/*
 * Sets a JoyGroupAvatarLoader's mContext from a Provider. injectMembers takes a value from the
 * Provider on each call and passes it to the static setter. That setter writes the field directly,
 * so the field must stay non-private.
 */
package co.ixletro.glide;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoyGroupAvatarLoader_MembersInjector implements MembersInjector<JoyGroupAvatarLoader> {
  private final Provider<Context> mContextProvider;

  public JoyGroupAvatarLoader_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<JoyGroupAvatarLoader> create(Provider<Context> mContextProvider) {
    return new JoyGroupAvatarLoader_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(JoyGroupAvatarLoader instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(JoyGroupAvatarLoader instance, Context mContext) {
    instance.mContext = mContext;
  }
}
