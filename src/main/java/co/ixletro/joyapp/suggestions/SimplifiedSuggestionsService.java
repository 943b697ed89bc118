/*
 * Runs one suggestions pass as a foreground service. The start intent's action picks the
 * processing type; a notification is then posted, dependencies are injected, and a home-country
 * check on a background thread decides whether ProcessingStrategy yields parameters. With
 * parameters, a media source, filter, regions and album-naming pipeline is built and started, and
 * its LiveData streams drive the progress bar, the collected suggestions and the end-of-run
 * signal. When the pipeline stops, the run time is saved, the newest suggestion is notified if
 * there is one, and stopForegroundService tears everything down. The service is its own
 * LifecycleOwner, moving its registry by hand so those observers are active only during a run.
 */
package co.ixletro.joyapp.suggestions;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.SplashActivity;
import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.model.SimpleAlbumSuggestion;
import co.ixletro.joyapp.suggestions.pipeline.processor.MediaFilterProcessor;
import co.ixletro.joyapp.suggestions.pipeline.source.MediaProviderSource;
import co.ixletro.joyapp.suggestions.schedulers.ISuggestionsProcessingScheduler;
import co.ixletro.joyapp.suggestions.simple.DBProcessingPersistentState;
import co.ixletro.joyapp.suggestions.simple.IProcessingPersistentState;
import co.ixletro.joyapp.suggestions.simple.ProcessingStrategy;
import co.ixletro.joyapp.suggestions.simple.ProcessingType;
import co.ixletro.joyapp.suggestions.simple.RegionsProcessor;
import co.ixletro.joyapp.suggestions.simple.SimpleAlbumGeneratorProcessor;
import co.ixletro.joyapp.suggestions.simple.SimpleProcessingPipelineStateMediator;
import co.ixletro.joyapp.suggestions.utils.HomeCountryDetector;
import co.ixletro.joyapp.suggestions.utils.SchedulingUtils;

import com.annimon.stream.Optional;
import com.bumptech.glide.Glide;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

public class SimplifiedSuggestionsService extends Service implements LifecycleOwner {
    private static final String TAG_FOREGROUND_SERVICE = "SimplifiedSuggestionsService";

    /**
     * Each of these four actions maps to one ProcessingType in onStartCommand; any other action,
     * or none, stops the service without processing.
     */
    public static final String ACTION_START_HOME_WEEKEND_DAYS_PROCESSING = "ACTION_START_HOME_WEEKEND_DAYS_PROCESSING";
    public static final String ACTION_START_HOME_WORKING_DAYS_PROCESSING = "ACTION_START_HOME_WORKING_DAYS_PROCESSING";
    public static final String ACTION_START_GEOFENCED_PROCESSING = "ACTION_START_GEOFENCED_PROCESSING";
    public static final String ACTION_START_WEEKLY_ALL_DAYS_PROCESSING = "ACTION_START_WEEKLY_ALL_DAYS_PROCESSING";
    /**
     * Injected only inside startForegroundService, so it is null before that;
     * stopForegroundService depends on it.
     */
    @Inject
    ISuggestionsProcessingScheduler mProcessingScheduler;

    /**
     * Moved by hand through INITIALIZED, CREATED, STARTED, RESUMED and back down; LiveData
     * observers registered with this owner receive updates only while it is at least STARTED.
     */
    LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Created in startForegroundService and handed to ProcessingStrategy; the background callable
     * and updateLastRunTimestamp open their own DBProcessingPersistentState instances instead of
     * using this one.
     */
    IProcessingPersistentState mPersistentState;
    /**
     * Chosen once per start command and then read by the strategy, the album generator and the
     * persistent-state lookups keyed by type.
     */
    ProcessingType mProcessingType;
    ProcessingStrategy.ProcessingParameters mProcessingParameters;


    SimpleProcessingPipelineStateMediator mStateMediator;

    MediaProviderSource mMediaProviderSource;
    MediaFilterProcessor mFilterProcessor;
    RegionsProcessor mRegionsProcessor;
    SimpleAlbumGeneratorProcessor mAlbumNamingProcessor;

    MixpanelAPI mMixpanelApi;
    /**
     * Replaced wholesale on each album-generator emission and read by finalizeProcessing; both
     * happen on the main thread, so no locking is used.
     */
    List<SimpleAlbumSuggestion> mGeneratedSuggestions = new ArrayList<>();

    NotificationCompat.Builder mNotificationBuilder;
    /**
     * Wall-clock millis of the latest startForegroundService call, used only for the total run
     * time logged on stop.
     */
    long mServiceStartTime;

