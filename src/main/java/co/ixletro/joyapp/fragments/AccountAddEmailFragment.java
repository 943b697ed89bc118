package co.ixletro.joyapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.BaseActivity;
import co.ixletro.joyapp.activities.LoginActivity;
import co.ixletro.joyapp.databinding.FragmentAccountAddEmailBinding;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.joyapp.utils.ToastUtils;
import co.ixletro.model.User;
import co.ixletro.services.UserService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.events.user.AddUserEmailFailedEvent;
import co.ixletro.services.events.user.AddUserEmailSuccessEvent;
import co.ixletro.utils.StringUtils;
import co.ixletro.utils.ValidationUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Simple {@link BaseFragment} subclass that lets the user add an email address to the account.
 */
public class AccountAddEmailFragment extends BaseFragment {
    private static final String TAG = AccountAddEmailFragment.class.getSimpleName();

    FragmentAccountAddEmailBinding mBinding;
    /**
     * Holds the last address submitted, so the success handler can tell its own result from events
     * about other addresses.
     */
    private String mSentEmail;
    /**
     * Stays null until the sticky LoggedInState arrives. submit() and checkIfAlreadyExists()
     * dereference it.
     */
    private User mUserModel;

    @Inject
    EventBus mBus;
    @Inject
    UserService mUserService;

    public AccountAddEmailFragment() {
        // Required empty public constructor
    }

    /**
     * @return An instance of this {@link AccountAddEmailFragment}.
     */
    public static AccountAddEmailFragment newInstance() {
        return new AccountAddEmailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoyApplication application = (JoyApplication) getActivity().getApplication();
        application.getApplicationComponent().inject(this);
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_add_email, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
        // Registration comes before the sync so the sync's LoggedInState is received. Being
        // sticky, the last state also arrives on registration.
        mBus.register(this);
        mUserService.syncLoggedInUser();
    }

    @Override
    public void onPause() {
        unregisterListeners();
        mBus.unregister(this);
        super.onPause();
    }

    private void unregisterListeners() {
        mBinding.bottomToolbar.setOnClickListener(null);
    }

    private void registerListeners() {
        mBinding.bottomToolbar.setOnClickListener(view -> submit());
    }

    /**
     * checkIfAlreadyExists runs before format validation, even for invalid input, so mUserModel
     * must already be set. An invalid format is reported ahead of a duplicate. Only the last
     * branch sends a request and shows loading.
     */
    public void submit() {
        // Read input
        mSentEmail = mBinding.inputEmail.getText().toString();

        // Validate input
        boolean alreadyExists = checkIfAlreadyExists(mSentEmail);

        boolean validEmail = ValidationUtils.validateEmail(mSentEmail);
        if (!validEmail) {
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, getString(R.string.invalid_email_address));
        } else if (alreadyExists) {
            //Alert the user and stop
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, getString(R.string.email_already_exists));
        } else {
            // Submit input to backend
            mUserService.addUserEmail(mUserModel, mSentEmail);
            mBinding.bottomToolbar.showLoading();
        }
    }

    /**
     * Returns true if the address equals the account's registration email or any entry in
     * getEmails(), ignoring case as UserService.addUserEmail does. A null list counts as no
     * extra emails.
     */
    private boolean checkIfAlreadyExists(String toExist) {
        if (StringUtils.safeCompareStringsIgnoreCase(toExist, mUserModel.getEmail())) {
            // If it is the account register email do not allow
            return true;
        } else {// Search if it is already there
            if (mUserModel.getEmails() != null) {
                for (String email : mUserModel.getEmails()) {
                    if (StringUtils.safeCompareStringsIgnoreCase(toExist, email)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Event handler for event bus message when email successfully added.
     *
     * @param addEmailSuccessEvent event successfully adding the email address
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddUserEmailSuccessEvent addEmailSuccessEvent) {
        // Loading stops before the comparison. The UI is disabled and the activity finishes only
        // when the event's email matches mSentEmail, ignoring case.
        mBinding.bottomToolbar.hideLoading();
        // Close the screen once the email that was sent has been added
        boolean isSameAdded = StringUtils.safeCompareStringsIgnoreCase(addEmailSuccessEvent.getEmail(), mSentEmail);

        if (isSameAdded) {
            ((BaseActivity) getActivity()).setUIEnabled(false);
            getActivity().finish();
        }
    }

    /**
     * Handles when the account update failed
     *
     * @param addUserEmailFailed The failed event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventMainThread(AddUserEmailFailedEvent addUserEmailFailed) {
        // Re-enabling the UI lets the user correct the input and submit again.
        mBinding.bottomToolbar.hideLoading();
        ((BaseActivity) getActivity()).setUIEnabled(true);
        String result = addUserEmailFailed.getError();
        // Backend text containing "Duplicate email" is replaced with a localized message, and any
        // other error is shown as-is. getError() must be non-null here.
        if (result.contains("Duplicate email")) {
            result = getString(R.string.dialog_message_email_exists);
        }
        ToastUtils.showErrorToast(getActivity(), result);
    }

    /**
     * Event handler that listens for the LoggedInState event posted to the
     * event bus. Stores the current user if one is logged in, otherwise opens the login screen.
     *
     * @param loggedInState event posted to the event bus.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState loggedInState) {
        // Without a session the login screen opens and the host activity finishes.
        if (!loggedInState.isLoggedIn()) {
            Log.d(TAG, "LoggedInState - logged out");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        } else {
            Log.d(TAG, "LoggedInState received with User=" + loggedInState.getUser().getId());
            mUserModel = loggedInState.getUser();
        }
    }
}
