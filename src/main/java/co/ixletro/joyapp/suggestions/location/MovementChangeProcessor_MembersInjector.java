/*
 * Sets the mContext field of a MovementChangeProcessor from a Context provider. injectMembers
 * fetches a value on each call and passes it to the static injectMContext. The processor's
 * constructor runs this step before it builds its DAOs, which need that context.
 */
package co.ixletro.joyapp.suggestions.location;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MovementChangeProcessor_MembersInjector implements MembersInjector<MovementChangeProcessor> {
  private final Provider<Context> mContextProvider;

  public MovementChangeProcessor_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<MovementChangeProcessor> create(Provider<Context> mContextProvider) {
    return new MovementChangeProcessor_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(MovementChangeProcessor instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(MovementChangeProcessor instance, Context mContext) {
    instance.mContext = mContext;
  }
}
