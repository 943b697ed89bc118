/*
 * Dagger members injector for SharingViewModel that holds one provider per dependency.
 * injectMembers pulls a value from each provider and writes it into the matching field of the
 * given view model. The six static inject methods each set one field directly, so they can be
 * called on their own, and the fields they write must be visible within this package. Nothing is
 * cached here; whether a provider returns a shared or a new instance depends on how it was bound.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.content.Context;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.repository.Repository;
import co.ixletro.services.AlbumsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SharingViewModel_MembersInjector implements MembersInjector<SharingViewModel> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches its dependencies at
   * that moment.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AlbumsService> mAlbumsServiceProvider;

  private final Provider<FirstMileService> mFirstMileServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  public SharingViewModel_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<FirstMileService> mFirstMileServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
    this.mFirstMileServiceProvider = mFirstMileServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
  }

  public static MembersInjector<SharingViewModel> create(
      Provider<Repository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<FirstMileService> mFirstMileServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<JoyAnalytics> mJoyAnalyticsProvider) {
    return new SharingViewModel_MembersInjector(
        repositoryProvider,
        contextProvider,
        mAlbumsServiceProvider,
        mFirstMileServiceProvider,
        eventBusProvider,
        mJoyAnalyticsProvider);
  }

  @Override
  public void injectMembers(SharingViewModel instance) {
    // Fields are filled in this fixed order; if a provider throws, the fields before it are
    // already written and the ones after it stay unset.
    injectRepository(instance, repositoryProvider.get());
    injectContext(instance, contextProvider.get());
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
    injectMFirstMileService(instance, mFirstMileServiceProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
  }

  /**
   * Assigns with no null check, so a null repository is stored as is.
   */
  public static void injectRepository(SharingViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectContext(SharingViewModel instance, Context context) {
    instance.context = context;
  }

  public static void injectMAlbumsService(SharingViewModel instance,
      AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }

  public static void injectMFirstMileService(SharingViewModel instance,
      FirstMileService mFirstMileService) {
    instance.mFirstMileService = mFirstMileService;
  }

  public static void injectEventBus(SharingViewModel instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMJoyAnalytics(SharingViewModel instance, JoyAnalytics mJoyAnalytics) {
    instance.mJoyAnalytics = mJoyAnalytics;
  }
}
