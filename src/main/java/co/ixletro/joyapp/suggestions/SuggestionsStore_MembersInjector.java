/*
 * Dagger member injector for SuggestionsStore: injectMembers takes one Context from its provider
 * and assigns it to the store's mContext field.
 */
package co.ixletro.joyapp.suggestions;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionsStore_MembersInjector implements MembersInjector<SuggestionsStore> {
  private final Provider<Context> mContextProvider;

  public SuggestionsStore_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<SuggestionsStore> create(Provider<Context> mContextProvider) {
    return new SuggestionsStore_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(SuggestionsStore instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Plain field assignment with no checks; being static, it can fill an instance without an
   * injector object.
   */
  public static void injectMContext(SuggestionsStore instance, Context mContext) {
    instance.mContext = mContext;
  }
}
