/*
 * Shows the upload queue as a list of album section headers, local upload rows and third-party
 * album and import rows, all fed by UploadsQueueViewModel LiveData. A full report from the view
 * model is turned into adapter rows. Single and batch state changes are instead applied to a copy
 * of the adapter's current rows, pruned of empty headers and handed back through onNewData. After
 * failures or deletions the rows are turned back into UploadQueueItem values so the view model can
 * work out the bottom button state, which the fragment then draws and whose clicks it sends back
 * to the view model. Injection runs in onCreateView, before onActivityCreated builds the view
 * models, and listeners plus the event bus are active only between onResume and onPause.
 */
package co.ixletro.joyapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.LoginActivity;
import co.ixletro.joyapp.adapters.UploadsListAdapter;
import co.ixletro.joyapp.databinding.FragmentUploadQueueBinding;
import co.ixletro.joyapp.fragments.viewmodels.MenuItem;
import co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig;
import co.ixletro.joyapp.fragments.viewmodels.upload.ThirdPartyAlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadQueueAlbumSection;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadQueueBottomButtonState;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadQueueItem;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadsQueueViewModel;
import co.ixletro.joyapp.views.SnappingLinearLayoutManager;
import co.ixletro.model.Upload;
import co.ixletro.model.User;
import co.ixletro.services.UserService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.joyapp.fragments.viewmodels.upload.CustomHashCode;
import co.ixletro.services.album_creation.model.ThirdPartyAlbum;
import co.ixletro.services.upload.UploadStateModel;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadQueueFragment extends ViewLifecycleFragment {

    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------

    private static final String TAG = "UploadQueueFragment";
    /**
     * Argument key written by newInstance and read in onCreate; the album id it carries drives a
     * single scroll after the first report.
     */
    private static final String ARG_ALBUM_ID = "ARG_ALBUM_ID";
    /**
     * Menu item ids matched in handleSelectedOption; only the cancel-uploads id has a case there,
     * so choosing the plain cancel entry changes nothing.
     */
    private static final String ITEM_ID_CANCEL_UPLOADS = "1";
    private static final String ITEM_ID_CANCEL = "2";

    // ------------------------------------------------------------------------
    // Member Variables
    // ------------------------------------------------------------------------

    /**
     * Data binding for this view
     */
    FragmentUploadQueueBinding mBinding;

    /**
     * Application event bus.
     */
    @Inject
    EventBus mBus;

    /**
     * User service.
     */
    @Inject
    UserService mUserService;

    /**
     * Logged-in user, set from the received LoggedInState.
     */
    User mUserModel;

    /**
     * Options of the album cancel confirmation popup.
     */
    private List<MenuItem> mPopupMenuOptions;

    /**
     * UploadQueue View Model.
     */
    private UploadsQueueViewModel mUploadQueueViewModel;

    /**
     * Upload View Model factory for local/third party upload view models.
     */
    private UploadViewModel.Factory mUploadViewModelFactory;

    /**
     * Upload List Adapter displaying the upload queue.
     */
    private UploadsListAdapter mAdapter;

    /**
     * Optional field if the view was requested for a specific album.
     */
    private String mAlbumId;

    // ------------------------------------------------------------------------
    // Lifecycle methods
    // ------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance; mAlbumId then stays
        // null and no scroll happens.
        if (getArguments() != null) {
            mAlbumId = getArguments().getString(ARG_ALBUM_ID);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both factories take the application component, so this needs the fragment attached to a
        // JoyApplication-hosted activity.
        mUploadViewModelFactory = new UploadViewModel.Factory(
                ((JoyApplication) getActivity().getApplication()).getApplicationComponent()
        );
        // ViewModelProviders.of(this, ...) scopes the view model to this fragment, so the same
        // instance is returned again while the fragment is retained.
        mUploadQueueViewModel = ViewModelProviders
                .of(this, new UploadsQueueViewModel.Factory(((JoyApplication) getActivity().getApplication())
                        .getApplicationComponent()))
                .get(UploadsQueueViewModel.class);
        // Each full report replaces every row; the requested album is scrolled to once and
        // mAlbumId is cleared so later reports leave the scroll position alone.
        mUploadQueueViewModel.getUploadStateReportLiveData().observe(getViewLifeCycleOwner(), uploadsToDisplay -> {
            updateUploadList(uploadsToDisplay);
            if (!TextUtils.isEmpty(mAlbumId)) {
                scrollToAlbum(mAlbumId);
                mAlbumId = null;
            }
        });
        // A single upload state change patches or removes only the matching row.
        mUploadQueueViewModel.getUploadStateModelLiveData().observe(getViewLifeCycleOwner(), this::updateUpload);
        // The button state is recomputed after every batch, on top of the refresh updateUploads
        // already does when an upload failed or was deleted.
        mUploadQueueViewModel.getUploadBatchChangeLiveData().observe(getViewLifeCycleOwner(), uploads -> {
            updateUploads(uploads);
            refreshBottomButtonStateIfNeeded();
        });
        // Each new state redraws the toolbar and re-enables it after a click disabled it.
        mUploadQueueViewModel.getUploadQueueBottomButtonState().observe(getViewLifeCycleOwner(), this::updateBottomButtonState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((JoyApplication) getActivity().getApplication())
                .getApplicationComponent()
                .inject(this);
        // Inject runs first so mBus and mUserService are set before onResume uses the bus; setup
        // needs mBinding, so it must follow the inflate.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_queue, container, false);
        setup();
        return mBinding.getRoot();
    }

    private void setup() {
        // Vertical, non-reversed list, so adapter index 0 is the top row and scrollToAlbum
        // positions map directly.
        mBinding.recyclerView.setLayoutManager(new SnappingLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new UploadsListAdapter(getContext());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mUploadQueueViewModel is created in onActivityCreated, which runs before onStart, so it
        // is set by this point.
        mUploadQueueViewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Empties the adapter while the fragment is stopped; rows come back only when LiveData
        // delivers a new report.
        notifyAdapterChange(new ArrayList<>());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter listener and the bus subscription are paired with the removals in onPause,
        // so events only arrive while the fragment is resumed.
        registerListeners();
        mBus.register(this);
    }

    @Override
    public void onPause() {
        // Unsubscribes before super.onPause so no bus event reaches a paused fragment.
        unregisterListeners();
        mBus.unregister(this);
        super.onPause();
    }

    private void registerListeners() {
        // Set anew on each resume, replacing any listener left from an earlier one.
        mAdapter.setItemActionListener(new UploadsListAdapter.ItemActionListener() {
            @Override
            public void onCancelAlbumPressed(UploadQueueAlbumSection uploadQueueAlbumSection) {
                openCancelConfirmation(uploadQueueAlbumSection);
            }

            @Override
            public void onButtonRetryUploadPressed(UploadViewModel model) {
                retryUpload(model);
            }

            @Override
            public void onButtonCancelUploadPressed(UploadViewModel model) {
                cancelUpload(model);
            }

            @Override
            public void onButtonRetryAlbumImportPressed(ThirdPartyAlbumViewModel thirdPartyAlbumViewModel) {
                // Third-party album retry and cancel pass the ThirdPartyAlbum straight to the view
                // model, with no local bookkeeping.
                mUploadQueueViewModel.retryAlbumImport(thirdPartyAlbumViewModel.getAlbum());
            }

            @Override
            public void onButtonCancelAlbumImportPressed(ThirdPartyAlbumViewModel thirdPartyAlbumViewModel) {
                mUploadQueueViewModel.cancelAlbumImport(thirdPartyAlbumViewModel.getAlbum());
            }
        });
        mBinding.bottomToolbar.setOnClickListener(view -> {
            // A null value means no button state has arrived yet, so the click is ignored and the
            // toolbar stays enabled.
            if (mUploadQueueViewModel.getUploadQueueBottomButtonState().getValue() == null) return;
            switch (mUploadQueueViewModel.getUploadQueueBottomButtonState().getValue()) {
                case HIDE:
                    break;
                case DISPLAY_RESUME_ALL_ACTION:
                    // Resume-all allows metered-connection uploads; wait-for-wifi reverses this
                    // with false.
                    mUploadQueueViewModel.setUploadOnMeteredConnectionAllowed(true);
                    break;
                case DISPLAY_RETRY_ACTION:
                    // Retry sends the ids of all ITEM rows currently shown, whatever their state.
                    mUploadQueueViewModel.retryUploads(getUploadIdsFromAdapter());
                    break;
                case DISPLAY_WAIT_FOR_WIFI_ACTION:
                    mUploadQueueViewModel.setUploadOnMeteredConnectionAllowed(false);
                    break;
                case DISPLAY_CLEAR_ALL_ACTION:
                    mUploadQueueViewModel.cancelAllFailedImports();
                    break;
            }
            // Disable the bottom button; the next bottom button state update
            // re-enables it again.
            mBinding.bottomToolbar.setEnabled(false);
        });
    }

    /**
     * Local uploads are cancelled by their Upload object; any other type is cancelled as a media
     * import keyed by album id and upload id.
     */
    private void cancelUpload(UploadViewModel model) {
        if (model.getType() == UploadViewModel.Type.LOCAL) {
            mUploadQueueViewModel.cancelUpload(model.getUpload());
        } else {
            mUploadQueueViewModel.cancelMediaImport(model.getUpload().getAlbumId(), model.getUploadId());
        }
    }

    private void retryUpload(UploadViewModel model) {
        // Only LOCAL uploads are retried here; for any other type the retry press does nothing.
        if (model.getType() == UploadViewModel.Type.LOCAL) {
            mUploadQueueViewModel.retryUpload(model.getUpload());
        }
    }

    private void unregisterListeners() {
    }

    /**
     * Get list of uploads IDs currently in adapter.
     */
    private List<String> getUploadIdsFromAdapter() {
        // Capacity is the full row count, headers included, so it is an upper bound on the ids
        // collected.
        List<String> uploads = new ArrayList<>(mAdapter.getItemCount());
        for (UploadsListAdapter.DisplayableItem item : mAdapter.getItemList()) {
            // Only ITEM rows count, so THIRD_PARTY_UNSUPPORTED uploads are never part of a
            // retry-all.
            if (item.getType() == UploadsListAdapter.DisplayableItem.Type.ITEM) {
                uploads.add(((UploadViewModel) item.getData()).getUpload().getUploadId());
            }
        }
        return uploads;
    }

    /**
     * Get list of upload state models currently in adapter.
     */
    private List<UploadQueueItem> getUploadStateModelsFromAdapter() {
        // Reverses updateUploadList row by row in adapter order: view models give back their
        // UploadStateModel or ThirdPartyAlbum, and section data is passed through unchanged.
        List<UploadQueueItem> uploads = new ArrayList<>(mAdapter.getItemCount());
        for (UploadsListAdapter.DisplayableItem item : mAdapter.getItemList()) {
            switch (item.getType()) {
                case SECTION_HEADER:
                    uploads.add(new UploadQueueItem(
                            UploadQueueItem.Type.SECTION_HEADER,
                            (UploadQueueAlbumSection) item.getData()
                    ));
                    break;
                case ITEM:
                    uploads.add(new UploadQueueItem(
                            UploadQueueItem.Type.ITEM,
                            ((UploadViewModel) item.getData()).getUploadStateModel()
                    ));
                    break;
                case THIRD_PARTY_ALBUM_SECTION:
                    uploads.add(new UploadQueueItem(
                            UploadQueueItem.Type.THIRD_PARTY_ALBUM_SECTION,
                            (UploadQueueAlbumSection) item.getData()
                    ));
                    break;
                case THIRD_PARTY_ALBUM:
                    uploads.add(new UploadQueueItem(
                            UploadQueueItem.Type.THIRD_PARTY_ALBUM,
                            ((ThirdPartyAlbumViewModel) item.getData()).getAlbum()
                    ));
                    break;
                case THIRD_PARTY_UNSUPPORTED:
                    uploads.add(new UploadQueueItem(
                            UploadQueueItem.Type.THIRD_PARTY_UNSUPPORTED,
                            ((UploadViewModel) item.getData()).getUploadStateModel()
                    ));
                    break;
            }
        }
        return uploads;
    }

    /**
     * Converts a report into adapter rows.
     */
    private void updateUploadList(List<UploadQueueItem> uploads) {
        // Each report item becomes one row of the matching type, in report order; ITEM data goes
        // through createLocal, THIRD_PARTY_UNSUPPORTED data through createThirdParty, and section
        // data is cast to CustomHashCode.
        List<UploadsListAdapter.DisplayableItem> uploadsToDisplay = new ArrayList<>();
        Stream.of(uploads).forEach(item -> {
            switch (item.getType()) {
                case SECTION_HEADER:
                    uploadsToDisplay.add(new UploadsListAdapter.DisplayableItem(
                            UploadsListAdapter.DisplayableItem.Type.SECTION_HEADER,
                            (CustomHashCode) item.getData()
                    ));
                    break;
                case ITEM:
                    uploadsToDisplay.add(new UploadsListAdapter.DisplayableItem(
                            UploadsListAdapter.DisplayableItem.Type.ITEM,
                            mUploadViewModelFactory.createLocal((UploadStateModel) item.getData())
                    ));
                    break;
                case THIRD_PARTY_ALBUM_SECTION:
                    uploadsToDisplay.add(new UploadsListAdapter.DisplayableItem(
                            UploadsListAdapter.DisplayableItem.Type.THIRD_PARTY_ALBUM_SECTION,
                            (CustomHashCode) item.getData()
                    ));
                    break;
                case THIRD_PARTY_ALBUM:
                    uploadsToDisplay.add(new UploadsListAdapter.DisplayableItem(
                            UploadsListAdapter.DisplayableItem.Type.THIRD_PARTY_ALBUM,
                            new ThirdPartyAlbumViewModel((ThirdPartyAlbum) item.getData())
                    ));
                    break;
                case THIRD_PARTY_UNSUPPORTED:
                    uploadsToDisplay.add(new UploadsListAdapter.DisplayableItem(
                            UploadsListAdapter.DisplayableItem.Type.THIRD_PARTY_UNSUPPORTED,
                            mUploadViewModelFactory.createThirdParty((UploadStateModel) item.getData())
                    ));
                    break;
            }
        });
        Log.e(TAG, "updateUploadList:" + uploadsToDisplay.size());
        notifyAdapterChange(uploadsToDisplay);
    }

    private void updateUpload(UploadStateModel uploadStateModel) {
        // Copy of the current list
        List<UploadsListAdapter.DisplayableItem> tempList = new ArrayList<>(mAdapter.getItemList());

        // Only ITEM rows are searched by upload id; an upload with no such row yields null and
        // leaves the list untouched.
        Pair<Integer, UploadViewModel> indexedUpload = findUploadInList(tempList, uploadStateModel.getUpload());
        if (indexedUpload != null) {
            if (uploadStateModel.getState() == UploadStateModel.State.DELETED) {
                removeUpload(tempList, indexedUpload);
            } else {
                // Mutates the shared view model in place, then pushes the copied list so the
                // adapter gets the change.
                indexedUpload.second.setUploadStateModel(uploadStateModel);
                notifyAdapterChange(tempList);
            }
        }

        // The button state is refreshed on DELETED or FAILED even when no row matched, since the
        // queue's failure set may still have changed.
        if (uploadStateModel.getState() == UploadStateModel.State.DELETED ||
                uploadStateModel.getState() == UploadStateModel.State.FAILED) {
            refreshBottomButtonStateIfNeeded();
        }
    }

    private void refreshBottomButtonStateIfNeeded() {
        // An empty adapter gives an empty item list rather than running the conversion.
        List<UploadQueueItem> items = (mAdapter.getItemList().size() == 0)
                ? new ArrayList<>()
                : getUploadStateModelsFromAdapter();
        mUploadQueueViewModel.updateBottomButtonState(items);
    }

    /**
     * Applies a whole batch to one copy and notifies the adapter once at the end instead of once
     * per upload.
     */
    private void updateUploads(final List<UploadStateModel> uploadStateModels) {
        List<UploadsListAdapter.DisplayableItem> tempList = new ArrayList<>(mAdapter.getItemList());
        boolean isAnyUploadFailed = false;
        for (UploadStateModel uploadStateModel : uploadStateModels) {
            // Lookups run on the already-edited copy, so each index stays correct after earlier
            // removals in the same batch.
            Pair<Integer, UploadViewModel> indexedUpload = findUploadInList(tempList, uploadStateModel.getUpload());
            if (indexedUpload != null) {
                if (uploadStateModel.getState() == UploadStateModel.State.DELETED) {
                    removeItemAtIndex(tempList, indexedUpload.first);
                    // Deletions also set the flag, so the button state is recomputed after either
                    // a deletion or a failure.
                    isAnyUploadFailed = true;
                } else if (uploadStateModel.getState() == UploadStateModel.State.FAILED) {
                    indexedUpload.second.setUploadStateModel(uploadStateModel);
                    isAnyUploadFailed = true;
                } else {
                    indexedUpload.second.setUploadStateModel(uploadStateModel);
                }
            }
        }
        // Headers are pruned once, after all removals, so a section emptied by several deletions
        // is handled in one pass.
        cleanEmptyHeaders(tempList);
        notifyAdapterChange(tempList);
        if (isAnyUploadFailed) {
            refreshBottomButtonStateIfNeeded();
        }
    }

    private void updateBottomButtonState(UploadQueueBottomButtonState bottomButtonState) {
        // Re-enables the toolbar that the click handler disabled, whatever the new state is.
        mBinding.bottomToolbar.setEnabled(true);
        switch (bottomButtonState) {
            case HIDE:
                mBinding.bottomToolbar.setVisibility(View.GONE);
                break;
            case DISPLAY_RESUME_ALL_ACTION:
                mBinding.bottomToolbar.setVisibility(View.VISIBLE);
                mBinding.bottomToolbar.setMessage(getString(R.string.resume_uploading_label));
                mBinding.bottomToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey8));
                break;
            case DISPLAY_RETRY_ACTION:
                mBinding.bottomToolbar.setVisibility(View.VISIBLE);
                mBinding.bottomToolbar.setMessage(getString(R.string.retry_all_label));
                mBinding.bottomToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.balloonYellow));
                break;
            case DISPLAY_WAIT_FOR_WIFI_ACTION:
                mBinding.bottomToolbar.setVisibility(View.VISIBLE);
                mBinding.bottomToolbar.setMessage(getString(R.string.wait_for_wifi_label));
                mBinding.bottomToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.balloonYellow));
                break;
            case DISPLAY_CLEAR_ALL_ACTION:
                mBinding.bottomToolbar.setVisibility(View.VISIBLE);
                mBinding.bottomToolbar.setMessage(getString(R.string.clear_all_label));
                mBinding.bottomToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.balloonYellow));
                break;
        }
        // Set padding
        int paddingBottom = (bottomButtonState != UploadQueueBottomButtonState.HIDE)
                ? getResources().getDimensionPixelSize(R.dimen.content_bottom_padding_for_toolbar)
                : 0;
        // Adds bottom padding only while the toolbar is visible so the last row is not covered;
        // the other three paddings are kept.
        mBinding.recyclerView.setPadding(
                mBinding.recyclerView.getPaddingLeft(),
                mBinding.recyclerView.getPaddingTop(),
                mBinding.recyclerView.getPaddingRight(),
                paddingBottom
        );
    }

    private void openCancelConfirmation(UploadQueueAlbumSection uploadQueueAlbumSection) {
        // The two options are built once on first use and reused for every later popup:
        // cancel-uploads in red, then a plain cancel.
        if (mPopupMenuOptions == null) {
            mPopupMenuOptions = new ArrayList<>(2);
            mPopupMenuOptions.add(new MenuItem(ITEM_ID_CANCEL_UPLOADS, getString(R.string.menu_cancel_uploads), R.color.joyRed));
            mPopupMenuOptions.add(new MenuItem(ITEM_ID_CANCEL, getString(R.string.menu_item_cancel)));
        }
        final BottomMenuDialogFragment dialog = BottomMenuDialogFragment.newInstance(
                new PopupDialogConfig().setMenuItems(mPopupMenuOptions).setGravity(Gravity.BOTTOM).setShowArrow(false)
        );
        // The listener is set after show; the result is handled only when exactly one entry is
        // checked, and with none checked nothing happens.
        dialog.show(getFragmentManager(), "#DialogFragment#Popup");
        dialog.setOnResultListener(result -> Stream.of(result)
                .filter(entry -> entry.checked) // only the checked option
                .findSingle()
                .ifPresent(item -> handleSelectedOption(uploadQueueAlbumSection, item)));
    }

    /**
     * Scans top-down and scrolls to the first SECTION_HEADER whose album id matches; third-party
     * sections never match, and with no match the position is unchanged.
     */
    private void scrollToAlbum(String albumId) {
        int itemCount = mAdapter.getItemList().size();
        for (int i = 0; i < itemCount; i++) {
            UploadsListAdapter.DisplayableItem displayableItem = mAdapter.getItemList().get(i);
            if (displayableItem.getType() == UploadsListAdapter.DisplayableItem.Type.SECTION_HEADER &&
                    StringUtils.safeCompareStrings(
                            ((UploadQueueAlbumSection) displayableItem.getData()).getAlbum().getId(), albumId)) {
                mBinding.recyclerView.scrollToPosition(i);
                return;
            }
        }
    }

    /**
     * Returns the index and view model of the first ITEM row with the same upload id, or null.
     * After next() has returned the third row, previousIndex() is 2, which is that row's index.
     */
    private Pair<Integer, UploadViewModel> findUploadInList(List<UploadsListAdapter.DisplayableItem> tempList, Upload upload) {
        ListIterator<UploadsListAdapter.DisplayableItem> iterator = tempList.listIterator();
        while (iterator.hasNext()) {
            UploadsListAdapter.DisplayableItem displayableItem = iterator.next();
            if (displayableItem.getType() == UploadsListAdapter.DisplayableItem.Type.ITEM &&
                    StringUtils.safeCompareStrings(((UploadViewModel) displayableItem.getData()).getUploadId(), upload.getUploadId())) {
                return new Pair<>(iterator.previousIndex(), (UploadViewModel) displayableItem.getData());
            }
        }
        return null;
    }

    /**
     * Section type decides the cancel: LOCAL cancels the album's uploads, THIRD_PARTY_ALBUM
     * cancels its media imports, and THIRD_PARTY_HEADER cancels all failed imports.
     */
    private void handleSelectedOption(UploadQueueAlbumSection uploadQueueAlbumSection, MenuItem item) {
        String action = item.getId();
        switch (action) {
            case ITEM_ID_CANCEL_UPLOADS:
                switch (uploadQueueAlbumSection.getType()) {
                    case LOCAL:
                        mUploadQueueViewModel.cancelUploads(uploadQueueAlbumSection.getAlbum().getId());
                        break;
                    case THIRD_PARTY_ALBUM:
                        mUploadQueueViewModel.cancelMediaImports(uploadQueueAlbumSection.getAlbum().getId());
                        break;
                    case THIRD_PARTY_HEADER:
                        mUploadQueueViewModel.cancelAllFailedImports();
                        break;
                }
                break;
        }
    }

    // ------------------------------------------------------------------------
    // Static factory method
    // ------------------------------------------------------------------------

    public static UploadQueueFragment newInstance(String albumId) {
        // The album id is stored even when null; onCreate reads it back under the same key.
        UploadQueueFragment fragment = new UploadQueueFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ALBUM_ID, albumId);
        fragment.setArguments(args);
        return fragment;
    }

    // ------------------------------------------------------------------------
    // View Updaters
    // ------------------------------------------------------------------------

    private void removeUpload(List<UploadsListAdapter.DisplayableItem> tempList, Pair<Integer, UploadViewModel> indexedUpload) {
        Log.d(TAG, "removeUpload: " + indexedUpload.second.getTitle());
        Log.d(TAG, "removeUpload: tempList.size() = " + tempList.size());
        // Removal happens before header cleanup so a header left with no rows is caught in the
        // same call.
        removeItemAtIndex(tempList, indexedUpload.first);
        cleanEmptyHeaders(tempList);
        notifyAdapterChange(tempList);
        Log.d(TAG, "removeUpload: tempList.size() = " + tempList.size());
    }

    /**
     * Every list change goes through here, so the adapter always receives a whole list instead of
     * single-row notifications.
     */
    private void notifyAdapterChange(List<UploadsListAdapter.DisplayableItem> newList) {
        mAdapter.onNewData(newList);
    }

    private void removeItemAtIndex(List<UploadsListAdapter.DisplayableItem> tempList, int index) {
        tempList.remove(index);
    }

    private void cleanEmptyHeaders(List<UploadsListAdapter.DisplayableItem> tempList) {
        // A single remaining row is cleared whatever its type, e.g. deleting the last upload of
        // the only album leaves [header], which becomes empty.
        if (tempList.size() == 1) {
            tempList.clear();
            return;
        }

        // Remove double headers
        int size = tempList.size();
        // Finds the first pair of adjacent SECTION_HEADER rows and drops the earlier, empty one,
        // then stops: [H1, H2, item] becomes [H2, item].
        for (int i = 0; i < size; i++) {
            UploadsListAdapter.DisplayableItem displayableItem = tempList.get(i);
            if (i > 0) {
                UploadsListAdapter.DisplayableItem displayableItemPrevious = tempList.get(i - 1);
                if (displayableItemPrevious.getType() == UploadsListAdapter.DisplayableItem.Type.SECTION_HEADER &&
                        displayableItem.getType() == UploadsListAdapter.DisplayableItem.Type.SECTION_HEADER) {
                    tempList.remove(i - 1);
                    break;
                }
            }
        }

        // Remove header if last in list
        if (tempList.size() > 0) {
            // A trailing SECTION_HEADER has no rows under it: [H1, item, H2] becomes [H1, item].
            if (tempList.get(tempList.size() - 1).getType() == UploadsListAdapter.DisplayableItem.Type.SECTION_HEADER) {
                tempList.remove(tempList.size() - 1); // remove last
            }
        }
    }

    // ------------------------------------------------------------------------
    // Event Handlers
    // ------------------------------------------------------------------------
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState event) {
        // As a sticky main-thread subscriber, this receives the last posted LoggedInState as soon
        // as onResume registers. Logged out opens LoginActivity and finishes the host activity;
        // otherwise the user is stored.
        if (!event.isLoggedIn()) {
            Log.d(TAG, "LoggedInState - logged out");
            // User logged out
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            Log.d(TAG, "LoggedInState received with User=" + event.getUser().getId());
            mUserModel = event.getUser();
        }
    }
}
