/*
 * Dagger members injector that fills the mContext field of SuggestionsServiceSchedulerHelper.
 * injectMembers asks the provider for a Context on each call and hands it to the static
 * injectMContext, which assigns the field directly. That direct assignment requires mContext to
 * stay non-private and the two classes to stay in the same package.
 */
package co.ixletro.joyapp.suggestions.schedulers;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionsServiceSchedulerHelper_MembersInjector implements MembersInjector<SuggestionsServiceSchedulerHelper> {
  private final Provider<Context> mContextProvider;

  public SuggestionsServiceSchedulerHelper_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<SuggestionsServiceSchedulerHelper> create(Provider<Context> mContextProvider) {
    return new SuggestionsServiceSchedulerHelper_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(SuggestionsServiceSchedulerHelper instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(SuggestionsServiceSchedulerHelper instance, Context mContext) {
    instance.mContext = mContext;
  }
}
