/*
 * Runs the screen where the user picks photos from a local gallery folder, a suggestion or a
 * connected third-party service, and then submits them to a new or existing album. onCreate
 * attaches a PhotoPickerFragment and observes two LiveData streams from MediaSelectionVideoModel:
 * view state goes to setState and submit results go to onSubmitResult. On resume, storage
 * permission is requested through the generated dispatcher, and a background job loads local
 * folders; the result arrives as a FetchSourceFoldersSuccessEvent, which picks the first source.
 * changeSource is the single path for switching folders and sends unconnected services to their
 * connection screen first. mSelectedFolder and mPreviuouslySelectedFolder are shared by every path
 * that switches or reverts the source.
 */
package co.ixletro.joyapp.activities;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ActivityCreateAlbumBinding;
import co.ixletro.joyapp.fragments.MediaProviderListFragment;
import co.ixletro.joyapp.fragments.PhotoPickerFragment;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.fragments.controllers.MediaSelectionVideoModel;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.joyapp.utils.ToastUtils;
import co.ixletro.model.User;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryModel;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.events.BaseEvent;
import co.ixletro.services.events.album.CreateAlbumSuccessEvent;
import co.ixletro.services.events.photosources.FetchSourceFoldersSuccessEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.photosources.FetchRootFoldersFromLocalGalleryJob;
import co.ixletro.services.tooltips.model.TooltipModel;
import co.ixletro.utils.CollectionUtils;
import co.ixletro.utils.StringUtils;
import co.ixletro.views.JoyIndeterminateProgressDialog;

import com.daasuu.bl.ArrowDirection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher annotation generates CreateAlbumActivityPermissionsDispatcher, which
 * wraps fetchMediaStoreFolders in a READ_EXTERNAL_STORAGE check and routes permission results back
 * to it.
 */
@RuntimePermissions
public class CreateAlbumActivity extends BaseActivity implements PhotoPickerFragment.DataChangeListener, MediaProvidersController.LoginStateListener {
    /**
     * Milliseconds for one half-turn of the dropdown arrow, passed to ObjectAnimator.setDuration.
     */
    public static final int DROPDOWN_ANIMATION_DURATION = 260;
    /**
     * When this extra is present, onCreate hands the album id to the view model so that submission
     * targets that album.
     */
    public static final String ARG_ALBUM_ID = "ALBUM_ID";
    public static final String ARG_GROUP_ID = "GROUP_ID";
    /**
     * Carries a Parcels-wrapped SourceFolder that onCreate uses as the initial selection on a
     * fresh start.
     */
    public static final String ARG_INSTANT_ALBUM = "INSTANT_ALBUM";
    public static final String CREATED_ALBUM_ID = "created_album_id";
    public static final String OPEN_SHARING_OPTIONS = "open_sharing_options";
    private static final String TAG = CreateAlbumActivity.class.getSimpleName();
    private static final boolean ALWAYS_CREATE_NEW_FOLDER = false;
    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreate, for the fetched folder
     * list and the current and previous selections.
     */
    private static final String SOURCE_OPTIONS_KEY = "photo#sources";
    private static final String SELECTED_SOURCE_KEY = "selected#source";
    private static final String PREVIOUSLY_SELECTED_SOURCE_KEY = "previously_selected#source";
    private ActivityCreateAlbumBinding mBinding;
    /**
     * The arrow's current rotation in degrees; startDropdownArrowAnimation keeps it at 0 or 180.
     */
    private int mRotationAngle = 0;
    @Inject
    AlbumsService mAlbumsService;
    @Inject
    DBJobManager mDBJobManager;
    @Inject
    FirstMileService mFirstMileService;

    @Inject
    DevicePreferencesService mDevicePreferencesService;

    @Inject
    MediaProvidersController mMediaProvidersController;

    @Inject
    CreateAlbumContext mCreateAlbumContext;

    @Inject
    ApplicationModel mApplicationModel;

