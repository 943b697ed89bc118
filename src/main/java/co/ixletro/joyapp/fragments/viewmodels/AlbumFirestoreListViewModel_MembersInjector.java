/*
 * Dagger members injector that fills four fields of an AlbumFirestoreListViewModel: mEventBus,
 * mRepository, mApplicationModel and context. Each field has its own Provider, and injectMembers
 * fetches one value per provider and passes it to the matching static inject method. That method
 * writes the field directly, so those fields must be visible to this package. Each static method
 * can also set a single field on its own.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.content.Context;

import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AlbumFirestoreListViewModel_MembersInjector implements MembersInjector<AlbumFirestoreListViewModel> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Repository> mRepositoryProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  private final Provider<Context> contextProvider;

  // Only keeps the providers; no dependency is created until injectMembers is called.
  public AlbumFirestoreListViewModel_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<ApplicationModel> mApplicationModelProvider, Provider<Context> contextProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AlbumFirestoreListViewModel> create(
      Provider<EventBus> mEventBusProvider, Provider<Repository> mRepositoryProvider,
      Provider<ApplicationModel> mApplicationModelProvider, Provider<Context> contextProvider) {
    return new AlbumFirestoreListViewModel_MembersInjector(mEventBusProvider, mRepositoryProvider, mApplicationModelProvider, contextProvider);
  }

  @Override
  public void injectMembers(AlbumFirestoreListViewModel instance) {
    // Values are fetched and assigned one at a time in this order, so a provider that throws
    // leaves the later fields unset. Each get() may yield a fresh or a shared instance depending
    // on scope.
    injectMEventBus(instance, mEventBusProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMApplicationModel(instance, mApplicationModelProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectMEventBus(AlbumFirestoreListViewModel instance,
      EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMRepository(AlbumFirestoreListViewModel instance,
      Repository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMApplicationModel(AlbumFirestoreListViewModel instance,
      ApplicationModel mApplicationModel) {
    instance.mApplicationModel = mApplicationModel;
  }

  // The Context is stored as given; which Context it is depends on the binding.
  public static void injectContext(AlbumFirestoreListViewModel instance,
      Context context) {
    instance.context = context;
  }
}
