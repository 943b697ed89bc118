/*
 * Dagger members injector that fills the mContext, repository and eventBus fields of a
 * ContactsViewModel. injectMembers draws one value from each stored Provider in that order and
 * passes it to the matching static inject method. That method writes the field directly, so those
 * fields cannot be private, and each static method can also set its field alone.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.content.Context;

import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ContactsViewModel_MembersInjector implements MembersInjector<ContactsViewModel> {
  private final Provider<Context> mContextProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  // Holds the providers only; none is called here.
  public ContactsViewModel_MembersInjector(Provider<Context> mContextProvider,
      Provider<Repository> repositoryProvider, Provider<EventBus> eventBusProvider) {
    this.mContextProvider = mContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ContactsViewModel> create(Provider<Context> mContextProvider,
      Provider<Repository> repositoryProvider, Provider<EventBus> eventBusProvider) {
    return new ContactsViewModel_MembersInjector(mContextProvider, repositoryProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ContactsViewModel instance) {
    // Values are fetched on every call, so sharing depends on each binding's scope, and a throwing
    // provider leaves later fields unset.
    injectMContext(instance, mContextProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectMContext(ContactsViewModel instance,
      Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectRepository(ContactsViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }

  public static void injectEventBus(ContactsViewModel instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
