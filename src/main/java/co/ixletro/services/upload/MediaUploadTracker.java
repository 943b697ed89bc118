/*
 * Bridges the upload service to the app's event bus. As a broadcast receiver it turns each upload
 * broadcast into an EventBus event, choosing the handler by an integer type extra and unwrapping
 * Parceler payloads. It also binds to MediaUploaderService and sends it report requests through a
 * Messenger; a request made before binding completes is remembered and replayed once the
 * connection arrives. startListening registers the receiver and starts the bind, stopListening
 * undoes both, and flags keep each step from repeating.
 */
package co.ixletro.services.upload;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.content.ContextCompat;

import co.ixletro.di.DependencyInjectionHelper;
import co.ixletro.model.Media;
import co.ixletro.model.Upload;
import co.ixletro.model.UploadOverallReport;
import co.ixletro.services.events.album.UploadOverallReportEvent;
import co.ixletro.services.events.media.AllUploadsCompletedEvent;
import co.ixletro.services.events.media.UploadMediaFailedEvent;
import co.ixletro.services.events.media.UploadMediaProgressEvent;
import co.ixletro.services.events.media.UploadMediaSuccessEvent;
import co.ixletro.services.events.media.UploadStateChangeEvent;
import co.ixletro.services.events.media.UploadStateDetailedReportEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class MediaUploadTracker extends BroadcastReceiver {

    private static final String TAG = "MediaUploadTracker";

    /**
     * Null until the service connects and again after it disconnects; it is only used while mBound
     * is true.
     */
    private Messenger mService = null;

    private boolean mBound;

    /**
     * Set when a report is asked for before binding; onServiceConnected replays it.
     */
    private boolean mPendingReportRequest;

    private boolean mPendingOverallReportRequest;

    private Intent mReportIntent;

    private Intent mOverallReportIntent;

    private boolean mRegistered;

    /**
     * Stays true from the bindService call until stopListening, which covers the gap before
     * onServiceConnected sets mBound, so a bind still in progress is also unbound.
     */
    private boolean mBindRequested;

    @Inject
    EventBus mEventBus;

    @Override
    public void onReceive(Context context, Intent data) {
        // The EventBus is injected lazily from the application component on first delivery, so
        // mEventBus is set before any post below.
        if ( !mInitialized ) {
            // Inject application dependencies
            DependencyInjectionHelper.getLibraryComponent((Application) context.getApplicationContext()).inject(this);
            mInitialized = true;
        }

        int event = data.getIntExtra("joy.uploadservice.event.type", 0);

        // Each branch unwraps the Parceler payload from its extra key and passes it to the
        // matching handler; an unknown type is only logged.
        switch ( event ) {
            case MediaUploaderService.UPLOAD_PROGRESS_EVENT_ID:
                onProgress(
                        (Upload)Parcels.unwrap(data.getParcelableExtra("joy.uploadservice.param.upload.id")),
                        data.getIntExtra("joy.uploadservice.param.percent", 0));
                break;
            case MediaUploaderService.UPLOAD_COMPLETED_EVENT_ID:
                onCompleted(
                        (Upload)Parcels.unwrap(data.getParcelableExtra("joy.uploadservice.param.upload.id")),
                        (Media) Parcels.unwrap(data.getParcelableExtra("joy.uploadservice.param.media")));
                break;
            case MediaUploaderService.UPLOAD_FAILED_EVENT_ID:
                onError(
                        (Upload)Parcels.unwrap(data.getParcelableExtra("joy.uploadservice.param.upload.id")),
                        data.getStringExtra("joy.uploadservice.param.error"));
                break;
            case MediaUploaderService.UPLOAD_STATE_EVENT_ID:
                onReport((UploadDetailedStateReport) Parcels.unwrap(
                        data.getParcelableExtra("joy.uploadservice.state.params")));
                break;
            case MediaUploaderService.UPLOAD_OVERALL_STATE_EVENT_ID:
                onAlbumReport((UploadOverallReport) Parcels.unwrap(
                        data.getParcelableExtra("joy.uploadservice.state.params")));
                break;
            case MediaUploaderService.UPLOAD_STATE_CHANGE_EVENT_ID:
                onStateChanged((UploadsStateChangeReport) Parcels.unwrap(
                        data.getParcelableExtra("joy.uploadservice.state.changed.params")));
                break;
            case MediaUploaderService.UPLOAD_ALL_COMPLETED_EVENT_ID:
                // The count reads as 0 when the extra is absent.
                onAllCompleted(data.getIntExtra("joy.uploadservice.param.completed.count", 0));
                break;
            default:
                Log.e(TAG, "Received unknown event of type " + event);
        }
    }

    /**
     * On connect it stores the Messenger and replays any report request queued while unbound; the
     * pending flags are not reset here.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mService = new Messenger(service);
            mBound = true;
            Log.d(TAG, "ServiceConnection established");

            if (mPendingReportRequest) {
                getUploadsReport();
            }

            if (mPendingOverallReportRequest) {
                getOverallUploadReport();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.d(TAG, "ServiceConnection disconnected");
            mService = null;
            mBound = false;
            mPendingReportRequest = false;
            mPendingOverallReportRequest = false;
        }
    };

    public void startListening(Context context) {

        // The receiver is registered only once, however often this is called.
        if ( !mRegistered ) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("joy.uploadservice.action.uploadevent");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            ContextCompat.registerReceiver( context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED );
            mRegistered = true;
        }

        if ( !mBound ) {

            // Binding is asynchronous and mBound stays false until onServiceConnected, so report
            // calls made now are queued.
            context.bindService(new Intent(context, MediaUploaderService.class), mConnection,
                    Context.BIND_AUTO_CREATE);
            mBindRequested = true;

            // The request intents are built here, so the report methods need startListening to
            // have run before the connection comes up.
            mReportIntent = new Intent(context, MediaUploaderService.class);
            mReportIntent.setAction("joy.uploadservice.action.state");

            mOverallReportIntent = new Intent(context, MediaUploaderService.class);
            mOverallReportIntent.setAction("joy.uploadservice.action.overallstate");
        }
    }

    public void stopListening(Context context) {

        if ( mRegistered ) {
            context.unregisterReceiver(this);
            mRegistered = false;
        }

        // Also unbinds when the bind was only requested, so a connection still being set up is
        // released.
        if ( mBound || mBindRequested ) {
            context.unbindService(mConnection);
            mBound = false;
            mBindRequested = false;
            mPendingReportRequest = false;
        }
    }

    /**
     * Volatile, so a value set through setInitialized on one thread is seen by onReceive on
     * another.
     */
    volatile boolean mInitialized = false;

    /**
     * Passing false makes the next onReceive inject again.
     */
    public void setInitialized(boolean initialized) {
        mInitialized = initialized;
    }

    private void onReport(UploadDetailedStateReport report) {
        mEventBus.post(new UploadStateDetailedReportEvent(report));
    }

    private void onAlbumReport(UploadOverallReport report) {
        mEventBus.post(new UploadOverallReportEvent(report));
    }

    public void onProgress(Upload upload, int percent) {
        mEventBus.post(new UploadMediaProgressEvent(upload, percent));
    }

    public void onError(Upload upload, String error) {
        mEventBus.post(new UploadMediaFailedEvent(error, upload));
    }

    public void onCompleted(Upload upload, Media media) {
        mEventBus.post(new UploadMediaSuccessEvent(upload, media));
    }

    private void onAllCompleted(int completedUploadsCount) {
        // Sticky, so a subscriber that registers later still gets the most recent completion
        // count.
        mEventBus.postSticky(new AllUploadsCompletedEvent(completedUploadsCount));
    }

    public void onStateChanged(UploadsStateChangeReport report) {
        mEventBus.post(new UploadStateChangeEvent(report.getUploadStateModels()));
    }

    /**
     * Retrieve the state of the upload as a report
     */
    public void getUploadsReport() {
        // While unbound the call only sets the pending flag; the send happens later from
        // onServiceConnected.
        if (!mBound) {
            mPendingReportRequest = true;
            return;
        }

        // Both report requests use what 0, so the intent's action is the only thing that tells
        // them apart.
        Message msg = Message.obtain(null, 0, mReportIntent);
        try {
            mService.send(msg);
        } catch (RemoteException e) {
            Log.e(TAG, "Error while retrieving uploads state report: ", e);
        }
    }

    /**
     * Retrieve the overall state of the upload as a report
     */
    public void getOverallUploadReport() {
        // Same queue-or-send path as getUploadsReport, but with the overall-state intent and its
        // own pending flag.
        if (!mBound) {
            mPendingOverallReportRequest = true;
            return;
        }

        Message msg = Message.obtain(null, 0, mOverallReportIntent);
        try {
            mService.send(msg);
        } catch (RemoteException e) {
            Log.e(TAG, "Error while retrieving uploads state report: ", e);
        }
    }
}
