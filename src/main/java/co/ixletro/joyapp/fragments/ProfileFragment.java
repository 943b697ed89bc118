/*
 * Shows the signed-in user's profile tab and drives the avatar change flow. The user arrives as a
 * sticky LoggedInState on the event bus once the fragment registers in onResume. A logged-in state
 * sets mUserModel and refreshes the bound views, and a logged-out state sends the app to the login
 * screen. An avatar change runs from a bottom menu, through the permission dispatcher, to the
 * camera or the image picker, then to EditAvatarActivity for cropping, and last to
 * UserService.uploadAvatar, whose progress, success and failure events return through the bus.
 * Other rows open settings screens, clear the image cache, reset instant album states or share a
 * copy of the local database.
 */
package co.ixletro.joyapp.fragments;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.AboutActivity;
import co.ixletro.joyapp.activities.AccountActivity;
import co.ixletro.joyapp.activities.ActivityRequestCodes;
import co.ixletro.joyapp.activities.EditAvatarActivity;
import co.ixletro.joyapp.activities.HelpActivity;
import co.ixletro.joyapp.activities.LinkedServicesActivity;
import co.ixletro.joyapp.activities.LoginActivity;
import co.ixletro.joyapp.activities.NotificationsActivity;
import co.ixletro.joyapp.databinding.FragmentProfileLayoutBinding;
import co.ixletro.joyapp.fragments.viewmodels.MenuItem;
import co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig;
import co.ixletro.joyapp.instant.data.InstantAlbumManager;
import co.ixletro.joyapp.services.events.system.CacheClearedEvent;
import co.ixletro.joyapp.services.jobs.system.ClearImagesCacheJob;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.joyapp.utils.SnackbarStyleHelper;
import co.ixletro.joyapp.utils.ToastUtils;
import co.ixletro.model.User;
import co.ixletro.repository.Repository;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.events.user.UploadAvatarFailedEvent;
import co.ixletro.services.events.user.UploadAvatarSuccessEvent;
import co.ixletro.services.jobs.user.UploadAvatarProgressEvent;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.tooltips.model.TooltipModel;
import co.ixletro.utils.DrawableUtils;
import co.ixletro.utils.FileUtils;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Stream;
import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.daasuu.bl.ArrowDirection;
import com.google.android.material.snackbar.Snackbar;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class ProfileFragment extends TabFragment implements ImagePickerCallback {

    /**
     * Options of the avatar menu. Each menu item's id is the option's ordinal as a string, so
     * TAKE_PHOTO is "0" and CHOOSE_FROM_LIBRARY is "1". The chosen id is parsed back through
     * values()[...], so reordering these constants changes what each id means.
     */
    private enum MenuOption {
        TAKE_PHOTO, CHOOSE_FROM_LIBRARY
    }

    private static final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreateView.
     */
    private static final String LOGGED_IN_USER_KEY = "user";
    private static final String EXTRA_PHOTO_FILE = "photo-file";

    /**
     * Kept as a field because the picker's result arrives later in onActivityResult and must be
     * submitted to a picker that has this fragment as its callback.
     */
    private ImagePicker mImagePicker;
    /**
     * Built on the first menu opening and reused after that.
     */
    private List<MenuItem> mPopupMenuOptions;
    /**
     * Grey fallback passed into the avatar placeholder when no image has been shown yet.
     */
    private Drawable mAvatarDefaultDrawable;

    FragmentProfileLayoutBinding mBinding;
    @Inject
    EventBus mBus;
    @Inject
    JobManager mJobManager;
    @Inject
    NotificationsService mNotificationsService;
    @Inject
    UserService mUserService;
    @Inject
    PreferencesService mPreferencesService;
    @Inject
    DevicePreferencesService mDevicePreferencesService;
    @Inject
    Repository mRepository;
    @Inject
    Glide mGlide;
    @Inject ITooltipService mTooltipService;

    /**
     * Set only by the LoggedInState handler or from saved state. uploadAvatar and the upload event
     * handlers read its id, so a logged-in state must have arrived before they run.
     */
    private User mUserModel;

    /**
     * Camera output target, created in takePhoto and handed to the cropper when TAKE_PROFILE_PHOTO
     * returns.
     */
    private File mTakePhotoFile;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((JoyApplication)getActivity().getApplication()).getApplicationComponent().inject(this);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_layout, container, false);
        mJoyAnalytics.trackEnterScreenEvent("Me", null);

        // Both values must survive recreation. The camera or cropper can run while this fragment
        // is destroyed, and the result for TAKE_PROFILE_PHOTO needs mTakePhotoFile back.
        if (null != savedInstanceState && savedInstanceState.containsKey(LOGGED_IN_USER_KEY)) {
            mUserModel = Parcels.unwrap(savedInstanceState.getParcelable(LOGGED_IN_USER_KEY));
        }

        if (null != savedInstanceState && savedInstanceState.containsKey(EXTRA_PHOTO_FILE)) {
            mTakePhotoFile = (File) savedInstanceState.getSerializable(EXTRA_PHOTO_FILE);
        }
        mAvatarDefaultDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.background_light_grey));
        return mBinding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Any progress shown before the pause is hidden, because the bus was unregistered and
        // events in between were missed; the next progress event makes the bar visible again.
        mBinding.progressAvatarUpload.setVisibility(View.INVISIBLE);
        registerListeners();
        // Registering delivers the current sticky LoggedInState at once, which fills mUserModel
        // and the views. syncLoggedInUser then asks for a fresh copy.
        mBus.register(this);
        mUserService.syncLoggedInUser();
    }

    @Override
    public boolean displayAppBar() {
        return false;
    }

    @Override public int getTitleString() {
        return R.string.title_tab_profile;
    }

    @Override
    public void onPause() {
        // Mirrors onResume, so no clicks or bus events reach a paused fragment.
        unregisterListeners();
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for all three request codes.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == ActivityRequestCodes.TAKE_PROFILE_PHOTO) {
                // Open image cropper with temp file created for the click photo
                openImageCropper(mTakePhotoFile);
            } else if (Picker.PICK_IMAGE_DEVICE == requestCode) {
                // The picker is null here if the fragment was recreated while the gallery was
                // open, so it is rebuilt before the result is submitted.
                if (mImagePicker == null) {
                    mImagePicker = new ImagePicker(this);
                    mImagePicker.setImagePickerCallback(this);
                }
                mImagePicker.submit(data);
                // Closed again by onImagesChosen or onError.
                showProgressDialog(getString(R.string.loading_image));
            } else if (requestCode == ActivityRequestCodes.EDIT_AVATAR_REQUEST) {
                // The cropper returns the cropped file under the same extra key that
                // openImageCropper used.
                uploadAvatar((File) data.getSerializableExtra("EXTRA_PHOTO_FILE"));
            }
        }
    }

    private void unregisterListeners() {
        mBinding.accountLayout.setOnClickListener(null);
        mBinding.linkedServicesLayout.setOnClickListener(null);
        mBinding.clearCacheLayout.setOnClickListener(null);
        mBinding.sendDbAsEmail.setOnClickListener(null);
        mBinding.helpLayout.setOnClickListener(null);
        mBinding.aboutLayout.setOnClickListener(null);
        mBinding.logoutLayout.setOnClickListener(null);
    }

    private void registerListeners() {
        mBinding.accountLayout.setOnClickListener(v -> startActivity(new Intent(getActivity(), AccountActivity.class)));

        mBinding.linkedServicesLayout.setOnClickListener(v -> startActivity(new Intent(getActivity(), LinkedServicesActivity.class)));

        mBinding.notificationsLayout.setOnClickListener(v -> startActivity(new Intent(getActivity(), NotificationsActivity.class)));

        // Runs in the background. Completion comes back as a CacheClearedEvent, handled below.
        mBinding.clearCacheLayout.setOnClickListener(v -> mJobManager.addJobInBackground(new ClearImagesCacheJob()));

        mBinding.sendDbAsEmail.setOnClickListener(v -> exportDb());

        mBinding.profileImageView.setOnClickListener(v -> showContextMenu());

        mBinding.helpLayout.setOnClickListener(v -> startActivity(new Intent(getActivity(), HelpActivity.class)));

        mBinding.aboutLayout.setOnClickListener(v -> startActivity(new Intent(getActivity(), AboutActivity.class)));

        // Logs out and invalidates the Firebase token only after the user confirms the dialog.
        mBinding.logoutLayout.setOnClickListener(v -> JoyAppDialogHelper.showConfirmationDialog(getContext(), R.string.dialog_info, getString(R.string.dialog_message_logout_confirmation),
                new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                    @Override public void onPositiveConfirmation() {
                        mUserService.logOutUser();
                        mNotificationsService.invalidateFirebaseToken();
                    }
                }));

        mBinding.resetInstantAlbumStatesLayout.setOnClickListener(v -> {
            // Reads the latest sticky state directly, without waiting for a delivery.
            LoggedInState loggedInState = mBus.getStickyEvent(LoggedInState.class);
            if (loggedInState != null && loggedInState.isLoggedIn()) {
                String userId = loggedInState.getUser().getId();
                InstantAlbumManager instantAlbumManager = new InstantAlbumManager(((JoyApplication) getActivity().getApplication()).getApplicationComponent(), userId);
                // Completion is observed on the main thread so that the snackbar can touch views.
                instantAlbumManager.resetAllStates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> displaySnackbar(getString(R.string.reset_instant_album_state_notice)));
            } else {
                // Posts a sticky state with no user. This fragment is registered while it is
                // resumed, so its LoggedInState handler receives it and routes on isLoggedIn().
                mBus.postSticky(new LoggedInState(null));
            }
        });
    }

    private void exportDb() {
        // The copy runs on the io scheduler, and the share intent is built back on the main
        // thread.
        backupDatabase()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    Intent intent=new Intent(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "db-export@mail.example" });
                    // A random number makes each export's subject distinct.
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Local db "+  new Random().nextInt());
                    // The file is shared as a FileProvider content URI so that the receiving app
                    // can read it.
                    Uri uri = FileProvider.getUriForFile(getActivity(), getString(R.string.photo_file_provider), new File(path));
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    getActivity().startActivity(Intent.createChooser(intent, "Export database"));
                });
    }

    private Observable<String> backupDatabase() {
        // The application context keeps the background callable from holding the fragment or its
        // activity.
        final Context ctx = getContext().getApplicationContext();
        // fromCallable defers the copy until subscription, so it runs on the scheduler that
        // exportDb picks.
        return Observable.fromCallable(new Callable<String>() {
            @Override public String call() throws Exception {

                try {
                    // App-specific external directory; writing there needs no storage permission.
                    File sd =  ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File backup = null;
                    if (sd.canWrite()) {
                        String currentDBPath = ctx.getDatabasePath("suggestions.db").getPath();
                        File currentDB = new File(currentDBPath);
                        // createTempFile inserts generated characters between prefix and suffix,
                        // so every export gets a new file name.
                        backup = File.createTempFile("suggestions_backup", ".db", sd);

                        // If suggestions.db does not exist, the empty temp file's path is still
                        // returned.
                        if (currentDB.exists()) {
                            FileChannel src = new FileInputStream(currentDB).getChannel();
                            FileChannel dst = new FileOutputStream(backup).getChannel();
                            // Copies the whole database, from position 0 up to its current size.
                            dst.transferFrom(src, 0, src.size());
                            src.close();
                            dst.close();
                        }
                    }
                    return backup.getAbsolutePath();
                } catch (Exception e) {

                    e.printStackTrace();
                    // Any exception ends the backup with an empty path.
                    return "";
                }
            }
        });
    }

    private void showContextMenu() {
        if(null == mPopupMenuOptions) {
            mPopupMenuOptions = new ArrayList<>(4);
            mPopupMenuOptions.add(new MenuItem(String.valueOf(MenuOption.TAKE_PHOTO.ordinal()), getString(R.string.menu_profile_take_photo)));
            mPopupMenuOptions.add(new MenuItem(String.valueOf(MenuOption.CHOOSE_FROM_LIBRARY.ordinal()), getString(R.string.menu_profile_choose_from_library)));
        }

        // A plain bottom sheet with no arrow and no check marks. Selection is read from the items'
        // checked flags in the result.
        BottomMenuDialogFragment bottomMenu = BottomMenuDialogFragment
                .newInstance(new PopupDialogConfig()
                        .setMenuItems(mPopupMenuOptions)
                        .setGravity(Gravity.BOTTOM)
                        .setShowArrow(false)
                        .setShowCheckMarks(false));
        bottomMenu.show(getChildFragmentManager(), "#DialogFragment#Popup");
        // findSingle takes the one checked item and maps its id back to a MenuOption. Nothing
        // happens when no item is checked.
        bottomMenu.setOnResultListener(result -> Stream.of(result)
                .filter(item -> item.checked).findSingle()
                .ifPresent(item -> handleSelectedOption(MenuOption.values()[Integer.parseInt(item.getId())])));
    }

    private void handleSelectedOption(MenuOption option) {
        switch (option) {
            case TAKE_PHOTO:
                // Both options go through the dispatcher, which calls takePhoto or
                // chooseFromGallery only once the permission is held.
                ProfileFragmentPermissionsDispatcher.takePhotoWithPermissionCheck(this);
                break;
            case CHOOSE_FROM_LIBRARY:
                ProfileFragmentPermissionsDispatcher.chooseFromGalleryWithPermissionCheck(this);
                break;
            default:
                // Should never reach here
                break;
        }
    }

    private void uploadAvatar(File imageFile) {
        // Resets the bar to 0 because each progress event adds to the current value and does not
        // set it.
        mBinding.progressAvatarUpload.setProgress(0);
        mBinding.progressAvatarUpload.setVisibility(View.VISIBLE);
        // Dereferences mUserModel, so a logged-in user must already have been delivered.
        mUserService.uploadAvatar(mUserModel.getId(), imageFile.getAbsolutePath());
    }

    private void openImageCropper(File originalSizeImage) {
        Intent intent = new Intent(getActivity(), EditAvatarActivity.class);
        // File is Serializable, which lets it travel as an intent extra.
        intent.putExtra("EXTRA_PHOTO_FILE", originalSizeImage);
        startActivityForResult(intent, ActivityRequestCodes.EDIT_AVATAR_REQUEST);
    }

    public void chooseFromGallery() {
        // A new picker for each pick, with thumbnail and metadata generation off, since only the
        // original path is used.
        mImagePicker = new ImagePicker(this);
        mImagePicker.shouldGenerateThumbnails(false);
        mImagePicker.shouldGenerateMetadata(false);
        mImagePicker.setImagePickerCallback(this);
        mImagePicker.pickImage();
    }

    public void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                // Create the File where the photo should go
                try {
                    // A timestamp in the file name keeps successive captures apart.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                            mTakePhotoFile = FileUtils.createImageFile(getContext(), timeStamp);
                } catch (IOException ex) {
                    // File could not be created; ignored
                }
                // Continue only if the File was successfully created
                if (mTakePhotoFile != null) {
                    // With EXTRA_OUTPUT the camera writes the full-size image into this file,
                    // which the cropper then opens.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(getActivity(),
                                    getString(R.string.photo_file_provider),
                                    mTakePhotoFile));
                startActivityForResult(takePictureIntent, ActivityRequestCodes.TAKE_PROFILE_PHOTO);
            }
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher run the pending action when the permission was granted.
        ProfileFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override public void onImagesChosen(List<ChosenImage> list) {
        hideProgressDialog();
        // Only the first chosen image goes to the cropper, and an empty list does nothing.
        if(list.size() > 0) {
            openImageCropper(new File(list.get(0).getOriginalPath()));
        }
    }

    @Override public void onError(String s) {
        hideProgressDialog();
        // Shows the picker's own error text.
        JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, s);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CacheClearedEvent event) {
        // Also drops Glide's in-memory bitmaps, so images already on screen are decoded again.
        mGlide.clearMemory();
        displaySnackbar(getString(R.string.cache_cleared_notice));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadAvatarSuccessEvent event) {
        // Events for other users are ignored.
        if (StringUtils.safeCompareStrings(event.getUserId(), mUserModel.getId())) {
            ToastUtils.showSuccessToast(getActivity(), getString(R.string.upload_avatar_success_message));
            mBinding.progressAvatarUpload.setVisibility(View.INVISIBLE);
            mUserService.syncLoggedInUser();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadAvatarProgressEvent event) {
        if (StringUtils.safeCompareStrings(event.getUserId(), mUserModel.getId())) {
            mBinding.progressAvatarUpload.setVisibility(View.VISIBLE);
            int prevProgress = mBinding.progressAvatarUpload.getProgress();
            // The event's percentage is added to the bar's current value. For example, a bar at 30
            // with a percentage of 20 animates from 30 to 50 over 200 ms.
            ObjectAnimator animation = ObjectAnimator.ofInt(mBinding.progressAvatarUpload, "progress", prevProgress, prevProgress + event.getPercentage());
            animation.setDuration(200);
            animation.setInterpolator(new LinearInterpolator());
            animation.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadAvatarFailedEvent event) {
        // Hides the bar for any failure event; there is no user id check here.
        ToastUtils.showErrorToast(getActivity(), getString(R.string.something_went_wrong));
        mBinding.progressAvatarUpload.setVisibility(View.INVISIBLE);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState loggedInState) {
        // Logged out: the login screen replaces the task, and this activity is finished.
        if (!loggedInState.isLoggedIn()) {
            Log.d(TAG, "LoggedInState - logged out");
            // When logged out, the login screen replaces the whole task, so Back cannot return to
            // the signed-in screens under this one.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        } else {
            Log.d(TAG, "LoggedInState received with User=" + loggedInState.getUser().getId());
            // Logged in: keeps the user for uploads and the event checks, then redraws.
            mUserModel = loggedInState.getUser();
            updateUI();
        }
    }

    private void updateUI() {
        // The placeholder is built from the drawable shown now and the grey default, so the old
        // avatar can stay in view while the new one loads.
        RequestBuilder<Bitmap> requestBuilder = Glide
                .with(this)
                .asBitmap()
                .load(mUserModel.getAvatarUri())
                .centerCrop()
                .placeholder(DrawableUtils.copy(getContext(), mBinding.profileImageView.getDrawable(), mAvatarDefaultDrawable));
        // The signature is part of Glide's cache key. Using updatedAt reloads the avatar only when
        // the user record changes. Without it, the current time makes every call a cache miss.
        if(null != mUserModel.getUpdatedAt()) {
            requestBuilder.signature(new ObjectKey(mUserModel.getUpdatedAt().toString()));
        } else {
            requestBuilder.signature(new ObjectKey(System.currentTimeMillis()));
        }
        requestBuilder.into(mBinding.profileImageView);
        // These rows are shown only once a logged-in user has arrived.
        mBinding.clearCacheSeparator.setVisibility(View.VISIBLE);
        mBinding.clearCacheLayout.setVisibility(View.VISIBLE);
        mBinding.sendDbAsEmail.setVisibility(View.VISIBLE);
        mBinding.setUser(mUserModel);

        // The change-avatar tooltip is offered only while the user has no avatar.
        if(StringUtils.isEmpty(mUserModel.getAvatarUri())) {
            maybeShowAvatarTooltip();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Wrapped with Parceler, and unwrapped the same way in onCreateView.
        savedInstanceState.putParcelable(LOGGED_IN_USER_KEY, Parcels.wrap(mUserModel));
        savedInstanceState.putSerializable(EXTRA_PHOTO_FILE, mTakePhotoFile);
    }

    private void maybeShowAvatarTooltip() {
        // Posted so that layout has finished and the view rectangle is valid. isAdded guards
        // against the fragment detaching before the post runs.
        mBinding.getRoot().post(() -> {
            if (isAdded()) {
                // The tooltip id and user id are passed to ITooltipService, which decides whether
                // the tip is shown.
                final TooltipModel tooltip = new TooltipModel("tooltip#avatar-change");
                tooltip.setTitle(getString(R.string.tooltip_title_avatar_change));
                tooltip.setButtonText(getString(R.string.tooltip_button_got_it));
                tooltip.setArrowDirection(ArrowDirection.TOP_CENTER.getValue());

                Rect rect = new Rect();
                mBinding.profileImageView.getGlobalVisibleRect(rect);
                // Centres the tooltip horizontally on the avatar. For example, left 100, tooltip
                // width 240 and avatar width 120 give 100 - 120 + 60 = 40.
                int x = rect.left
                        - getResources().getDimensionPixelSize(R.dimen.tooltip_width) / 2
                        + mBinding.profileImageView.getWidth() / 2;
                // Anchors slightly above the avatar's bottom edge. For example, bottom 300 and
                // height 120 give 300 - 24 = 276.
                int y = rect.bottom
                        - mBinding.profileImageView.getHeight() / 5;
                tooltip.setAnchor(new Point(x, y));
                mTooltipService.displayTip(mUserModel.getId(), getChildFragmentManager(), tooltip);
            }
        });
    }

    private void displaySnackbar(String message) {
        // Anchored to the root view, with the shared snackbar styling applied before it is shown.
        SnackbarStyleHelper.applyStyle(Snackbar.make(mBinding.getRoot(), message, Snackbar.LENGTH_LONG)).show();
    }
}
