/*
 * Fills each injected field of an AlbumCreationService from a javax.inject Provider. injectMembers
 * calls get on the eleven providers in a fixed order and passes each value to a static setter,
 * which writes the package-private field directly. The same static setters can also be called one
 * at a time to set a single field. Provider here is the injection provider, not the media Provider
 * the service uses, so a field such as mDropboxProvider holds a Provider of DropboxProvider.
 */
package co.ixletro.services.album_creation;

import android.content.Context;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.repository.Repository;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.services.mediaproviders.FacebookProvider;
import co.ixletro.services.mediaproviders.ICameraRollProvider;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;
import co.ixletro.services.mediaproviders.InstagramProvider;
import co.ixletro.services.upload.MediaUploaderHelper;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AlbumCreationService_MembersInjector implements MembersInjector<AlbumCreationService> {
  /**
   * One provider per injected field, kept for the injector's lifetime and queried again on every
   * injectMembers call.
   */
  private final Provider<MediaUploaderHelper> mMediaUploaderHelperProvider;

  private final Provider<DropboxProvider> mDropboxProvider;

  private final Provider<FacebookProvider> mFacebookProvider;

  private final Provider<InstagramProvider> mInstagramProvider;

  private final Provider<IGooglePhotosProvider> mGooglePhotosProvider;

  private final Provider<ICameraRollProvider> mCameraRollProvider;

  private final Provider<Glide> mGlideProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<Repository> mRepositoryProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<IUploadManager> mUploadManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until injectMembers
   * runs.
   */
  public AlbumCreationService_MembersInjector(
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<DropboxProvider> mDropboxProvider, Provider<FacebookProvider> mFacebookProvider,
      Provider<InstagramProvider> mInstagramProvider,
      Provider<IGooglePhotosProvider> mGooglePhotosProvider,
      Provider<ICameraRollProvider> mCameraRollProvider, Provider<Glide> mGlideProvider,
      Provider<Context> mContextProvider, Provider<Repository> mRepositoryProvider,
      Provider<EventBus> mEventBusProvider, Provider<IUploadManager> mUploadManagerProvider) {
    this.mMediaUploaderHelperProvider = mMediaUploaderHelperProvider;
    this.mDropboxProvider = mDropboxProvider;
    this.mFacebookProvider = mFacebookProvider;
    this.mInstagramProvider = mInstagramProvider;
    this.mGooglePhotosProvider = mGooglePhotosProvider;
    this.mCameraRollProvider = mCameraRollProvider;
    this.mGlideProvider = mGlideProvider;
    this.mContextProvider = mContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mUploadManagerProvider = mUploadManagerProvider;
  }

  /**
   * Returns a new injector built from the same eleven providers, in the same order as the
   * constructor.
   */
  public static MembersInjector<AlbumCreationService> create(
      Provider<MediaUploaderHelper> mMediaUploaderHelperProvider,
      Provider<DropboxProvider> mDropboxProvider, Provider<FacebookProvider> mFacebookProvider,
      Provider<InstagramProvider> mInstagramProvider,
      Provider<IGooglePhotosProvider> mGooglePhotosProvider,
      Provider<ICameraRollProvider> mCameraRollProvider, Provider<Glide> mGlideProvider,
      Provider<Context> mContextProvider, Provider<Repository> mRepositoryProvider,
      Provider<EventBus> mEventBusProvider, Provider<IUploadManager> mUploadManagerProvider) {
    return new AlbumCreationService_MembersInjector(mMediaUploaderHelperProvider, mDropboxProvider, mFacebookProvider, mInstagramProvider, mGooglePhotosProvider, mCameraRollProvider, mGlideProvider, mContextProvider, mRepositoryProvider, mEventBusProvider, mUploadManagerProvider);
  }

  @Override
  public void injectMembers(AlbumCreationService instance) {
    // Every get() happens here, in this order; whether a call returns a shared or a new object
    // depends on how the binding is scoped, which this class does not decide.
    injectMMediaUploaderHelper(instance, mMediaUploaderHelperProvider.get());
    injectMDropboxProvider(instance, mDropboxProvider.get());
    injectMFacebookProvider(instance, mFacebookProvider.get());
    injectMInstagramProvider(instance, mInstagramProvider.get());
    injectMGooglePhotosProvider(instance, mGooglePhotosProvider.get());
    injectMCameraRollProvider(instance, mCameraRollProvider.get());
    injectMGlide(instance, mGlideProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMUploadManager(instance, mUploadManagerProvider.get());
  }

  /**
   * Writes straight into the field, which therefore must not be private in AlbumCreationService;
   * no null check is made, so a null value is stored as given.
   */
  public static void injectMMediaUploaderHelper(AlbumCreationService instance,
      MediaUploaderHelper mMediaUploaderHelper) {
    instance.mMediaUploaderHelper = mMediaUploaderHelper;
  }

  public static void injectMDropboxProvider(AlbumCreationService instance,
      DropboxProvider mDropboxProvider) {
    instance.mDropboxProvider = mDropboxProvider;
  }

  public static void injectMFacebookProvider(AlbumCreationService instance,
      FacebookProvider mFacebookProvider) {
    instance.mFacebookProvider = mFacebookProvider;
  }

  public static void injectMInstagramProvider(AlbumCreationService instance,
      InstagramProvider mInstagramProvider) {
    instance.mInstagramProvider = mInstagramProvider;
  }

  public static void injectMGooglePhotosProvider(AlbumCreationService instance,
      IGooglePhotosProvider mGooglePhotosProvider) {
    instance.mGooglePhotosProvider = mGooglePhotosProvider;
  }

  public static void injectMCameraRollProvider(AlbumCreationService instance,
      ICameraRollProvider mCameraRollProvider) {
    instance.mCameraRollProvider = mCameraRollProvider;
  }

  public static void injectMGlide(AlbumCreationService instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }

  /**
   * The context set here is the one preloadCover passes to Glide.with.
   */
  public static void injectMContext(AlbumCreationService instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * The repository set here backs the remote session create, append and finish calls.
   */
  public static void injectMRepository(AlbumCreationService instance, Repository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMEventBus(AlbumCreationService instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  /**
   * Supplies the upload manager that updateAlbumWithModels uses to generate its upload session.
   */
  public static void injectMUploadManager(AlbumCreationService instance,
      IUploadManager mUploadManager) {
    instance.mUploadManager = mUploadManager;
  }
}
