/*
 * Decides, on each broadcast, whether media uploads should resume, stop, or stop being scheduled.
 * It injects its dependencies, builds a metered upload policy, and asks the upload manager for the
 * oldest upload in each album within the policy's size limit and for the pending uploads in each
 * album. When both lists are empty it stops periodic scheduling. Otherwise the network state picks
 * the action: when disconnected it stops all uploads and scheduling, on Wi-Fi it resumes uploads,
 * and on mobile it resumes only when the helper allows mobile uploads. In any other case it stops
 * scheduling.
 */
package co.ixletro.services.upload;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import co.ixletro.database.managers.IUploadManager;
import co.ixletro.di.DependencyInjectionHelper;
import co.ixletro.model.Upload;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.network.INetworkService;

import java.util.List;

import javax.inject.Inject;

public class BackgroundMonitor extends WakefulBroadcastReceiver {

    private static final String TAG = BackgroundMonitor.class.getSimpleName();

    @Inject
    Context mContext;

    @Inject
    MediaUploaderHelper mediaUploaderHelper;

    @Inject
    IUploadManager mUploadManager;

    @Inject
    PreferencesService mPreferencesService;
    @Inject INetworkService mNetworkService;

    private IMediaUploadPolicy mMediaUploadPolicy;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The injected fields stay null until this call, so it must run before anything below uses
        // them.
        DependencyInjectionHelper.getLibraryComponent((Application)context.getApplicationContext()).inject(this);
        Log.d(TAG, "Background monitor awake. Instance ID=" + System.identityHashCode(this));
        // A new policy is built on every broadcast, so its size limit is read afresh each time.
        mMediaUploadPolicy = new MediaUploadMeteredPolicy(DependencyInjectionHelper.getLibraryComponent((Application)context.getApplicationContext()));

        List<Upload> oldest = mUploadManager.getOldestFromEachAlbum(mMediaUploadPolicy.getFileSizeLimit());
        List<Upload> pendingUploads = mUploadManager.getPendingUploadsFromEachAlbum();


        // The receiver exits only when both lists are empty; one non-empty list is enough to go on
        // to the network checks.
        if (oldest.size() == 0 && pendingUploads.size() == 0) {
            //nothing to save, exiting
            Log.d(TAG, "No pending uploads. Exiting...");
            mediaUploaderHelper.stopPeriodicUploadScheduling();
            return;
        }


        if (!mNetworkService.isConnected()) {
            Log.d(TAG, "Received NetworkUtil.DISCONNECTED state");
            Log.d(TAG, "MediaUploaderService stopping");
            mediaUploaderHelper.stopAllUploads();
            mediaUploaderHelper.stopPeriodicUploadScheduling();
            Log.d(TAG, "Periodic scheduling of upload service stopping...");
        } else if (mNetworkService.isWifiConnected()) {
            Log.d(TAG, "Received network connected event, network type is WIFI");
            Log.d(TAG, "MediaUploaderService starting");
            mediaUploaderHelper.resumeUploads();
        }else if (mediaUploaderHelper.isUploadOnMobileConnectionAllowed()) {
            Log.d(TAG, "MediaUploaderService starting to upload over cell network");
            mediaUploaderHelper.resumeUploads();
        } else {
            //mobile connection without permission to upload over it, stop upload service scheduling
            mediaUploaderHelper.stopPeriodicUploadScheduling();
            Log.d(TAG, "Periodic scheduling of upload service stopping...");
        }
    }
}
