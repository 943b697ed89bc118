/*
 * Collects a title and description for a new album and submits them with the media already chosen
 * in the shared creation context. Injection in onCreateView supplies the services, and the view
 * model comes from that context, so edits made here are visible to other screens holding the same
 * context. Listeners and the event-bus subscription exist only between onResume and onPause. A tap
 * on the bottom toolbar validates the model, locks the UI and asks the albums service to create
 * the album, and the result comes back as a success or failure event. On success the fragment
 * opens the main screen, then the new album, clears the creation context and finishes its
 * activity.
 */
package co.ixletro.joyapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.ixletro.analytics.AnalyticsEventHelper;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.AlbumNewActivity;
import co.ixletro.joyapp.activities.BaseActivity;
import co.ixletro.joyapp.activities.MainActivity;
import co.ixletro.joyapp.databinding.FragmentEditAlbumDetailsLayoutBinding;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.creation.CreationUtils;
import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.joyapp.utils.ToastUtils;
import co.ixletro.model.User;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.repository.Repository;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.events.album.CreateAlbumFailedEvent;
import co.ixletro.services.events.album.CreateAlbumSuccessEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;

import com.birbit.android.jobqueue.network.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment for adding an album name and description
 */
public class EditAlbumDetailsFragment extends BaseFragment {

    /**
     * Log tag, used when marking an album suggestion fails.
     */
    private static final String TAG = EditAlbumDetailsFragment.class.getSimpleName();

    @Inject
    Repository mRepository;
    @Inject
    AlbumsService mAlbumsService;
    @Inject
    EventBus mEventBus;
    @Inject
    CreateAlbumContext mCreateAlbumContext;
    @Inject
    MediaProvidersController mMediaProvidersController;
    @Inject
    NetworkUtil mNetworkUtil;
    @Inject
    ApplicationModel mApplicationModel;
    @Inject
    FirstMileService mFirstMileService;

    /**
     * Assigned in onCreateView, so it is null before the view exists.
     */
    FragmentEditAlbumDetailsLayoutBinding mBinding;
    /**
     * Creation view model held by the shared context; it is bound into the layout, so the title
     * and description inputs write into it.
     */
    CreateAlbumViewModel mModel;

    private User mUserModel;

