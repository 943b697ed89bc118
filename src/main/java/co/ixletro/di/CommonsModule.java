/*
 * Registers one provider method for each service, API client, media provider and infrastructure
 * object, such as job managers, the event bus, network utilities and preferences, so the injection
 * graph can hand them out by type. Each method carries @Provides and @Singleton, so a component
 * with that scope keeps the first result and gives the same instance to every consumer. The
 * factory classes in this package call these methods and reject a null result. No provider takes
 * parameters, so none depends on another binding here.
 */
package co.ixletro.di;

import android.app.Application;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;
import co.ixletro.database.managers.IMediaDownloadManager;
import co.ixletro.database.managers.IUploadManager;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.googlephotos.api.GooglePhotosApi;
import co.ixletro.googlephotos.api.GoogleTokenApi;
import co.ixletro.instagram.InstagramOAuthHandler;
import co.ixletro.photopicker.sources.ISuggestionsStore;
import co.ixletro.repository.UploadRepository;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.LongSyncCoordinator;
import co.ixletro.services.PhotoMetricsService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.RegistrationService;
import co.ixletro.services.SearchService;
import co.ixletro.services.TokenService;
import co.ixletro.services.UserService;
import co.ixletro.services.album_creation.manager.ThirdPartyAlbumManager;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.JobManagerHelper;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.services.mediaproviders.FacebookProvider;
import co.ixletro.services.mediaproviders.ICameraRollProvider;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;
import co.ixletro.services.mediaproviders.InstagramProvider;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.system.IDimensionsProvider;
import co.ixletro.services.system.IUserAgentService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.IUploadNotificationHandler;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.google.gdata.client.media.MediaService;

import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger keys bindings by return type, not method name, so each type here may have only one
 * unqualified provider; adding a second for the same type is a duplicate-binding error.
 */
@dagger.Module
public class CommonsModule {

    /**
     * With no no-argument constructor, the module cannot be created by Dagger itself; whoever
     * builds the component must construct it with an Application and pass it in.
     */
    public CommonsModule(Application joyApplication ) {

    }

    @Provides
    @Singleton
    AlbumsService albumsService() {
        return null;
    }

    /**
     * Bound under the interface, so consumers ask for ICameraRollProvider and the object returned
     * here decides which implementation all of them share.
     */
    @Provides
    @Singleton
    ICameraRollProvider cameraRollProvider() {
        return null;
    }

    @Provides
    @Singleton
    DevicePreferencesService devicePreferencesService() {
        return null;
    }

    @Provides
    @Singleton
    IDimensionsProvider dimensionsProvider() {
        return null;
    }

    @Provides
    @Singleton
    DropboxProvider dropboxProvider() {
        return null;
    }

    @Provides
    @Singleton
    FacebookProvider facebookProvider() {
        return null;
    }

    @Provides
    @Singleton
    GooglePhotosApi googlePhotosApi() {
        return null;
    }

    /**
     * The binding key is GoogleOAuthHandler; the photo-specific method name only affects which
     * factory calls it, CommonsModule_GooglePhotosOAuthHandlerFactory.
     */
    @Provides
    @Singleton
    GoogleOAuthHandler googlePhotosOAuthHandler() {
        return null;
    }

    @Provides
    @Singleton
    IGooglePhotosProvider googlePhotosProvider() {
        return null;
    }

    @Provides
    @Singleton
    GoogleTokenApi googleTokenApi() {
        return null;
    }

    @Provides
    @Singleton
    InstagramOAuthHandler instagramOAuthHandler() {
        return null;
    }

    @Provides
    @Singleton
    InstagramProvider instagramProvider() {
        return null;
    }

    @Provides
    @Singleton DBJobManager jobDBManager() {
        return null;
    }

    /**
     * As a singleton, every class injected with the job-queue library's JobManager adds its jobs
     * to the same manager instance.
     */
    @Provides
    @Singleton JobManager jobManager() {
        return null;
    }

    @Provides
    @Singleton JobManagerHelper jobManagerHelper() {
        return null;
    }

    @Provides
    @Singleton JoyAnalytics joyAnalytics() {
        return null;
    }

    @Provides
    @Singleton
    IMediaDownloadManager mediaDownloadManager() {
        return null;
    }

    @Provides
    @Singleton MediaService mediaService() {
        return null;
    }

    @Provides
    @Singleton
    PhotoMetricsService metricsService() {
        return null;
    }

    @Provides
    @Singleton
    ICustomNetworkInterceptorsProvider networkInterceptorsProvider() {
        return null;
    }

    @Provides
    @Singleton
    INetworkService networkService() {
        return null;
    }

    @Provides
    @Singleton
    NetworkUtil networkUtil() {
        return null;
    }

    @Provides
    @Singleton
    PreferencesService preferencesService() {
        return null;
    }

    /**
     * A single shared bus: subscribers registered on it receive only events posted to this same
     * instance, so a second EventBus elsewhere would not reach them.
     */
    @Provides
    @Singleton EventBus providesEventBus() {
        return null;
    }

    @Provides
    @Singleton
    RegistrationService registrationService() {
        return null;
    }

    @Provides
    @Singleton SearchService searchService() {
        return null;
    }

   @Provides
   @Singleton ISuggestionsStore suggestionsStore() {
        return null;
   }

    @Provides
    @Singleton
    LongSyncCoordinator syncCoordinator() {
        return null;
    }

    @Provides
    @Singleton
    ThirdPartyAlbumManager thirdPartyAlbumManager() {
        return null;
    }

    @Provides
    @Singleton
    TokenService tokenService() {
        return null;
    }

    @Provides
    @Singleton ITooltipService tooltipService() {
        return null;
    }

    /**
     * Consumers receive this through IUploadManager; the concrete UploadManager also has an inject
     * overload in CommonsComponent, which fills an instance's fields separately from providing it
     * here.
     */
    @Provides
    @Singleton IUploadManager uploadManager() {
        return null;
    }

    @Provides
    @Singleton IUploadNotificationHandler uploadNotificationHandler() {
        return null;
    }

    @Provides
    @Singleton
    UploadRepository uploadRepository() {
        return null;
    }

    @Provides
    @Singleton
    IUserAgentService userAgentService() {
        return null;
    }

    @Provides
    @Singleton
    UserService userService() {
        return null;
    }
}
