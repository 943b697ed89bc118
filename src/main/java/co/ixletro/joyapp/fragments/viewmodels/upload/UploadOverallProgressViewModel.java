/*
 * Keeps a progress report for the upload screen by combining two sources: the overall media upload
 * report that arrives as UploadOverallReportEvent on the EventBus, and album import reports
 * streamed from AlbumImporterService. The constructor injects dependencies, starts the upload
 * tracker and subscribes to import reports. resume registers on the bus and requests a report;
 * pause unregisters. Finish, failure, cancel and state-change events call the tracker again, while
 * progress events adjust a local copy of the total percentage between full reports. A
 * completed-uploads LiveData and an album-refresh flag let the screen react when work ends.
 */
package co.ixletro.joyapp.fragments.viewmodels.upload;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.fragments.viewmodels.creation.UploadProgressReport;
import co.ixletro.joyapp.services.albums.creation.AlbumImporterService;
import co.ixletro.model.UploadOverallReport;
import co.ixletro.services.album_creation.model.AlbumImportReport;
import co.ixletro.services.album_creation.model.AlbumImporterStatus;
import co.ixletro.services.album_creation.model.ThirdPartyAlbum;
import co.ixletro.services.events.album.UploadOverallReportEvent;
import co.ixletro.services.events.media.AllUploadsCompletedEvent;
import co.ixletro.services.events.media.UploadMediaCancelEvent;
import co.ixletro.services.events.media.UploadMediaFailedEvent;
import co.ixletro.services.events.media.UploadMediaProgressEvent;
import co.ixletro.services.events.media.UploadMediaSuccessEvent;
import co.ixletro.services.events.media.UploadStateChangeEvent;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.upload.MediaUploadTracker;
import co.ixletro.services.upload.MediaUploaderHelper;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadOverallProgressViewModel extends ViewModel {
    private static final String TAG = "UploadOverallProgressViewModel";
    @Inject
    EventBus mEventBus;
    @Inject
    Context mContext;
    @Inject
    MediaUploaderHelper mMediaUploaderHelper;
    @Inject
    INetworkService mNetworkService;
    @Inject
    MediaUploadTracker mUploadTracker;

    @Inject
    AlbumImporterService mAlbumImporterService;

    /**
     * Each value pairs the latest upload report with the latest import report. Either part may be
     * null until its source has delivered once.
     */
    MutableLiveData<UploadProgressReport> mOverallReportLiveData;
    /**
     * Created lazily in getCompletedStateLiveData; completion events that arrive before that call
     * publish nothing.
     */
    MutableLiveData<CompletedUploadsViewModel> mCompletedStateLiveData;
    private CompositeDisposable mDisposables;
    private final ApplicationComponent mApplicationComponent;

    /**
     * Holds the last report from the bus and is adjusted by progress deltas between full reports;
     * null until the first UploadOverallReportEvent.
     */
    private UploadOverallReport uploadOverallReport;
    private AlbumImportReport mAlbumImportReport;
    /**
     * Set on every import report and cleared only by resetShouldRefreshAlbums.
     */
    private boolean mShouldRefreshAlbums;

    public UploadOverallProgressViewModel(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
        // Must run first, because the lines below use injected fields.
        mApplicationComponent.inject(this);
        // This object is not yet registered on the bus (that happens in resume), and
        // mOverallReportLiveData is only assigned below, which the null check in the report
        // handler covers.
        mUploadTracker.startListening(mContext);
        mUploadTracker.getOverallUploadReport();
        mOverallReportLiveData = new MutableLiveData<>();

        mDisposables = new CompositeDisposable();

        // setValue requires the main thread, so this stream has to deliver there. An error reaches
        // the empty handler and ends the subscription, leaving the LiveData at its last value.
        mDisposables.add(mAlbumImporterService.getAlbumReport().subscribe(albumImportReport -> {
            mShouldRefreshAlbums = true;
            mAlbumImportReport = albumImportReport;
            mOverallReportLiveData.setValue(new UploadProgressReport(uploadOverallReport, albumImportReport));

            if (!mOverallReportLiveData.hasActiveObservers()) {
                if(albumImportReport.getImporterStatus() == AlbumImporterStatus.COMPLETED) {
                    mShouldRefreshAlbums = true;
                } else if (albumImportReport.getCurrentAlbum() != null &&
                        albumImportReport.getCurrentAlbum().getState() == ThirdPartyAlbum.State.COMPLETED){

                    mShouldRefreshAlbums = true;
                }
            }

        }, e -> {

        }));
    }

    public LiveData<UploadProgressReport> getOverallReportLiveData() {
        return mOverallReportLiveData;
    }

    public LiveData<CompletedUploadsViewModel> getCompletedStateLiveData() {
        if (mCompletedStateLiveData == null) {
            mCompletedStateLiveData = new MutableLiveData<>();
        }
        return mCompletedStateLiveData;
    }

    /**
     * Stays true after any import report until the screen calls resetShouldRefreshAlbums.
     */
    public boolean shouldRefreshAlbums() {
        return mShouldRefreshAlbums;
    }

    public void resetShouldRefreshAlbums(){
        mShouldRefreshAlbums = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadOverallReportEvent event) {
        // The field is null only while the constructor has not yet assigned it.
        if (mOverallReportLiveData != null) {
            mOverallReportLiveData.setValue(new UploadProgressReport(event.getReport(), mAlbumImportReport));
            // Stored after publishing, so progress deltas apply to this new UploadOverallReport,
            // not to the object the event carried.
            uploadOverallReport = new UploadOverallReport(event.getReport());
        }
    }

    public void pause() {
        mEventBus.unregister(this);
    }

    public void resume() {
        // Registration comes first so a report event posted for this request finds a subscriber.
        // Calling resume twice without pause makes EventBus throw, because the subscriber is
        // already registered.
        mEventBus.register(this);
        mUploadTracker.getOverallUploadReport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadMediaSuccessEvent event) {
        // A finished upload triggers a full report request rather than a local update; the
        // failure, cancel and state-change handlers below do the same.
        mUploadTracker.getOverallUploadReport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadMediaProgressEvent event) {
        //have extra overall report for smooth progress update
        if (uploadOverallReport != null) {
            // Example: an upload moving from 40 to 55 percent gives a delta of 15, so a running
            // total of 120 becomes 135.
            int progressDelta = event.getUpload().getUploadedPercentage() - event.getOldProgress();
            uploadOverallReport.setTotalPercentage(uploadOverallReport.getTotalPercentage() + progressDelta);
        }
        // Published even before any overall report has arrived, in which case the upload half of
        // the report is null.
        mOverallReportLiveData.setValue(new UploadProgressReport(uploadOverallReport, mAlbumImportReport));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadMediaFailedEvent event) {
        mUploadTracker.getOverallUploadReport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadMediaCancelEvent event) {
        mUploadTracker.getOverallUploadReport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadStateChangeEvent event) {
        mUploadTracker.getOverallUploadReport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllUploadsCompletedEvent event) {
        // A count of zero publishes nothing.
        if (event.getCompletedCount() > 0) {
            if (mCompletedStateLiveData != null) {
                mCompletedStateLiveData.setValue(new CompletedUploadsViewModel(event.getCompletedCount(), CompletedUploadsViewModel.State.SHOW));
            }
        }
        //clear sticky event to avoid multiple notifications for the same event
        mEventBus.removeStickyEvent(event);
    }

    @Override
    protected void onCleared() {
        // Checked because pause may already have unregistered this object.
        if (mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        // Disposes the import report subscription so it stops writing to this ViewModel's
        // LiveData.
        mDisposables.clear();
        super.onCleared();
    }

    /**
     * Needed because the ViewModel's constructor takes an ApplicationComponent, which the default
     * NewInstanceFactory cannot supply.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final ApplicationComponent mApplicationComponent;

        public Factory(ApplicationComponent applicationContext) {
            mApplicationComponent = applicationContext;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not consulted, so any request yields an
            // UploadOverallProgressViewModel.
            return (T) new UploadOverallProgressViewModel(mApplicationComponent);
        }


    }
}
