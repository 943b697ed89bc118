/*
 * Holds the action and extra keys that callers use to command the upload service, plus the numeric
 * event ids. Every lifecycle callback from onCreate on is forwarded to a controller the service
 * owns. onCreate builds the controller from the library component and hands it the service. Start,
 * bind and unbind return whatever the controller returns, and onDestroy lets the controller clean
 * up before dropping it.
 */
package co.ixletro.services.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import co.ixletro.di.DependencyInjectionHelper;

/**
 * Uploads media files. The service lifecycle is delegated to a {@link MediaUploaderController};
 * use {@link MediaUploaderHelper} to send commands to it.
 */
public class MediaUploaderService extends Service {

  /**
   * Action strings for command intents. The cancel action carries an upload id, album id or group
   * id extra, and the retry action carries an id list.
   */
  public static final String CANCEL_UPLOADS_ACTION_ID =
      "joy.uploadservice.action.cancel.uploads";
  public static final String RETRY_UPLOADS_ACTION_ID =
      "joy.uploadservice.action.retry.uploads";
  public static final String STOP_ALL_UPLOADS_ACTION_ID =
      "joy.uploadservice.action.stop.all.uploads";
  public static final String WIFI_ONLY_CHANGE_ACTION_ID =
      "joy.uploadservice.action.wifi.only";
  public static final String UPLOAD_ACTION_ID = "joy.uploadservice.action.upload";
  /**
   * Extra holding a NetworkType ordinal as an int.
   */
  public static final String INIT_CONNECTION_TYPE = "extra_connection_type";
  public static final String UPLOAD_OVERALL_STATE_ACTION_ID =
      "joy.uploadservice.action.overallstate";
  public static final String UPLOAD_STATE_ACTION_ID = "joy.uploadservice.action.state";
  public static final String UPLOAD_STATE_PARAMS = "joy.uploadservice.state.params";
  public static final String UPLOAD_STATE_CHANGED_PARAMS =
      "joy.uploadservice.state.changed.params";
  public static final String EXTRA_ALBUM_ID = "joy.uploadservice.extra.albumid";
  public static final String EXTRA_GROUP_ID = "joy.uploadservice.extra.groupid";
  /**
   * Event type ids 1 to 7, each distinct. They are plain ints, so a new event needs a value not
   * already used.
   */
  public static final int UPLOAD_PROGRESS_EVENT_ID = 1;
  public static final int UPLOAD_COMPLETED_EVENT_ID = 2;
  public static final int UPLOAD_FAILED_EVENT_ID = 3;
  public static final int UPLOAD_STATE_EVENT_ID = 4;
  public static final int UPLOAD_OVERALL_STATE_EVENT_ID = 5;
  public static final int UPLOAD_STATE_CHANGE_EVENT_ID = 6;
  public static final int UPLOAD_ALL_COMPLETED_EVENT_ID = 7;
  public static final String UPLOAD_EVENT_ACTION_ID =
      "joy.uploadservice.action.uploadevent";
  public static final String UPLOAD_EVENT_TYPE_ID = "joy.uploadservice.event.type";
  public static final String UPLOAD_EVENT_PARAM_MEDIA_ID = "joy.uploadservice.param.media";
  public static final String UPLOAD_EVENT_PARAM_COMPLETED_COUNT =
      "joy.uploadservice.param.completed.count";
  public static final String UPLOAD_EVENT_PARAM_PERCENT_ID =
      "joy.uploadservice.param.percent";
  public static final String UPLOAD_EVENT_PARAM_UPLOAD_EVENT =
      "joy.uploadservice.param.upload";
  public static final String UPLOAD_EVENT_PARAM_ERROR_ID = "joy.uploadservice.param.error";
  public static final String UPLOAD_EVENT_PARAM_UPLOAD_ID =
      "joy.uploadservice.param.upload.id";
  public static final String UPLOAD_EVENT_PARAM_UPLOAD_ID_LIST =
      "joy.uploadservice.param.uploads.ids";
  /**
   * A preference key, not an intent extra: MediaUploaderHelper stores and reads the metered-upload
   * flag under it.
   */
  public static final String ALLOW_UPLOADS_ON_METERED_CONNECTION =
      "ALLOW_UPLOADS_ON_METERED_CONNECTION";
  public final static String TAG = MediaUploaderService.class.getSimpleName();
  private MediaUploaderController mController;

  @Override public void onCreate() {
    super.onCreate();
    DependencyInjectionHelper.getLibraryComponent(getApplication()).inject(this);

    // The controller gets the same library component and must exist before onServiceCreate, since
    // every later callback dereferences it.
    mController = new MediaUploaderController(
        DependencyInjectionHelper.getLibraryComponent(this.getApplication()));
    mController.onServiceCreate(this);
    Log.d(TAG, "Created MediaUploaderService with instance ID=" + System.identityHashCode(this));
  }

  @Override public void onStart(Intent intent, int startId) {
    super.onStart(intent, startId);
  }

  /**
   * The start mode returned here comes from the controller. Android can deliver a null intent when
   * it restarts a sticky service, and that intent is passed on unchanged.
   */
  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    Log.d(TAG, "MediaUploadService starting..");
    return mController.onServiceStartCommand(intent);
  }

  @Override public IBinder onBind(Intent intent) {
    return mController.onBind(intent);
  }

  @Override public boolean onUnbind(Intent intent) {
    return mController.onUnbind(intent);
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // The controller is torn down first, then cleared so the destroyed service keeps no reference
    // to it.
    mController.onServiceDestroy();
    mController = null;
    Log.d(TAG, "MediaUploaderService destroyed");
  }
}
