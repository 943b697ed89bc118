/*
 * Drives a media picker screen: it turns the current photo source and the shared album-creation
 * context into view snapshots, and turns the user's submit into an album creation, a bulk folder
 * import or an addition to an existing album. Every user action updates mState or the shared
 * CreateAlbumContext and then rebuilds a ViewState through emitViewState, which gathers the button
 * text, visibility flags, subtitle and icon from the private helpers. Submits and back presses are
 * reported through a second LiveData of CreateAlbumState. Adding media to an existing album
 * finishes asynchronously: the result comes back as EventBus events, which are accepted only while
 * mIsLoading is set.
 */
package co.ixletro.joyapp.fragments.controllers;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.ixletro.analytics.AnalyticsEventHelper;
import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.fragments.viewmodels.creation.CreationUtils;
import co.ixletro.joyapp.services.albums.creation.AlbumImporterService;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryModel;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.repository.api.JoyApi;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.album_creation.model.ThirdPartyAlbum;
import co.ixletro.services.events.album.UpdateAlbumWithImagesFailedEvent;
import co.ixletro.services.events.album.UpdateAlbumWithImagesSuccessEvent;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The constructor needs a Dagger component to fill the injected fields, so instances are meant to
 * come from the nested Factory.
 */
public class MediaSelectionVideoModel extends ViewModel {
    private static final String TAG = "MediaSelectionVideoModel";
    @Inject
    Context mContext;
    @Inject
    PreferencesService mPreferencesService;
    @Inject
    JoyAnalytics mJoyAnalytics;
    @Inject
    EventBus mEventBus;
    @Inject
    MediaProvidersController mMediaProvidersController;
    @Inject
    AlbumsService mAlbumsService;
    @Inject
    CreateAlbumContext mCreateAlbumContext;
    @Inject
    AlbumImporterService mAlbumImporterService;

    private PhotoSource mPhotoSource;
    private MutableLiveData<ViewState> mStateLiveData;
    private MutableLiveData<String> mBottomButtonLiveData;
    private MutableLiveData<CreateAlbumState> mCreateAlbumStateLiveData;
    /**
     * Null or empty means a new album is being created; any other value means media goes into this
     * existing album, and the value "noalbum" switches the upload to group wording and session
     * type.
     */
    private String mAlbumId;
    /**
     * Set by onSubmit and cleared once an add-media result event arrives, so events from uploads
     * this model did not start are ignored.
     */
    private boolean mIsLoading;
    private State mState = State.NORMAL;