    /**
     * Found by tag after recreation, so the fragment manager's existing instance is reused instead
     * of a second one being added.
     */
    PhotoPickerFragment mPickerFragment;
    private CreateAlbumSuccessEvent mCreateStickyEvent;
    private SourceFolder mSelectedFolder;
    /**
     * The folder that was active before the last successful changeSource, or the first local
     * folder; revert paths switch back to it.
     */
    private SourceFolder mPreviuouslySelectedFolder;
    /**
     * Stays null until a non-empty folder fetch succeeds; onResume uses null to decide whether to
     * fetch again.
     */
    private List<SourceFolder> mLocalMediaFolders;
    /**
     * Set while the folder job runs so that onResume and the options button don't queue a
     * duplicate job.
     */
    private boolean mFetchingLocalFolders;
    /**
     * Captured from the first LoggedInState that has a user, so the tooltip check runs once per
     * activity instance.
     */
    private User mUserModel;
    private String mAlbumId;
    private String mParentGroupId;
    /**
     * Set when a permission result is not fully granted; it stops onResume and the options button
     * from asking again until the user goes to settings.
     */
    private boolean mPermissionsDeniedExplicitly;
    /**
     * Tells onResume to apply mSelectedFolder once; it stays set until a resume finds a non-null
     * selection.
     */
    private boolean mRestoreInstance = false;
    /**
     * A source whose connection flow is in progress; onLoginCompleted switches to it when the
     * login finishes.
     */
    private SourceFolder mLoggingInSource;
    /**
     * Set by the options button when the folder list must be fetched first, so the popup opens
     * after the fetch succeeds.
     */
    private boolean mShowPhotoSourcesAfterPermissionAllowed = false;
    private MediaSelectionVideoModel mMediaSelectionVideoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JoyApplication)getApplication()).getApplicationComponent().inject(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_album);
        mJoyAnalytics.trackEnterScreenEvent("Album Creation - Photo selection", null);

        // The current group is the default target; an ARG_GROUP_ID extra overrides it.
        mParentGroupId = mApplicationModel.getCurrentGroup().getId();

        if (getIntent() != null) {
            mAlbumId = getIntent().getStringExtra(ARG_ALBUM_ID);

            if (getIntent().hasExtra(ARG_GROUP_ID)) {
                mParentGroupId = getIntent().getStringExtra(ARG_GROUP_ID);
            }
        }

        mPickerFragment = (PhotoPickerFragment) getSupportFragmentManager().findFragmentByTag("#Fragment#PhotoPicker");
        if (null == mPickerFragment) {
            mPickerFragment = PhotoPickerFragment.newInstance();
            // The fragment receives all intent extras, including the album id and the
            // instant-album folder.
            mPickerFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, mPickerFragment, "#Fragment#PhotoPicker").commitAllowingStateLoss();
            mPickerFragment.setDataChangeListener(this);
        }

        
        // Update padding of title and subtitle to compute for back button width
        mBinding.sourceToolbar.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first call, so the padding is set once from
                // the measured close-button width rather than on every layout pass.
                mBinding.sourceToolbar.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int paddingStart = mBinding.sourceToolbar.close.getWidth();
                mBinding.sourceToolbar.titleContainer.setPadding(paddingStart, 0, 0, 0);
            }
        });

        ((ViewGroup)mBinding.sourceToolbar.getRoot()).getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        // Login, logout and auth-error callbacks come back through this listener; onDestroy
        // removes it.
        mMediaProvidersController.addListener(this);

        CreateAlbumActivity activity = this;

        // ViewModelProviders scopes the model to this activity, so selection state survives
        // configuration changes; the factory supplies the application component.
        mMediaSelectionVideoModel = ViewModelProviders.of(this, new MediaSelectionVideoModel.Factory(((JoyApplication)getApplication()).getApplicationComponent())).get(MediaSelectionVideoModel.class);
        // Observing with the activity as lifecycle owner delivers states only while it is started
        // and drops the observers on destroy.
        mMediaSelectionVideoModel.getStateLiveData().observe(this, state -> activity.setState(state));
        mMediaSelectionVideoModel.getCreateAlbumStateLiveData().observe(this, createAlbumState -> activity.onSubmitResult(createAlbumState));

        if (mAlbumId != null) {
            mMediaSelectionVideoModel.setAlbumId(mAlbumId);
        }

        // The restore needs SOURCE_OPTIONS_KEY, which onSaveInstanceState always writes, so any
        // saved state brings back the folder list and both selections.
        if (savedInstanceState != null) {
            if (savedInstanceState.keySet().contains(SOURCE_OPTIONS_KEY)) {
                mLocalMediaFolders = Parcels.unwrap(savedInstanceState.getParcelable(SOURCE_OPTIONS_KEY));
                mSelectedFolder = Parcels.unwrap(savedInstanceState.getParcelable(SELECTED_SOURCE_KEY));
                mPreviuouslySelectedFolder = Parcels.unwrap(savedInstanceState.getParcelable(PREVIOUSLY_SELECTED_SOURCE_KEY));
                mRestoreInstance = true;
            }
        } else {
            // On a fresh start the initial folder comes from the intent; if none is given,
            // onResume leaves mRestoreInstance set and the first fetched folder is used instead.
            mSelectedFolder = Parcels.unwrap(getIntent().getParcelableExtra(ARG_INSTANT_ALBUM));
            mRestoreInstance = true;
        }
    }


    /**
     * Errors take priority over loading; a state that is neither an error nor loading is final, so
     * the dialog is hidden and the action decides where to go next.
     */
    private void onSubmitResult(MediaSelectionVideoModel.CreateAlbumState createAlbumState) {
        if (createAlbumState.isHasErrors()) {
            hideProgressDialog();
            ToastUtils.showErrorToast(this, this.getString(R.string.something_went_wrong));
        } else {
            if(createAlbumState.isLoading()) {
                showProgressDialog(createAlbumState.getMessage());
            } else {
                mCreateAlbumContext.setGroupId(mParentGroupId);
                hideProgressDialog();
                switch (createAlbumState.getAction()) {
                    // Adding to an existing target finishes, brings MainActivity forward and opens
                    // the album, except when the id is "noalbum", which onActivityResult stores
                    // when a group was chosen.
                    case ADD_MEDIA:
                    case ADD_BULK:
                        finish();
                        goBackTotMainActivity();
                        if(!StringUtils.safeCompareStrings(createAlbumState.getAlbumId(), "noalbum")) {
                            startAlbumActivity(createAlbumState.getAlbumId(), mParentGroupId);
                        }
                        break;
                    // Creating from a suggestion first copies the suggestion's name and id into
                    // the shared create-album view model; both branches then ask
                    // CreateSelectAlbumActivity for a target.
                    case CREATE_MEDIA:
                        if(mSelectedFolder.getSourceType() == PhotoSource.SourceType.SUGGESTION) {
                            mCreateAlbumContext.getCreateAlbumViewModel().albumTitle = mSelectedFolder.getFolderDisplayName();
                            mCreateAlbumContext.getCreateAlbumViewModel().isSuggestion = true;
                            mCreateAlbumContext.getCreateAlbumViewModel().suggestionId = mSelectedFolder.getFolderId();
                            Intent intent = new Intent(this, CreateSelectAlbumActivity.class);
                            intent.putExtra("EXTRA_SELECTED_COUNT", createAlbumState.getSelectedMediaCount());
                            // SELECT_ALBUM_REQUEST is matched in onActivityResult, which reads the chosen target
                            // and submits again.
                            startActivityForResult(intent, ActivityRequestCodes.SELECT_ALBUM_REQUEST);
                        } else {
                            Intent intent = new Intent(this, CreateSelectAlbumActivity.class);
                            intent.putExtra("EXTRA_SELECTED_COUNT", createAlbumState.getSelectedMediaCount());
                            startActivityForResult(intent, ActivityRequestCodes.SELECT_ALBUM_REQUEST);
                        }
                        break;

                    // Bulk creation reports RESULT_OK to the caller before returning to
                    // MainActivity.
                    case CREATE_BULK:
                        setResult(RESULT_OK, null);
                        finish();
                        goBackTotMainActivity();
                        break;
                    case CANCEL:
                        // Cancelling asks for confirmation; only "yes" finishes, while "no" keeps
                        // the selection.
                        JoyAppDialogHelper.showConfirmationDialog(this, R.string.dialog_title_cancel_selection,
                                getString(R.string.dialog_message_cancel_selection), getString(R.string.label_no), getString(R.string.label_yes),
                                new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                                    @Override
                                    public void onPositiveConfirmation() {
                                        finish();
                                    }
                                });

                        break;
                }
            }
        }
    }

    /**
     * 
     * Permissions handling
     *
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        CreateAlbumActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        // This runs after the dispatcher for every permission result, so a denial shows the
        // settings prompt whatever the request code was.
        handleDenyPermissionResult(grantResults);
    }

    private void handleDenyPermissionResult(int[] grantResults) {
        // verifyPermissions is true only when every entry is granted, so one denied permission
        // counts as a denial.
        mPermissionsDeniedExplicitly = !PermissionUtils.verifyPermissions(grantResults);
        if(mPermissionsDeniedExplicitly) {
            JoyAppDialogHelper.showConfirmationDialog(this, R.string.dialog_title_permissions_photos,
                    getString(R.string.dialog_message_permissions_photos), getString(R.string.label_no), getString(R.string.label_yes),
                    new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                        @Override
                        public void onPositiveConfirmation() {
                            // The app's system settings page opens, and the flag is cleared so
                            // that the next onResume asks for permission again when the user
                            // returns.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + "co.ixletro.joyapp"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            mPermissionsDeniedExplicitly = false;
                        }

                        @Override
                        public void onNegativeConfirmation() {
                            super.onNegativeConfirmation();
                            // Declining with nothing selected falls back to a camera-roll "all
                            // media" placeholder. showNoPhotosView must run after changeSource,
                            // because changeSource shows the photos view, and the source button
                            // stays visible so other sources can still be picked.
                            if(null == mSelectedFolder) {
                                SourceFolder sourceFolder = new SourceFolder(getString(R.string.photo_gallery_all_media), "camera_folder_id", PhotoSource.SourceType.CAMERA_ROLL);
                                sourceFolder.setRootFolder(true);
                                changeSource(sourceFolder);
                                showNoPhotosView();
                                mBinding.sourceToolbar.sourceSelectionButton.setVisibility(View.VISIBLE);
                                mBinding.sourceToolbar.dropdownArrow.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Tints the close icon with the regular text color.
        mBinding.sourceToolbar.close.setColorFilter(getResources().getColor(R.color.regular_text_color),
                PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onPause() {
        // Listeners and the event bus are detached while paused and reattached in onResume, so no
        // clicks or events are handled in the background.
        unregisterListeners();
        super.onPause();
    }

    @Override
    protected void onResume() {
        registerListeners();
        // Local folders are fetched only when the source is camera roll or nothing is selected, no
        // fetch is running, none has succeeded and the user hasn't denied permission; the
        // dispatcher asks for permission if needed.
        if (mSelectedFolder != null && mSelectedFolder.getSourceType() == PhotoSource.SourceType.CAMERA_ROLL
                || mSelectedFolder == null) {
            if (!mFetchingLocalFolders && mLocalMediaFolders == null && !mPermissionsDeniedExplicitly) {
                CreateAlbumActivityPermissionsDispatcher.fetchMediaStoreFoldersWithPermissionCheck(this);
            }
        }

        mMediaProvidersController.onResume();

        super.onResume();

        // The restored or intent-supplied selection is applied after super.onResume, and only once
        // a folder is actually available.
        if(mRestoreInstance) {
            if (null != mSelectedFolder) {
                changeSource(mSelectedFolder);
                mRestoreInstance = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaProvidersController.removeListener(this);
    }

    private void registerListeners() {
        // Registering also redelivers the sticky LoggedInState, so the login check runs on every
        // resume.
        mEventBus.register(this);

        // Submitting goes through the view model; the outcome returns as a CreateAlbumState to
        // onSubmitResult.
        mBinding.bottomToolbar.setOnClickListener((View v) -> mMediaSelectionVideoModel.onSubmit());

        mBinding.sourceToolbar.sourceSelectionButton.setOnClickListener(this::onOptionsButtonClicked);
        mBinding.sourceToolbar.close.setOnClickListener((View v) -> onBackPressed());
        mBinding.sourceToolbar.buttonSelectAlbums.setOnClickListener((View v) -> mMediaSelectionVideoModel.onSelectAlbumsPressed());

        if (mPickerFragment != null) {
            mPickerFragment.setDataChangeListener(this);
        }
    }


    @Override
    public void onBackPressed() {
        // The view model handles back first, for example to leave selection mode; the activity
        // closes only when it returns false.
        if(!mMediaSelectionVideoModel.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Every exit through finish, including cancel, home and logout, clears the selection
        // context and the provider cache.
        mMediaSelectionVideoModel.clearContext();
        mMediaProvidersController.clearCache();
        super.finish();
    }

    private void goBackTotMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void unregisterListeners() {
        mEventBus.unregister(this);
        mBinding.bottomToolbar.setOnClickListener(null);
        mBinding.sourceToolbar.sourceSelectionButton.setOnClickListener(null);
        mBinding.sourceToolbar.close.setOnClickListener(null);
        if (mPickerFragment != null) {
            mPickerFragment.setDataChangeListener(null);
        }
        mBinding.sourceToolbar.buttonSelectAlbums.setOnClickListener(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The provider controller sees every result first, so third-party connection flows can
        // complete before the request codes below are checked.
        mMediaProvidersController.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityRequestCodes.SELECT_ALBUM_REQUEST) {
            if (resultCode == RESULT_OK) {
                // The target arrives as an enum ordinal and defaults to GROUP. For example, ALBUM
                // stores the returned album id, while GROUP stores "noalbum" so that
                // onSubmitResult won't open an album afterwards.
                int targetType = data.getIntExtra("EXTRA_TARGET_TYPE", CreateSelectAlbumActivity.TargetType.GROUP.ordinal());
                switch (CreateSelectAlbumActivity.TargetType.values()[targetType]) {
                    case ALBUM:
                        mMediaSelectionVideoModel.setAlbumId(data.getStringExtra("EXTRA_ALBUM_ID"));
                        break;
                    case GROUP:
                        mMediaSelectionVideoModel.setAlbumId("noalbum");
                        break;
                }

                // The submit runs again now that the view model has a target.
                mMediaSelectionVideoModel.onSubmit();

                // For suggestion sources, the suggestion is marked as not advertisable in the
                // cache database on an IO thread. Exceptions turn into false and the result is
                // ignored, and the application context is used rather than the activity.
                if(mSelectedFolder != null && mSelectedFolder.getSourceType() == PhotoSource.SourceType.SUGGESTION) {
                    Context appContext = getApplicationContext();
                    Observable.fromCallable(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            try {
                                CacheFactory.createDatabase(appContext).cachedAlbumSuggestionDao().setSuggestionAsNotAdvertisable(mSelectedFolder.getFolderId());
                                return true;
                            }catch (Exception ex) {
                                return false;
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe();
                }
            }
        } else if(requestCode == ActivityRequestCodes.THIRD_PARTY_CONNECTION && resultCode == RESULT_CANCELED) {

            // When a service connection is cancelled, the picker switches back to the stored
            // previous folder.
            if(mPreviuouslySelectedFolder != null) {
                changeSource(mPreviuouslySelectedFolder);
            }
        }
    }

    /* ********************************************
     *
     * Action bar events handling
     *
     ***********************************************/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Event bus events management
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState event) {
        // A null user means the session ended, so the screen closes.
        if (event.getUser() == null) {
            this.finish();
            return;
        }
        // Only the first user sets the model, so the sticky event redelivered on each resume
        // doesn't re-trigger the tooltip check.
        if (mUserModel == null) {
            mUserModel = event.getUser();
            showTooltipsIfNeeded();
        }
    }

    /**
     * Null whenever no dialog is showing; the show and hide methods use it as their only state.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Shows the progress dialog unless one is already displayed
     * @param message Message to display
     */
    @Override
    protected void showProgressDialog(String message) {
        // While a dialog is showing, later loading messages don't replace its text.
        if( mProgressDialog == null ) {
            // Create a new progress dialog
            mProgressDialog = new JoyIndeterminateProgressDialog(this);
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        }
    }

    /**
     * Hides instance of progress dialog displayed
     */
    @Override
    protected void hideProgressDialog() {
        if( mProgressDialog != null ) {
            mProgressDialog.dismiss();
            // Clearing the field lets the next loading state create a fresh dialog.
            mProgressDialog = null;
        }
    }

    public void onOptionsButtonClicked(View view) {
        // With no folders yet, the fetch is started and the popup is deferred until the fetch
        // succeeds; otherwise the popup opens at once, even with an empty list.
        if(!mFetchingLocalFolders && CollectionUtils.isEmpty(mLocalMediaFolders) && !mPermissionsDeniedExplicitly) {
            CreateAlbumActivityPermissionsDispatcher.fetchMediaStoreFoldersWithPermissionCheck(this);
            mShowPhotoSourcesAfterPermissionAllowed = true;
        } else {
            showPhotoSources();
        }
    }

    private void showPhotoSources() {
        if(mLocalMediaFolders == null) {
            // An empty list stands in for a missing one so the popup can still be built before any
            // fetch succeeds.
            mLocalMediaFolders = new ArrayList<>(3);
        }

        // The popup is placed below the source toolbar by passing the toolbar's height as its top
        // offset.
        int topOffset = mBinding.sourceToolbar.getRoot().getHeight();
        final MediaProviderListFragment mediaProviderListFragment = MediaProviderListFragment.newInstance(mLocalMediaFolders, topOffset);
        mediaProviderListFragment.show(getSupportFragmentManager(), "#DialogFragment#Popup");
        // Picking a source switches to it and dismisses the popup; the dismiss listener then
        // rotates the arrow back.
        mediaProviderListFragment.setOnSourceSelectedListener(sourceFolder -> {
            changeSource(sourceFolder);
            mediaProviderListFragment.dismiss();
        });

        mediaProviderListFragment.setOnDismissListener(() -> {
            startDropdownArrowAnimation();
        });

        // The arrow turns once on open and again on dismiss, so one open-close cycle turns it a
        // full 360 degrees.
        startDropdownArrowAnimation();
    }

    private void startDropdownArrowAnimation() {
        ImageView dropdownArrow = mBinding.sourceToolbar.dropdownArrow;
        // For example, from 0 it animates 0→180 and stores 180; the next call animates 180→360 and
        // stores (360) % 360 = 0, which looks the same as 0.
        ObjectAnimator animation = ObjectAnimator.ofFloat(dropdownArrow, "rotation", mRotationAngle, mRotationAngle + 180);
        animation.setDuration(DROPDOWN_ANIMATION_DURATION);
        animation.start();
        mRotationAngle = (mRotationAngle + 180) % 360;
    }

    private void changeSource(SourceFolder sourceFolder) {
        // Moving to a different folder id while media is selected needs confirmation. "Yes" clears
        // the view model's context and calls changeSource again, while "no" keeps the current
        // source. The same id, or no selection, goes straight through.
        if (mSelectedFolder != null && !StringUtils.safeCompareStrings(mSelectedFolder.getFolderId(), sourceFolder.getFolderId()) && mMediaSelectionVideoModel.hasMediaSelected()) {
            JoyAppDialogHelper.showConfirmationDialog(this, R.string.dialog_title_cancel_selection,
                    getString(R.string.dialog_message_cancel_selection), getString(R.string.label_no), getString(R.string.label_yes),
                    new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                        @Override
                        public void onPositiveConfirmation() {
                            mMediaSelectionVideoModel.clearContext();
                            changeSource(sourceFolder);
                        }
                    });
            return;
        }

        // Any source other than a suggestion or the camera roll needs a connected service.
        // Otherwise it is remembered in mLoggingInSource and the connection screen opens, and
        // onLoginCompleted later calls changeSource again.
        if(sourceFolder.getSourceType() != PhotoSource.SourceType.SUGGESTION
                && sourceFolder.getSourceType() != PhotoSource.SourceType.CAMERA_ROLL
                && !isConnectedThirdParty(sourceFolder)) {
            // Service not connected
            mLoggingInSource = sourceFolder;
            mMediaProvidersController.openLinkedServiceConnectionActivity(this, sourceFolder.getSourceType());
        } else {
            // Showing the photos view undoes any earlier no-photos state.
            showPhotosView();
            // The outgoing folder is kept so a cancelled connection (request THIRD_PARTY_CONNECTION) or an auth
            // error can switch back to it.
            mPreviuouslySelectedFolder = mSelectedFolder;
            mSelectedFolder = sourceFolder;
            // The fragment loads the folder, both toolbar labels show its name, and the view model
            // is told the fragment's resolved source.
            if (mPickerFragment != null) {
                mPickerFragment.selectSource(sourceFolder);
                mBinding.sourceToolbar.sourceSelectionButton.setText(sourceFolder.getFolderDisplayName());
                mBinding.sourceToolbar.selectionModeTitle.setText(sourceFolder.getFolderDisplayName());
                mMediaSelectionVideoModel.onSourceChanged(mPickerFragment.getCurrentSource());
            }
        }
    }

    private boolean isConnectedThirdParty(SourceFolder sourceFolder) {
        // The camera roll never counts as a connected third party; other sources depend on the
        // controller's connection state.
        return sourceFolder.getSourceType() != PhotoSource.SourceType.CAMERA_ROLL
                && mMediaProvidersController.isConnected(sourceFolder.getSourceType());
    }

    @Override
    public void onSelectionChanged(Set<GalleryItemMedia> mSelection)  {
        // Changes to the selection, newly added data and folder selection all go through
        // refreshState, which sends a new ViewState back to setState.
        mMediaSelectionVideoModel.refreshState();
    }

    private void setState(MediaSelectionVideoModel.ViewState viewState) {

        // NORMAL and SELECTION swap the two toolbars. The cancel and select-all buttons are wired
        // only in SELECTION and cleared in NORMAL, and each click updates the fragment before the
        // view model.
        switch (viewState.getState()) {
            case NORMAL:
                mBinding.sourceToolbar.selectionToolbar.setVisibility(View.GONE);
                mBinding.sourceToolbar.regularToolbar.setVisibility(View.VISIBLE);
                mBinding.sourceToolbar.buttonCancelSelection.setOnClickListener(null);
                mBinding.sourceToolbar.buttonSelectAllAlbums.setOnClickListener(null);
                break;
            case SELECTION:
                mBinding.sourceToolbar.selectionToolbar.setVisibility(View.VISIBLE);
                mBinding.sourceToolbar.regularToolbar.setVisibility(View.GONE);
                mBinding.sourceToolbar.buttonCancelSelection.setOnClickListener((View v) -> {
                    mPickerFragment.onCancelAlbumSelection();
                    mMediaSelectionVideoModel.onCancelAlbumSelectionPressed();
                });
                mBinding.sourceToolbar.buttonSelectAllAlbums.setOnClickListener((View v) -> {
                    mPickerFragment.onSelectAllAlbums();
                    mMediaSelectionVideoModel.onSelectAllAlbumsPressed();
                });
                break;
        }

        // The isAdded check skips the fragment while it isn't attached, because view states can
        // arrive independently of its lifecycle.
        if (mPickerFragment != null && mPickerFragment.isAdded()) {
            mPickerFragment.setIsInEditMode(viewState.getState() == MediaSelectionVideoModel.State.SELECTION);
        }

        updateToolbars(viewState);
    }

    private void updateToolbars(MediaSelectionVideoModel.ViewState viewState) {
        String message = viewState.getButtonMessage();
        // An empty message hides the bottom bar, and an icon id of -1 means no right icon. For
        // example, a state with message "" and icon -1 gives a hidden bar without an icon.
        mBinding.bottomToolbar.setVisibility(StringUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        mBinding.bottomToolbar.setShowRightIcon(viewState.getSubmitIconResId() != -1);
        mBinding.bottomToolbar.setMessage(message);
        mBinding.sourceToolbar.buttonSelectAlbums.setVisibility(viewState.isSelectAlbumsVisible() ? View.VISIBLE : View.GONE);
        // Select-all becomes INVISIBLE so it keeps its place in the toolbar, while select-albums
        // becomes GONE.
        mBinding.sourceToolbar.buttonSelectAllAlbums.setVisibility(viewState.isSelectAllButtonVisible() ? View.VISIBLE : View.INVISIBLE);

        if(mPickerFragment != null && mPickerFragment.isAdded()) {
            // If no button message, do not add padding
            mPickerFragment.setRecyclerViewBottomPadding(
                    StringUtils.isEmpty(message) ? 0 : getResources().getDimensionPixelSize(R.dimen.content_bottom_padding_for_toolbar));
        }
    }

    @Override
    public void onDataAdded(GalleryModel galleryModel) {
        mMediaSelectionVideoModel.refreshState();
    }

    @Override
    public void onFolderSelectionChanged(HashSet<GalleryItemFolder> mFolderSelection) {
        mMediaSelectionVideoModel.refreshState();
    }

    @Override
    public void navigateToSourceFolder(SourceFolder sourceFolder) {
        // Opens a picker for one folder with the same album target; the group id is sent as a
        // one-item list.
        Intent intent = new Intent(this, MediaPickerAlbumActivity.class);
        intent.putExtra("EXTRA_SOURCE_FOLDER", Parcels.wrap(sourceFolder));
        intent.putExtra("EXTRA_ALBUM_ID", mAlbumId);
        intent.putStringArrayListExtra("EXTRA_GROUP_ID", new ArrayList<>(Arrays.asList(mParentGroupId)));
        startActivity(intent);
    }

    @Override
    public void onLoginCompleted(PhotoSource.SourceType sourceType) {
        // This acts only when changeSource started the login. Clearing the pending source
        // afterwards stops later logins from switching folders again.
        if(mLoggingInSource != null) {
            changeSource(mLoggingInSource);
            ToastUtils.showSuccessToast(this, getString(R.string.third_party_connection_success_fmt, mLoggingInSource.getFolderDisplayName()));
            mLoggingInSource = null;
        }
    }

    /**
     * Logging out of a provider needs no change on this screen.
     */
    @Override
    public void onLogout(PhotoSource.SourceType sourceType) {

    }

    @Override
    public void onAuthError(PhotoSource.SourceType sourceType, String errorMessage) {
        // An auth error disconnects the provider, shows an error and reverts to the previous
        // folder if there is one.
        mMediaProvidersController.disconnect(sourceType);
        JoyAppDialogHelper.showErrorMessage(this, R.string.error_dialog_title, "Something went wrong. Please login again.");
        if(mPreviuouslySelectedFolder != null) {
            changeSource(mPreviuouslySelectedFolder);
        }
    }

    /**
     * Runs through the generated dispatcher once storage permission is granted. The job runs in
     * the background, and the FetchSourceFoldersSuccessEvent handler clears the fetching flag.
     */
    @NeedsPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
    public void fetchMediaStoreFolders() {
        Log.d(TAG, "Fetching folders");
        mFetchingLocalFolders = true;
        mDBJobManager.addJobInBackground(new FetchRootFoldersFromLocalGalleryJob());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FetchSourceFoldersSuccessEvent event) {
        // The flag is cleared on success and on failure; after a failure the folder list stays
        // null, so the next onResume tries again.
        mFetchingLocalFolders = false;
        Log.d(TAG, "Received event of type " + event.getType());
        if (event.getType() == BaseEvent.Type.SUCCESS) {
            Log.d(TAG, "Fetched " + event.getData().size() + " folders");

            // With zero folders the screen shows the no-photos view and returns before storing the
            // list, so a later resume fetches again.
            if(event.getData().size() == 0) {
                showNoPhotosView();
                return;
            } else {
                showPhotosView();
            }
            mLocalMediaFolders = event.getData();

            SourceFolder allItem = null;
            for (SourceFolder sourceFolder : mLocalMediaFolders) {
                if (sourceFolder.getFolderDisplayName().contains(getString(R.string.photo_gallery_all_media)) && allItem == null) {
                    allItem = sourceFolder;
                }
            }


            // The first folder becomes the selection when none exists. Otherwise the restored or
            // intent selection is kept and the first folder becomes the previous one, so revert
            // paths have a fallback.
            if (mSelectedFolder == null) {
                mSelectedFolder = mLocalMediaFolders.get(0);
            } else {
                mPreviuouslySelectedFolder = mLocalMediaFolders.get(0);
            }
            changeSource(mSelectedFolder);
            mBinding.sourceToolbar.sourceSelectionButton.setVisibility(View.VISIBLE);
            mBinding.sourceToolbar.dropdownArrow.setVisibility(View.VISIBLE);

            // Opens the popup that the options button deferred until the folders were available.
            if(mShowPhotoSourcesAfterPermissionAllowed) {
                mShowPhotoSourcesAfterPermissionAllowed = false;
                showPhotoSources();
            }
        } else {
            Log.d(TAG, "Failed to fetch folders!");
        }
    }

    /**
     * The picker content and the empty-state view are toggled as a pair, so only one of them is
     * visible.
     */
    private void showNoPhotosView() {
        mBinding.content.setVisibility(View.GONE);
        mBinding.noPhotosView.setVisibility(View.VISIBLE);
    }

    private void showPhotosView() {
        mBinding.content.setVisibility(View.VISIBLE);
        mBinding.noPhotosView.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the folder list and both selections; onCreate restores all three when the list key
        // is present.
        super.onSaveInstanceState(outState);
        // Save the available options
        outState.putParcelable(SOURCE_OPTIONS_KEY, Parcels.wrap(mLocalMediaFolders));
        outState.putParcelable(SELECTED_SOURCE_KEY, Parcels.wrap(mSelectedFolder));
        outState.putParcelable(PREVIOUSLY_SELECTED_SOURCE_KEY, Parcels.wrap(mPreviuouslySelectedFolder));
    }

    /* ********************************************************
     *  Helpers
     *********************************************************/

    private void showTooltipsIfNeeded() {
        // The tooltip service records per user id whether "tooltip#add-media" was shown, so the
        // tooltip appears once for each user.
        if(!mTooltipService.wasDisplayed(mUserModel.getId(), "tooltip#add-media")) {
            showAddMediaTooltip();
        }
    }

    private void showAddMediaTooltip() {
        // Posting waits until after layout, so the source button has real screen bounds. The
        // tooltip is anchored at the button's bottom edge, with x 0 and centered by gravity.
        mBinding.getRoot().post(()-> {
            TooltipModel tooltipModel = new TooltipModel("tooltip#add-media");
            tooltipModel.setTitle(getString(R.string.tooltip_title_3rd_party));
            tooltipModel.setMessage(getString(R.string.tootip_message_3rd_party));
            tooltipModel.setButtonText(getString(R.string.tooltip_button_sounds_good));
            tooltipModel.setArrowDirection(ArrowDirection.TOP_CENTER.getValue());
            tooltipModel.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            Rect rect = new Rect();
            mBinding.sourceToolbar.sourceSelectionButton.getGlobalVisibleRect(rect);
            tooltipModel.setAnchor(new Point(0, rect.bottom));
            mTooltipService.displayTip(mUserModel.getId(), getSupportFragmentManager(), tooltipModel);
        });
    }
}
