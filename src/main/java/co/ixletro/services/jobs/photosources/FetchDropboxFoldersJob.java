/*
 * Lists one Dropbox folder through the client from DropboxProvider and turns each folder entry of
 * the result into a SourceFolder tagged DROPBOX. The job queue starts onRun only when a network is
 * available, and onRun checks the connection again itself. The outcome reaches listeners only as
 * events on the inherited event bus: a success event carrying the folder list, or a failed event
 * carrying the Dropbox error message. onRun reads the injected fields, so inject must have run
 * before it.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.photosources.FetchSourceFoldersFailedEvent;
import co.ixletro.services.events.photosources.FetchSourceFoldersSuccessEvent;
import co.ixletro.services.jobs.BaseNetworkJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.mediaproviders.DropboxProvider;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.dropbox.core.DbxException;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.ListFolderErrorException;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A job that fetches list folders from user's Dropbox account
 */
public class FetchDropboxFoldersJob extends BaseNetworkJob {

    private static final String TAG = FetchDropboxFoldersJob.class.getSimpleName();

    @Inject
    PreferencesService mPreferencesService;

    @Inject
    NetworkUtil mNetworkUtil;

    @Inject
    Context mContext;

    /**
     * Supplies the Dropbox client whose files().listFolder call does the actual fetch in onRun.
     */
    @Inject
    DropboxProvider mDropboxProvider;

    /**
     * Priority HIGH. The job waits for a network connection. singleInstanceBy keeps at most one
     * queued copy under "dropbox-albums", so repeat requests made while one is waiting add
     * nothing.
     */
    public FetchDropboxFoldersJob() {
        super(new Params(JobPriority.HIGH).setRequiresNetwork(true).singleInstanceBy("dropbox-albums"));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public void onAdded() {

    }

    @Override
    public void inject(CommonsComponent commonsComponent) {
        // super.inject handles the base class; the next call fills the fields declared in this
        // class, which onRun reads.
        super.inject(commonsComponent);
        commonsComponent.inject(this);
    }

    @Override
    public void onRun() {
        // With no connection the job ends quietly and posts no event. Because onRun returns
        // normally, the queue counts the job as finished and does not retry it.
        if (mNetworkUtil.getNetworkStatus(getApplicationContext()) == NetworkUtil.DISCONNECTED) {
            return;
        }

        ListFolderResult result = null;

        // ListFolderErrorException extends DbxException, so its catch must stay first; swapping
        // the two does not compile. Either failure posts a failed event and ends the job.
        try {
            result = mDropboxProvider.getDropboxClient().files()
                    .listFolder("");
        } catch (ListFolderErrorException e) {
            e.printStackTrace();
            mEventBus.post(new FetchSourceFoldersFailedEvent(e.getMessage(), PhotoSource.SourceType.DROPBOX));
            return;
        } catch (DbxException e) {
            e.printStackTrace();
            mEventBus.post(new FetchSourceFoldersFailedEvent(e.getMessage(), PhotoSource.SourceType.DROPBOX));
            return;
        }

        List<SourceFolder> folders = new ArrayList<>();

        // A null or empty entry list skips the loop and still produces a success event with an
        // empty list.
        if (result != null && result.getEntries() != null && result.getEntries().size() > 0) {
            for (Metadata metadata : result.getEntries()) {
                // Only folder entries become SourceFolders; files and other metadata are skipped.
                // For entries [folder at "/Trips", file "a.jpg"] the list gets one SourceFolder
                // with display name "Trips" and lowercased path "/trips".
                if (metadata instanceof FolderMetadata) {
                    FolderMetadata folderMedatada = (FolderMetadata) metadata;

                    SourceFolder folder = new SourceFolder(folderMedatada.getName(),
                            folderMedatada.getPathLower(), PhotoSource.SourceType.DROPBOX);
                    folders.add(folder);
                    Log.d(TAG, "Folder: " + folder.getFolderDisplayName() + " "
                            + folder.getSourceType());
                }
            }
        }

        // Posted even when no folders were found, so listeners can tell an empty result from a
        // failure, which is reported by the failed event instead.
        mEventBus.post(new FetchSourceFoldersSuccessEvent(folders, PhotoSource.SourceType.DROPBOX));
    }
}
