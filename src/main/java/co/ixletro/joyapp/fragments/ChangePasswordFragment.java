/*
 * Lets a signed-in user change the password using current, new and confirm fields, or, when
 * created with createPassword true, set one using only the new and confirm fields. Every edit
 * reruns validateFields and reports the result to an optional OnModelStateChangedListener. That
 * listener also gets onSubmit from the confirm field's IME action, and the host then calls
 * peformChangePassword. While resumed the fragment is on the EventBus: a sticky LoggedInState
 * supplies the User passed to UserService or sends a logged-out user to LoginActivity. The update
 * success and failure events close the progress dialog and show the outcome.
 */
package co.ixletro.joyapp.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.LoginActivity;
import co.ixletro.joyapp.databinding.FragmentChangePasswordLayoutBinding;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.model.User;
import co.ixletro.services.UserService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.events.user.UpdatePasswordFailedEvent;
import co.ixletro.services.events.user.UpdatePasswordSuccessEvent;
import co.ixletro.utils.ValidationUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePasswordFragment extends BaseFragment {

    private static final String TAG = ChangePasswordFragment.class.getSimpleName();

    /**
     * Arguments key for the mode flag; newInstance writes it and onCreate reads it once.
     */
    private static final String EXTRA_CREATE_PASSWORD = "EXTRA_CREATE_PASSWORD";

    /* Instance Variables ====================================================*/
    @Inject
    UserService mUserService;

    @Inject
    EventBus mBus;

    /**
     * Optional host callback that may be null, so every call site checks it first.
     */
    OnModelStateChangedListener mModelStateListener;

    /**
     * Set only by the LoggedInState handler, so it stays null until that event has been received.
     */
    private User mUserModel;

    FragmentChangePasswordLayoutBinding mBinding;

    /**
     * When true the current-password field is hidden and validation skips it. The create call, its
     * progress text and its dialog titles are used instead of the update ones.
     */
    private boolean mCreatePassword = false;

    /**
     * Interface definition for a callback to be invoked when model state is intact or a submit event occurred with IME
     */
    public interface OnModelStateChangedListener {

        /**
         * Called when model state is changed i.e. on validation. If message is null, passwords validated and are good.
         * If message is not null, validation failed and message is returned
         */
        void onModelStateChanged(String message);

        /**
         * Fires when the IME action runs on the confirm field, whether or not the fields currently
         * validate.
         */
        void onSubmit();
    }

    /**
     * Sends the request for the current mode and shows a progress dialog, which the success or
     * failure handler hides. It reads the field text as typed and does no validation of its own; a
     * null message from onModelStateChanged is the sign that the fields passed. The User sent is
     * whichever one the last LoggedInState supplied.
     */
    public void peformChangePassword() {
        if (mCreatePassword) {
            mUserService.createPassword(mUserModel, mBinding.inputNewPassword.getText().toString());
            showProgressDialog(getResources().getString(R.string.creating_password_message));
        }
        else {
            mUserService.updatePassword(mUserModel,
                                        mBinding.inputCurrentPassword.getText().toString(),
                                        mBinding.inputNewPassword.getText().toString());
            showProgressDialog(getResources().getString(R.string.changing_password_message));
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on an arguments Bundle having been set, as newInstance does; when the key is
        // absent the fragment runs in change mode.
        mCreatePassword = getArguments().getBoolean(EXTRA_CREATE_PASSWORD, false);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((JoyApplication)getActivity().getApplication()).getApplicationComponent().inject(this);

        // The injection on the line above runs before the fragment registers any listener or
        // subscribes to the bus in onResume.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password_layout, container, false);

        // Hides the field that validateFields never reads in create mode.
        if (mCreatePassword) {
            mBinding.inputCurrentPassword.setVisibility(View.GONE);
        }

        return mBinding.getRoot();
    }

    @Override public void onResume() {
        super.onResume();
        // Listeners are attached before the bus registration. Any LoggedInState already posted as
        // sticky is delivered to the handler as soon as register runs.
        registerListeners();
        mBus.register(this);
        mUserService.syncLoggedInUser();
        showKeyboard();
    }

    @Override public void onPause() {
        // Mirrors onResume: while paused the fragment is off the bus, so success or failure events
        // posted in that time do not reach it.
        unregisterListeners();
        mBus.unregister(this);
        super.onPause();
        hideKeyboard();
    }

    private void registerListeners() {
        mBinding.inputCurrentPassword.addTextChangedListener(mPasswordValidationListener);
        mBinding.inputNewPassword.addTextChangedListener(mPasswordValidationListener);
        mBinding.inputConfirmPassword.addTextChangedListener(mPasswordValidationListener);
        // Forwards the IME action on the last field to onSubmit; returning false leaves the
        // default handling of the action in place.
        mBinding.inputConfirmPassword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (mModelStateListener != null) {
                mModelStateListener.onSubmit();
            }
            return false;
        });
    }

    private void unregisterListeners() {
    }

    /**
     * All three fields share this watcher. Any edit revalidates every field, not just the edited
     * one, and sends the message, or null when all checks pass, to the listener.
     */
    TextWatcher mPasswordValidationListener = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override public void afterTextChanged(Editable editable) {
            String message = validateFields();
            if (mModelStateListener != null) {
                mModelStateListener.onModelStateChanged(message);
            }
        }
    };

    /**
     * Returns null when the fields are acceptable, otherwise the message for the first failed
     * check. Change mode checks the current password first, then that new and confirm both pass
     * validatePassword, then that they are equal; create mode starts at the second check. For
     * example, if new and confirm both pass but read "secret12" and "secret13", compareTo is
     * non-zero and the mismatch message is returned.
     */
    private String validateFields() {
        if (mCreatePassword) {
            if (ValidationUtils.validatePassword(mBinding.inputNewPassword.getText().toString())
                    && ValidationUtils.validatePassword(mBinding.inputConfirmPassword.getText().toString())) {
                if (0 == mBinding.inputNewPassword.getText().toString().compareTo(
                        mBinding.inputConfirmPassword.getText().toString())) {
                    return null;
                }
                else {
                    return getString(R.string.dialog_message_passwords_mismatch);
                }
            }
            else {
                return getString(R.string.password_too_short);
            }
        }
        // A current password that fails validatePassword is reported with the update-failed
        // message, not the too-short one.
        if (ValidationUtils.validatePassword(mBinding.inputCurrentPassword.getText().toString())) {
            if (ValidationUtils.validatePassword(mBinding.inputNewPassword.getText().toString())
                    && ValidationUtils.validatePassword(mBinding.inputConfirmPassword.getText().toString())) {
                if (0 == mBinding.inputNewPassword.getText().toString().compareTo(
                        mBinding.inputConfirmPassword.getText().toString())) {
                    return null;
                }
                else {
                    return getString(R.string.dialog_message_passwords_mismatch);
                }
            }
            else {
                return getString(R.string.password_too_short);
            }
        }
        else {
            return getString(R.string.dialog_message_update_password_fail);
        }
    }

    /**
     * Because the subscription is sticky, the latest LoggedInState posted before registration is
     * received too. A logged-out state opens LoginActivity and finishes the host activity;
     * otherwise the user is stored for peformChangePassword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(LoggedInState loggedInState) {
        if (!loggedInState.isLoggedIn()) {
            Log.d(TAG, "LoggedInState - logged out");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        } else {
            Log.d(TAG, "LoggedInState received with User=" + loggedInState.getUser().getId());
            mUserModel = loggedInState.getUser();
        }
    }

    /**
     * Hides the progress dialog and shows a confirmation for the current mode; pressing OK
     * finishes the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePasswordSuccessEvent event) {
        hideProgressDialog();
        if (!mCreatePassword) {
            JoyAppDialogHelper.showInfoMessage(getContext(), R.string.info_dialog_password_changed,
                                               getString(R.string.password_successfully_changed),
                                               getString(R.string.dialog_button_ok),
                                               new JoyAppDialogHelper.DialogInfoListenerAdapter() {
                                                   @Override public void onPositiveConfirmation(Dialog dialog) {
                                                       super.onPositiveConfirmation(dialog);
                                                       getActivity().finish();
                                                   }
                                               });
        } else {
            JoyAppDialogHelper.showInfoMessage(getContext(), R.string.info_dialog_password_created,
                                               getString(R.string.password_successfully_created),
                                               getString(R.string.dialog_button_ok),
                                               new JoyAppDialogHelper.DialogInfoListenerAdapter() {
                                                   @Override public void onPositiveConfirmation(Dialog dialog) {
                                                       super.onPositiveConfirmation(dialog);
                                                       getActivity().finish();
                                                   }
                                               });
        }
    }

    /**
     * A 401 code shows the same update-failed string used for an invalid current password, and any
     * other code shows the event's own error text. Only the dialog title depends on the mode, and
     * the activity is not finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePasswordFailedEvent event) {
        hideProgressDialog();
        if (!mCreatePassword) {
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title_update_password, (event
                    .getCode() == 401 ? getString(R.string.dialog_message_update_password_fail) : event.getError()));
        }
        else {
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title_create_password, (event.getCode() == 401 ? getString(R.string.dialog_message_update_password_fail) : event.getError()));
        }
    }

    /**
     * Stores the mode in the arguments Bundle, which is kept across fragment re-creation and read
     * back in onCreate.
     */
    public static ChangePasswordFragment newInstance(boolean createPassword) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_CREATE_PASSWORD, createPassword);
        fragment.setArguments(bundle);
        return fragment;
    }


    public OnModelStateChangedListener getModelStateListener() {
        return mModelStateListener;
    }

    /**
     * Replaces any earlier listener; null stops the callbacks, which every call site allows for.
     */
    public void setModelStateListener(OnModelStateChangedListener modelStateListener) {
        mModelStateListener = modelStateListener;
    }

}
