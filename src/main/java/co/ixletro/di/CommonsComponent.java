/*
 * Declares the objects that the injection graph can fill in after they already exist: analytics
 * providers, image loaders, OAuth handlers, API clients, sync and fetch jobs, photo sources,
 * services, media providers, upload classes, a video player and a view model. Each method takes
 * one instance built elsewhere and returns nothing, so an implementation sets that object's
 * injected fields instead of creating it. The call has to happen before the object reads any of
 * those fields, and it affects only the instance passed in.
 */
package co.ixletro.di;

import co.ixletro.analytics.JoyFirebaseAnalyticsProvider;
import co.ixletro.analytics.MixpanelAnalyticsProvider;
import co.ixletro.database.DBExclusiveTransaction;
import co.ixletro.database.managers.UploadManager;
import co.ixletro.glide.DropboxThumbnailLoader;
import co.ixletro.glide.JoyGroupAvatarLoader;
import co.ixletro.googlephotos.GoogleNativeOAuthHandler;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.googlephotos.api.GooglePhotosApi;
import co.ixletro.googlephotos.api.GoogleTokenApi;
import co.ixletro.instagram.InstagramOAuthHandler;
import co.ixletro.instagram.api.InstagramApi;
import co.ixletro.instagram.api.InstagramLongLivedTokenApi;
import co.ixletro.instagram.api.InstagramMediaApi;
import co.ixletro.instagram.api.InstagramTokenApi;
import co.ixletro.kiosk.AccountContentWalker;
import co.ixletro.kiosk.GroupProcessor;
import co.ixletro.kiosk.MediaProcessor;
import co.ixletro.kiosk.jobs.SyncAlbumsInGroupJob;
import co.ixletro.kiosk.jobs.SyncAllGroupsJob;
import co.ixletro.kiosk.jobs.SyncMediaInGroupJob;
import co.ixletro.photopicker.sources.CameraRollPhotoSource;
import co.ixletro.photopicker.sources.DropboxPhotoSource;
import co.ixletro.photopicker.sources.FacebookPhotoSource;
import co.ixletro.photopicker.sources.GooglePhotoSource;
import co.ixletro.photopicker.sources.InstagramPhotoSource;
import co.ixletro.photopicker.sources.SuggestionsPhotoSource;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.PhotoMetricsService;
import co.ixletro.services.RegistrationService;
import co.ixletro.services.SearchService;
import co.ixletro.services.StaticPageService;
import co.ixletro.services.TokenService;
import co.ixletro.services.UserService;
import co.ixletro.services.album_creation.AlbumCreationService;
import co.ixletro.services.album_creation.AlbumImporterController;
import co.ixletro.services.album_creation.manager.ThirdPartyAlbumManager;
import co.ixletro.services.jobs.JobManagerHelper;
import co.ixletro.services.jobs.albums.FastGetAlbumMediaJob;
import co.ixletro.services.jobs.albums.GetAlbumsJob;
import co.ixletro.services.jobs.albums.ThirdPartyAlbumImportJob;
import co.ixletro.services.jobs.albums.UpdateAlbumWithImagesJob;
import co.ixletro.services.jobs.photosources.FetchDropboxFoldersJob;
import co.ixletro.services.jobs.photosources.FetchFoldersFromLocalGalleryJob;
import co.ixletro.services.jobs.photosources.FetchPhotosFromLocalGalleryJob;
import co.ixletro.services.jobs.photosources.FetchRootFoldersFromLocalGalleryJob;
import co.ixletro.services.jobs.photosources.GetDropboxMediaLinkJob;
import co.ixletro.services.jobs.photosources.GetDropboxPhotosJob;
import co.ixletro.services.jobs.photosources.GetFacebookAlbumsJob;
import co.ixletro.services.jobs.photosources.GetFacebookPhotosJob;
import co.ixletro.services.jobs.photosources.GetFacebookVideosJob;
import co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob;
import co.ixletro.services.jobs.photosources.GetGoogleAdHocAlbumsDetailsJob;
import co.ixletro.services.jobs.photosources.GetGoogleAlbumsJob;
import co.ixletro.services.jobs.photosources.GetGooglePhotosJob;
import co.ixletro.services.jobs.photosources.GetInstagramMediaJob;
import co.ixletro.services.jobs.registration.LogOutUserJob;
import co.ixletro.services.jobs.staticpages.GetFAQJob;
import co.ixletro.services.jobs.staticpages.db.GetFAQDBJob;
import co.ixletro.services.mediaproviders.CameraRollProvider;
import co.ixletro.services.mediaproviders.CameraRollProviderAndroidQ;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.services.mediaproviders.FacebookProvider;
import co.ixletro.services.mediaproviders.GooglePhotosProvider;
import co.ixletro.services.mediaproviders.InstagramProvider;
import co.ixletro.services.network.NetworkService;
import co.ixletro.services.system.IUserAgentService;
import co.ixletro.services.upload.BackgroundMonitor;
import co.ixletro.services.upload.FirestoreAllocateUploadSessionsJob;
import co.ixletro.services.upload.FirestoreMediaUploadTask;
import co.ixletro.services.upload.MediaUploadMeteredPolicy;
import co.ixletro.services.upload.MediaUploadTracker;
import co.ixletro.services.upload.MediaUploaderController;
import co.ixletro.services.upload.MediaUploaderHelper;
import co.ixletro.services.upload.MediaUploaderService;
import co.ixletro.services.upload.MeteredUploadControllerWorker;
import co.ixletro.services.upload.UnmeteredUploadControllerWorker;
import co.ixletro.services.upload.UploadStateModelFactory;
import co.ixletro.utils.VideoPlayer;
import co.ixletro.viewmodels.BaseMediaListViewModel;

