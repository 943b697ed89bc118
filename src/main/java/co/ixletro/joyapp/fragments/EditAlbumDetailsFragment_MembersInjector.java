/*
 * Fills the injected fields of EditAlbumDetailsFragment from nine providers. The constructor and
 * create only store the providers; nothing is resolved until injectMembers. That method first sets
 * the two BaseFragment fields through that class's injector, then sets each field the fragment
 * declares itself. The static helpers assign the fragment's package-private fields directly, so
 * those fields cannot be private and this class must stay in the fragment's package.
 */
package co.ixletro.joyapp.fragments;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.repository.Repository;
import co.ixletro.services.AlbumsService;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditAlbumDetailsFragment_MembersInjector implements MembersInjector<EditAlbumDetailsFragment> {
  /**
   * One provider per injected dependency; each is asked for a value every time injectMembers runs.
   */
  private final Provider<JoyAnalytics> mJoyAnalyticsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<AlbumsService> mAlbumsServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<CreateAlbumContext> mCreateAlbumContextProvider;

  private final Provider<MediaProvidersController> mMediaProvidersControllerProvider;

  private final Provider<FirstMileService> mFirstMileServiceProvider;

  private final Provider<Repository> mRepositoryProvider;

  private final Provider<ApplicationModel> mApplicationModelProvider;

  /**
   * Only stores the providers, so no dependency is built when the injector is constructed.
   */
  public EditAlbumDetailsFragment_MembersInjector(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<CreateAlbumContext> mCreateAlbumContextProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider,
      Provider<FirstMileService> mFirstMileServiceProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<ApplicationModel> mApplicationModelProvider) {
    // Parameter order must match the order create passes them in.
    this.mJoyAnalyticsProvider = mJoyAnalyticsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mAlbumsServiceProvider = mAlbumsServiceProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mCreateAlbumContextProvider = mCreateAlbumContextProvider;
    this.mMediaProvidersControllerProvider = mMediaProvidersControllerProvider;
    this.mFirstMileServiceProvider = mFirstMileServiceProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mApplicationModelProvider = mApplicationModelProvider;
  }

  /**
   * Static factory that forwards its providers to the constructor in the same order.
   */
  public static MembersInjector<EditAlbumDetailsFragment> create(
      Provider<JoyAnalytics> mJoyAnalyticsProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<AlbumsService> mAlbumsServiceProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<CreateAlbumContext> mCreateAlbumContextProvider,
      Provider<MediaProvidersController> mMediaProvidersControllerProvider,
      Provider<FirstMileService> mFirstMileServiceProvider,
      Provider<Repository> mRepositoryProvider,
      Provider<ApplicationModel> mApplicationModelProvider) {
    return new EditAlbumDetailsFragment_MembersInjector(mJoyAnalyticsProvider, mNetworkUtilProvider, mAlbumsServiceProvider, mEventBusProvider, mCreateAlbumContextProvider, mMediaProvidersControllerProvider, mFirstMileServiceProvider, mRepositoryProvider, mApplicationModelProvider);
  }

  @Override
  public void injectMembers(EditAlbumDetailsFragment instance) {
    // Base-class fields are set first, before the fragment's own fields.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, mJoyAnalyticsProvider.get());
    // The network-util provider is asked twice: once for BaseFragment's field and once for the
    // fragment's own field of the same name. Whether both receive the same object depends on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    // The remaining fields are set one by one, each from a fresh get() on its provider.
    injectMAlbumsService(instance, mAlbumsServiceProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMCreateAlbumContext(instance, mCreateAlbumContextProvider.get());
    injectMMediaProvidersController(instance, mMediaProvidersControllerProvider.get());
    injectMFirstMileService(instance, mFirstMileServiceProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMApplicationModel(instance, mApplicationModelProvider.get());
  }

  /**
   * Each static helper assigns one field and can be called without an injector instance.
   */
  public static void injectMNetworkUtil(EditAlbumDetailsFragment instance, NetworkUtil mNetworkUtil) {
    instance.mNetworkUtil = mNetworkUtil;
  }

  public static void injectMAlbumsService(EditAlbumDetailsFragment instance, AlbumsService mAlbumsService) {
    instance.mAlbumsService = mAlbumsService;
  }

  public static void injectMEventBus(EditAlbumDetailsFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMCreateAlbumContext(EditAlbumDetailsFragment instance,
      CreateAlbumContext mCreateAlbumContext) {
    instance.mCreateAlbumContext = mCreateAlbumContext;
  }

  public static void injectMMediaProvidersController(EditAlbumDetailsFragment instance,
      MediaProvidersController mMediaProvidersController) {
    instance.mMediaProvidersController = mMediaProvidersController;
  }

  public static void injectMFirstMileService(EditAlbumDetailsFragment instance, FirstMileService mFirstMileService) {
    instance.mFirstMileService = mFirstMileService;
  }

  public static void injectMRepository(EditAlbumDetailsFragment instance, Repository mRepository) {
    // Assigns the repository field directly, with no null check.
    instance.mRepository = mRepository;
  }

  public static void injectMApplicationModel(EditAlbumDetailsFragment instance,
      ApplicationModel mApplicationModel) {
    // Assigns the application model, which the fragment later reads to get the current group id.
    instance.mApplicationModel = mApplicationModel;
  }
}
