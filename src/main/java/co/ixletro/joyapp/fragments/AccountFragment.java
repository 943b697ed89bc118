/*
 * Runs the account screen for the signed-in user, showing name, phone, birthday, avatar, a
 * password label and the list of email addresses. User data comes in two ways. The view model's
 * live user data rebuilds the email rows, while EventBus session and update events replace the
 * cached user and redraw the profile fields. Changing the avatar is a chain of activity results: a
 * camera capture or gallery pick goes to the cropper, the cropper's file is uploaded, and upload
 * events drive a progress bar. Camera and gallery actions first pass through the permissions
 * dispatcher, which calls back takePhoto or chooseFromGallery.
 */
package co.ixletro.joyapp.fragments;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.AccountAddEmailActivity;
import co.ixletro.joyapp.activities.AccountEmailActivity;
import co.ixletro.joyapp.activities.ActivityRequestCodes;
import co.ixletro.joyapp.activities.ChangePasswordActivity;
import co.ixletro.joyapp.activities.EditAccountFieldActivity;
import co.ixletro.joyapp.activities.EditAvatarActivity;
import co.ixletro.joyapp.activities.TourActivity;
import co.ixletro.joyapp.databinding.FragmentAccountBinding;
import co.ixletro.joyapp.databinding.ListItemAccountEmailBinding;
import co.ixletro.joyapp.fragments.viewmodels.MenuItem;
import co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig;
import co.ixletro.joyapp.fragments.viewmodels.UserEmailsViewModel;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.joyapp.utils.ToastUtils;
import co.ixletro.model.User;
import co.ixletro.model.UserEmail;
import co.ixletro.model.mappers.v3.firestore.UserMapperImpl;
import co.ixletro.repository.Repository;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.events.user.UpdateUserFailedEvent;
import co.ixletro.services.events.user.UpdateUserSuccessEvent;
import co.ixletro.services.events.user.UploadAvatarFailedEvent;
import co.ixletro.services.events.user.UploadAvatarSuccessEvent;
import co.ixletro.services.jobs.user.UploadAvatarProgressEvent;
import co.ixletro.utils.DateUtils;
import co.ixletro.utils.DrawableUtils;
import co.ixletro.utils.FileUtils;
import co.ixletro.utils.StringUtils;
import co.ixletro.views.JoyEditText;

import com.annimon.stream.Stream;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.OnSuccessListener;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Implements the multipicker callback so that gallery picks submitted in onActivityResult come
 * back through onImagesChosen or onError.
 */
public class AccountFragment extends BaseFragment implements ImagePickerCallback {


    private static final String TAG = "AccountFragment";

    /**
     * The inject call in onCreateView fills these injected fields, so they are null until the view
     * has been created.
     */
    @Inject
    Repository mRepository;
    @Inject
    PreferencesService mPreferencesService;
    @Inject
    EventBus mEventBus;
    @Inject
    UserService mUserService;
    @Inject
    Glide mGlide;

    @Inject
    NotificationsService mNotificationsService;

    /**
     * Created in onCreateView; every UI method after that reads views through it.
     */
    FragmentAccountBinding mBinding;


    /**
     * Built on the first avatar tap and reused for later taps.
     */
    private List<MenuItem> mPopupMenuOptions;
    /**
     * Cached user. It is replaced by the live-data mapping, LoggedInState and
     * UpdateUserSuccessEvent, edited in place by onDateSet, and its id filters the avatar upload
     * events.
     */
    private User mUser;


    /**
     * Output file handed to the camera. It is kept in instance state so the capture result can
     * still reach the cropper if the fragment is recreated while the camera is open.
     */
    private File mTakePhotoFile;
    /**
     * Grey color passed to DrawableUtils.copy as the fallback when building the avatar
     * placeholder.
     */
    private Drawable mAvatarDefaultDrawable;
    /**
     * Kept from onCreateView so the email rows can be inflated later, when live data or events
     * arrive.
     */
    private LayoutInflater mInflater;

    private UserEmailsViewModel mEmailsViewModel;
    /**
     * Created in chooseFromGallery, or rebuilt in onActivityResult when it is null before a
     * gallery result is submitted.
     */
    private ImagePicker mImagePicker;
    // check if the user has password to know if they need to create one or to change it
    private boolean mHasPassword;


