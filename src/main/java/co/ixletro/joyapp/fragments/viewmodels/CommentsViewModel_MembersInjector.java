/*
 * Dagger members injector that fills four fields of a CommentsViewModel: context, eventBus,
 * repository and uploadRepository. One Provider is kept per field, and injectMembers takes a value
 * from each in that order. Each value goes to the static inject method for that field, which
 * assigns it directly, so the fields must be reachable from this package. The static methods can
 * also be called on their own to set one field.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.content.Context;

import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CommentsViewModel_MembersInjector implements MembersInjector<CommentsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  // Stores the four providers without calling them.
  public CommentsViewModel_MembersInjector(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<Repository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  public static MembersInjector<CommentsViewModel> create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<Repository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    return new CommentsViewModel_MembersInjector(contextProvider, eventBusProvider, repositoryProvider, uploadRepositoryProvider);
  }

  @Override
  public void injectMembers(CommentsViewModel instance) {
    // Each get() may return a new or a shared instance depending on the binding's scope, and a
    // provider that throws leaves the following fields unset.
    injectContext(instance, contextProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectUploadRepository(instance, uploadRepositoryProvider.get());
  }

  public static void injectContext(CommentsViewModel instance,
      Context context) {
    instance.context = context;
  }

  public static void injectEventBus(CommentsViewModel instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectRepository(CommentsViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }

  // Assigns the value given, null included, with no checks.
  public static void injectUploadRepository(CommentsViewModel instance,
      UploadRepository uploadRepository) {
    instance.uploadRepository = uploadRepository;
  }
}
