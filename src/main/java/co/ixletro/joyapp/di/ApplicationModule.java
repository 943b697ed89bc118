/*
 * Supplies app-wide objects to Dagger: each @Provides method builds or returns one service,
 * manager, provider or handler, and @Singleton makes Dagger keep the first result it gets. Most
 * services are given the application's component from mApplication.getApplicationComponent()
 * rather than their dependencies one by one. The constructor builds both job managers straight
 * away, each on its own job queue configuration, and the job provider methods only return them.
 * The event bus and network service are also kept in fields, so direct calls from inside the
 * module get the same instances Dagger hands out. Two choices depend on the device: Play services
 * availability and SDK level.
 */
package co.ixletro.joyapp.di;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import co.ixletro.analytics.IAnalyticsSettings;
import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.analytics.JoyFirebaseAnalyticsProvider;
import co.ixletro.analytics.MixpanelAnalyticsProvider;
import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;
import co.ixletro.database.managers.IMediaDownloadManager;
import co.ixletro.database.managers.IUploadManager;
import co.ixletro.database.managers.MediaDownloadManager;
import co.ixletro.database.managers.UploadManager;
import co.ixletro.googlephotos.GoogleNativeOAuthHandler;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.googlephotos.api.GooglePhotosApi;
import co.ixletro.googlephotos.api.GoogleTokenApi;
import co.ixletro.instagram.InstagramOAuthHandler;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.SplashActivity;
import co.ixletro.joyapp.analytics.AnalyticsSettings;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.services.albums.creation.AlbumImporterService;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.badging.GroupBadgeService;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.joyapp.services.system.UserAgentService;
import co.ixletro.joyapp.services.tooltips.TooltipService;
import co.ixletro.joyapp.suggestions.SuggestionsStore;
import co.ixletro.joyapp.suggestions.schedulers.ISuggestionsProcessingScheduler;
import co.ixletro.joyapp.suggestions.schedulers.SuggestionsServiceSchedulerHelper;
import co.ixletro.photopicker.sources.ISuggestionsStore;
import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.LongSyncCoordinator;
import co.ixletro.services.PhotoMetricsService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.RegistrationService;
import co.ixletro.services.SearchService;
import co.ixletro.services.StaticPageService;
import co.ixletro.services.TokenService;
import co.ixletro.services.UserService;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.JobManagerHelper;
import co.ixletro.services.mediaproviders.CameraRollProvider;
import co.ixletro.services.mediaproviders.CameraRollProviderAndroidQ;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.services.mediaproviders.FacebookProvider;
import co.ixletro.services.mediaproviders.GooglePhotosProvider;
import co.ixletro.services.mediaproviders.ICameraRollProvider;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;
import co.ixletro.services.mediaproviders.InstagramProvider;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.network.NetworkService;
import co.ixletro.services.system.IDeviceIdProvider;
import co.ixletro.services.system.IUserAgentService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.IUploadNotificationHandler;
import co.ixletro.services.upload.MediaUploadTracker;
import co.ixletro.services.upload.MediaUploaderHelper;
import co.ixletro.utils.NoopJobQueue;

import com.birbit.android.jobqueue.DefaultQueueFactory;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.JobQueue;
import com.birbit.android.jobqueue.cachedQueue.CachedJobQueue;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.di.DependencyInjector;
import com.birbit.android.jobqueue.inMemoryQueue.SimpleInMemoryPriorityQueue;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import javax.inject.Singleton;

import okhttp3.Interceptor;

import org.greenrobot.eventbus.EventBus;

@Module
public class ApplicationModule {

    /**
     * Set first in the constructor; every provider method and the job injector reach the context
     * and the component through it.
     */
    JoyApplication mApplication;
    /**
     * Filled by createJobManagers during construction, so jobManager(), jobDBManager() and
     * networkUtil() only hand these back and never see them null.
     */
    JobManager mJobManager;
    DBJobManager mDBJobManager;
    /**
     * Taken from the configuration mJobManager uses, not from the DB manager's configuration.
     */
    NetworkUtil mNetworkUtil;
    /**
     * Null until providesEventBus first runs; kept so that direct calls such as
     * featureFlagsStore() share the one bus.
     */
    EventBus mEventBus;
    /**
     * Null until networkService() first runs, then returned on every later call.
     */
    INetworkService mNetworkService;