/**
 * Every member is an overload of inject, and Java chooses among them from the argument's declared
 * type at compile time. A caller holding an object through a supertype or interface reference
 * reaches the overload for that declared type, not the one for the concrete class, so pass
 * references at their concrete type. Supporting a new class means adding one more overload here.
 */
public interface CommonsComponent {

    /**
     * Each instance needs its own call, so two providers of the same class are injected by two
     * separate calls.
     */
    void inject(JoyFirebaseAnalyticsProvider joyFirebaseAnalyticsProvider);
    void inject(MixpanelAnalyticsProvider mixpanelAnalyticsProvider);

    void inject(DBExclusiveTransaction dbExclusiveTransaction);
    /**
     * The qualified name denotes the same UploadManager imported above; the overload is picked by
     * the type, not by how the type is spelled.
     */
    void inject(co.ixletro.database.managers.UploadManager uploadManager);

    void inject(DropboxThumbnailLoader dropboxThumbnailLoader);
    void inject(JoyGroupAvatarLoader joyGroupAvatarLoader);

    void inject(GoogleNativeOAuthHandler googleNativeOAuthHandler);
    void inject(GoogleOAuthHandler googleOAuthHandler);

    /**
     * GooglePhotosApi and GoogleTokenApi are also returned by CommonsModule provider methods;
     * injection works on whatever instance is passed here, whether or not it is the one a provider
     * handed out.
     */
    void inject(GooglePhotosApi googlePhotosApi);
    void inject(GoogleTokenApi googleTokenApi);

    void inject(InstagramOAuthHandler instagramOAuthHandler);

    void inject(InstagramApi instagramApi);
    void inject(InstagramLongLivedTokenApi instagramLongLivedTokenApi);
    void inject(InstagramMediaApi instagramMediaApi);
    void inject(InstagramTokenApi instagramTokenApi);

    void inject(AccountContentWalker accountContentWalker);

    /**
     * Written with full package names, but these are the same GroupProcessor and MediaProcessor
     * types imported at the top.
     */
    void inject(co.ixletro.kiosk.GroupProcessor groupProcessor);
    void inject(co.ixletro.kiosk.MediaProcessor mediaProcessor);

    /**
     * Injection sets fields on one object only, so any new instance of these jobs needs its own
     * call before it runs.
     */
    void inject(SyncAlbumsInGroupJob syncAlbumsInGroupJob);
    void inject(SyncAllGroupsJob syncAllGroupsJob);
    void inject(SyncMediaInGroupJob syncMediaInGroupJob);

    /**
     * A source class not listed here resolves to no overload unless it is a subclass of a listed
     * type, in which case it reaches that type's overload.
     */
    void inject(CameraRollPhotoSource cameraRollPhotoSource);
    void inject(DropboxPhotoSource dropboxPhotoSource);
    void inject(FacebookPhotoSource facebookPhotoSource);
    void inject(GooglePhotoSource googlePhotoSource);
    void inject(InstagramPhotoSource instagramPhotoSource);
    void inject(SuggestionsPhotoSource suggestionsPhotoSource);

