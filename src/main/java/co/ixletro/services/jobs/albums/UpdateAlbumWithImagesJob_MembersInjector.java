/*
 * Dependency injector for the album update job. When it injects an instance, it first fills the
 * fields declared by the network base class through that class's injector, then the subclass's own
 * fields. The event bus and context providers feed both levels, and get() is called separately for
 * each field, so the base and subclass fields each get their own result. The network utility goes
 * only to the base class, and the upload helper only to the subclass. The static setters write
 * fields directly, so those fields must be visible within the package.
 */
package co.ixletro.services.jobs.albums;

import android.content.Context;

import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.birbit.android.jobqueue.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UpdateAlbumWithImagesJob_MembersInjector
    implements MembersInjector<UpdateAlbumWithImagesJob> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<Context> mContextProvider;

  /**
   * Used only for the base-class field and not stored on the subclass.
   */
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  public UpdateAlbumWithImagesJob_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mContextProvider = mContextProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
  }

  /**
   * The order matters only in that base-class fields are set before the subclass's own fields;
   * each assignment is independent.
   */
  @Override
  public void injectMembers(UpdateAlbumWithImagesJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    // A second get() call on the same providers fills the subclass's context and event bus fields.
    injectMContext(instance, mContextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
  }

  public static MembersInjector<UpdateAlbumWithImagesJob> create(
      Provider<EventBus> mEventBusProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider) {
    return new UpdateAlbumWithImagesJob_MembersInjector(
        mEventBusProvider, mContextProvider, mNetworkUtilProvider, mMediaUploaderHelperProvider);
  }

  /**
   * Direct field writes: no null check, so whatever the provider returns is stored as is.
   */
  public static void injectMContext(UpdateAlbumWithImagesJob instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMEventBus(UpdateAlbumWithImagesJob instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMMediaUploaderHelper(
      UpdateAlbumWithImagesJob instance, MediaUploaderHelper mMediaUploaderHelper) {
    instance.mMediaUploaderHelper = mMediaUploaderHelper;
  }
}