    public MediaSelectionVideoModel(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
        // Registration happens only after injection, because mEventBus is an injected field;
        // onCleared unregisters so the bus stops calling a cleared model.
        mEventBus.register(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mEventBus.unregister(this);
    }

    /**
     * Lazily creates the LiveData. emitViewState writes to the field directly, so this getter must
     * be called before any action that emits state.
     */
    public LiveData<ViewState> getStateLiveData() {
        if (mStateLiveData == null) {
            mStateLiveData = new MutableLiveData<>();
        }
        return mStateLiveData;
    }

    /**
     * The same order applies here: onBackPressed, onSubmit and both event handlers call setValue
     * on this field.
     */
    public LiveData<CreateAlbumState> getCreateAlbumStateLiveData() {
        if (mCreateAlbumStateLiveData == null) {
            mCreateAlbumStateLiveData = new MutableLiveData<>();
        }
        return mCreateAlbumStateLiveData;
    }

    public void setAlbumId(String albumId) {
        mAlbumId = albumId;
    }

    public void onSelectAlbumsPressed() {
        mState = State.SELECTION;
        emitViewState();
    }

    /**
     * Leaves mState unchanged and only re-emits, so the snapshot reflects whatever folders were
     * put into the shared context before this call.
     */
    public void onSelectAllAlbumsPressed() {
        emitViewState();
    }

    public void onCancelAlbumSelectionPressed() {
        mState = State.NORMAL;
        // Only the selected folders are cleared here, so selected media survive leaving selection
        // mode.
        mCreateAlbumContext.getSelectedFolders().clear();
        emitViewState();
    }


    /**
     * Returns true when the press was consumed. Selection mode is left first, and here the whole
     * context is cleared. Next, pending media make the screen ask for a CANCEL instead of closing.
     * Only with nothing pending does it clear the context and let the caller handle the press.
     */
    public boolean onBackPressed() {
        if (mState == State.SELECTION) {
            mState = State.NORMAL;
            clearContext();
            emitViewState();
            return true;
        } else if (hasMediaSelected()) {
            mCreateAlbumStateLiveData.setValue(new CreateAlbumState(CreateAlbumState.Action.CANCEL));
            return true;
        } else {
            clearContext();

            return false;
        }

    }

    public boolean hasMediaSelected() {
        return mCreateAlbumContext.getSelectedMedia().size() > 0;
    }

    public void clearContext() {
        mCreateAlbumContext.clearContext();
    }

    /**
     * A folder selection belongs to one source, so switching sources drops it and notifies the
     * shared creation view model before re-emitting.
     */
    public void onSourceChanged(PhotoSource photoSource) {
        mPhotoSource = photoSource;
        mCreateAlbumContext.getSelectedFolders().clear();
        mCreateAlbumContext.getCreateAlbumViewModel().notifyChange();
        emitViewState();
    }

    /**
     * Checks from the most specific case to the least, and the first match wins. For example, with
     * 3 selected media and no album id it returns the "use selected" plural for 3. With an album
     * id it returns the "add selected" plural. Null means no button text.
     */
    public String getButtonMessage() {
        if (mPhotoSource == null) {
            return null;
        }
        PhotoSource.SourceType sourceType = mPhotoSource.getModel().getSourceType();
        GalleryModel model = mPhotoSource.getModel();
        int selectedMediaSize = mCreateAlbumContext.getSelectedMedia().size();
        if (selectedMediaSize > 0) {
            return mContext.getResources().getQuantityString(mAlbumId != null ? R.plurals.media_picker_add_selected_fmt : R.plurals.media_picker_use_selected_fmt,
                    selectedMediaSize, selectedMediaSize);
        } else if (mState == State.NORMAL && model.containsOnlyFolders() && mCreateAlbumContext.getSelectedFolders().size() == 0) {
            int count = model.getFolderCount();
            return mAlbumId == null ? mContext.getResources().getQuantityString(R.plurals.media_picker_use_all_albums, count, count) : null;
        } else if (mState == State.SELECTION && mCreateAlbumContext.getSelectedFolders().size() > 0) {
            int selectedFolderSize = mCreateAlbumContext.getSelectedFolders().size();
            return mAlbumId == null ? mContext.getResources().getQuantityString(R.plurals.media_picker_use_albums,
                    selectedFolderSize, selectedFolderSize) : null;
        } else if (mState == State.SELECTION && mCreateAlbumContext.getSelectedFolders().size() == 0) {
            return null;
        } else if (mPhotoSource.getModel().getMediaCount() + mPhotoSource.getModel().getFolderCount() == 0) {
            return null;
        } else if (mPhotoSource.getFolder().isRootFolder()) {
            return null;
        } else {
            // Dropbox and camera roll content is worded as a folder, while other sources are
            // worded as an album.
            if (sourceType == PhotoSource.SourceType.DROPBOX || sourceType == PhotoSource.SourceType.CAMERA_ROLL) {
                return mContext.getString(mAlbumId != null ? R.string.add_to_album_from_folder : R.string.create_album_from_folder);
            }
            return mContext.getString(mAlbumId != null ? R.string.add_to_album_from_album : R.string.add_album_to_joy);
        }
    }

    /**
     * mPhotoSource must already be set, since it is dereferenced before any branch. The branches
     * follow the same order as getButtonMessage, so the action taken matches the label the user
     * saw.
     */
    public void onSubmit() {
        CreateAlbumState createAlbumState = null;
        GalleryModel model = mPhotoSource.getModel();
        PhotoSource.SourceType sourceType = mPhotoSource.getModel().getSourceType();
        mIsLoading = true;
        if (mCreateAlbumContext.getSelectedMedia().size() > 0) {
            // Creating from loose media is not done here: the observer receives CREATE_MEDIA with
            // the count, and loading is cleared at once because no upload starts.
            if (TextUtils.isEmpty(mAlbumId)) {
                createAlbumState = new CreateAlbumState(CreateAlbumState.Action.CREATE_MEDIA);
                createAlbumState.setSelectedMediaCount(mCreateAlbumContext.getSelectedMedia().size());
                mIsLoading = false;
            } else {
                createAlbumState = new CreateAlbumState(CreateAlbumState.Action.ADD_MEDIA);
                createAlbumState.setLoading(true);
                int loadingStringResId = R.string.loading_message_album_add_media;
                JoyApi.UploadSessionType joyApiUploadSessionType = JoyApi.UploadSessionType.MEDIA_ADDED_TO_ALBUM;
                if (mAlbumId.equals("noalbum")) {
                    loadingStringResId = R.string.loading_message_group_add_media;
                    joyApiUploadSessionType = JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP;
                }
                createAlbumState.setMessage(mContext.getString(loadingStringResId));
                // Starts the upload of the selected media. Completion is reported only through the
                // two event handlers below, which rely on mIsLoading still being true.
                mAlbumsService.updateAlbumWithImages(mAlbumId,
                        mCreateAlbumContext.getGroupId(),
                        CreationUtils.extractUploadModels(mCreateAlbumContext.getSelectedMedia(),
                                mMediaProvidersController.getAccessTokenMap()),
                        joyApiUploadSessionType);
            }
        } else if (mCreateAlbumContext.getSelectedFolders().size() > 0) {
            createAlbumState = new CreateAlbumState(CreateAlbumState.Action.CREATE_BULK);
            createAlbumState.setMessage(mContext.getString(R.string.creating_albums_message));
            startBulkCreation(mCreateAlbumContext.getSelectedFolders(), sourceType);
        } else if (mState == State.NORMAL && model.containsOnlyFolders() && mCreateAlbumContext.getSelectedFolders().size() == 0) {
            createAlbumState = new CreateAlbumState(CreateAlbumState.Action.CREATE_BULK);
            createAlbumState.setMessage(mContext.getString(R.string.creating_albums_message));
            // Nothing chosen at a folder-only top level means every folder in the current listing
            // is imported.
            startBulkCreation(getFolders(model), sourceType);
        } else {
            if (StringUtils.isEmpty(mAlbumId)) {
                createAlbumState = new CreateAlbumState(CreateAlbumState.Action.CREATE_BULK);
                createAlbumState.setMessage(mContext.getString(R.string.creating_album_message));
                // Otherwise the folder currently open is imported. It is rebuilt from its id,
                // display name and source type, with 0 passed as the third argument.
                HashSet<GalleryItemFolder> itemHashSet = new HashSet<>();
                // Wrap the currently open folder so it can be imported as an album
                GalleryItemFolder folder = new GalleryItemFolder(
                        mPhotoSource.getFolder().getFolderId(),
                        mPhotoSource.getFolder().getFolderDisplayName(),
                        0
                );
                folder.setSourceType(mPhotoSource.getFolder().getSourceType());
                itemHashSet.add(folder);
                startBulkCreation(itemHashSet, sourceType);
            } else {
                createAlbumState = new CreateAlbumState(CreateAlbumState.Action.ADD_BULK);
                createAlbumState.setAlbumId(mAlbumId);
                // Wrap the currently open folder so its content can be added to the album
                GalleryItemFolder item = new GalleryItemFolder(
                        mPhotoSource.getFolder().getFolderId(),
                        mPhotoSource.getFolder().getFolderDisplayName(),
                        0
                );
                item.setSourceType(mPhotoSource.getFolder().getSourceType());
                startBulkAddition(mAlbumId, item, sourceType);
            }

        }

        // Every path above assigns a state, so observers always receive one result per submit.
        mCreateAlbumStateLiveData.setValue(createAlbumState);
    }

    /**
     * Keeps only the folder entries of the listing; collecting them in a HashSet drops entries
     * that compare equal.
     */
    private HashSet<GalleryItemFolder> getFolders(GalleryModel model) {
        HashSet<GalleryItemFolder> folders = new HashSet<>();
        for (GalleryItem item : model.getGalleryItems()) {
            if (item instanceof GalleryItemFolder) {
                folders.add((GalleryItemFolder) item);
            }
        }
        return folders;
    }

    /**
     * Each folder becomes a ThirdPartyAlbum tied to the context's group id. All of them are queued
     * before start() is called, so the importer runs once for the whole batch.
     */
    private void startBulkCreation(HashSet<GalleryItemFolder> folders, PhotoSource.SourceType sourceType) {
        List<ThirdPartyAlbum> folderList = Stream.of(folders)
                .map(folder -> new ThirdPartyAlbum(folder, mCreateAlbumContext.getGroupId()))
                .collect(Collectors.toList());
        mAlbumImporterService.addAlbums(folderList);
        mAlbumImporterService.start();
    }

    private void startBulkAddition(String albumId, GalleryItemFolder folder, PhotoSource.SourceType sourceType) {
        ThirdPartyAlbum album = new ThirdPartyAlbum(folder, mCreateAlbumContext.getGroupId());
        // The existing album id is set as the server id, which separates this addition from the
        // creation path that queues albums without one.
        album.setServerId(albumId);
        mAlbumImporterService.addAlbum(album);
        mAlbumImporterService.start();
    }

    public void refreshState() {
        emitViewState();
    }

    /**
     * Builds a fresh snapshot on every call. The ViewState holds the same CreateAlbumContext
     * instance, so observers read the live selections through it.
     */
    private void emitViewState() {
        ViewState viewState = new ViewState(mCreateAlbumContext, mState);
        viewState.setButtonMessage(getButtonMessage());
        viewState.setSelectAlbumsVisible(shouldDisplaySelectAlbumButton());
        viewState.setSelectAllButtonVisible(shouldShowSelectAllButton());
        viewState.setFolderSubtitle(getFolderCountMessage());
        viewState.setSubmitIcon(getSubmitIcon());
        mStateLiveData.setValue(viewState);
    }

    /**
     * -1 means no icon; the back-arrow drawable is used only while media are selected.
     */
    private int getSubmitIcon() {
        if (mPhotoSource == null) {
            return -1;
        } else if (mCreateAlbumContext.getSelectedMedia().size() > 0) {
            return R.drawable.ic_arrow_back_white_24dp;
        } else {
            return -1;
        }
    }

    /**
     * "..." is the placeholder while no source is set.
     */
    private String getFolderCountMessage() {
        String folderCountMessage = "...";
        if (mPhotoSource != null) {
            if (mPhotoSource.getFolder().getSourceType() == PhotoSource.SourceType.DROPBOX) {
                int folders = getFolderCount();
                int files = getFileCount();
                // A "+" marks that more pages remain. For example, 40 files with 2 folders before
                // the last page gives the arguments 2 and "40+".
                String filesCountMessage = files + (isAllDataFetched() ? "" : "+");
                folderCountMessage = mContext.getString(R.string.photo_picker_content_description, folders, filesCountMessage);
                // An empty count while the source is still loading would read as an empty folder,
                // so the placeholder is kept instead.
                if (folders + files == 0 && isSourceLoading()) {
                    folderCountMessage = "...";
                }
            } else {
                // Sources other than Dropbox report the media count of the open folder rather than
                // the loaded model.
                folderCountMessage = mContext.getResources().getQuantityString(R.plurals.album_item_count, mPhotoSource.getFolder().getMediaCount(), mPhotoSource.getFolder().getMediaCount());
            }
        }
        return folderCountMessage;
    }

    private boolean isSourceLoading() {
        return mPhotoSource != null && mPhotoSource.isLoading();
    }

    private boolean isAllDataFetched() {
        return mPhotoSource != null && mPhotoSource.isLastPage();
    }

    private int getFileCount() {
        return mPhotoSource != null ? mPhotoSource.getModel().getMediaCount() : 0;
    }

    private int getFolderCount() {
        return mPhotoSource != null ? mPhotoSource.getModel().getFolderCount() : 0;
    }

    /**
     * Hidden once every folder is selected, e.g. 5 of 5. It is also hidden when the model has no
     * folders and none are selected, since 0 equals 0.
     */
    private boolean shouldShowSelectAllButton() {
        return mPhotoSource != null &&
                !(mCreateAlbumContext.getSelectedFolders().size() == mPhotoSource.getModel().getFolderCount());
    }

    /**
     * Folder selection is offered only while creating, with no media picked and folders present in
     * the listing.
     */
    private boolean shouldDisplaySelectAlbumButton() {
        return mAlbumId == null && (mPhotoSource != null &&
                mCreateAlbumContext.getSelectedMedia().size() == 0 &&
                mPhotoSource.getModel().containsFolders());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateAlbumWithImagesSuccessEvent event) {
        // Ignores results when no add-media submit is in flight, and results for other albums, so
        // a single event reaches observers only once.
        if (!mIsLoading) {
            return;
        }
        if (StringUtils.safeCompareStrings(mAlbumId, event.getAlbumId())) {
            CreateAlbumState createAlbumState = new CreateAlbumState(CreateAlbumState.Action.ADD_MEDIA);
            createAlbumState.setAlbumId(event.getAlbumId());
            mCreateAlbumStateLiveData.setValue(createAlbumState);
            // The analytics event is sent only on success and uses the group id and added-media
            // count taken from the event.
            AnalyticsEventHelper.Companion.sendBulkMediaEvent(mJoyAnalytics,
                    "create",
                    "Album Creation - Photo selection",
                    event.getGroupId(),
                    event.getAddedMediaCount());
            mIsLoading = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateAlbumWithImagesFailedEvent event) {
        if (!mIsLoading) {
            return;
        }
        if (StringUtils.safeCompareStrings(mAlbumId, event.getAlbumId())) {
            CreateAlbumState createAlbumState = new CreateAlbumState(CreateAlbumState.Action.ADD_MEDIA);
            createAlbumState.setAlbumId(event.getAlbumId());
            createAlbumState.setHasErrors(true);
            // Both the flag and the message are set, so observers can branch on isHasErrors and
            // then show getError.
            createAlbumState.setError(event.getError());
            mCreateAlbumStateLiveData.setValue(createAlbumState);
            mIsLoading = false;
        }
    }

    public enum State {
        SELECTION,
        NORMAL,
    }

    /**
     * The result handed to the screen after a submit, a back press or an upload event. Action says
     * which flow ran, and the other fields are filled only by the flows that use them.
     */
    public static class CreateAlbumState {
        private String mAlbumId;
        Action mAction;
        /**
         * The constructor's error is kept apart from mError, which setError fills; getError
         * prefers this one.
         */
        String error;
        boolean mHasErrors;
        boolean mLoading;
        String mMessage;
        private String mError;
        private int mSelectedMediaCount;

        public CreateAlbumState(Action action) {
            mAction = action;
        }

        public CreateAlbumState(Action action, String error) {
            mAction = action;
            this.error = error;
        }

        public void setLoading(boolean loading) {
            mLoading = loading;
        }

        public void setError(String error) {
            mError = error;
        }

        public void setSelectedMediaCount(int selectedMediaCount) {
            mSelectedMediaCount = selectedMediaCount;
        }

        public int getSelectedMediaCount() {
            return mSelectedMediaCount;
        }

        public boolean isLoading() {
            return mLoading;
        }

        public String getMessage() {
            return mMessage;
        }

        public void setMessage(String message) {
            mMessage = message;
        }

        public Action getAction() {
            return mAction;
        }

        public void setAction(Action action) {
            mAction = action;
        }

        public String getError() {
            // With both set, the error passed to the constructor wins over one given to setError.
            return error != null ? error : mError;
        }

        public boolean isHasErrors() {
            return mHasErrors;
        }

        public void setHasErrors(boolean hasErrors) {
            mHasErrors = hasErrors;
        }

        public String getAlbumId() {
            return mAlbumId;
        }

        public void setAlbumId(String albumId) {
            mAlbumId = albumId;
        }

        public enum Action {
            ADD_MEDIA,
            CREATE_MEDIA,
            CREATE_BULK,
            ADD_BULK,
            CANCEL,
        }
    }

    /**
     * A non-static inner class, so each snapshot also keeps a reference to the model that built
     * it.
     */
    public class ViewState {
        CreateAlbumContext mCreateAlbumContext;
        State mState;
        String mButtonMessage;
        private String mFolderSubtitle;
        private boolean mSelectAlbumsVisible;
        private boolean mSelectAllButtonVisible;
        /**
         * Holds a drawable resource id, or -1 from getSubmitIcon when no icon should show.
         */
        private int mSubmitIcon;

        public ViewState(CreateAlbumContext createAlbumContext, State state) {
            mCreateAlbumContext = createAlbumContext;
            mState = state;
        }

        public CreateAlbumContext getCreateAlbumContext() {
            return mCreateAlbumContext;
        }

        public void setCreateAlbumContext(CreateAlbumContext createAlbumContext) {
            mCreateAlbumContext = createAlbumContext;
        }

        public State getState() {
            return mState;
        }

        public void setState(State state) {
            mState = state;
        }

        public String getButtonMessage() {
            return mButtonMessage;
        }

        public void setButtonMessage(String buttonMessage) {
            mButtonMessage = buttonMessage;
        }

        public boolean isSelectAlbumsVisible() {
            return mSelectAlbumsVisible;
        }

        public void setSelectAlbumsVisible(boolean selectAlbumsVisible) {
            mSelectAlbumsVisible = selectAlbumsVisible;
        }

        public void setSelectAllButtonVisible(boolean selectAllButtonVisible) {
            mSelectAllButtonVisible = selectAllButtonVisible;
        }

        public boolean isSelectAllButtonVisible() {
            return mSelectAllButtonVisible;
        }

        public void setFolderSubtitle(String folderSubtitle) {
            mFolderSubtitle = folderSubtitle;
        }

        public String getFolderSubtitle() {
            return mFolderSubtitle;
        }

        public void setSubmitIcon(int submitIcon) {
            mSubmitIcon = submitIcon;
        }

        public int getSubmitIconResId() {
            return mSubmitIcon;
        }

        @Override
        public String toString() {
            return "ViewState{" +
                    "mCreateAlbumContext=" + mCreateAlbumContext +
                    ", mState=" + mState +
                    ", mButtonMessage='" + mButtonMessage + '\'' +
                    ", mSelectAlbumsVisible=" + mSelectAlbumsVisible +
                    ", mSelectAllButtonVisible=" + mSelectAllButtonVisible +
                    ", mFolderSubtitle='" + mFolderSubtitle + '\'' +
                    ", mSubmitIcon=" + mSubmitIcon +
                    '}';
        }
    }

    /**
     * Supplies the component that the model's constructor needs, which the default no-argument
     * factory could not provide.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private final ApplicationComponent mApplicationComponent;

        public Factory(ApplicationComponent applicationComponent) {
            mApplicationComponent = applicationComponent;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not checked; any requested class gets a MediaSelectionVideoModel, so
            // the unchecked cast only holds when this class is requested.
            return (T) new MediaSelectionVideoModel(mApplicationComponent);
        }
    }
}