    public ApplicationModule(JoyApplication application) {
        // Must come before createJobManagers, because building each job configuration passes
        // mApplication to Configuration.Builder.
        this.mApplication = application;
        createJobManagers();
    }

    @Provides
    @Singleton
    JoyApplication providesApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    Context providesContext() {
        return mApplication.getApplicationContext();
    }

    @Provides
    @Singleton
    Glide providesGlide() {
        // Glide.get hands back Glide's single process-wide instance for this context, so this
        // method only exposes it to injection.
        Glide glide = Glide.get(mApplication.getApplicationContext());
        return glide;
    }

    @Provides
    @Singleton
    RegistrationService registrationService() {
        // Like most services here, it receives the whole application component instead of separate
        // constructor arguments.
        return new RegistrationService(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    AlbumsService albumsService() {
        return new AlbumsService(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    UserService userService() {
        return new UserService(this.mApplication.getApplicationComponent());
    }


    @Provides
    @Singleton
    JobManager jobManager(){
        return mJobManager;
    }

    @Provides
    @Singleton
    DBJobManager jobDBManager(){
        return mDBJobManager;
    }

    @Provides
    @Singleton
    NetworkUtil networkUtil(){
        return mNetworkUtil;
    }

    @Provides
    @Singleton
    IUploadManager uploadManager(){
        return new UploadManager(mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    StaticPageService staticPageService() {
        return new StaticPageService(this.mApplication.getApplicationComponent());
    }
    
    @Provides
    @Singleton
    JoyAnalytics joyAnalytics() {
        JoyAnalytics joyAnalytics = new JoyAnalytics();
        // Both providers are registered before the object is returned, Firebase first and Mixpanel
        // second, so no injected user sees a JoyAnalytics with no providers.
        joyAnalytics.registerProvider(new JoyFirebaseAnalyticsProvider(this.mApplication.getApplicationComponent()));
        joyAnalytics.registerProvider(new MixpanelAnalyticsProvider(this.mApplication.getApplicationComponent()));
        return joyAnalytics;
    }

    private void createJobManagers() {

        // Each manager gets a configuration built from scratch, so the two do not share queues,
        // consumers or injector instances.
        Configuration config = createJobQueuekConfigNewInstance();

        mNetworkUtil = config.getNetworkUtil();
        mJobManager = new JobManager(config);

        // A second, separate configuration; only its JobManager subclass differs from the first
        // manager.
        Configuration configDB = createJobQueuekConfigNewInstance();
        mDBJobManager = new DBJobManager(configDB);
    }

    private Configuration createJobQueuekConfigNewInstance(){
        // Each manager runs between 2 and 3 consumer threads, lets an idle consumer above the
        // minimum go after 45 seconds, and with loadFactor 1 adds a consumer per waiting job up to
        // the cap, so 5 queued jobs still run on at most 3 consumers.
        return new Configuration.Builder(mApplication)
                .consumerKeepAlive(45)
                .maxConsumerCount(3)
                .minConsumerCount(2)
                .loadFactor(1)
                .injector(new DependencyInjector() {
                    @Override
                    public void inject(Job job) {
                        // Only BaseJob subclasses get the component; other Job types pass through
                        // untouched. The component is looked up on each inject call, not captured
                        // when the configuration is built.
                        if (job instanceof BaseJob) {
                            ((BaseJob) job).inject(ApplicationModule.this.mApplication.getApplicationComponent());
                        }
                    }
                })
                .queueFactory(new DefaultQueueFactory() {
                    @Override
                    public JobQueue createPersistentQueue(Configuration configuration, long consumerSleepIntervals) {
                        // Jobs marked persistent go to a CachedJobQueue over NoopJobQueue instead
                        // of the persistent queue DefaultQueueFactory would otherwise create.
                        return new CachedJobQueue(new NoopJobQueue());
                    }

                    @Override
                    public JobQueue createNonPersistent(Configuration configuration, long consumerSleepIntervals) {
                        // Non-persistent jobs are held in an in-memory priority queue behind a
                        // CachedJobQueue, so they exist only while the process lives.
                        return new CachedJobQueue(new SimpleInMemoryPriorityQueue(configuration, consumerSleepIntervals));
                    }
                })
                .build();
    }

    @Provides
    @Singleton
    PhotoMetricsService metricsService() {
        return new PhotoMetricsService(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    MediaUploaderHelper mediaUploaderHelper(){
        return new MediaUploaderHelper(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    EventBus providesEventBus() {
        // Built lazily and stored, so both the Dagger path and direct calls get the same bus, with
        // both subscriber indexes registered.
        if (mEventBus == null) {
            mEventBus = EventBus
                    .builder()
                    .addIndex(new co.ixletro.joyapp.EventBusIndex()) // Add our generated index class
                    .addIndex(new co.ixletro.core.EventBusIndex()) // Add co.ixletro.core modules generated index class
                    .build();
        }
        return mEventBus;
    }

    @Provides
    @Singleton
    TokenService tokenService() {
        // TokenService and PreferencesService come from their own getInstance methods rather than
        // a constructor; the first is given the application, the second only its context.
        return TokenService.getInstance(this.mApplication);
    }

    @Provides
    @Singleton
    PreferencesService preferencesService() {
        return PreferencesService.getInstance(this.mApplication.getApplicationContext());
    }

    @Provides
    @Singleton
    IUserAgentService userAgentService() {
        return new UserAgentService(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    JobManagerHelper jobManagerHelper() {
        return new JobManagerHelper(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    NotificationsService notificationsService() {
        return new NotificationsService(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    SearchService searchService() {
        return new SearchService(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    ICustomNetworkInterceptorsProvider networkInterceptorsProvider() {
        return new ICustomNetworkInterceptorsProvider() {
            @Override
            public List<Interceptor> getInterceptors() {
                // The application's interceptors are read on each call rather than captured once;
                // when it has none the result is null, not an empty list.
                return mApplication.getNetworkInterceptors() != null ?
                        mApplication.getNetworkInterceptors().getInterceptors() : null;
            }
        };
    }

    @Provides
    @Singleton
    MediaProvidersController mediaProvidersController() {
        return new MediaProvidersController(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    DropboxProvider dropboxProvider() {
        // The key and secret come from string resources, read once when Dagger first builds the
        // provider.
        String dropboxAppKey = mApplication.getString(R.string.dropbox_app_key);
        String dropboxAppSecret = mApplication.getString(R.string.dropbox_app_secret);
        return new DropboxProvider(this.mApplication.getApplicationComponent(), dropboxAppKey, dropboxAppSecret);
    }

    @Provides
    @Singleton
    GoogleOAuthHandler googleOAuthHandler() {
        int googleAvailability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mApplication.getApplicationContext());
        // Checked once, since the handler is a singleton: SUCCESS picks GoogleNativeOAuthHandler,
        // and any other result, such as services missing or needing an update, falls back to
        // GoogleOAuthHandler with the same client resources.
        if (googleAvailability == ConnectionResult.SUCCESS) {
            return new GoogleNativeOAuthHandler(this.mApplication.getApplicationComponent(),
                    mApplication.getString(R.string.google_photos_client_id),
                    mApplication.getString(R.string.google_photos_client_secret));
        } else {
            return new GoogleOAuthHandler(this.mApplication.getApplicationComponent(),
                    mApplication.getString(R.string.google_photos_client_id),
                    mApplication.getString(R.string.google_photos_client_secret));
        }
    }

    @Provides
    @Singleton
    LongSyncCoordinator syncCoordinator() {
        return new LongSyncCoordinator();
    }


    @Provides
    @Singleton
    ITooltipService tooltipService() {
        return new TooltipService(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    DevicePreferencesService devicePreferencesService() {
        return DevicePreferencesService.getInstance(this.mApplication.getApplicationContext());
    }

    @Provides
    @Singleton
    FirstMileService firstMileService() {
        return new FirstMileService(this.mApplication.getApplicationComponent());
    }
    @Provides
    @Singleton
    CreateAlbumContext createAlbumContext() {
        return new CreateAlbumContext(this.mApplication.getApplicationComponent());
    }
    
    @Provides
    @Singleton
    public INetworkService networkService() {
        // Cached in mNetworkService, so this public method returns the same NetworkService whether
        // it is reached through Dagger or called directly.
        if (mNetworkService == null) {
            mNetworkService = new NetworkService(this.mApplication.getApplicationComponent());
        }
        return mNetworkService;
    }

    @Provides
    @Singleton
    MediaUploadTracker mediaUploadTracker() {
        return new MediaUploadTracker();
    }

    @Provides
    @Singleton
    ICameraRollProvider cameraRollProvider() {
        // SDK_INT above P means API 29 and later get CameraRollProviderAndroidQ; a device on API
        // 28 gets CameraRollProvider.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return new CameraRollProviderAndroidQ(this.mApplication.getApplicationComponent());
        } else {
            return new CameraRollProvider(this.mApplication.getApplicationComponent());
        }
    }

    @Provides
    @Singleton
    AlbumImporterService albumImporterService() {
        return new AlbumImporterService(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    GooglePhotosApi googlePhotosApi() {
        return new GooglePhotosApi(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    GoogleTokenApi googleTokenApi() {
        return new GoogleTokenApi(this.mApplication.getApplicationComponent());
    }


    @Provides
    @Singleton
    IGooglePhotosProvider googlePhotosProvider() {
        return new GooglePhotosProvider(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    public IUploadNotificationHandler uploadNotificationHandler() {
        return new IUploadNotificationHandler() {
            @Override
            public PendingIntent getUploadNotificationHandlingIntent() {
                // Builds a fresh intent on every call instead of keeping one.
                Intent notificationIntent = new Intent(mApplication.getApplicationContext(), SplashActivity.class);
                // NEW_TASK is required to start an activity from the application context, and
                // CLEAR_TASK drops the task's existing activities so SplashActivity opens on its
                // own.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                notificationIntent.putExtra("request", "SHOW_UPLOAD_QUEUE_REQUEST");

                // Request code 1 with FLAG_UPDATE_CURRENT means every call gets the same
                // PendingIntent back, with its extras replaced by this intent's.
                PendingIntent contentIntent = PendingIntent.getActivity(mApplication.getApplicationContext(), 1, notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                return contentIntent;
            }
        };
    }
    
    @Provides
    @Singleton
    ISuggestionsStore suggestionsStore() {
        return new SuggestionsStore(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    ISuggestionsProcessingScheduler dailySuggestionsService() {
        return new SuggestionsServiceSchedulerHelper(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    UploadRepository uploadRepository() {
        // Both repositories take only the application context, not the component.
        return new UploadRepository(this.mApplication.getApplicationContext());
    }

    @Provides
    @Singleton
    Repository repository() {
        return new Repository(this.mApplication.getApplicationContext());
    }

    @Provides
    @Singleton
    ApplicationModel applicationModel() {
        // initialize must run before getInstance; the component is passed to the companion here
        // rather than to a constructor.
        ApplicationModel.Companion.initialize(this.mApplication.getApplicationComponent());
        return ApplicationModel.Companion.getInstance();
    }

    @Provides
    @Singleton
    GroupBadgeService groupBadgeService() {
        return new GroupBadgeService();
    }

    @Provides
    @Singleton
    IMediaDownloadManager mediaDownloadManager() {
        return new MediaDownloadManager();
    }

    @Provides
    @Singleton
    FacebookProvider facebookProvider() {
        return new FacebookProvider(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    InstagramProvider instagramProvider() {
        return new InstagramProvider(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    InstagramOAuthHandler instagramOAuthHandler() {
        return new InstagramOAuthHandler(this.mApplication.getApplicationComponent());
    }

    @Provides
    @Singleton
    IDeviceIdProvider deviceIdProvider() {
        // The lambda asks FirebaseInstanceId for the id each time it is called, not once when the
        // provider is made.
        return () -> FirebaseInstanceId.getInstance()
                .getId();
    }

    @Provides
    @Singleton
    IAnalyticsSettings analyticsSettings() {
        return new AnalyticsSettings();
    }

    @Provides
    @Singleton
    FeatureFlagsStore featureFlagsStore() {
        // Calls providesEventBus() directly instead of taking the bus as a parameter; the cached
        // mEventBus makes that the same bus Dagger injects elsewhere.
        return new FeatureFlagsStore(providesEventBus());
    }

}