    /**
     * Stores the current name and description in the argument bundle under two fixed string keys.
     */
    public static EditAlbumDetailsFragment createInstance(String currentName, String currentDescription) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ALBUM_TITLE", currentName);
        bundle.putString("EXTRA_ALBUM_DESCRIPTION", currentDescription);
        EditAlbumDetailsFragment instance = new EditAlbumDetailsFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated before injection, so nothing here may touch injected fields yet.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_album_details_layout, container, false);
        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        // Depends on the injection in the previous line; reading the context before it would throw
        // NullPointerException.
        mModel = mCreateAlbumContext.getCreateAlbumViewModel();
        mBinding.setViewModel(mModel);
        mBinding.bottomToolbar.setMessage(getString(R.string.create_album_label));
        // Both inputs accept multi-line text with sentence capitalisation.
        mBinding.editAlbumTitle.setInputType(
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mBinding.editAlbumDescription.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // A sticky event holds the last posted logged-in state; if none has been posted this
        // returns null and the user field stays null.
        LoggedInState event = mEventBus.getStickyEvent(LoggedInState.class);
        if (event != null) {
            mUserModel = event.getUser();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        // Unregistering before super means success or failure events posted while the fragment is
        // paused are not delivered to it.
        mEventBus.unregister(this);
        unregisterListeners();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration pairs with the unregister in onPause, so each resume subscribes exactly
        // once.
        mEventBus.register(this);
        registerListeners();
    }

    private void registerListeners() {
        // A valid model starts creation; an invalid model with an empty title shows a dialog; an
        // invalid model with a title does nothing on tap.
        mBinding.bottomToolbar.setOnClickListener(v -> {
            if (mModel.isValid) {
                createAlbumFromModel();
            } else {
                if (TextUtils.isEmpty(mModel.albumTitle)) {
                    // Show a dialog that title is missing
                    JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title_no_album_title,
                            getString(R.string.dialog_message_add_album_title));
                }
            }
        });
        // Only title edits trigger revalidation; description edits do not re-run validateModel.
        mBinding.editAlbumTitle.addTextChangedListener(mTitleChangedListener);
        mBinding.close.setOnClickListener(v-> getActivity().finish());
    }

    private void unregisterListeners() {
        mBinding.bottomToolbar.setOnClickListener(null);
        mBinding.editAlbumTitle.removeTextChangedListener(mTitleChangedListener);
    }

    /**
     * After each title change, validateModel recomputes isValid, which the toolbar click handler
     * reads.
     */
    private TextWatcher mTitleChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mModel.validateModel();
        }
    };

    private void createAlbumFromModel() {
        // Makes a call with a missing or invalid model a no-op, independent of the click handler's
        // own check.
        if (mModel == null || !mModel.isValid) {
            return;
        }
        hideKeyboard();
        // Locks the whole activity UI and shows the toolbar spinner until a success or failure
        // event unlocks it.
        showBottomLoading(true);
        // The album is built from the model's title and description and the context's group id;
        // the remaining arguments are null, apart from an empty string in the third position.
        AlbumFirestore albumFirestore = new AlbumFirestore(null, null,
                "",
                mModel.albumTitle,
                mModel.description,
                mCreateAlbumContext.getGroupId(),
                null, null);
        // The selected media and each media provider's access token are turned into upload models;
        // the call returns nothing, and the outcome arrives later as an event.
        HashSet<GalleryItemMedia> medias =  mCreateAlbumContext.getSelectedMedia();
        mAlbumsService.createAlbumWithImages( albumFirestore,
                CreationUtils.extractUploadModels(medias, mMediaProvidersController.getAccessTokenMap()));
        // The first creation is recorded as soon as the request is sent, before the success event
        // is known.
        mFirstMileService.markFirstAlbumCreation();
    }

    /**
     * Returns the source type of whichever media the HashSet yields first, which is not a defined
     * order, or null when no media is selected.
     */
    private PhotoSource.SourceType getSourceType(){
        HashSet<GalleryItemMedia> mediaList = mCreateAlbumContext.getSelectedMedia();
        for (GalleryItemMedia media : mediaList) {
            return media.getSourceType();
        }
        return  null;
    }

    /**
     * The cast requires the host activity to extend BaseActivity; any other host throws
     * ClassCastException.
     */
    private void showBottomLoading(boolean show) {
        if (show) {
            ((BaseActivity) getActivity()).setUIEnabled(false);
            mBinding.bottomToolbar.showLoading();
        } else {
            ((BaseActivity) getActivity()).setUIEnabled(true);
            mBinding.bottomToolbar.hideLoading();
        }
    }

    /**
     * Callback for album creation
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateAlbumSuccessEvent event) {
        // The UI is unlocked, but the toolbar stays disabled so this screen cannot start a second
        // creation.
        showBottomLoading(false);
        mBinding.bottomToolbar.setEnabled(false);

        mModel.createdAlbumId = event.getAlbum().getId();
        // Suggestions are only touched when the album came from a suggestion.
        if (mModel.isSuggestion) {
            // Mark album suggestion as not advertisable
            final Context appContext = getContext().getApplicationContext();
            // Any exception from the DAO is caught inside the callable, which then emits false
            // instead of an error, so the bare subscribe() never receives an error; the Boolean
            // result is ignored.
            Observable.fromCallable(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    try {
                        CacheFactory.createDatabase(appContext).cachedAlbumSuggestionDao()
                                .setSuggestionAsNotAdvertisable(mModel.suggestionId);
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to mark album suggestion as non-advertisable");
                        return false;
                    }
                    return true;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }

        // Reports the creation with the album id, group id and the count of media added, all taken
        // from the event.
        AnalyticsEventHelper.Companion.sendAlbumEvent(mJoyAnalytics,
                "create",
                "Album Creation - Photo selection",
                event.getAlbum().getId(),event.getAlbum().getGroupId(),
                event.getAddedMediaCount());
        // Main is started first with CLEAR_TOP and SINGLE_TOP, which reuses an existing main
        // instance and clears activities above it; the album screen then opens on top.
        startMainActivity();
        startAlbumActivity(mModel.createdAlbumId);
        // The context is cleared only after its data is no longer needed, and the host activity is
        // then closed.
        mCreateAlbumContext.clearContext();
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateAlbumFailedEvent event) {
        // The UI is unlocked and the toolbar stays enabled, so the user can tap again to retry.
        showBottomLoading(false);
        ToastUtils.showErrorToast(getActivity(), getString(R.string.something_went_wrong));
    }

    private void startAlbumActivity(String albumId) {
        Intent intent = new Intent(getActivity(), AlbumNewActivity.class);
        intent.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, albumId);
        // The group id comes from the application model's current group, not from the created
        // album.
        intent.putExtra(AlbumNewActivity.EXTRA_GROUP_ID,mApplicationModel.getCurrentGroup().getId());
        startActivity(intent);
    }
    private void startMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

    }
}