    public SimplifiedSuggestionsService() {
        mLifecycleRegistry.markState(Lifecycle.State.INITIALIZED);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG_FOREGROUND_SERVICE, "SuggestionsService onCreate().");
        mLifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent the switch is skipped and processing starts with whatever
        // mProcessingType already holds.
        if (intent != null) {
            String type = intent.getAction();
            // an intent without an action falls through to the default branch
            switch (type != null ? type : "") {
                case ACTION_START_GEOFENCED_PROCESSING:
                    // we can also look at the geofence event
                    mProcessingType = ProcessingType.GeofenceTriggeredSuggestions;
                    break;
                case ACTION_START_HOME_WEEKEND_DAYS_PROCESSING:
                    mProcessingType = ProcessingType.HomeWeekendDaysSuggestions;
                    break;
                case ACTION_START_HOME_WORKING_DAYS_PROCESSING:
                    mProcessingType = ProcessingType.HomeWorkingDaysSuggestions;
                    break;
                case ACTION_START_WEEKLY_ALL_DAYS_PROCESSING:
                    mProcessingType = ProcessingType.NoLocationWeeklySuggestion;
                    break;
                // Calls stopSelf directly rather than stopForegroundService, which would reach
                // mProcessingScheduler before it has been injected.
                default:
                    Log.e(TAG_FOREGROUND_SERVICE, "Action was not specified, service will stop");
                    stopSelf();
                    return super.onStartCommand(intent, flags, startId);
            }
        }
        startForegroundService();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    private void startForegroundService() {
        Log.d(TAG_FOREGROUND_SERVICE, "Start foreground service.");
        mServiceStartTime = System.currentTimeMillis();
        // empty intent with request code 0 for the full-screen notification
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // Notification channels exist only from API 26 (O); below that NotificationCompat ignores
        // the channel id, so an empty string is passed.
        String channelId =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                        createNotificationChannel("joy_suggestions", "Suggestions Service") : "";

        mNotificationBuilder = new NotificationCompat.Builder(this, channelId);
        mNotificationBuilder.setWhen(System.currentTimeMillis());
        mNotificationBuilder.setSmallIcon(R.drawable.ic_action_flash);
        mNotificationBuilder.setPriority(Notification.PRIORITY_MAX);
        mNotificationBuilder.setFullScreenIntent(pendingIntent, true);

        // Uses id 1, the same id updateProgress posts under, so progress updates replace this
        // notification instead of adding a second one.
        startForeground(1, mNotificationBuilder.build());
        // inject DI
        JoyApplication.getInstance().getApplicationComponent().inject(this);
        // generate lifecycle events
        mLifecycleRegistry.markState(Lifecycle.State.STARTED);

        // init processing params
        mPersistentState = new DBProcessingPersistentState(getApplicationContext());
        mMixpanelApi = MixpanelAPI.getInstance(getApplicationContext(), "YOUR_MIXPANEL_TOKEN");
        // isInHomeCountry emits a flag, the callable turns it into parameters on an io thread, and
        // the result is handled on the main thread, so startProcessors and stopForegroundService
        // run on main from here.
        HomeCountryDetector.isInHomeCountry(getApplicationContext())
                .flatMap(inHomeCountry -> Observable.fromCallable((Callable<Optional<ProcessingStrategy.ProcessingParameters>>) () -> {
                    boolean lastRunInHomeCountry;
                    IProcessingPersistentState persistentState = new DBProcessingPersistentState(getApplicationContext());
                    // Outside the home country the flag is still stored as false, so the next run
                    // at home reads false; the empty Optional then makes the subscriber stop the
                    // service.
                    if (!inHomeCountry) {
                        persistentState.setLastRunInHomeCountry(mProcessingType, inHomeCountry);
                        return Optional.ofNullable(null);
                    }
                    // Read before overwriting because the previous value is needed: if it was
                    // stored false and the device is now at home, the strategy gets true as its
                    // second argument.
                    lastRunInHomeCountry = persistentState.getLastRunInHomeCountry(mProcessingType);
                    persistentState.setLastRunInHomeCountry(mProcessingType, inHomeCountry);
                    ProcessingStrategy.ProcessingParameters processingParameters =
                            new ProcessingStrategy(Calendar.getInstance(), !lastRunInHomeCountry, inHomeCountry, mPersistentState)
                                    .getProcessingParameters(mProcessingType);
                    mMixpanelApi.getPeople().set("lastSchedulingAlgorithm", mProcessingType);
                    return Optional.ofNullable(processingParameters);
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(processingParametersOptional -> {
                    if (processingParametersOptional.isPresent()) {
                        // set this to service parameters that then will be used to run processors.
                        mProcessingParameters = processingParametersOptional.get();
                        startProcessors();
                    } else {
                        // just exit
                        stopForegroundService();
                    }
                }, e -> {
                    Log.e(TAG_FOREGROUND_SERVICE, "Errors determining processing params:", e);
                    stopForegroundService();
                });
        // Marked synchronously, before the background result arrives, so the owner is already
        // RESUMED when startProcessors registers its observers.
        mLifecycleRegistry.markState(Lifecycle.State.RESUMED);
    }

    /**
     * Shows a determinate bar out of 100, e.g. a value of 40 fills 40 percent, and re-posts under
     * id 1 to replace the foreground notification.
     */
    private void updateProgress(Integer progressValue) {
        mNotificationBuilder.setProgress(100, progressValue, false);
        Notification notification = mNotificationBuilder.build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }

    private void stopForegroundService() {
        // Reached when no parameters result, when determining them fails, when no suggestions were
        // produced, and after the suggestion notification succeeds or fails.
        Log.d(TAG_FOREGROUND_SERVICE, "Stop foreground service. Total run time = " + (System.currentTimeMillis() - mServiceStartTime));

        if (mFilterProcessor != null) {
            // Make sure we actually stop all our pipeline elements
            mFilterProcessor.stopProcessor();
            // Nulling each stage lets the guard in startProcessors build a fresh pipeline if
            // processing starts again on this instance.
            mFilterProcessor = null;
        }
        if (mRegionsProcessor != null) {
            mRegionsProcessor.stopProcessor();
            mRegionsProcessor = null;
        }
        if (mAlbumNamingProcessor != null) {
            mAlbumNamingProcessor.stopProcessor();
            mAlbumNamingProcessor = null;
        }

        mProcessingScheduler.ensureProcessingJobRegistered();

        // Stop the foreground service.
        stopForeground(true);
        // generate lifecycle events
        mLifecycleRegistry.markState(Lifecycle.State.STARTED);
        stopSelf();
        // Dropping to CREATED makes every LiveData observer on this owner inactive, so no progress
        // or running updates are delivered after teardown.
        mLifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(String channelId, String channelName) {
        // IMPORTANCE_NONE is the lowest importance level; creating a channel whose id already
        // exists does not add a second channel.
        NotificationChannel chan = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(chan);
        return channelId;
    }

    void startProcessors() {
        // The pipeline is built once per instance, constructed from the last stage back because
        // each constructor takes the stage it feeds: source, then filter, then regions, then album
        // generator.
        if (mFilterProcessor == null) {
            Log.d(TAG_FOREGROUND_SERVICE, "Processing with params: start=" + mProcessingParameters.getProcessingStartTimestamp() + " , end=" + mProcessingParameters.getProcessingEndTimestamp() + " filter=" + mProcessingParameters.getFiltering());
            mMediaProviderSource = new MediaProviderSource(getApplicationContext(),
                    mProcessingParameters.getProcessingStartTimestamp(), mProcessingParameters.getProcessingEndTimestamp());

            mAlbumNamingProcessor = new SimpleAlbumGeneratorProcessor(getApplicationContext(), mProcessingType, mProcessingParameters);
            mRegionsProcessor = new RegionsProcessor(mAlbumNamingProcessor, HomeCountryDetector.getHomeCountryCode(this));
            mFilterProcessor = new MediaFilterProcessor(mMediaProviderSource, getApplicationContext(), mRegionsProcessor,
                    mProcessingParameters.getFiltering(), mProcessingParameters.getHomeGeoHash());
        }
        // Captured before processing begins, so the saved last-run timestamp is the pipeline's
        // start time, not its finish time.
        Calendar lastRunCalendar = Calendar.getInstance();
        mStateMediator = new SimpleProcessingPipelineStateMediator(mAlbumNamingProcessor, mRegionsProcessor, mFilterProcessor);
        // Only the transition to false acts: the last-run time is saved on an io thread, then
        // finalizeProcessing runs on main whether the save returned a value or an error.
        mStateMediator.getSuggestionsPipelineRunning().observe(this, running -> {
            Log.d(TAG_FOREGROUND_SERVICE, "Image processing pipeline running: " + running);
            if (!running) {
                updateLastRunTimestamp(lastRunCalendar)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> finalizeProcessing(), e -> finalizeProcessing());
            }
        });
        mStateMediator.getProgressLiveData().observe(this, i -> updateProgress(i));

        // Start processing
        mAlbumNamingProcessor.startProcessor();
        mRegionsProcessor.startProcessor();
        mFilterProcessor.startProcessor();

        // Registered after the processors start; LiveData hands a newly active observer its latest
        // value, so a list emitted before this point is still received.
        mAlbumNamingProcessor.getSuggestionsLiveData().observe(this, new Observer<List<SimpleAlbumSuggestion>>() {
            @Override
            public void onChanged(List<SimpleAlbumSuggestion> simpleAlbumSuggestions) {
                // Keep the generated suggestions to display the newest one.
                mGeneratedSuggestions.clear();
                mGeneratedSuggestions.addAll(simpleAlbumSuggestions);
            }
        });
    }

    private void finalizeProcessing() {
        // The last element of the latest list is taken as the newest suggestion;
        // displayNotification stops the service itself, so only the empty case stops it here.
        if (mGeneratedSuggestions != null && !mGeneratedSuggestions.isEmpty()) {
            // Display notification with the title of the newest suggestion..
            SimpleAlbumSuggestion newestSuggestion = mGeneratedSuggestions.get(mGeneratedSuggestions.size() - 1);
            displayNotification(newestSuggestion);
        } else {
            stopForegroundService();   // Processing pipeline completed and last update time saved.
        }
    }

    private Observable<Boolean> updateLastRunTimestamp(Calendar calendar) {
        // Stores the captured time in millis for this processing type and records it on the
        // analytics profile; any exception becomes a false result, so the stream emits a value
        // instead of an error.
        return Observable.fromCallable(() -> {
            try {
                IProcessingPersistentState persistentState = new DBProcessingPersistentState(getApplicationContext());
                persistentState.setLastTimestampForProcessingType(mProcessingType, calendar.getTimeInMillis());
                mMixpanelApi.getPeople().set("lastAlgorithmRun", SchedulingUtils.calendarToString(calendar));
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }

    private void displayNotification(SimpleAlbumSuggestion newestSuggestion) {
        // Runs on an io thread because Glide's get() blocks until the bitmap is ready.
        Observable.fromCallable((Callable<Boolean>) () -> {
            String suggestionName = newestSuggestion.getTitleSuggestion();
            List<Photo> photos = newestSuggestion.getPhotos();
            // An empty photo list throws here; the error handler below then logs it and stops the
            // service.
            String coverImageLocalPath = photos.get(0).getLocalPath();  // we get the cover of the suggestion here
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.putExtra("request", "LAUNCH_ALBUM_SUGGESTIONS_FLOW");
            intent.putExtra("EXTRA_SUGGESTION_TITLE", suggestionName);
            intent.putExtra("EXTRA_SUGGESTION_COVER", coverImageLocalPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a newer
            // notification's extras overwrite those of any earlier one still pending.
            PendingIntent pendingCoverPreviewIntent = PendingIntent.getActivity(getApplicationContext(),
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            boolean notificationDisplayed = false;
            try {
                // Decodes a 256 by 256 bitmap from the local path; if loading fails the flag stays
                // false and the notification below goes out without an image.
                Bitmap cover = Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(coverImageLocalPath)
                        .submit(256, 256)
                        .get();
                notificationDisplayed = true;
                SchedulingUtils.makeStatusNotification(suggestionName, getApplicationContext(), pendingCoverPreviewIntent, cover);
            } catch (ExecutionException | InterruptedException e) {
            }
            if (!notificationDisplayed) {
                SchedulingUtils.makeStatusNotification(suggestionName, getApplicationContext(), pendingCoverPreviewIntent, null);
            }
            // Counted once per shown notification, with or without a cover.
            mMixpanelApi.getPeople().increment("totalSuggestions", 1.0);
            return notificationDisplayed;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> stopForegroundService())
                .subscribe(coverGenerated -> {
                    Log.d(TAG_FOREGROUND_SERVICE, "Notification successfully displayed. coverLoaded=" + String.valueOf(coverGenerated));
                }, e -> {
                    Log.e(TAG_FOREGROUND_SERVICE, "Notification display failed", e);
                    stopForegroundService();
                });
    }

    private long getCurrentDayStartTimestamp() {
        // Local midnight of the current day in the system default zone, in epoch seconds rather
        // than the milliseconds used elsewhere; any time within one day yields the same value.
        return ZonedDateTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0).toEpochSecond();
    }
}
