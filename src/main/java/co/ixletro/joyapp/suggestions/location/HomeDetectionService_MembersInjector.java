/*
 * Sets the mContext field of a HomeDetectionService from a Context provider. injectMembers asks
 * the provider for a value on each call and passes it to the static injectMContext, which can also
 * be called directly with a Context already in hand.
 */
package co.ixletro.joyapp.suggestions.location;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeDetectionService_MembersInjector implements MembersInjector<HomeDetectionService> {
  private final Provider<Context> mContextProvider;

  public HomeDetectionService_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<HomeDetectionService> create(Provider<Context> mContextProvider) {
    return new HomeDetectionService_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(HomeDetectionService instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(HomeDetectionService instance, Context mContext) {
    instance.mContext = mContext;
  }
}
