/*
 * Runs a one-at-a-time import of third-party albums. Albums are stored as pending through the
 * album manager. start() and later events take the first pending album and queue a background
 * import job for it. The job's progress, success and failure events come back on the main thread
 * through EventBus; they update the stored album and trigger the next import. After each change a
 * status report is built from all stored albums and pushed into a BehaviorSubject. onNetworkEvent
 * resumes the work when the connection returns. mImportTasksQueue and mCancelledFolderIds are
 * shared by the public entry points and the event handlers.
 */
package co.ixletro.services.album_creation;

import android.util.Log;

import androidx.lifecycle.LiveData;

import co.ixletro.di.CommonsComponent;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.album_creation.manager.ThirdPartyAlbumManager;
import co.ixletro.services.album_creation.model.AlbumImportReport;
import co.ixletro.services.album_creation.model.AlbumImporterStatus;
import co.ixletro.services.album_creation.model.ThirdPartyAlbum;
import co.ixletro.services.album_creation.model.ThirdPartyMedia;
import co.ixletro.services.events.album.bulk.ThirdPartyAlbumCreationFailedEvent;
import co.ixletro.services.events.album.bulk.ThirdPartyAlbumCreationProgressEvent;
import co.ixletro.services.events.album.bulk.ThirdPartyAlbumCreationSuccessEvent;
import co.ixletro.services.jobs.albums.ThirdPartyAlbumImportJob;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.network.NetworkListener;
import co.ixletro.services.network.NetworkState;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.birbit.android.jobqueue.JobManager;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumImporterController implements NetworkListener {

    private static final String TAG = AlbumImporterController.class.getSimpleName();

    /**
     * Upper bound on the size of mImportTasksQueue; with 1, importNextAlbum queues a job only when
     * no other job is tracked.
     */
    public static final int MAX_CONCURENT_ALBUM_IMPORTS = 1;

    /**
     * Keeps the latest report and replays it to each new subscriber of getAlbumImportReport.
     */
    BehaviorSubject<AlbumImportReport> importReportPublishSubject;
    ThirdPartyAlbumManager mAlbumManager;
    @Inject
    EventBus mEventBus;
    @Inject
    JobManager mJobManager;
    @Inject INetworkService mNetworkService;
    @Inject
    PreferencesService mPreferencesService;
    /**
     * Folder ids of albums whose job was queued and has not yet reported success or failure; its
     * size gates new jobs.
     */
    List<String> mImportTasksQueue = new ArrayList<>();
    /**
     * Folder ids of albums deleted while their job was still in flight. Events of those jobs are
     * not saved.
     */
    List<String> mCancelledFolderIds = new ArrayList<>();
    /**
     * Start time of the current run, copied into every report; set back to 0 when no pending album
     * remains.
     */
    private long mStartTimestamp = 0;

    /**
     * Injection must come first because mNetworkService is used on the last line; from then on
     * this controller receives onNetworkEvent.
     */
    public AlbumImporterController(CommonsComponent component) {
        component.inject(this);
        mAlbumManager = new ThirdPartyAlbumManager(component);
        this.importReportPublishSubject = BehaviorSubject.create();
        mNetworkService.addListener(this);
    }

    public void addAlbums(List<ThirdPartyAlbum> albums) {
        Stream.of(albums)
                .forEach(album -> mAlbumManager.saveAlbum(album));
    }

    public void addAlbum(ThirdPartyAlbum album) {
        mAlbumManager.saveAlbum(album);
    }

    public void start() {
        mStartTimestamp = System.currentTimeMillis();
        importNextAlbum();
    }

    /**
     * When offline it only publishes status and returns, so work resumes from onNetworkEvent. When
     * a slot is free it queues a job for the first pending album and records its folder id; if
     * none is pending, it ends the run by zeroing the timestamp and unsubscribing from events.
     * Status is published only when a slot was free.
     */
    private void importNextAlbum() {
        if(!mNetworkService.isConnected()) {
            sendImportStatus();
            return;
        }
        if (mImportTasksQueue.size() < MAX_CONCURENT_ALBUM_IMPORTS) {
            Optional<ThirdPartyAlbum> pendingAlbum = mAlbumManager.getFirstPendingAlbum();
            if (pendingAlbum.isPresent()) {
                // register again to EventBus because we could be stopped in onEventMainThread(ThirdPartyAlbumCreationSuccessEvent)
                registerEventBus();
                mJobManager.addJobInBackground(new ThirdPartyAlbumImportJob(pendingAlbum.get()));
                mImportTasksQueue.add(pendingAlbum.get().getFolderId());
            } else {
                // No more pending albums are available, stop alb import process
                mStartTimestamp = 0;
                unregisterEventBus();
            }
            sendImportStatus();
        }
    }

    private void sendImportStatus() {
        sendImportStatus(null);
    }

    /**
     * The status is chosen in this order. With no albums it is IDLE. If every album is COMPLETED
     * it is COMPLETED. For example, [COMPLETED, FAILED] gives FAILED, and [EMPTY, COMPLETED] gives
     * FAILED, then ALL_EMPTY. [PENDING, FAILED] goes to the middle branch and gives FETCHING while
     * online.
     */
    private void sendImportStatus(ThirdPartyAlbum forcedSubjectAlbum) {
        List<ThirdPartyAlbum> thirdPartyAlbums = mAlbumManager.getAlbumList();
        List<ThirdPartyMedia> failedMedia = getFailedMedia(thirdPartyAlbums);
        List<ThirdPartyAlbum> failedAlbums = mAlbumManager.getFailedAlbumList();

        AlbumImportReport report = new AlbumImportReport(
                thirdPartyAlbums,
                failedMedia.size()
        );
        report.setFailedAlbums(failedAlbums);
        report.setStartTimestamp(mStartTimestamp);

        if (thirdPartyAlbums.size() == 0 && failedMedia.size() == 0) {
          report.setImporterStatus(AlbumImporterStatus.IDLE);
        } else if (allCompleted(thirdPartyAlbums)) {
          report.setImporterStatus(AlbumImporterStatus.COMPLETED);
        } else if (!allFailed(thirdPartyAlbums) && !allEmpty(thirdPartyAlbums)) {
            // The forced album comes from the success handler and is reported as CREATING,
            // although it was saved as COMPLETED. If it was the last album, allCompleted already
            // chose COMPLETED above.
            if (forcedSubjectAlbum != null) {
              report.setCurrentAlbum(forcedSubjectAlbum);
              report.setImporterStatus(AlbumImporterStatus.CREATING);
            } else {
                ThirdPartyAlbum subjectAlbum = getCurrentSubjectAlbum(thirdPartyAlbums);
                if (subjectAlbum != null) {
                    // Offline, no current album is set, so the report carries only the waiting
                    // status.
                    if(!mNetworkService.isConnected()) {
                        report.setImporterStatus(AlbumImporterStatus.WAITING_FOR_CONNECTION);
                    } else {
                        report.setImporterStatus(getStatus(subjectAlbum));
                        report.setCurrentAlbum(subjectAlbum);
                    }
                } else if (failedMedia.size() > 0) {
                  report.setImporterStatus(AlbumImporterStatus.UNSUPPORTED_MEDIA);
                } else {
                    report.setImporterStatus(AlbumImporterStatus.IDLE);
                }
            }
        } else {
          report.setImporterStatus(AlbumImporterStatus.FAILED);
          if (allEmpty(thirdPartyAlbums)) {
              report.setImporterStatus(AlbumImporterStatus.ALL_EMPTY);
          }
        }
        // Emits on the calling thread; the event handlers call this on the main thread.
        importReportPublishSubject.onNext(report);
    }

    private boolean allCompleted(List<ThirdPartyAlbum> thirdPartyAlbums) {
        for (ThirdPartyAlbum album : thirdPartyAlbums) {
            if (album.getState() != ThirdPartyAlbum.State.COMPLETED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collect the unsupported media of all the given albums
     */
    private List<ThirdPartyMedia> getFailedMedia(List<ThirdPartyAlbum> thirdPartyAlbums) {
        List<ThirdPartyMedia> failedMediaList = new ArrayList<>();
        for (ThirdPartyAlbum album : thirdPartyAlbums) {
            failedMediaList.addAll(album.getUnsupportedMedia());
        }
        return failedMediaList;
    }

    /**
     * @return true if every album is either empty or completed
     */
    private boolean allEmpty(List<ThirdPartyAlbum> thirdPartyAlbums) {
        for (ThirdPartyAlbum album : thirdPartyAlbums) {
            if (album.getState() != ThirdPartyAlbum.State.EMPTY
                    && album.getState() != ThirdPartyAlbum.State.COMPLETED) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true if every album either failed to import or is completed
     */
    private boolean allFailed(List<ThirdPartyAlbum> thirdPartyAlbums) {
        for (ThirdPartyAlbum album : thirdPartyAlbums) {
            if (album.getState() != ThirdPartyAlbum.State.FAILED && album.getState() != ThirdPartyAlbum.State.COMPLETED) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return first album which is pending, fetching, creating, created or adding, or null if there is none
     */
    private ThirdPartyAlbum getCurrentSubjectAlbum(List<ThirdPartyAlbum> thirdPartyAlbums) {
        for (ThirdPartyAlbum album : thirdPartyAlbums) {
            if (album.getState() == ThirdPartyAlbum.State.FETCHING
                    || album.getState() == ThirdPartyAlbum.State.CREATING
                     || album.getState() == ThirdPartyAlbum.State.ADDING
                    || album.getState() == ThirdPartyAlbum.State.CREATED
                    || album.getState() == ThirdPartyAlbum.State.PENDING) {
                return album;
            }
        }
        return null;
    }

    /**
     * Return an AlbumImporterStatus that correspond to the current album's state.
     */
    private AlbumImporterStatus getStatus(ThirdPartyAlbum album) {
        switch (album.getState()) {
            case PENDING:
            case FETCHING:
                return AlbumImporterStatus.FETCHING;
            case CREATED:
            case CREATING:
                return AlbumImporterStatus.CREATING;
            case ADDING:
                return AlbumImporterStatus.ADDING;
            case FAILED:
                return AlbumImporterStatus.FAILED;
            case COMPLETED:
                return AlbumImporterStatus.COMPLETED;
            default:
              return AlbumImporterStatus.IDLE;
        }
    }

    /**
     * The isRegistered guard is needed because EventBus throws when the same subscriber registers
     * twice.
     */
    private void registerEventBus() {
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    private void unregisterEventBus() {
        if (mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    /**
     * hide() keeps callers from pushing values into the subject.
     */
    public Observable<AlbumImportReport> getAlbumImportReport() {
        return importReportPublishSubject.hide();
    }

    /**
     * Set the given album state to PENDING and start the import process again.
     */
    public void retry(ThirdPartyAlbum album) {
        album.setState(ThirdPartyAlbum.State.PENDING);
        mAlbumManager.saveAlbum(album);
        sendImportStatus();
        importNextAlbum();
    }

    /**
     * Delete the given album from the database and the import queue, then publish an updated status
     */
    public void cancel(ThirdPartyAlbum album) {
        mAlbumManager.deleteAlbum(album);
        if (mImportTasksQueue.remove(album.getFolderId())) {
            mCancelledFolderIds.add(album.getFolderId());
        }
        sendImportStatus();
    }

    /**
     * Update an album in the database
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThirdPartyAlbumCreationProgressEvent event) {
        Log.d(TAG, event.getThirdPartyAlbum().toString());
        if (mCancelledFolderIds.contains(event.getThirdPartyAlbum().getFolderId())) {
            return;
        }
        mAlbumManager.saveAlbum(event.getThirdPartyAlbum());
        sendImportStatus();
    }

    /**
     * Trigger next album import job after a third party album successfully saved on server
     * Delete the local album if no unsupported media
     *
     * @param event Event received back from network request
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThirdPartyAlbumCreationSuccessEvent event) {
        if (mCancelledFolderIds.remove(event.getAlbum().getFolderId())) {
            importNextAlbum();
            return;
        }
        event.getAlbum().setState(ThirdPartyAlbum.State.COMPLETED);
        mAlbumManager.saveAlbum(event.getAlbum());
        countAlbum(AlbumCreationService.KEY_PREFERENCE_BULK_CREATION_CREATED_ALBUMS);
        sendImportStatus(event.getAlbum());

        if (event.getAlbum().getUnsupportedMedia().size() == 0) {
            mAlbumManager.deleteAlbum(event.getAlbum());
        }
        mImportTasksQueue.remove(event.getAlbum().getFolderId());
        importNextAlbum();
    }

    /**
     * Trigger next album import job after a third party album failed to be saved on server
     *
     * @param event Event received back from network request
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThirdPartyAlbumCreationFailedEvent event) {
        if (mCancelledFolderIds.remove(event.getAlbum().getFolderId())) {
            importNextAlbum();
            return;
        }
        mAlbumManager.saveAlbum(event.getAlbum());
        if (event.getAlbum().getState() == ThirdPartyAlbum.State.EMPTY) {
            countAlbum(AlbumCreationService.KEY_PREFERENCE_BULK_CREATION_SKIPPED_ALBUMS);
        }
        mImportTasksQueue.remove(event.getAlbum().getFolderId());
        sendImportStatus();
        if (mNetworkService.isConnected()) {
            importNextAlbum();
        }
    }

    /**
     * Adds one to the created or skipped count that MainActivity shows and resets.
     */
    private void countAlbum(String key) {
        mPreferencesService.setInt(key, mPreferencesService.getInt(key, 0) + 1);
    }

    @Override
    public void onNetworkEvent(NetworkState state) {
        if (state != null) {
            if(state.isConnected()) {
                registerEventBus();
                importNextAlbum();
            }
        } else {
            mImportTasksQueue.clear();
            sendImportStatus();
        }
    }

    /**
     * Leaves mImportTasksQueue as it is, so an in-flight job keeps the slot until it reports.
     */
    public void cancel() {
        mAlbumManager.clearAll();
        sendImportStatus();
    }

    /**
     * Publishes at once so the report's failed-media count reflects the cleared media.
     */
    public void cancelUnsupportedMedia(String folderId) {
        mAlbumManager.clearUnsupportedMedia(folderId);
        sendImportStatus();
    }

    public void cancelUnsupportedMedium(String folderId, String uri) {
        mAlbumManager.clearUnsupportedMedium(folderId, uri);
        sendImportStatus();
    }

    /**
     * Passes through the album manager's LiveData.
     */
    public LiveData<List<ThirdPartyAlbum>> getThirdPartyAlbumsLiveData() {
        return mAlbumManager.getThirdPartyAlbumsLiveData();
    }
}
