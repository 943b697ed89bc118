/*
 * Dagger members injector for FetchFoldersFromLocalGalleryJob. It holds one provider per @Inject
 * field. injectMembers assigns context, event bus and camera roll provider, in that order, through
 * static setters that write the package-private fields directly.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;

import co.ixletro.services.mediaproviders.ICameraRollProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FetchFoldersFromLocalGalleryJob_MembersInjector
        implements MembersInjector<FetchFoldersFromLocalGalleryJob> {
  private final Provider<Context> mContextProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<ICameraRollProvider> mCameraRollProvider;

  /**
   * Stores the providers only; values are requested from them each time injectMembers runs.
   */
  public FetchFoldersFromLocalGalleryJob_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ICameraRollProvider> mCameraRollProvider) {
    this.mContextProvider = mContextProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mCameraRollProvider = mCameraRollProvider;
  }

  public static MembersInjector<FetchFoldersFromLocalGalleryJob> create(
      Provider<Context> mContextProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ICameraRollProvider> mCameraRollProvider) {
    return new FetchFoldersFromLocalGalleryJob_MembersInjector(
        mContextProvider, mEventBusProvider, mCameraRollProvider);
  }

  @Override
  public void injectMembers(FetchFoldersFromLocalGalleryJob instance) {
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMCameraRollProvider(instance, mCameraRollProvider.get());
  }

  /**
   * Public and static so a single field can be set without building the injector.
   */
  public static void injectMContext(FetchFoldersFromLocalGalleryJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(
      FetchFoldersFromLocalGalleryJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMCameraRollProvider(
      FetchFoldersFromLocalGalleryJob instance, ICameraRollProvider mCameraRollProvider) {
    instance.mCameraRollProvider = mCameraRollProvider;
  }
}
