/*
 * Keeps the upload queue screen's state by merging two sources into one list of headers and
 * entries: third-party album import reports from the importer service, and local upload reports
 * arriving over the event bus. Each new report replaces its half of the list and calls notifyUI,
 * which publishes the merged list and a bottom-button state computed from it. Progress, success,
 * failure and cancel events for single uploads go to a separate single-model LiveData, and batch
 * state changes to a third. Cancel and retry calls are passed on to the uploader helper or
 * importer service, and onCleared undoes the constructor's bus registration and subscription.
 */
package co.ixletro.joyapp.fragments.viewmodels.upload;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.services.albums.creation.AlbumImporterService;
import co.ixletro.model.Album;
import co.ixletro.model.Upload;
import co.ixletro.services.album_creation.model.AlbumImportReport;
import co.ixletro.services.album_creation.model.ThirdPartyAlbum;
import co.ixletro.services.album_creation.model.ThirdPartyMedia;
import co.ixletro.services.events.media.UploadMediaCancelEvent;
import co.ixletro.services.events.media.UploadMediaFailedEvent;
import co.ixletro.services.events.media.UploadMediaProgressEvent;
import co.ixletro.services.events.media.UploadMediaSuccessEvent;
import co.ixletro.services.events.media.UploadStateChangeEvent;
import co.ixletro.services.events.media.UploadStateDetailedReportEvent;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.upload.MediaUploadTracker;
import co.ixletro.services.upload.MediaUploaderHelper;
import co.ixletro.services.upload.UploadStateModel;
import co.ixletro.services.upload.UploadStateModelFactory;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadsQueueViewModel extends ViewModel {

    private static final String TAG = UploadsQueueViewModel.class.getSimpleName();

    @Inject
    MediaUploadTracker mUploadTracker;

    @Inject
    Context mContext;

    @Inject
    MediaUploaderHelper mMediaUploaderHelper;

    @Inject
    EventBus mEventBus;

    @Inject
    INetworkService mNetworkService;

    @Inject
    AlbumImporterService mAlbumImporterService;

    /**
     * Created only by its getter; until then notifyUI skips it, so merged lists built earlier are
     * not kept and the first observer waits for the next report.
     */
    MutableLiveData< List<UploadQueueItem> > mUploadStateReportLiveData;
    /**
     * Also created lazily; single-upload events arriving before the getter is first called are
     * dropped.
     */
    MutableLiveData<UploadStateModel> mUploadStateModelLiveData;

    /**
     * Unlike the other LiveData fields this one is created in the constructor, so its getter never
     * returns null.
     */
    MutableLiveData<UploadQueueBottomButtonState> mUploadQueueBottomButtonState;

    CompositeDisposable mDisposables;

    private UploadStateModelFactory mUploadStateModelFactory;
    /**
     * Third-party half of the merged list, replaced as a whole by each importer report;
     * getMergedItems puts it before the local half.
     */
    private List<UploadQueueItem> m3rdPartyItems = new ArrayList<>();
    /**
     * Local half of the merged list, replaced as a whole by each detailed report event and also
     * scanned by cancelAllFailedImports.
     */
    private List<UploadQueueItem> mLocalUploads = new ArrayList<>();
    MutableLiveData<List<UploadStateModel>> mUploadBatchChangelLiveData;

    private final ApplicationComponent mApplicationComponent;

    /**
     * Injection must run first, since the tracker, bus, helper and importer fields are null until
     * it does; the disposable container is created before the report subscription is added to it.
     */
    public UploadsQueueViewModel(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
        mApplicationComponent.inject(this);
        mUploadStateModelFactory = new UploadStateModelFactory(mApplicationComponent);

        mUploadTracker.startListening(mContext);
        mEventBus.register(this);

        mUploadQueueBottomButtonState = new MutableLiveData<>();
        mDisposables = new CompositeDisposable();

        // Each emitted report rebuilds the third-party items and republishes the merged list; an
        // error ends the stream and is ignored, leaving the last third-party items as they were.
        mDisposables.add(mAlbumImporterService.getAlbumReport()
                .subscribe(report -> {
                    m3rdPartyItems = convertToUploadQueuItemList(report);
                    notifyUI();
                }, e -> {

                }));
    }

    public LiveData<List<UploadQueueItem>> getUploadStateReportLiveData() {
        if (mUploadStateReportLiveData == null) {
            mUploadStateReportLiveData = new MutableLiveData<>();
        }
        return mUploadStateReportLiveData;
    }

    public LiveData<UploadStateModel> getUploadStateModelLiveData() {
        if (mUploadStateModelLiveData == null) {
            mUploadStateModelLiveData = new MutableLiveData<>();
        }
        return mUploadStateModelLiveData;
    }

    public LiveData<UploadQueueBottomButtonState> getUploadQueueBottomButtonState() {
        return mUploadQueueBottomButtonState;
    }
    
    public LiveData<List<UploadStateModel>> getUploadBatchChangeLiveData() {
        if (mUploadBatchChangelLiveData == null) {
            mUploadBatchChangelLiveData = new MutableLiveData<>();
        }
        return mUploadBatchChangelLiveData;
    }

    public void cancelUpload(Upload upload) {
        mMediaUploaderHelper.cancelUpload(upload.getUploadId());
    }

    public void cancelUploads(String albumId) {
        mMediaUploaderHelper.cancelUploadsForAlbum(albumId);
    }

    public void retryUpload(Upload upload) {
        // Wraps the single id in a one-element list so both retry paths share one helper call.
        mMediaUploaderHelper.retryUploads(Arrays.asList(upload.getUploadId()));
    }

    public void retryUploads(List<String> uploadIds) {
        mMediaUploaderHelper.retryUploads(uploadIds);
    }

    public void setUploadOnMeteredConnectionAllowed(boolean allowed) {
        mMediaUploaderHelper.setUploadOnMeteredConnectionAllowed(allowed);
    }

    public void onStart() {
        // Asks the tracker for a fresh uploads report, the same request scheduleForRemoval makes
        // after a success.
        mUploadTracker.getUploadsReport();
    }

    /**
     * Stops and cancels all imports from the thirdPartyAlbum section and all unsupported uploads
     */
    public void cancelAllFailedImports() {
        // Cancels every third-party album first, then walks only the local entries; third-party
        // unsupported entries live in m3rdPartyItems and are not touched by the loop.
        mAlbumImporterService.cancelAllAlbums();
        for (UploadQueueItem item : mLocalUploads) {
            if (item.getType() == UploadQueueItem.Type.ITEM) {
                // The cast holds because convertToUploadQueuItemList wraps only UploadStateModel
                // values in ITEM entries; headers are skipped by the type check.
                UploadStateModel model = (UploadStateModel) item.getData();
                if (model.getState() == UploadStateModel.State.UNSUPPORTED) {
                    mMediaUploaderHelper.cancelUpload(model.getUpload().getUploadId());
                }
            }
        }
    }

    /**
     * Handle 3rd party albums
     */
    public void cancelAlbumImport(ThirdPartyAlbum album) {
        mAlbumImporterService.cancel(album);
    }

    public void retryAlbumImport(ThirdPartyAlbum album) {
        mAlbumImporterService.retry(album);
    }

    public void cancelMediaImports(String mAlbumId) {
        mAlbumImporterService.cancelMediaForAlbum(mAlbumId);
    }

    public void cancelMediaImport(String remoteId, String mXid) {
        mAlbumImporterService.cancelMedia(remoteId, mXid);
    }


    /**
     * Handle local uploads
     */
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadStateDetailedReportEvent e) {
        // A null report becomes an empty map, so the local half is cleared rather than left stale.
        mLocalUploads = convertToUploadQueuItemList(e.getReport() != null? e.getReport().getAllUploads() : new HashMap<>());
        notifyUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadMediaSuccessEvent e) {
        if (mUploadStateModelLiveData != null) {
            mUploadStateModelLiveData.setValue(mUploadStateModelFactory.create(e.getUpload()));
        }
        // The success state is shown first, then replaced two seconds later by scheduleForRemoval.
        scheduleForRemoval(e.getUpload());
    }

    private void scheduleForRemoval(Upload e) {
        // The no-argument Handler binds to the calling thread's Looper; since the bus delivers
        // these events on the main thread, the runnable also runs there after 2000 ms, publishing
        // a canceled model for the same upload and then requesting a new report.
        new Handler().postDelayed(() -> {
            if (mUploadStateModelLiveData != null) {
                mUploadStateModelLiveData.postValue(mUploadStateModelFactory.createCanceled(e));
            }
            mUploadTracker.getUploadsReport();
        }, 2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadMediaProgressEvent e) {
        if (mUploadStateModelLiveData != null) {
            mUploadStateModelLiveData.setValue(mUploadStateModelFactory.create(e.getUpload()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadMediaFailedEvent e) {
        if (mUploadStateModelLiveData != null) {
            mUploadStateModelLiveData.setValue(mUploadStateModelFactory.create(e.getUpload()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadMediaCancelEvent e) {
        if (mUploadStateModelLiveData != null) {
            mUploadStateModelLiveData.setValue(mUploadStateModelFactory.createCanceled(e.getUpload()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadStateChangeEvent e) {
        // Forwards the event's whole upload list unchanged, but only once the getter has created
        // the LiveData.
        if (mUploadBatchChangelLiveData != null) {
            mUploadBatchChangelLiveData.setValue(e.getUploads());
        }

    }

    /**
     * Helper methods
     */

    private void notifyUI() {
        // The list and the button state are derived from the same merged snapshot, so the two
        // published values describe the same items.
        List<UploadQueueItem> mergedItems = getMergedItems();
        if (mUploadStateReportLiveData != null) {
            mUploadStateReportLiveData.setValue(mergedItems);
        }
        if (mUploadQueueBottomButtonState != null) {
            mUploadQueueBottomButtonState.setValue(getBottomButtonState(mergedItems));
        }
    }

    private List<UploadQueueItem> getMergedItems() {
        List<UploadQueueItem> result = new ArrayList<>();
        result.addAll(m3rdPartyItems);
        result.addAll(mLocalUploads);
        return result;
    }

    private List<UploadQueueItem> convertToUploadQueuItemList(Map<Album, List<UploadStateModel>> map) {
        // Each album adds one LOCAL section header followed by one ITEM per state model, in the
        // map's iteration order; for example {A:[m1,m2], B:[m3]} gives header A, m1, m2, header B,
        // m3, and an album with an empty list still gets a header.
        List<UploadQueueItem> list = new ArrayList<>(10);
        for (Map.Entry<Album, List<UploadStateModel>> stateModel : map.entrySet()) {
            list.add(new UploadQueueItem<>(UploadQueueItem.Type.SECTION_HEADER,
                    new UploadQueueAlbumSection(stateModel.getKey(), UploadQueueAlbumSection.Type.LOCAL)));
            list.addAll(Stream.of(stateModel.getValue())
                .map(queueItem -> new UploadQueueItem<>(UploadQueueItem.Type.ITEM, queueItem))
                .collect(Collectors.toList()));
        }
        return list;
    }

    private List<UploadQueueItem> convertToUploadQueuItemList(AlbumImportReport report) {
        // First pass keeps only albums whose state is not COMPLETED, as THIRD_PARTY_ALBUM entries.
        List<UploadQueueItem> result = new ArrayList<>(10);
        for(ThirdPartyAlbum album: report.getAlbumList()) {

            if(album.getState() != ThirdPartyAlbum.State.COMPLETED) {
                result.add(new UploadQueueItem<>(UploadQueueItem.Type.THIRD_PARTY_ALBUM, album));
            }
        }

        // A single third-party header with a null album is inserted at index 0 only when the first
        // pass kept at least one album.
        if(result.size() > 0) {
            result.add(0, new UploadQueueItem<>(UploadQueueItem.Type.THIRD_PARTY_ALBUM_SECTION,
                    new UploadQueueAlbumSection(null, UploadQueueAlbumSection.Type.THIRD_PARTY_HEADER)));
        }

        // Second pass covers every album with unsupported media, COMPLETED ones included; for
        // example a FAILED album X and a COMPLETED album Y with two unsupported files give header,
        // X, section Y, u1, u2.
        for(ThirdPartyAlbum album: report.getAlbumList()) {
            if(album.getUnsupportedMedia().size() > 0) {
                // The section needs an Album, so one is built from the folder id and name.
                Album fakeAlbum = new Album();
                fakeAlbum.setId(album.getFolderId());
                fakeAlbum.setName(album.getFolderName());
                result.add(new UploadQueueItem<>(UploadQueueItem.Type.THIRD_PARTY_ALBUM_SECTION,
                        new UploadQueueAlbumSection(fakeAlbum, UploadQueueAlbumSection.Type.THIRD_PARTY_ALBUM)));
                //add list of unsupported
                for (ThirdPartyMedia model : album.getUnsupportedMedia()) {
                    // Each unsupported file becomes an Upload keyed by its remote id, with the
                    // media URI passed for both remaining constructor arguments and its state
                    // forced to UNSUPPORTED, then wrapped through the factory like local uploads.
                    Upload fakeUpload = new Upload(model.getUploadModel().getRemoteId(),
                                model.getUploadModel().getMediaUri(),
                                model.getUploadModel().getMediaUri());
                    fakeUpload.setContentType(model.getUploadModel().getContentType());
                    fakeUpload.setTaken_at(model.getUploadModel().getUploadedAt());
                    fakeUpload.setAlbumId(album.getFolderId());
                    fakeUpload.setUploadState(Upload.UploadState.UNSUPPORTED);
                    result.add(new UploadQueueItem<>(UploadQueueItem.Type.THIRD_PARTY_UNSUPPORTED,
                            mUploadStateModelFactory.create(fakeUpload)));
                }
            }
        }
        return result;
    }

    private List<UploadStateModel> toList(Map<Album, List<UploadStateModel>> map) {
        // Flattens all albums' models into one list in the map's iteration order.
        List<UploadStateModel> list = new ArrayList<>(10);
        for (Map.Entry<Album, List<UploadStateModel>> stateModel : map.entrySet()) {
            list.addAll(stateModel.getValue());
        }
        return list;
    }

    public void updateBottomButtonState(List<UploadQueueItem> items) {
        // Lets the screen recompute the button from a list it holds itself; the merged list and
        // its LiveData are not touched.
        if (mUploadQueueBottomButtonState != null) {
            mUploadQueueBottomButtonState.setValue(getBottomButtonState(items));
        }
    }

    public UploadQueueBottomButtonState getBottomButtonState(List<UploadQueueItem> items) {
        // An empty list hides the button before any flag is checked.
        if(items.size() == 0) {
            return UploadQueueBottomButtonState.HIDE;
        }
        // Both flags start true and are ANDed per entry, so a list holding only headers keeps both
        // true and yields DISPLAY_RETRY_ACTION.
        boolean allFailed = true;
        boolean allUnsupportedOrEmpty = true;
        for (UploadQueueItem item : items) {
            switch (item.getType()) {
                case THIRD_PARTY_ALBUM:
                    allFailed &= ((ThirdPartyAlbum) item.getData()).getState() == ThirdPartyAlbum.State.FAILED;
                    allUnsupportedOrEmpty &= ((ThirdPartyAlbum) item.getData()).getState() == ThirdPartyAlbum.State.EMPTY;
                    break;
                case THIRD_PARTY_UNSUPPORTED:
                // THIRD_PARTY_UNSUPPORTED and ITEM share this check and fall through to the break
                // below, which adds nothing.
                case ITEM:
                    allFailed &= ((UploadStateModel) item.getData()).getState() == UploadStateModel.State.FAILED;
                    allUnsupportedOrEmpty &= ((UploadStateModel) item.getData()).getState() == UploadStateModel.State.UNSUPPORTED;
                case SECTION_HEADER:
                case THIRD_PARTY_ALBUM_SECTION:
                    break;
                // Any other entry type clears both flags, ruling out the retry and clear-all
                // actions.
                default:
                    allFailed = false;
                    allUnsupportedOrEmpty = false;
            }
        }

        // Retry wins over clear-all; for example one FAILED album plus one EMPTY album clears both
        // flags and leaves the choice to the network check.
        if (allFailed) {
            return UploadQueueBottomButtonState.DISPLAY_RETRY_ACTION;
        } else if (allUnsupportedOrEmpty) {
            return UploadQueueBottomButtonState.DISPLAY_CLEAR_ALL_ACTION;
        } else if (mNetworkService.isConnected() && mNetworkService.isMobileDataConnected()) {
            return (mMediaUploaderHelper.isUploadOnMobileConnectionAllowed() ?
                    UploadQueueBottomButtonState.DISPLAY_WAIT_FOR_WIFI_ACTION
                    : UploadQueueBottomButtonState.DISPLAY_RESUME_ALL_ACTION);
        } else {
            return UploadQueueBottomButtonState.HIDE;
        }
    }

    @Override
    protected void onCleared() {
        // Unregistering stops bus events reaching this instance, and clearing disposes the
        // importer subscription so no later report calls notifyUI.
        mEventBus.unregister(this);
        mDisposables.clear();
        super.onCleared();
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final ApplicationComponent mApplicationComponent;

        public Factory(ApplicationComponent applicationComponent) {
            mApplicationComponent = applicationComponent;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored and an UploadsQueueViewModel is always built, so the unchecked
            // cast only holds when this class or a supertype of it is requested.
            return (T) new UploadsQueueViewModel(mApplicationComponent);
        }
    }
}
