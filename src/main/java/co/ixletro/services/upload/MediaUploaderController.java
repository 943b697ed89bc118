package co.ixletro.services.upload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.NetworkType;

import co.ixletro.commons.R;
import co.ixletro.database.DBExclusiveTransaction;
import co.ixletro.database.managers.IUploadManager;
import co.ixletro.di.CommonsComponent;
import co.ixletro.model.Album;
import co.ixletro.model.Media;
import co.ixletro.model.MediaUploadSession;
import co.ixletro.model.Upload;
import co.ixletro.model.UploadOverallReport;
import co.ixletro.model.mappers.v3.firestore.AlbumMapper;
import co.ixletro.repository.Repository;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.services.events.album.UploadOverallReportEvent;
import co.ixletro.services.events.media.AllUploadsCompletedEvent;
import co.ixletro.services.events.media.UploadMediaFailedEvent;
import co.ixletro.services.events.media.UploadMediaProgressEvent;
import co.ixletro.services.events.media.UploadMediaSuccessEvent;
import co.ixletro.services.events.media.UploadStateChangeEvent;
import co.ixletro.services.events.media.UploadStateDetailedReportEvent;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.network.NetworkListener;
import co.ixletro.services.network.NetworkState;
import co.ixletro.utils.CollectionUtils;
import co.ixletro.utils.FileUtils;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.birbit.android.jobqueue.JobManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.Source;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class MediaUploaderController {

  public static final String TAG = "MediaUploaderController";

  // Service handler constant.
  private static final int MSG_ON_SERVICE_START = 1;
  private static final int MSG_ON_SERVICE_START_COMMAND = 2;
  private static final int FOREGROUND_ID = 5;

  // Tasks storage for upload tasks associated with files ready to upload
  private static final Map<String, BaseMediaUploadTask> mInflightUploadTasks =
      new ConcurrentHashMap<>();

  // Tasks storage for create media requests (requests in progress would be stored here)
  private static final Map<String, FirestoreAllocateUploadSessionsJob>
      mInflightCreateMediaRequests = new ConcurrentHashMap<>();

  private static ObjectMapper mErrorMapper = new ObjectMapper();
  private final BlockingQueue<Runnable> mUploadTasksQueue = new LinkedBlockingQueue<>();
  private final MediaUploadRetryPolicy mRetryPolicy = new MediaUploadRetryPolicy();
  // Detailed reports are built one at a time, so they reach the screens in the order asked for.
  private static final Scheduler mReportScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
  /**
   * Base delay of 2000 ms for retry scheduling.
   */
  private final MediaUploadRetrySchedulePolicy mRetrySchedulePolicy =
      new ExponentialRetrySchedulePolicy(2000L);
  @Inject EventBus mEventBus;
  @Inject Context mContext;
  @Inject IUploadManager mUploadManager;
  @Inject Repository mRepository;
  @Inject MediaUploaderHelper mUploadHelper;
  @Inject JobManager mJobManager;
  @Inject IUploadNotificationHandler mUploadNotificationHandler;
  @Inject INetworkService mNetworkService;
  ThreadPoolExecutor mThreadPool;
  CommonsComponent mCommonsComponent;
  ContextCompat mContextCompat;
  /**
   * Kept in a field so the same listener can be removed in onServiceDestroy.
   */
  private NetworkListener mNetworkListener = this::onNetworkStateChanged;
  private boolean mNeedsChannel = true;
  private volatile ServiceHandler mServiceHandler;
  private volatile Looper mServiceLooper;
  private boolean mForegroundNotificationDisplayed;
  private String mForegroundNotificationDetails;
  private boolean mHasRunningUploads = false;
  private boolean mNetworkDetectionDone;
  private boolean mIsBound = false;
  private Messenger mMessenger;
  private boolean mWasLaunchedInBackground = false;
  private HandlerThread mHandlerThread;
  private NetworkType mInitialNetworkType;
  private NotificationCompat.Builder mNotificationBuilder;
  private UploadStateModelFactory mUploadStateModelFactory;
  private IMediaUploadPolicy mMediaUploadPolicy;
  private String mChannelId;
  MediaUploaderService mService;

  public MediaUploaderController(CommonsComponent component) {
    component.inject(this);
    mCommonsComponent = component;
    mUploadStateModelFactory = new UploadStateModelFactory(component);
    mMediaUploadPolicy = new MediaUploadMeteredPolicy(component);
  }

  /*
   * Controller admin public methods
   * */
  public void onServiceCreate(MediaUploaderService service) {
    mNetworkService.addListener(mNetworkListener);
    mService = service;

    // Core and max are both 2, matching the limit of 2 in spawnUploadTasksIfPossible and
    // fetchSize. With core equal to max and an unbounded queue, the keep-alive never applies and
    // tasks are not rejected for capacity.
    mThreadPool =
        new ThreadPoolExecutor(
            2,
            2,
            1L,
            TimeUnit.SECONDS,
            mUploadTasksQueue);

    mNotificationBuilder = new NotificationCompat.Builder(mService);

    // On versions below O the channel id is not used.
    mChannelId = NotificationChannel.DEFAULT_CHANNEL_ID;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (mNeedsChannel) {
        createNotificationChannel("joy_upload","Joy Upload Service");
        mNeedsChannel = false;
      }
      mChannelId = "joy_upload";
    }

    mHandlerThread = new HandlerThread("MediaUploaderService-thread",
        Process.THREAD_PRIORITY_BACKGROUND);

    // Starting the handler thread is necessary before we start the handler.
    mHandlerThread.start();

    // Initialize the service looper and handler.
    mServiceLooper = mHandlerThread.getLooper();
    // All service messages and posted callbacks run one at a time on this background thread.
    mServiceHandler = new ServiceHandler(mServiceLooper);
    mMessenger = new Messenger(mServiceHandler);
  }

  public void onServiceStart(Intent intent, int startId) {
    Message msg = mServiceHandler.obtainMessage(MSG_ON_SERVICE_START);
    msg.arg1 = startId;
    msg.obj = intent;
    mServiceHandler.sendMessage(msg);
  }

  public int onServiceStartCommand(Intent intent) {
    Message msg = mServiceHandler.obtainMessage(MSG_ON_SERVICE_START_COMMAND);
    msg.obj = intent;
    mServiceHandler.sendMessage(msg);
    // If we get killed, after returning from here, restart
    return Service.START_STICKY;
  }

  public IBinder onBind(Intent intent) {
    mIsBound = true;
    Log.d(
        TAG,
        "Service bind, first client connected. mIsBound = "
            + mIsBound
            + " mHasRunningUploads="
            + mHasRunningUploads);
    return mMessenger.getBinder();
  }

  public boolean onUnbind(Intent intent) {
    mIsBound = false;
    Log.d(
        TAG,
        "Service unbind, there are no connected clients. mIsBound = "
            + mIsBound
            + " mHasRunningUploads="
            + mHasRunningUploads);
    return false; // Does not allow the system to call onRebind(Intent)
  }

  /*
   * Service Handler callback
   * */
  private void onHandleIntent(Intent intent) {
    // START_STICKY restarts deliver a null intent, which is ignored here.
    if (intent == null) {
      return;
    }

    final String action = intent.getAction();
    // A switch on a null String throws NullPointerException, so every intent reaching this point
    // must carry an action.
    switch (action) {
      case "joy.uploadservice.action.upload":
        {
          if (!mNetworkDetectionDone) {
            // Network state was not supplied, meaning app is active...
            if (intent.getExtras() != null
                && intent.getExtras().containsKey("extra_connection_type")) {
              // The extra is an ordinal into androidx NetworkType, so the sender must use the same
              // enum order. A value outside the enum range throws ArrayIndexOutOfBoundsException
              // here.
              mInitialNetworkType =
                  NetworkType.values()[intent.getExtras().getInt("extra_connection_type")];
              Log.d(TAG, "Initializing state with network type " + mInitialNetworkType);
            } else {
              // We assume the upload service is being used by the app, and
              // therefore we already know network type
              Log.d(TAG, "Assuming service was started from the app");
              mNetworkDetectionDone = true;
            }
          }
          spawnUploadTasksIfPossible();
          sendUploadReports();
          break;
        }
      case "joy.uploadservice.action.cancel.uploads":
        {
          if (intent.hasExtra("joy.uploadservice.extra.albumid")) {
            cancelUploadsForAlbum(intent.getStringExtra("joy.uploadservice.extra.albumid"));
          } else if (intent.hasExtra("joy.uploadservice.extra.groupid")) {
            cancelUploadsForGroup(intent.getStringExtra("joy.uploadservice.extra.groupid"));
          } else {
            cancelUpload(intent.getStringExtra("joy.uploadservice.param.upload.id"));
          }
          break;
        }
      case "joy.uploadservice.action.wifi.only":
        {
          stopMeteredUploadsIfNeeded();
          sendUploadReports();
          break;
        }
      case "joy.uploadservice.action.overallstate":
        {
          sendUploadsOverallStateReport();
          break;
        }
      case "joy.uploadservice.action.state":
        {
          sendUploadsDetailedStateReport();
          break;
        }
      case "joy.uploadservice.action.retry.uploads":
        {
          retryUploads(intent.getStringArrayListExtra("joy.uploadservice.param.uploads.ids"));
          break;
        }
      case "joy.uploadservice.action.stop.all.uploads":
        {
          stopAllUploads();
          break;
        }
      default:
        Log.e(TAG, "Unknown action received: " + action);
    }
    updateUploadingState();
  }

  private void updateUploadingState() {
    // Only switches the flag on. The first transition to in-flight work puts the service in the
    // foreground.
    if (mInflightUploadTasks.size() > 0 || mInflightCreateMediaRequests.size() > 0) {
      if (!mHasRunningUploads) {
        // Transitioning from no uploads to uploading
        showForegroundNotification();
        updateForegroundNotification();
      }
      mHasRunningUploads = true;
    }
  }

  private void sendUploadReports() {
    sendUploadsOverallStateReport();
    sendUploadsDetailedStateReport();
  }

  private void onNetworkStateChanged(NetworkState networkState) {
    // Posted so network changes are processed on the handler thread in order with intents.
    mServiceHandler.post(
        new Runnable() {
          @Override
          public void run() {
            Log.d(TAG, String.format("Network: %s", networkState != null ? networkState.toString() : "DISCONNECTED"));
            mNetworkDetectionDone = true;
            if (mNetworkService.isConnected()) {
              stopMeteredUploadsIfNeeded();
              spawnUploadTasksIfPossible();
            } else if (mNetworkService.isMobileDataConnected()) {
              stopMeteredUploadsIfNeeded();
            } else {
              stopAllUploadsIfNeeded();
              // Network not connected, no need to keep service running
              mService.stopSelf();
            }
            sendUploadReports();
          }
        });
  }

  private void stopMeteredUploadsIfNeeded() {
    Map<String, String> canceledUploads = new HashMap<>(2);
    if (isMeteredNetworkConnected()) {
      // Cancel all metered uploads
      for (Iterator<Map.Entry<String, BaseMediaUploadTask>> it = mInflightUploadTasks.entrySet().iterator(); it.hasNext(); ) {
        Map.Entry<String, BaseMediaUploadTask> task = it.next();
        BaseMediaUploadTask uploadTask = task.getValue();
        if (!canUpload(uploadTask.getUpload())) {
          canceledUploads.put(uploadTask.getUpload().getAlbumId(), null);
          task.getValue().stop();
          // Remove now
          it.remove();
        }
      }
      sendUploadReports();
    }
  }

  Observable<Optional<UploadOverallReport>> getOverallUploadReport() {
    return Observable.fromCallable(
        new Callable<Optional<UploadOverallReport>>() {
          @Override
          public Optional<UploadOverallReport> call() throws Exception {
            return Optional.ofNullable(mUploadManager.getOverallUploadReport());
          }
        });
  }

  /**
   * Reads from the db and posts an event with the current state of uploads.
   */
  private void sendUploadsOverallStateReport() {
    // The DB read happens on io, and the state and notification text are updated on the main
    // thread. Errors are dropped, and an empty report posts nothing.
    getOverallUploadReport()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            report ->
                report.map(
                    rep -> {
                      OverallUploadState state = OverallUploadState.IDLE;
                      // Analyze report to calculate state
                      if (rep.getTotal() > 0) {
                        if (!mNetworkService.isConnected()) {
                          state = OverallUploadState.WAITING_FOR_CONNECTION;
                          mForegroundNotificationDetails = "Waiting for Internet connection";
                        } else {
                          // Example: total 5, completed 4, failed 1 gives completedPlusFailed 5
                          // and pendingCount 0, so the state is ALL_FAILED even though most
                          // uploads succeeded. Total 10, completed 3, failed 2 leaves 5 pending.
                          int completedPlusFailed = rep.getCompleted() + rep.getFailed();
                          int pendingCount = rep.getTotal() - completedPlusFailed;
                          if (rep.getFailed() > 0 && completedPlusFailed == rep.getTotal()) {
                            state = OverallUploadState.ALL_FAILED;
                            mForegroundNotificationDetails = "Uploading failed";
                          } else if (pendingCount > 0) { // Not all files done with upload
                            if (isUnmeteredNetworkConnected()) {
                              state = OverallUploadState.IN_PROGRESS;
                              // Counts finished plus in-flight uploads as the current position.
                              // With 3 done, 2 in flight and total 10, the text is "Uploading 5 of
                              // 10". A count of 0 is shown as 1.
                              int paused = (completedPlusFailed + mInflightUploadTasks.size());
                              mForegroundNotificationDetails = String.format("Uploading " + ((paused == 0) ? 1 : paused) + " of " + rep.getTotal());
                            } else if (isMeteredNetworkConnected()) {
                              // Metered networks
                              // Check if user allows upload on mobile
                              if (mUploadHelper.isUploadOnMobileConnectionAllowed()) {
                                List<Upload> pendingList =
                                    mUploadManager.getUploads(false);
                                if (!CollectionUtils.isEmpty(pendingList)) {
                                  state = OverallUploadState.WAITING_FOR_WIFI_CONNECTION;
                                  mForegroundNotificationDetails = "Waiting for Wifi connection";

                                  // Uploads are in progress only if at least one pending upload
                                  // is allowed on the current network
                                  for (Upload upload : pendingList) {
                                    if (canUpload(upload)) {
                                      state = OverallUploadState.IN_PROGRESS;
                                      int paused = (completedPlusFailed + mInflightUploadTasks.size());
                                      mForegroundNotificationDetails = String.format("Uploading " + ((paused == 0) ? 1 : paused) + " of " + rep.getTotal());
                                      break;
                                    }
                                  }
                                } else {
                                  // No pending uploads
                                  state = OverallUploadState.IDLE;
                                }
                              } else {
                                state = OverallUploadState.WAITING_FOR_WIFI_CONNECTION;
                                mForegroundNotificationDetails = "Waiting for Wifi connection";
                              }
                            } else {
                              // Not on Wifi
                              state = OverallUploadState.WAITING_FOR_WIFI_CONNECTION;
                              mForegroundNotificationDetails = "Waiting for Wifi connection";
                            }
                          }
                        }
                        // The state is set only when there are uploads. An empty report is posted
                        // as read.
                        rep.setUploadState(state);
                      }
                      sendUploadsOverallReportIntent(rep);
                      updateForegroundNotification();
                      return true;
                    }),
            e -> {
              // Do nothing
            });
  }

  /**
   * Runs on the io scheduler because Tasks.await blocks, and Tasks.await throws if it is called on
   * the main thread. Every album lookup here may wait on a Firestore round trip.
   */
  private Observable<Optional<UploadDetailedStateReport>> getUploadsDetailedStateReport(
      List<Upload> runningUploads) {
    return Observable.fromCallable(
        new Callable<Optional<UploadDetailedStateReport>>() {
          @Override
          public Optional<UploadDetailedStateReport> call() throws Exception {
            // Transform list of uploads into map of uploads, grouped by album
            UploadDetailedStateReport report = new UploadDetailedStateReport();

            // Include all running tasks
            report.setRunningUploads(runningUploads);

            // Only want the upload media state list, dropping album_id and group_id
            Map<Album, List<UploadStateModel>> albumUploads = new HashMap<>();

            // Get all uploads
            List<Upload> uploads = mUploadManager.getUploads(false);

            // Keep the album names in here to prevent hitting db too much
            Map<String, String> albumCache = new HashMap<>();

            // Prepare the report object and load existing album names at once
            List<UploadStateModel> uploadStateModels = null;
            String currentUploadAlbumId = null;
            // Grouping relies on uploads for one album arriving next to each other. A new list is
            // started each time the album id changes. If an album whose name is already cached
            // shows up again later, the fresh list is never put into albumUploads, so its entries
            // are not reported.
            for (Upload upload : uploads) {
              // Skip audio uploads
              if (upload.getContentType() != null && upload.getContentType().startsWith("audio")) {
                continue;
              }

              // First check if we need to change context to current folder (album)
              if (upload.getAlbumId() != null && !upload.getAlbumId().equals(currentUploadAlbumId)) {
                currentUploadAlbumId = upload.getAlbumId();
                uploadStateModels = new ArrayList<>();

                // If album name not cached yet and it is a real album, load it
                if (albumCache.get(currentUploadAlbumId) == null
                    && !StringUtils.safeCompareStrings(currentUploadAlbumId, "noalbum")) {
                  // If not avail locally, will hit the network and double check if album really exists
                  AlbumFirestore albumFirestore =
                      Tasks.await(
                          mRepository.getAlbumById(
                              upload.getGroupId(), currentUploadAlbumId, Source.DEFAULT));

                  // If not available, try from server
                  if (albumFirestore == null) {
                    albumFirestore =
                        Tasks.await(
                            mRepository.getAlbumById(
                                upload.getGroupId(), currentUploadAlbumId, Source.SERVER));
                  }
                  if (albumFirestore != null) {
                    // Cache it and update uploads state map
                    albumCache.put(currentUploadAlbumId, albumFirestore.getName());
                    // The album key is built from the fetched document. A deleted album removes
                    // the upload row instead.
                    albumUploads.put(
                        AlbumMapper.Companion.getINSTANCE().map(albumFirestore, null),
                        uploadStateModels);
                  } else {
                    // Doesn't exist anymore, remove upload from db
                    mUploadManager.deleteUpload(upload.getUploadId());
                  }
                } else if (albumCache.get(currentUploadAlbumId) == null
                    && StringUtils.safeCompareStrings(currentUploadAlbumId, "noalbum")) {
                  // This is the "Upload to Group"
                  albumCache.put("noalbum", "Upload to Group");
                  // Pseudo-album for uploads that target the group itself.
                  Album uploadToGroup = new Album();
                  uploadToGroup.setId("noalbum");
                  uploadToGroup.setName("Upload to Group");
                  albumUploads.put(uploadToGroup, uploadStateModels);
                }
              }
              // Completed uploads are left out of the per-album lists.
              if (upload.getUploadState() != Upload.UploadState.COMPLETED) {
                uploadStateModels.add(mUploadStateModelFactory.create(upload));
              }
            }

            report.setAllUploads(albumUploads);
            return Optional.ofNullable(report);
          }
        });
  }

  private void sendUploadsDetailedStateReport() {
    // A snapshot taken before the async work. On error, only the first running upload is reported
    // as failed.
    final List<Upload> runningUploads =
        Stream.of(mInflightUploadTasks.keySet())
            .map(key -> mInflightUploadTasks.get(key).getUpload())
            .collect(Collectors.toList());
    getUploadsDetailedStateReport(runningUploads)
        .subscribeOn(mReportScheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer<Optional<UploadDetailedStateReport>>() {
              @Override
              public void accept(Optional<UploadDetailedStateReport> report) throws Exception {
                if (report.isPresent()) {
                  MediaUploaderController.this.sendUploadReportIntent(report.get());
                }
              }
            },
            e -> {
              if (runningUploads.size() > 0) {
                BaseMediaUploadTask uploadingTask = mInflightUploadTasks.get(runningUploads.get(0).getUploadId());
                if (uploadingTask != null) {
                  MediaUploaderController.this.sendUploadFailedIntent(uploadingTask.getUpload(), e.getMessage());
                }
              }
            });
  }

  /**
   * Cancel all uploads from album
   *
   * @param albumId
   * @return
   */
  private synchronized boolean cancelUploadsForAlbum(String albumId) {
    // In-flight tasks are stopped and removed first, so the spawn at the end sees the freed slots.
    // Remote media is deleted only when an id was already assigned. The canceled event is sent
    // only if the DB delete reports success.
    List<Upload> uploads = mUploadManager.getUploadsForAlbum(albumId);
    Stream.of(uploads).forEach(upload -> {
          // Check if in flight, stop it
          BaseMediaUploadTask uploadTask =
              MediaUploaderController.mInflightUploadTasks.get(upload.getUploadId());
          if (uploadTask != null) {
            uploadTask.stop();
            MediaUploaderController.mInflightUploadTasks.remove(upload.getUploadId());
          }

          // Clean up uploaded medias, if any
          if (!StringUtils.isEmpty(upload.getMediaUploadId())) {
            // already created
            mRepository.deleteMedia(upload.getGroupId(), upload.getMediaUploadId());
          }

          // Remove upload file associated
          removeUploadedFileIfNeeded(upload);
        });
    boolean isDeleted = mUploadManager.deleteUploadsForAlbum(albumId);
    if (isDeleted) {
      cleanCompletedUploadsIfNeeded();
      sendUploadCanceledIntent(uploads);
    }
    // Refills the slots freed by stopped tasks.
    spawnUploadTasksIfPossible();
    return isDeleted;
  }

  /**
   * Cancel all uploads from group
   *
   * @param groupId
   * @return
   */
  private synchronized boolean cancelUploadsForGroup(String groupId) {
    // Same sequence as cancelUploadsForAlbum, keyed by group.
    List<Upload> uploads = mUploadManager.getUploadsForGroup(groupId);
    Stream.of(uploads).forEach(upload -> {
      // Check if in flight, stop it
      BaseMediaUploadTask uploadTask =
          MediaUploaderController.mInflightUploadTasks.get(upload.getUploadId());
      if (uploadTask != null) {
        uploadTask.stop();
        MediaUploaderController.mInflightUploadTasks.remove(upload.getUploadId());
      }

      // Clean up uploaded medias, if any
      if (!StringUtils.isEmpty(upload.getMediaUploadId())) {
        // already created
        mRepository.deleteMedia(upload.getGroupId(), upload.getMediaUploadId());
      }

      // Remove upload file associated
      removeUploadedFileIfNeeded(upload);
    });
    boolean isDeleted = mUploadManager.deleteUploadsForGroup(groupId);
    if (isDeleted) {
      cleanCompletedUploadsIfNeeded();
      sendUploadCanceledIntent(uploads);
    }
    spawnUploadTasksIfPossible();
    return isDeleted;
  }

  /**
   * Cancels a single upload.
   */
  public synchronized Upload cancelUpload(String uploadId) {
    // An unknown id returns null and sends nothing.
    Upload upload = mUploadManager.getUpload(uploadId);
    if (upload != null) {
      // The row and any empty session are deleted before cleanCompletedUploadsIfNeeded, so the
      // totals exclude this upload.
      internalStopUpload(upload);
      if (!StringUtils.isEmpty(upload.getMediaUploadId())) {
        mRepository.deleteMedia(upload.getGroupId(), upload.getMediaUploadId());
      }
      cleanCompletedUploadsIfNeeded();
      sendUploadCanceledIntent(upload);
    }
    return upload;
  }

  private synchronized void retryUploads(List<String> uploads) {
    if (CollectionUtils.isEmpty(uploads)) return;
    // Marked first, then reloaded, so the state-change event carries the new state.
    mUploadManager.markUploadsReadyForUpload(uploads);
    List<Upload> list = mUploadManager.getLocalUploadsByUploadId(uploads);
    sendUploadStateChangedIntent(
        Stream.of(list)
            .map(upload -> mUploadStateModelFactory.create(upload))
            .collect(Collectors.toList()));
    spawnUploadTasksIfPossible();
  }

  /** Shared logic for stopping upload */
  private void internalStopUpload(Upload upload) {
    // Check if in flight, stop it
    BaseMediaUploadTask uploadTask = mInflightUploadTasks.get(upload.getUploadId());
    if (uploadTask != null) {
      uploadTask.stop();
      mInflightUploadTasks.remove(upload.getUploadId());
    }

    // Remove upload file associated
    removeUploadedFileIfNeeded(upload);

    mUploadManager.deleteUpload(upload.getUploadId());
    // Drops the session once its last upload is gone.
    cleanupSessionIfEmpty(upload.getUploadSessionId());
    spawnUploadTasksIfPossible();
  }

  // Ensure there's no leftover empty sessions.
  private void cleanupSessionIfEmpty(String sessionId) {
    List<Upload> uploadsForSession = mUploadManager.getAllUploadsForSession(sessionId);
    if (uploadsForSession.size() == 0) {
      mUploadManager.deleteUploadSession(sessionId);
      Log.d(TAG, "Deleted upload session " + sessionId + " because it is empty");
    }
  }



  /**
   * Main method that is responsible for spawning upload tasks. It's synchronized and only can
   * execute its logic once a time.
   *
   * @return uploads selected for execution
   */
  public synchronized List<Upload> spawnUploadTasksIfPossible() {
    if (!isNetworkConnected()) {
      Log.e(TAG, "Network is not connected, no uploads will be selected for execution");
      return new ArrayList<>();
    }
    // Maybe there's no thread available at all to spawn any further tasks
    if ((mInflightUploadTasks.size()) >= 2) {
      return new ArrayList<>();
    }
    // Check if there are local uploads with no corresponding upload session (this can happen when
    // app is killed in the middle of album or group creation).
    boolean createItemsRequested = createUploadSessionsIfNeeded();
    // At this point we should have created items in FS
    List<Upload> uploadsToExecute = selectUploadsForExecution();
    if (!uploadsToExecute.isEmpty() || createItemsRequested) {
      // Make sure foreground notification is displayed
      if (!mForegroundNotificationDisplayed) {
        showForegroundNotification();
      }
    }
    for (Upload upload : uploadsToExecute) {
      BaseMediaUploadTask worker = new FirestoreMediaUploadTask(mCommonsComponent, upload, this);
      Log.d(
          TAG,
          String.format(
              "Scheduling upload ID=%s, file=%s, albumId=%s",
              upload.getUploadId(), upload.getFilepath(), upload.getAlbumId()));
      try {
        // The worker is registered only after execute accepts it. The queue is unbounded, so
        // execute rejects only after the pool is shut down. A rejected upload is not tracked and
        // stays in the DB for a later round.
        mThreadPool.execute(worker);
        mInflightUploadTasks.put(upload.getUploadId(), worker);
      } catch (Exception e) {
        Log.d(TAG, "Exception in thread pool: ", e);
      }
    }

    Log.d(TAG, "Selected " + uploadsToExecute.size() + " uploads for execution");
    return uploadsToExecute;
  }

  /** Display the foreground notification. */
  private void showForegroundNotification() {
    if (!mForegroundNotificationDisplayed) {
      Log.d(TAG, "Displaying foreground notification");
      // Guarded by the flag so startForeground is called once per displayed period.
      // removeForegroundNotification resets the flag.
      mService.startForeground(FOREGROUND_ID, buildForegroundNotification());
      mForegroundNotificationDisplayed = true;
    }
  }

  private String createNotificationChannel(String channelId, String channelName){
    NotificationChannel chan = new NotificationChannel(channelId,
        channelName, NotificationManager.IMPORTANCE_NONE);
    chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    NotificationManager service = (NotificationManager) mService.getSystemService(Context.NOTIFICATION_SERVICE);
    service.createNotificationChannel(chan);
    return channelId;
  }
  /** Remove foreground notification. */
  private void removeForegroundNotification() {
    Log.d(TAG, "Removing foreground notification");
    // true also removes the notification.
    mService.stopForeground(true);
    mForegroundNotificationDisplayed = false;
  }

  /**
   * Builds the Notification instance to display as foreground if required.
   *
   * @return Returns the notification instance.
   */
  private Notification buildForegroundNotification() {
    PendingIntent pendingIntent = null;
    if (mUploadNotificationHandler != null) {
      pendingIntent = mUploadNotificationHandler.getUploadNotificationHandlingIntent();
    }
    mNotificationBuilder
        .setOngoing(true)
        .setContentIntent(pendingIntent)
        .setContentTitle(mService.getString(R.string.uploading))
        .setContentText(mService.getString(R.string.uploading))
        .setSmallIcon(android.R.drawable.stat_sys_upload)
        // Don't let sound interrupt user. The notification is still submitted on each change, but
        // Android will skip this for us.
        .setOnlyAlertOnce(true)
        .setContentIntent(pendingIntent)
        .setChannelId(mChannelId);
    return mNotificationBuilder.build();
  }

  /**
   * Updates the foreground notification status if needed (only if it is shown).
   */
  private void updateForegroundNotification() {
    Log.d(TAG, "updateForegroundNotification() requested");
    if (mForegroundNotificationDisplayed) {
      Log.d(TAG, "Updating foreground notification:" + mForegroundNotificationDetails);
      // Before any overall report has run, the details are still null and the text is cleared.
      mNotificationBuilder.setContentText(mForegroundNotificationDetails);
      NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mService);
      notificationManager.notify(FOREGROUND_ID, mNotificationBuilder.build());
    }
  }

  /**
   * Checks if there are any running uploads, synchronized.
   *
   * @return Returns true if there are, false otherwise.
   */
  public synchronized boolean hasRunningUploads() {
    return mInflightUploadTasks.size() > 0;
  }

  /**
   * Selects the upload items that can be executed now, within the free slots of the pool.
   *
   * @return List of uploads selected for execution.
   */
  public List<Upload> selectUploadsForExecution() {
    Log.d(TAG, "+++++++++++++++++++++++++  selectUploadsForExecution()  ++++++++++++++++++");
    // Example: with 1 task in flight, poolSizeAvailable is 1 and at most one upload is picked.
    int fetchSize = 2;
    List<Upload> uploadsForExecution = new ArrayList<>();
    int poolSizeAvailable = fetchSize - mInflightUploadTasks.size();
    int retriesWaiting = 0;
    // Only select uploads if there are free slots in the pool.
    if (poolSizeAvailable > 0) {
      // Get all uploads ready for upload currently pending/failed.
      List<Upload> readyForUploadList =
          mUploadManager.getOldestReadyFromEachQueue(getFileSizeLimit(), mRepository);

      Log.d(TAG, "Checking retry condition met for " + readyForUploadList.size() + " uploads");
      for (Upload upload : readyForUploadList) {
        // Blocked uploads are counted. If nothing is selected and some are waiting, a wake-up is
        // scheduled instead.
        if (!mRetrySchedulePolicy.canRetryNow(upload)) {
          Log.d(TAG, "Retry policy blocking upload " + upload.getUploadId());
          retriesWaiting += 1;
          continue;
        }
        if (!mInflightUploadTasks.containsKey(upload.getUploadId())){
          // Verify network settings and add to execution list.
          if (canUpload(upload)) {
            uploadsForExecution.add(upload);
            // Stops once every free slot has an upload.
            if (poolSizeAvailable == uploadsForExecution.size()) {
              break;
            }
          }
        }
      }
    }

    Log.d(TAG, "Retry has been postponed for " + retriesWaiting + " uploads");
    if (uploadsForExecution.size() == 0 && retriesWaiting > 0) {
      scheduleRetryIfNecessary();
    }
    return uploadsForExecution;
  }

  /**
   * Create upload sessions for pending uploads in each queue that doesn't have an upload session yet.
   *
   * @return true if uploads are scheduled for item allocation
   */
  public boolean createUploadSessionsIfNeeded() {
    // - if upload session exists but has no allocations, recreate
    // - if album creation request in flight, let it finish

    Log.d(TAG, "--------------------  createUploadSessionsIfNeeded()  --------------");

    // Check queue for uploads that have no corresponding upload session.
    Log.d(TAG, "Checking for pending uploads");
    List<UploadQueue> uploadQueues = mUploadManager.getUploadQueues(mRepository);

    boolean jobScheduled = false;
    Log.d(TAG, "Checking " + uploadQueues.size() + " queues to see if allocations are valid");

    for (UploadQueue queue: uploadQueues) {

      // Check if queue already has scheduled job still running (if so don't schedule anything)
      if (mInflightCreateMediaRequests.containsKey(queue.getKey())) {
        continue;
      }

      Log.d(TAG, "Verifying sessions for queue " + queue.getKey());

      // Check if there are valid allocations in session
      if (!queue.hasValidUploadSession()) {
        Log.d(TAG, "Queue " + queue.getKey() + " has no valid session.");

        // Remove empty upload sessions from queue until one with uploads is found
        while (true) {
          // If not get oldest session, grab uploads for it and create reservation
          MediaUploadSession oldestUploadSession = queue.getOldestUploadSession();
          if (oldestUploadSession != null) {
            // Grab the pending uploads left on this session and generate allocations/session for them
            List<Upload> uploadsInSession = queue.getUploadsForSession(oldestUploadSession);

            Log.d(TAG, "For session "
                    + oldestUploadSession.getUploadSessionId()
                    + " found uploads: " + uploadsInSession.size());

            if (!CollectionUtils.isEmpty(uploadsInSession)) {
              // Schedule job
              Log.d(TAG, "Starting job to create upload batch of size: "
                      + uploadsInSession.size()
                      + " for groupId: " + queue.getGroupId()
                      + " albumId: " + queue.getAlbumId());

              FirestoreAllocateUploadSessionsJob job = new FirestoreAllocateUploadSessionsJob(
                      queue.getGroupId(), queue.getAlbumId(), uploadsInSession, this);
              // Registered before the job is submitted, so a later pass over this queue skips it
              // while the job runs. Completion and failure handlers remove the entry with groupId
              // + albumId, so that concatenation must equal queue.getKey().
              mInflightCreateMediaRequests.put(queue.getKey(), job);

              // Finally submit to job queue for running
              mJobManager.addJobInBackground(job);
              jobScheduled = true;
              break;
            } else {
              // Empty session, remove it
              Log.d(TAG, "Removed upload session containing no Upload: " + oldestUploadSession.getUploadSessionId());
              queue.deleteUploadSession(oldestUploadSession.getUploadSessionId());
            }
          } else {
            break; // no sessions left
          }
        }
      } else {
        Log.d(TAG, "Queue " + queue.getKey()
                + " still has valid allocations, no need for remote allocations");
      }
    }

    return jobScheduled;
  }

  /**
   * Handles the success of the media creation on the same thread as the controller handler.
   */
  public void handleMediaCreationSuccess(String groupId, String albumId) {
    mServiceHandler.post(
        new Runnable() {
          @Override
          public void run() {
            // Cleanup job reference
            mInflightCreateMediaRequests.remove(groupId + albumId);

            // Now let's reschedule another round of uploads
            spawnUploadTasksIfPossible();
          }
        });
  }

  /** Handles the failure of create album request. */
  public void handleMediaCreationFailure(String groupId, String albumId, List<Upload> uploads) {

    // Cleanup job reference
    mInflightCreateMediaRequests.remove(groupId + albumId);

    // We failed creating uploads to Firestore, lets allow user to try again
    DBExclusiveTransaction dbExclusiveTransaction = new DBExclusiveTransaction(TAG, mCommonsComponent);
    // All uploads are marked FAILED in one transaction. On any exception the rollback leaves all
    // of them unchanged.
    try {
      dbExclusiveTransaction.beginTransaction();
      for (Upload upload : uploads) {
        upload.setUpdated_at(ZonedDateTime.now());
        upload.setUploadState(Upload.UploadState.FAILED);
        mUploadManager.update(upload);
      }
      dbExclusiveTransaction.commit();
    } catch (Exception e) {
      // We do nothing but rollback here
      dbExclusiveTransaction.rollback();
    } finally {
      dbExclusiveTransaction.release();
    }

    // Schedule execution again (just in case other albums are available to be uploaded)
    mServiceHandler.postDelayed(
        () -> {
          spawnUploadTasksIfPossible();
          sendUploadReports();
        },
        120000L);
  }

  /**
   * Cancels the media creation request.
   */
  public void cancelMediaCreationRequest(String groupId, String albumId) {
    // Cleanup job reference
    mInflightCreateMediaRequests.remove(groupId + albumId);
    sendUploadReports();
  }

  /**
   * Applies an exponential backoff to decide if an upload may run at this moment.
   *
   * @param upload to be checked
   * @return true if the upload has never been retried or enough time has passed since creation
   */
  private boolean exponentialBackoffFilter(Upload upload) {
    // Example: retryCount 3 gives exp(3) ≈ 20.09, cast to 20, so at least 21 whole seconds must
    // have passed. The clock counts from created_at, not from the last attempt.
    if (upload.getRetryCount() == 0) {
      return true;
    } else {
      return ((ChronoUnit.SECONDS.between(upload.getCreated_at(), ZonedDateTime.now()))
          > (long) Math.exp(upload.getRetryCount()));
    }
  }

  /**
   * Returns 1 while work remains and 2 after stopping the service. The network check
   * short-circuits, so when offline nothing is spawned and the service stops. When online,
   * spawnUploadTasksIfPossible is evaluated first, so every call also tries to fill free slots.
   */
  private int shutdownIfThereArentAnyPendingUploads() {
    if (isNetworkConnected()
        && (spawnUploadTasksIfPossible().size() != 0
            || mUploadManager.getPendingUploadsFromEachAlbum().size() != 0
            || mInflightUploadTasks.size() != 0
            || mInflightCreateMediaRequests.size() != 0)) {
      return 1;
    }
    Log.d(TAG, "MediaUploaderController shutting down....");
    removeForegroundNotification();
    mService.stopSelf();
    return 2;
  }

  private void stopAllUploadsIfNeeded() {
    stopAllUploads();
  }

  /**
   * If there are uploads left, schedules the periodic and one-time workers to wake the service up
   * when the next upload item would be allowed to run.
   */
  private void scheduleRetryIfNecessary() {
    List<Upload> uploads = mUploadManager.getUploads(false);
    if (uploads.size() == 0) {
      Log.d(TAG, "No uploads ready or in progress. No service wakeup schedule required.");
      return;
    }

    // Offline, the service wakes after 2000 ms. Otherwise it wakes at the earliest retry time
    // among the uploads.
    long requestTimeInterval = Long.MAX_VALUE;

    if (!isNetworkConnected()) {
      requestTimeInterval = 2000;
    } else {
      for (Upload upload : uploads) {
        // Check when next retry
        long nextRetry =
            mRetrySchedulePolicy.millisTillNextRetry(upload, System.currentTimeMillis());
        if (nextRetry < requestTimeInterval) {
          requestTimeInterval = nextRetry;
        }
      }
    }

    // Finally reschedule the periodic/one-time requests
    mUploadHelper.startPeriodicUploadScheduling(requestTimeInterval);
    mUploadHelper.startOneTimeUploadScheduling(requestTimeInterval);
    Log.d(TAG, "Scheduled upload service wake-up in " + requestTimeInterval + " millis");
  }

  /** Called when service is being destroyed. */
  public void onServiceDestroy() {
    Log.d(TAG, "Shutting down...");

    // The wake-up is scheduled before mUploadHelper is cleared below.
    List<Upload> uploads = mUploadManager.getUploads(false);
    Log.d(TAG, "At service shutdown there are " + uploads.size() + " uploads in queue");

    // Schedule a wake-up if uploads remain
    if (uploads.size() > 0) {
      scheduleRetryIfNecessary();
    } else {
      // Turns-off scheduling if no more uploads
      mUploadHelper.stopPeriodicUploadScheduling();
    }

    // Queued and running pool tasks are not interrupted by shutdown. stopAllUploads at the end
    // stops the tracked ones.
    mServiceLooper.quit();

    // Stop upload thread
    mThreadPool.shutdown();

    // Remove listeners
    mNetworkService.removeListener(mNetworkListener);

    // Removing references
    mServiceHandler = null;
    mUploadHelper = null;

    // Stop any on going upload
    stopAllUploads();
  }

  /**
   * Immediately shutdown any running uploads.
   */
  public synchronized void stopAllUploads() {
    // Every tracked task is stopped before the map is cleared.
    Stream.of(mInflightUploadTasks.keySet())
        .forEach(uploadId -> mInflightUploadTasks.get(uploadId).stop());
    mInflightUploadTasks.clear();
  }

  /**
   * Marks a failed upload for another attempt if the retry policy allows it, otherwise marks it as
   * failed.
   *
   * @param forceFail if true, the upload is marked as failed without retrying
   */
  private void removeOrRetryFailedUpload(Upload upload, boolean forceFail) {
    DBExclusiveTransaction dbExclusiveTransaction = new DBExclusiveTransaction(TAG, mCommonsComponent);
    try {
      dbExclusiveTransaction.beginTransaction();
      // When retrying, only the retry count and timestamp change. Otherwise the upload becomes
      // FAILED and its force-retry flag is cleared.
      if (forceFail || (!mRetryPolicy.shouldRetry(upload))) {
        upload.setUpdated_at(ZonedDateTime.now());
        upload.setUploadState(Upload.UploadState.FAILED);
        upload.setForceRetry(false);
        mUploadManager.update(upload);
      } else {
        upload.incrementRetryCount();
        upload.setUpdated_at(ZonedDateTime.now());
        mUploadManager.update(upload);
      }
      dbExclusiveTransaction.commit();
    } catch (Exception e) {
      // We do nothing but rollback here
      dbExclusiveTransaction.rollback();
    } finally {
      dbExclusiveTransaction.release();
    }
  }

  /**
   * Marks an upload as completed and touches its upload session.
   *
   * @param upload
   */
  private void markCompletedUpload(Upload upload) {
    DBExclusiveTransaction dbExclusiveTransaction = new DBExclusiveTransaction(TAG, mCommonsComponent);
    try {
      dbExclusiveTransaction.beginTransaction();
      // Completion and session touch commit together or not at all.
      mUploadManager.markAsCompleted(upload);
      mUploadManager.touchUploadSession(upload.getUploadSessionId());
      dbExclusiveTransaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
      // We do nothing but rollback here
      dbExclusiveTransaction.rollback();
    } finally {
      dbExclusiveTransaction.release();
    }
  }

  private void cleanCompletedUploadsIfNeeded() {
    // Check if all done uploads (with failures or not) and take action..
    UploadOverallReport report = mUploadManager.getOverallUploadReport();
    // We may be still waiting for album or medias to be created for yet-to-be processed albums
    if (report.getTotal() == report.getCompleted() + report.getFailed()) {

      if (report.getFilesToRemoveAfterUpload() > 0) {
        // Get all uploads and delete the files of the completed ones that allow it
        List<Upload> completedUploads = mUploadManager.getUploads(true);
        for (Upload completeUpload : completedUploads) {
          if (completeUpload.getUploadState() == Upload.UploadState.COMPLETED) {
            removeUploadedFileIfNeeded(completeUpload);
          }
        }
      }

      Log.d(TAG, String.format("All uploads completed. Cleaning DB"));
      DBExclusiveTransaction dbExclusiveTransaction = new DBExclusiveTransaction(TAG, mCommonsComponent);
      try {
        dbExclusiveTransaction.beginTransaction();
        mUploadManager.deleteCompletedUploads();
        dbExclusiveTransaction.commit();
      } catch (Exception e) {
        // We do nothing but rollback here
        dbExclusiveTransaction.rollback();
      } finally {
        dbExclusiveTransaction.release();
      }
      // Sticky, so a subscriber registering after this still receives the last completion count.
      sendAllUploadsCompletedIntent(report.getCompleted());
      // Removed even if some uploads ended as FAILED.
      removeForegroundNotification();
    }
  }

  private void cleanCompletedUpload(String uploadId) {
    Log.d(TAG, String.format("Removing completed upload %s.", uploadId));
    DBExclusiveTransaction dbExclusiveTransaction = new DBExclusiveTransaction(TAG, mCommonsComponent);
    try {
      dbExclusiveTransaction.beginTransaction();
      mUploadManager.deleteUpload(uploadId);
      dbExclusiveTransaction.commit();
    } catch (Exception e) {
      dbExclusiveTransaction.rollback();
    } finally {
      dbExclusiveTransaction.release();
    }
  }

  void removeUploadedFileIfNeeded(Upload upload) {
    if (upload.shouldRemoveFileAfterUpload()) {
      Log.d(TAG, String.format("Removing uploaded file: %s", upload.getFilepath()));
      boolean result = FileUtils.deleteFile(upload.getFilepath());
      Log.d(TAG, String.format("Removing uploaded file success: %s", result));
    }
  }

  /**
   * Callback for handling the progress of the upload process. Note: this may be called within any
   * thread.
   */
  void handleUploadProgress(Upload upload, int progress) {
    sendProgressUpdateIntent(upload, progress);
  }

  /**
   * Callback for handling the success of the upload process. Note: this may be called within any
   * thread.
   *
   * @param upload
   */
  void handleUploadSuccess(Upload upload) {
    handleUploadSuccess(upload, null);
  }

  /**
   * Handles the success of an upload on the service handler thread, to avoid race conditions on
   * the queue list.
   */
  void handleUploadSuccess(Upload upload, Media media) {
    // Posted to the handler thread so the in-flight map and DB cleanup are serialized with intent
    // handling. The row is completed and its session checked before cleanCompletedUploadsIfNeeded
    // reads the totals. The task is removed from the map before the shutdown check so its slot
    // counts as free.
    mServiceHandler.post(() -> {
      // Thread upload successfully done, lets mark it as done
      markCompletedUpload(upload);
      markSessionCompletedIfNecessary(upload.getUploadSessionId());
      cleanCompletedUploadsIfNeeded();
      Log.d(TAG, "Removing completed upload for file " + upload.getFilepath() + "into album " + upload.getAlbumId());
      mInflightUploadTasks.remove(upload.getUploadId());
      sendUploadCompletedIntent(upload, media);

      // Shutdown if there aren't any pending uploads
      if (shutdownIfThereArentAnyPendingUploads() == 1) {
        // Sends events to update UI
        sendUploadReports();
      }
    });
  }

  private void markSessionCompletedIfNecessary(String uploadSessionId) {
    // Check if we can safely remove the empty session
    long uploadsRemaining = mUploadManager.getIncompleteUploadsInSession(uploadSessionId);
    Log.d(TAG, "Checking if session " + uploadSessionId + " completed. Remaining: " + uploadsRemaining);
    if (uploadsRemaining == 0) {
      // Inform repository to invalidate session on FS
      Log.d(TAG, "finishUploadSession() for session ID " + uploadSessionId);
      mRepository.finishUploadSession(uploadSessionId);
      mUploadManager.deleteUploadSession(uploadSessionId);
    }
  }

  /**
   * Callback for a failed upload; marks it for retry or as failed.
   */
  void handleUploadFailure(Upload upload, Throwable throwable) {
    // Like success, this is posted to the handler thread. The throwable-aware shouldRetry
    // decides forceFail. removeOrRetryFailedUpload then consults shouldRetry(upload) again, so
    // either check can mark the upload FAILED.
    mServiceHandler.post(() -> {
      removeOrRetryFailedUpload(upload, !mRetryPolicy.shouldRetry(upload, throwable));
      sendUploadFailedIntent(upload, throwable.getMessage());
      // Removed before the shutdown check so the freed slot can be refilled by
      // spawnUploadTasksIfPossible inside it.
      mInflightUploadTasks.remove(upload.getUploadId());
      // Reported also when the service stops, so an earlier report read before this failure is not
      // what the queue keeps.
      shutdownIfThereArentAnyPendingUploads();
      sendUploadReports();
    });
  }

  void handleUploadCancel(Upload upload) {
    // Frees the slot before the shutdown check, which may start the next upload.
    mInflightUploadTasks.remove(upload.getUploadId());
    if (shutdownIfThereArentAnyPendingUploads() == 1) {
      sendUploadReports();
    }
  }

  /**
   * Posts an event with the progress of the current upload.
   */
  private void sendProgressUpdateIntent(Upload upload, int perc) {
    mEventBus.post(new UploadMediaProgressEvent(upload, perc));
  }

  /**
   * Notifies of the failure of an upload.
   *
   * @param upload Instance of the file that failed upload.
   * @param errorMessage If available, display the error message.
   */
  private void sendUploadFailedIntent(Upload upload, String errorMessage) {
    mEventBus.post(new UploadMediaFailedEvent(errorMessage, upload));
  }

  /**
   * Notifies successful completion of media uploaded.
   *
   * @param m
   */
  private void sendUploadCompletedIntent(Upload upload, Media m) {
    mEventBus.post(new UploadMediaSuccessEvent(upload, m));
  }

  /**
   * Notifies that an upload has been canceled by user.
   *
   * @param upload Instance of the file that was canceled.
   */
  private void sendUploadCanceledIntent(Upload upload) {
    UploadStateModel uploadState = mUploadStateModelFactory.create(upload);
    uploadState.setState(UploadStateModel.State.DELETED);
    sendUploadStateChangedIntent(Arrays.asList(uploadState));
  }

  private void sendUploadCanceledIntent(List<Upload> uploads) {
    sendUploadStateChangedIntent(
        Stream.of(uploads)
            .map(
                upload -> {
                  UploadStateModel uploadState = mUploadStateModelFactory.create(upload);
                  uploadState.setState(UploadStateModel.State.DELETED);
                  return uploadState;
                })
            .collect(Collectors.toList()));
  }

  private void sendUploadReportIntent(UploadDetailedStateReport uploadsState) {
    mEventBus.post(new UploadStateDetailedReportEvent(uploadsState));
  }

  private void sendUploadsOverallReportIntent(UploadOverallReport uploadsState) {
    mEventBus.post(new UploadOverallReportEvent(uploadsState));
  }

  private void sendUploadStateChangedIntent(List<UploadStateModel> uploadStates) {
    mEventBus.post(new UploadStateChangeEvent(uploadStates));
  }

  private void sendAllUploadsCompletedIntent(int count) {
    mEventBus.postSticky(new AllUploadsCompletedEvent(count));
  }

  boolean isNetworkConnected() {
    // Until the first network callback arrives, a network type passed with the start intent
    // decides connectivity. After that, the live network service does.
    if (!mNetworkDetectionDone && mInitialNetworkType != null) {
      return mInitialNetworkType != null;
    } else {
      return mNetworkService.isConnected();
    }
  }

  boolean isUnmeteredNetworkConnected() {
    if (!mNetworkDetectionDone && mInitialNetworkType != null) {
      return mInitialNetworkType == NetworkType.UNMETERED;
    } else {
      return mNetworkService.isWifiConnected();
    }
  }

  boolean isMeteredNetworkConnected() {
    if (!mNetworkDetectionDone && mInitialNetworkType != null) {
      return mInitialNetworkType == NetworkType.METERED;
    } else {
      return mNetworkService.isMobileDataConnected();
    }
  }

  boolean canUpload(Upload upload) {
    // If our service was started in background we have to rely
    // on the initial connection type reported by the OS.
    if (mWasLaunchedInBackground && !mNetworkDetectionDone) {
      return mMediaUploadPolicy.canUpload(upload, mInitialNetworkType);
    } else {
      // Otherwise we get network state change callbacks, so the
      // policy can use the current network state
      return mMediaUploadPolicy.canUpload(upload);
    }
  }

  long getFileSizeLimit() {
    // If service was started in background and no network state changes
    // were detected, use the initial network type
    if (mWasLaunchedInBackground && !mNetworkDetectionDone) {
      return mMediaUploadPolicy.getFileSizeLimit(mInitialNetworkType);
    } else {
      return mMediaUploadPolicy.getFileSizeLimit();
    }
  }

  public class ServiceHandler extends Handler {
    public ServiceHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      Intent intent = (Intent) msg.obj;
      switch (msg.what) {
        case MediaUploaderController.MSG_ON_SERVICE_START:
        case MediaUploaderController.MSG_ON_SERVICE_START_COMMAND:
          // Updated only when the extra is present. Intents without it keep the value from an
          // earlier start.
          if (intent != null && intent.hasExtra("background")) {
            mWasLaunchedInBackground = intent.getBooleanExtra("background", false);
          }

          MediaUploaderController.this.onHandleIntent(intent);

          // If we were started from the background we must move to foreground right away
          if (!mForegroundNotificationDisplayed && mWasLaunchedInBackground) {
            Log.d(
                TAG,
                "Service was launched in background. Will force foreground immediately to avoid crashing");
            showForegroundNotification();
          }

          // Every start re-evaluates whether the service may stop. The return value is not needed
          // here.
          MediaUploaderController.this.shutdownIfThereArentAnyPendingUploads();
          break;
        default:
          MediaUploaderController.this.onHandleIntent(intent);
          break;
      }
    }
  }
}
