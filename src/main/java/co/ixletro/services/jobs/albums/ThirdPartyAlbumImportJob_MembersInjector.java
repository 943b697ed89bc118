/*
 * Dependency injector for the folder import job: it holds one provider per injected field and,
 * when asked to inject an instance, takes a value from each provider and writes it straight into
 * the job's context, event bus and repository fields.
 */
package co.ixletro.services.jobs.albums;

import android.content.Context;

import co.ixletro.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ThirdPartyAlbumImportJob_MembersInjector
    implements MembersInjector<ThirdPartyAlbumImportJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Repository> mRepositoryProvider;

  public ThirdPartyAlbumImportJob_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Repository> mRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Each provider is queried once per call, so every injected job gets its own get() result.
   */
  @Override
  public void injectMembers(ThirdPartyAlbumImportJob instance) {
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static MembersInjector<ThirdPartyAlbumImportJob> create(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<Repository> mRepositoryProvider) {
    return new ThirdPartyAlbumImportJob_MembersInjector(
        mContextProvider, mEventBusProvider, mRepositoryProvider);
  }

  /**
   * The static setters write the job's fields directly, which requires those fields to be visible
   * within the package rather than private.
   */
  public static void injectMContext(ThirdPartyAlbumImportJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(ThirdPartyAlbumImportJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMRepository(ThirdPartyAlbumImportJob instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }
}