    void inject(co.ixletro.services.AlbumsService albumsService);
    void inject(PhotoMetricsService mlMetadataService);
    void inject(RegistrationService registrationService);
    void inject(SearchService searchService);
    void inject(StaticPageService staticPageService);
    void inject(TokenService tokenService);
    void inject(UserService userService);

    void inject(AlbumCreationService albumCreationService);
    void inject(AlbumImporterController albumImporterController);
    void inject(ThirdPartyAlbumManager thirdPartyAlbumManager);

    void inject(JobManagerHelper jobManagerHelper);

    void inject(FastGetAlbumMediaJob fastGetAlbumMediaJob);
    void inject(GetAlbumsJob getAlbumsJob);
    void inject(ThirdPartyAlbumImportJob thirdPartyAlbumImportJob);
    void inject(UpdateAlbumWithImagesJob updateAlbumWithImagesJob);

    void inject(FetchDropboxFoldersJob fetchDropboxFoldersJob);
    void inject(FetchFoldersFromLocalGalleryJob fetchFoldersFromLocalGalleryJob);
    void inject(FetchPhotosFromLocalGalleryJob fetchPhotosFromLocalGalleryJob);
    void inject(FetchRootFoldersFromLocalGalleryJob fetchRootFoldersFromLocalGalleryJob);
    void inject(GetDropboxMediaLinkJob getDropboxMediaLinkJob);
    void inject(GetDropboxPhotosJob getDropboxPhotosJob);
    void inject(GetFacebookAlbumsJob getFacebookAlbumsJob);
    void inject(GetFacebookPhotosJob getFacebookPhotosJob);
    void inject(GetFacebookVideosJob getFacebookVideosJob);
    void inject(GetGoogleAccessTokenJob getGoogleAccessTokenJob);
    void inject(GetGoogleAdHocAlbumsDetailsJob getGoogleAdHocAlbumsDetailsJob);
    void inject(GetGoogleAlbumsJob getGoogleAlbumsJob);
    void inject(GetGooglePhotosJob getGooglePhotosJob);
    void inject(GetInstagramMediaJob getInstagramMediaJob);

    void inject(LogOutUserJob logOutUserJob);

    void inject(GetFAQJob getFAQJob);
    void inject(GetFAQDBJob getFAQDBJob);

    /**
     * Two classes share the simple name GetGoogleAccessTokenJob: the photosources one is imported
     * and used by the overload above, and this user-package one is spelled out in full because a
     * second single-type import of the same simple name would not compile.
     */
    void inject(co.ixletro.services.jobs.user.GetGoogleAccessTokenJob getGoogleAccessTokenJob);

    void inject(CameraRollProvider cameraRollProvider);
    /**
     * The parameter name repeats the one above, but the overloads differ by type; a
     * CameraRollProviderAndroidQ reaches this one only when the caller's reference is declared as
     * that class.
     */
    void inject(CameraRollProviderAndroidQ cameraRollProvider);
    void inject(DropboxProvider dropboxProvider);
    void inject(FacebookProvider facebookProvider);
    void inject(GooglePhotosProvider googlePhotosProvider);
    void inject(InstagramProvider instagramProvider);

    void inject(NetworkService networkService);
    /**
     * The parameter is an interface, which CommonsModule also binds as a singleton; an
     * implementing object reaches this overload when the caller's reference is the interface, or
     * when its class has no overload of its own.
     */
    void inject(IUserAgentService userAgentService);

    /**
     * Each upload class is injected by its own call: injecting the controller or the service does
     * not fill the workers, the task or the tracker.
     */
    void inject(BackgroundMonitor backgroundMonitor);
    void inject(FirestoreAllocateUploadSessionsJob firestoreAllocateUploadSessionsJob);
    void inject(FirestoreMediaUploadTask firestoreMediaUploadTask);
    void inject(MediaUploadMeteredPolicy mediaUploadMeteredPolicy);
    void inject(MediaUploadTracker mediaUploadTracker);
    void inject(MediaUploaderController mediaUploaderController);
    void inject(MediaUploaderHelper mediaUploaderHelper);
    void inject(MediaUploaderService mediaUploaderService);
    void inject(MeteredUploadControllerWorker meteredUploadControllerWorker);
    void inject(UnmeteredUploadControllerWorker unmeteredUploadControllerWorker);
    void inject(UploadStateModelFactory uploadStateModelFactory);

    void inject(VideoPlayer videoPlayer);

    /**
     * Only the base view model appears, so an instance of any subclass resolves to this overload.
     */
    void inject(BaseMediaListViewModel baseMediaListViewModel);
}
