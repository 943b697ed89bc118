/*
 * A Dagger member injector that fills four package-visible fields of a BaseMediaListViewModel from
 * providers. The providers are stored at construction and asked for a value only when
 * injectMembers runs, once per provider per call. Whether the values are fresh or shared therefore
 * depends on how each provider is scoped. The static inject methods each set a single field and
 * can be used without any provider.
 */
package co.ixletro.viewmodels;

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
public final class BaseMediaListViewModel_MembersInjector implements MembersInjector<BaseMediaListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  public BaseMediaListViewModel_MembersInjector(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider, Provider<Repository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  public static MembersInjector<BaseMediaListViewModel> create(
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<Repository> repositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    return new BaseMediaListViewModel_MembersInjector(contextProvider, eventBusProvider, repositoryProvider, uploadRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseMediaListViewModel instance) {
    // Fields are filled in the order context, eventBus, repository, uploadRepository, and each
    // value is fetched just before its field is set, so a provider that throws leaves the later
    // fields unset.
    injectContext(instance, contextProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectUploadRepository(instance, uploadRepositoryProvider.get());
  }

  // A plain field write with no check, so a null value is stored as is.
  public static void injectContext(BaseMediaListViewModel instance, Context context) {
    instance.context = context;
  }

  public static void injectEventBus(BaseMediaListViewModel instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectRepository(BaseMediaListViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectUploadRepository(BaseMediaListViewModel instance,
      UploadRepository uploadRepository) {
    instance.uploadRepository = uploadRepository;
  }
}