    /**
     * Each constant's ordinal becomes a menu item id, and showContextMenu turns it back with
     * values()[...]. Reordering the constants changes which id maps to which action.
     */
    private enum MenuOption {
        TAKE_PHOTO, CHOOSE_FROM_LIBRARY
    }



    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static AccountFragment newInstance() {
        Bundle args = new Bundle();
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output file so a TAKE_PROFILE_PHOTO result that arrives after
        // recreation can still open the cropper.
        if (savedInstanceState != null) {
            mTakePhotoFile = (File) savedInstanceState.getSerializable("EXTRA_TAKE_PHOTO_FILE");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when no photo has been started; the restore then reads back null.
        outState.putSerializable("EXTRA_TAKE_PHOTO_FILE", mTakePhotoFile);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the fragment framework adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);

        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
        mInflater = inflater;
        mAvatarDefaultDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.background_light_grey));



        // The view model is scoped to this fragment, and its factory gets the application
        // component to build its dependencies.
        mEmailsViewModel = ViewModelProviders.of(AccountFragment.this, new UserEmailsViewModel.Factory(((JoyApplication) getActivity().getApplication()).getApplicationComponent())).get(UserEmailsViewModel.class);

        // The observer is bound to the view lifecycle. Each emission maps the Firestore user into
        // the model User, overwrites mUser and rebuilds only the email rows; the profile fields
        // are redrawn by updateUI from the events.
        mEmailsViewModel.getUserLiveData().observe(getViewLifecycleOwner(), userFirestore -> {
            mUser = UserMapperImpl.Companion.getINSTANCE().map(userFirestore);
            updateEmailsList();
        });

        return mBinding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears any progress bar left from an earlier upload; new progress events make it visible
        // again.
        mBinding.progressAvatarUpload.setVisibility(View.INVISIBLE);
        // LoggedInState is subscribed as sticky, so registering here delivers the last posted
        // state at once, and that fills mUser and draws the profile.
        mEventBus.register(this);
        registerListeners();
        // Asks for a fresh copy of the user; results come back through the subscribed events and
        // the live data.
        mUserService.syncLoggedInUser();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Unregistering while paused stops events from reaching the views when the screen is not
        // shown.
        mEventBus.unregister(this);
        unregisterListeners();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: TAKE_PROFILE_PHOTO is the camera capture and goes to the cropper,
        // PICK_IMAGE_DEVICE is handled as the gallery picker result, and EDIT_AVATAR_REQUEST is the
        // cropper returning the final file.
        if (resultCode == Activity.RESULT_OK) {
            // The camera wrote into the file passed via EXTRA_OUTPUT, so the saved mTakePhotoFile
            // is sent to the cropper and data is not read.
            if (requestCode == ActivityRequestCodes.TAKE_PROFILE_PHOTO) {
                openImageCropper(mTakePhotoFile);
            } else if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // The picker is null if the fragment was recreated after pickImage. It is rebuilt
                // with this callback so the submitted result reaches onImagesChosen.
                if (mImagePicker == null) {
                    mImagePicker = new ImagePicker(this);
                    mImagePicker.setImagePickerCallback(this);
                }

                mImagePicker.submit(data);
                // onImagesChosen hides this dialog once the picker returns.
                showProgressDialog(getString(R.string.loading_image));
            } else if (requestCode == ActivityRequestCodes.EDIT_AVATAR_REQUEST) {
                // The cropper returns the file under the same extra key openImageCropper used to
                // send it.
                File file = (File) data.getSerializableExtra("EXTRA_PHOTO_FILE");
                uploadAvatar(file);
            }
        }

        // ADD_UPDATE_EMAIL_REQUEST is checked outside the RESULT_OK branch, so the user is re-synced even when the
        // email screen was cancelled.
        if (requestCode == ActivityRequestCodes.ADD_UPDATE_EMAIL_REQUEST) {
            mUserService.syncLoggedInUser();
        }

    }


    private void registerListeners() {

        mBinding.layoutChangePassword.setOnClickListener(view -> {
            startChangePasswordActivity();
        });
        mBinding.imageAvatar.setOnClickListener(view -> {
            showContextMenu();
        });
        mBinding.layoutLinkedAccounts.setOnClickListener(view -> {
            //todo: show linked accounts page
        });
        // Deleting needs a confirmation and then a successful deactivateAccount task. Only a true
        // result logs the user out and invalidates the notification token; false leaves the
        // session alone.
        mBinding.layoutDeleteAccount.setOnClickListener(view -> {
            JoyAppDialogHelper.showConfirmationDialog(getContext(), R.string.dialog_info, getString(R.string.dialog_message_delete_account_confirmation), new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                @Override
                public void onPositiveConfirmation() {
                    mRepository.deactivateAccount().addOnSuccessListener(new OnSuccessListener<Boolean>() {

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            if (aBoolean) {
                                mUserService.logOutUser();
                                mNotificationsService.invalidateFirebaseToken();
                            }
                        }
                    });
                }
            });
        });


        mBinding.textName.setOnClickListener(view -> {
            openEditFieldActivity(EditAccountFieldFragment.FieldName.NAME);
        });

        mBinding.textPhone.setOnClickListener(view -> {
            openEditFieldActivity(EditAccountFieldFragment.FieldName.PHONE_NUMBER);
        });

        mBinding.layoutBirthday.setOnClickListener(view -> {
            showDatePicker();
        });

    }

    /**
     * Sends the field to edit plus the parceled user. The activity is started without a result, so
     * edits come back through the update events and onResume's sync.
     */
    private void openEditFieldActivity(EditAccountFieldFragment.FieldName fieldName) {
        Intent intent = new Intent(getActivity(), EditAccountFieldActivity.class);
        intent.putExtra("EXTRA_FIELD_TYPE", fieldName);
        intent.putExtra("EXTRA_USER", Parcels.wrap(mUser));
        startActivity(intent);
    }

    private void startChangePasswordActivity() {
        Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
        // Tells the password screen to create rather than change when mHasPassword, taken from the
        // last LoggedInState, is false.
        intent.putExtra("EXTRA_CREATE_PASSWORD", !mHasPassword);
        startActivity(intent);
    }


    /**
     * Removes the name, phone and birthday listeners; registerListeners sets them again on the
     * next resume.
     */
    private void unregisterListeners() {

        mBinding.textName.setOnClickListener(null);
        mBinding.textPhone.setOnClickListener(null);
        mBinding.layoutBirthday.setOnClickListener(null);

    }

    /**
     * Show the current user's data
     */
    private void updateUI() {

        // Truncates the name through StringUtils.ellipsize with a limit of 20 before display.
        mBinding.textName.setText(StringUtils.ellipsize(mUser.getName(), 20));

        // An empty or null phone number leaves the phone view's current text unchanged.
        if (!TextUtils.isEmpty(mUser.getPhoneNumber())) {
            // From Lollipop on, the number is formatted for the default locale's country; older
            // versions use the one-argument formatter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String phone = PhoneNumberUtils.formatNumber(mUser.getPhoneNumber(), Locale.getDefault().getCountry());
                mBinding.textPhone.setText(phone);
            } else {
                String phone = PhoneNumberUtils.formatNumber(mUser.getPhoneNumber());
                mBinding.textPhone.setText(phone);
            }
        }
        mBinding.textBirthday.setText(DateUtils.formatBirthday(mUser.getBirthDay()));

        // The placeholder is a copy of the avatar view's current drawable, with the grey color as
        // fallback, so the old picture stays visible while the new one loads.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap()
                .load(mUser.getAvatarUri())
                .centerCrop()
                .placeholder(DrawableUtils.copy(getContext(), mBinding.imageAvatar.getDrawable(), mAvatarDefaultDrawable));


        // The Glide signature ties the cache entry to updatedAt, so a new updatedAt forces a
        // reload. Without updatedAt, the current millis gives every call a new key and the image
        // is fetched again.
        if (mUser.getUpdatedAt() != null) {
            requestBuilder.signature(new ObjectKey(mUser.getUpdatedAt().toString()));
        } else {
            requestBuilder.signature(new ObjectKey(System.currentTimeMillis()));
        }
        requestBuilder.into(mBinding.imageAvatar);

        if (!mHasPassword) {
            mBinding.textPasswordDetails.setText(R.string.account_label_create_password);
        } else {
            mBinding.textPasswordDetails.setText(R.string.account_label_change_password);

        }

        // hide linked accounts
        mBinding.linkedAccountSection.setVisibility(View.GONE);
        mBinding.layoutLinkedAccounts.setVisibility(View.GONE);

    }

    /**
     * Rebuilds the email rows from mUser.getEmails: one row per address, with the primary tag on
     * the one equal to mUser.getEmail, then an Add Email row. For example, emails [a, b] with
     * primary b give rows a, b (primary) and Add; an empty list gives only the Add row.
     */
    private void updateEmailsList() {
        // Clearing first keeps repeated live-data emissions from stacking duplicate rows.
        mBinding.containerEmails.removeAllViews();

        List<String> emails = mUser.getEmails();
        if (!emails.isEmpty()) {

            for (String email : emails) {
                // Inflated with no parent; addView attaches it below.
                ListItemAccountEmailBinding emailBinding = DataBindingUtil.inflate(mInflater, R.layout.list_item_account_email, null, false);
                emailBinding.textEmail.setText(email);
                emailBinding.textPrimary.setVisibility(email.equals(mUser.getEmail()) ? View.VISIBLE : View.GONE);
                // The click builds a UserEmail from the captured address and recomputes the
                // primary flag against the current mUser.
                emailBinding.getRoot().setOnClickListener(view -> {
                    UserEmail userEmail = new UserEmail();
                    userEmail.setEmail(email);
                    userEmail.setPrimary(email.equals(mUser.getEmail()));
                    userEmail.setUserId(mUser.getId());
                    openAccountEmailActivity(userEmail);
                });
                mBinding.containerEmails.addView(emailBinding.getRoot());
            }
        }

        // "Add Email" section
        ListItemAccountEmailBinding emailBinding = DataBindingUtil.inflate(mInflater, R.layout.list_item_account_email, null, false);
        emailBinding.textEmail.setText(R.string.account_add_email);
        emailBinding.textEmail.setTextColor(ContextCompat.getColor(getContext(), R.color.joyBlue));
        // The Add row is last, so its divider is hidden.
        emailBinding.viewDivider.setVisibility(View.GONE);
        emailBinding.getRoot().setOnClickListener(view -> {
            openAddEmailActivity();
        });
        mBinding.containerEmails.addView(emailBinding.getRoot());


    }

    /**
     * Builds the same rows from the UserEmail objects, using each one's own primary flag. A null
     * list yields only the Add Email row.
     */
    private void displayUserEmails() {
        mBinding.containerEmails.removeAllViews();

        if (mUser.getUserEmails() != null) {

            for (UserEmail email : mUser.getUserEmails()) {
                ListItemAccountEmailBinding emailBinding = DataBindingUtil.inflate(mInflater, R.layout.list_item_account_email, null, false);
                emailBinding.textEmail.setText(email.getEmail());
                emailBinding.textPrimary.setVisibility(email.isPrimary() ? View.VISIBLE : View.GONE);
                emailBinding.getRoot().setOnClickListener(view -> {
                    openAccountEmailActivity(email);
                });
                mBinding.containerEmails.addView(emailBinding.getRoot());
            }
        }

        // "Add Email" section
        ListItemAccountEmailBinding emailBinding = DataBindingUtil.inflate(mInflater, R.layout.list_item_account_email, null, false);
        emailBinding.textEmail.setText(R.string.account_add_email);
        emailBinding.textEmail.setTextColor(ContextCompat.getColor(getContext(), R.color.joyBlue));
        emailBinding.viewDivider.setVisibility(View.GONE);
        emailBinding.getRoot().setOnClickListener(view -> {
            openAddEmailActivity();
        });
        mBinding.containerEmails.addView(emailBinding.getRoot());


    }

    /**
     * Shows an info dialog first; the add-email screen opens only after the positive button.
     */
    private void openAddEmailActivity() {
        JoyAppDialogHelper.showInfoMessage(getContext(), R.string.dialog_title_adding_emails, getString(R.string.dialog_message_adding_emails), getString(R.string.dialog_button_got_it), new JoyAppDialogHelper.DialogInfoListenerAdapter() {
            @Override
            public void onPositiveConfirmation(Dialog dialog) {
                super.onPositiveConfirmation(dialog);
                Intent intent = new Intent(getActivity(), AccountAddEmailActivity.class);
                // Started with ADD_UPDATE_EMAIL_REQUEST so that returning triggers a user re-sync in onActivityResult.
                startActivityForResult(intent, ActivityRequestCodes.ADD_UPDATE_EMAIL_REQUEST);
            }
        });

    }

    private void openAccountEmailActivity(UserEmail email) {
        Intent intent = new Intent(getActivity(), AccountEmailActivity.class);
        intent.putExtra("EXTRA_EMAIL", Parcels.wrap(email));
        // Uses the same request code as adding, so coming back from this screen also re-syncs the
        // user in onActivityResult.
        startActivityForResult(intent, ActivityRequestCodes.ADD_UPDATE_EMAIL_REQUEST);

    }




    /**
     * Sticky session state: shows the logged-in user or returns to the tour after logout
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState event) {
        // On logout, the tour is started with NEW_TASK and CLEAR_TASK, which clears the task's
        // back stack so Back cannot return to this screen.
        if (!event.isLoggedIn()) {
            Log.d(TAG, "LoggedInState - logged out");
            Intent intent = new Intent(getActivity(), TourActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Log.d(TAG, "LoggedInState received with User=" + event.getUser().getId());
            mUser = event.getUser();
            // Cached for the password label and for startChangePasswordActivity.
            mHasPassword = mUser.hasPassword();

            updateUI();
        }
    }


    /**
     * Hide keyboard for unfocused edit control
     */
    private void hideSoftKeyboardForUnfocusedEditControl(JoyEditText editControl) {
        // Hides the keyboard using the given control's window token, whether or not that control
        // has focus.
        InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(editControl.getWindowToken(), 0);
    }

    /*
    * Popup menu handling: edit photo
    * */
    private void showContextMenu() {
        // Capacity is 4, but two options are added: take photo and choose from library.
        if (mPopupMenuOptions == null) {
            mPopupMenuOptions = new ArrayList<>(4);
            mPopupMenuOptions.add(new MenuItem(String.valueOf(MenuOption.TAKE_PHOTO.ordinal()), getString(R.string.menu_profile_take_photo)));
            mPopupMenuOptions.add(new MenuItem(String.valueOf(MenuOption.CHOOSE_FROM_LIBRARY.ordinal()), getString(R.string.menu_profile_choose_from_library)));
        }
        BottomMenuDialogFragment dialogFragment = BottomMenuDialogFragment.newInstance(new PopupDialogConfig()
                .setMenuItems(mPopupMenuOptions)
                .setGravity(Gravity.BOTTOM)
                .setShowArrow(false)
                .setShowCheckMarks(false)
        );

        dialogFragment.show(getChildFragmentManager(), "#DialogFragment#Popup");

        // Only the item marked checked is handled, and its id string is parsed back to an ordinal;
        // for example "1" gives CHOOSE_FROM_LIBRARY. If no item is checked, nothing runs.
        dialogFragment.setOnResultListener(result ->
                Stream.of(result)
                        .filter(value -> value.checked)
                        .findSingle()
                        .ifPresent((value) -> handleSelectedOption(MenuOption.values()[Integer.parseInt(value.getId())])));
    }

    /**
     * Goes through the dispatcher rather than calling the action directly, so the permission is
     * checked or requested first.
     */
    private void handleSelectedOption(MenuOption option) {
        switch (option) {
            case TAKE_PHOTO:
                AccountFragmentPermissionsDispatcher.takePhotoWithPermissionCheck(this);
                break;
            case CHOOSE_FROM_LIBRARY:
                AccountFragmentPermissionsDispatcher.chooseFromGalleryWithPermissionCheck(this);
                break;
        }
    }

    private void uploadAvatar(File imageFile) {
        // Progress restarts at 0 because each progress event adds its percentage to the bar's
        // current value.
        mBinding.progressAvatarUpload.setProgress(0);
        mBinding.progressAvatarUpload.setVisibility(View.VISIBLE);
        // The outcome arrives as UploadAvatarProgress, Success or Failed events.
        mUserService.uploadAvatar(mUser.getId(), imageFile.getAbsolutePath());
    }

    private void openImageCropper(File photoFile) {
        Intent intent = new Intent(getActivity(), EditAvatarActivity.class);
        // The File travels as a Serializable extra and comes back under the same key with
        // EDIT_AVATAR_REQUEST.
        intent.putExtra("EXTRA_PHOTO_FILE", photoFile);
        startActivityForResult(intent, ActivityRequestCodes.EDIT_AVATAR_REQUEST);
    }


    /*
    * Permissions
    * */

    public void chooseFromGallery() {
        // A fresh picker each time, with thumbnails and metadata off. Its result returns to
        // onActivityResult as PICK_IMAGE_DEVICE.
        mImagePicker = new ImagePicker(this);
        mImagePicker.shouldGenerateThumbnails(false);
        mImagePicker.shouldGenerateMetadata(false);
        mImagePicker.setImagePickerCallback(this);
        mImagePicker.pickImage();
    }

    public void takePhoto() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Runs only when some app can handle the capture intent; otherwise the tap does nothing.
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            try {
                // The timestamp, to the second, is passed to FileUtils.createImageFile to name the
                // new file.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                mTakePhotoFile = FileUtils.createImageFile(getContext(), timeStamp);
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            if (mTakePhotoFile != null) {
                // A FileProvider content URI lets the camera app write into the file. The
                // authority comes from a string resource and must match the provider the app
                // declares.
                Uri photoURI = FileProvider.getUriForFile(getActivity(), getString(R.string.photo_file_provider), mTakePhotoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, ActivityRequestCodes.TAKE_PROFILE_PHOTO);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The dispatcher repeats the camera or gallery action if the user granted the permission.
        AccountFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        hideProgressDialog();
        // Only the first chosen image goes to the cropper; an empty list just dismisses the
        // progress dialog.
        if (list.size() > 0) {
            ChosenImage image = list.get(0);
            File mediaPhotoFile = new File(image.getOriginalPath());
            openImageCropper(mediaPhotoFile);
        }

    }

    @Override
    public void onError(String message) {
        JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, message);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserSuccessEvent event) {
        mUser = event.getUser();
        updateUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserFailedEvent event) {
        JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, event.getError());
        updateUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadAvatarSuccessEvent event) {
        // Events for another user id are ignored. On success, a sync brings in the new avatar and
        // updatedAt, so updateUI's Glide signature changes and the picture reloads.
        if (StringUtils.safeCompareStrings(event.getUserId(), mUser.getId())) {
            ToastUtils.showSuccessToast(getActivity(), getString(R.string.upload_avatar_success_message));
            mUserService.syncLoggedInUser();
            mBinding.progressAvatarUpload.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadAvatarProgressEvent event) {
        if (StringUtils.safeCompareStrings(event.getUserId(), mUser.getId())) {
            mBinding.progressAvatarUpload.setVisibility(View.VISIBLE);

            int currentProgress = mBinding.progressAvatarUpload.getProgress();


            // Treats each percentage as an increment and animates the bar over 200 ms; for
            // example, current 30 with percentage 20 animates 30 to 50.
            ObjectAnimator animation = ObjectAnimator.ofInt(mBinding.progressAvatarUpload, "progress", currentProgress, currentProgress + event.getPercentage());
            animation.setDuration(200);
            animation.setInterpolator(new LinearInterpolator());
            animation.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadAvatarFailedEvent event) {
        // Hides the bar and shows a generic error toast without checking the event's user id.
        mBinding.progressAvatarUpload.setVisibility(View.INVISIBLE);
        ToastUtils.showErrorToast(getActivity(), getString(R.string.something_went_wrong));
    }


    /**
     * Starts the picker on today, or on the stored birthday if one exists. Calendar months run 0
     * to 11, so 1 is added to match getMonthValue, and 1 is taken off again for setDateParams; for
     * example, a March birthday gives month 3 and the picker gets 2.
     */
    private void showDatePicker() {
        // get current date; month is 1-based like the user's birthday
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // use user's date of birth if  exists
        if (mUser.getBirthDay() != null) {
            year = mUser.getBirthDay().getYear();
            month = mUser.getBirthDay().getMonthValue();
            day = mUser.getBirthDay().getDayOfMonth();
        }

        Bundle bundle = new Bundle();
        SublimeOptions options = new SublimeOptions();
        options.setAnimateLayoutChanges(true);
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        // Enable/disable the date range selection feature
        options.setCanPickDateRange(false);

        options.setDateParams(year, month - 1, day);
        bundle.putParcelable("SUBLIME_OPTIONS", options);

        BirthdayPickerFragment pickerFragment = new BirthdayPickerFragment();
        pickerFragment.setArguments(bundle);
        pickerFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFragment.setCallback(new BirthdayPickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Converts the picker's 0-based month back to 1-based before calling onDateSet.
                onDateSet(selectedDate.getStartDate().get(Calendar.YEAR), selectedDate.getStartDate().get(Calendar.MONTH) + 1, selectedDate.getStartDate().get(Calendar.DAY_OF_MONTH));

            }
        });

        pickerFragment.show(getActivity().getSupportFragmentManager(), BirthdayPickerFragment.class.getSimpleName());
    }

    /**
     * Requires a network connection; with none, it shows an error and the user is left unchanged.
     */
    public void onDateSet(int year, int month, int day) {

        if (isNetworkConnected()) {

            // Stores the birthday as midnight UTC and changes the cached user before the update is
            // sent, so updateUI shows the new date at once.
            mUser.setBirthDay(ZonedDateTime.of(year, month, day, 0, 0, 0, 0, ZoneId.of("Z")));
            mUserService.updateUser(mUser);
            updateUI();


        } else {
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, getString(R.string.no_internet_connection));
        }


    }
}
