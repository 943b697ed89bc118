package co.ixletro.joyapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.LoginActivity;
import co.ixletro.joyapp.databinding.FragmentAccountEmailBinding;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.model.User;
import co.ixletro.model.UserEmail;
import co.ixletro.services.UserService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.events.user.RemoveUserEmailFailedEvent;
import co.ixletro.services.events.user.RemoveUserEmailSuccessEvent;
import co.ixletro.services.events.user.UpdateUserEmailFailedEvent;
import co.ixletro.services.events.user.UpdateUserEmailSuccessEvent;
import co.ixletro.utils.StringUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Shows a single email address of the account and lets the user make it primary or remove it.
 */
public class AccountEmailFragment extends BaseFragment {
    private static final String TAG = AccountEmailFragment.class.getSimpleName();

    /**
     * The same key must be used when writing the arguments in newInstance and reading them in
     * onCreate.
     */
    private static final String ARG_EMAIL = "ARG_EMAIL";

    UserEmail mEmail;
    FragmentAccountEmailBinding mBinding;
    User mUserModel;

    @Inject
    EventBus mBus;

    @Inject
    UserService mUserService;
    /**
     * True only while updateUI sets the switch, so the checked-change listener can skip changes
     * made by code.
     */
    private boolean inUiUpdate = false;

    /**
     * @return An instance of this {@link AccountEmailFragment}.
     */
    public static AccountEmailFragment newInstance(UserEmail userEmail) {
        // Parcels.wrap lets a UserEmail go into a Bundle. Arguments survive recreation of the
        // fragment, unlike constructor parameters.
        Bundle args = new Bundle();
        args.putParcelable(ARG_EMAIL, Parcels.wrap(userEmail));
        AccountEmailFragment fragment = new AccountEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public AccountEmailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails fast when the fragment was built with the bare constructor instead of newInstance.
        if (getArguments() == null)
            throw new RuntimeException("Aguments cannot be null.");

        Parcelable parcelable = getArguments().getParcelable(ARG_EMAIL);
        mEmail = (UserEmail) Parcels.unwrap(parcelable);

        // mEmail is required by updateUI and by every event handler.
        if (mEmail == null)
            throw new RuntimeException("ARG_EMAIL must not be null");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoyApplication application = (JoyApplication) getActivity().getApplication();
        application.getApplicationComponent().inject(this);
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_email, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
        mBus.register(this);
        // Register before syncing so the sync's LoggedInState is received. Being sticky, the last
        // state also arrives on registration.
        mUserService.syncLoggedInUser();
    }

    @Override
    public void onPause() {
        unregisterListeners();
        mBus.unregister(this);
        super.onPause();
    }

    private void registerListeners() {
        // A primary email cannot be switched off: the switch is turned back on and an info dialog
        // explains why. Other changes are sent only when the network is up.
        mBinding.switchPrimaryEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!inUiUpdate) {
                //Trick to check if it is a ui update or from user
                if (!isChecked && isPrimaryEmail()) {
                    mBinding.switchPrimaryEmail.setChecked(true);
                    showInformationDialog();
                } else {
                    // Check for network
                    if (isNetworkConnected()) {
                        // Update and send to backend primary change
                        mEmail.setPrimary(isChecked);
                        mUserService.setPrimaryEmail(mUserModel, mEmail.getEmail());
                    } else {
                        // If there is no network show an error to the user
                        JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, getString(R.string.no_internet_connection));
                    }
                }
            }
        });

        mBinding.layoutRemoveEmail.setOnClickListener(
                view -> {
                    // A primary email cannot be removed. For others, removeEmail is called only
                    // from the dialog's positive button.
                    if (isPrimaryEmail()) {
                        showInformationDialog();
                    } else {
                        JoyAppDialogHelper.showConfirmationDialog(getContext(),
                                R.string.dialog_title_remove_email_address,
                                getString(R.string.dialog_message_remove_email_confirmation),
                                getString(R.string.cancel),
                                getString(R.string.dialog_button_delete),
                                new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                                    @Override
                                    public void onPositiveConfirmation() {
                                        mUserService.removeEmail(mUserModel, mEmail.getEmail());
                                    }
                                });
                    }
                });
    }

    private void unregisterListeners() {
        mBinding.switchPrimaryEmail.setOnCheckedChangeListener(null);
    }

    private void updateUI() {
        // Set around the programmatic setChecked so the listener ignores it. Keep this pair around
        // any new code that changes the switch.
        inUiUpdate = true;
        mBinding.textEmail.setText(mEmail.getEmail());
        mBinding.switchPrimaryEmail.setChecked(isPrimaryEmail());
        inUiUpdate = false;
    }

    private boolean isPrimaryEmail() {
        return mEmail.isPrimary();
    }

    private void showInformationDialog() {
        JoyAppDialogHelper.showInfoMessage(getContext(), R.string.dialog_info, getString(R.string.dialog_message_primary_email), getString(R.string.dialog_button_okay));
    }

    public void submit() {
        getActivity().finish();
    }

    /**
     * Event Handler for when the remove email operation is successful.
     *
     * @param removeUserEmailSuccessEvent Success event from event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventMainThread(RemoveUserEmailSuccessEvent removeUserEmailSuccessEvent) {
        // Removal events for other addresses also reach this subscriber, so the screen closes only
        // for the address it shows.
        boolean isSameAdded = StringUtils.safeCompareStrings(removeUserEmailSuccessEvent.getEmail(), mEmail.getEmail());
        if (isSameAdded) {
            getActivity().finish();
        }
    }

    /**
     * Event handler when removal of a user email fails.
     *
     * @param removeUserEmailFailedEvent Failed event from event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventMainThread(RemoveUserEmailFailedEvent removeUserEmailFailedEvent) {
        JoyAppDialogHelper.showErrorMessage(getContext(),
                R.string.error_dialog_title,
                getString(R.string.error_generic));
    }

    /**
     * Event handler for when updating a new user email primary value was successful.
     *
     * @param updateUserEmailSuccessEvent Success event from the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventMainThread(UpdateUserEmailSuccessEvent updateUserEmailSuccessEvent) {
        StringUtils.safeCompareStrings(updateUserEmailSuccessEvent.getEmail(), mEmail.getEmail());
    }

    /**
     * Event handler for when updating a new user email primary value failed.
     *
     * @param updateUserEmailFailedEvent Failed event from event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventMainThread(UpdateUserEmailFailedEvent updateUserEmailFailedEvent) {
        // The only update this screen sends makes the email primary, so undo it locally.
        mEmail.setPrimary(false);
        updateUI();
        JoyAppDialogHelper.showErrorMessage(getContext(),
                R.string.error_dialog_title,
                updateUserEmailFailedEvent.getError());
    }

    /**
     * Event handler that listens for the LoggedInState event posted to the
     * event bus. Updates the UI with the current user's details if one is logged in.
     *
     * @param loggedInState event posted to the event bus.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState loggedInState) {
        if (!loggedInState.isLoggedIn()) {
            Log.d(TAG, "LoggedInState - logged out");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        } else {
            Log.d(TAG, "LoggedInState received with User=" + loggedInState.getUser().getId());
            mUserModel = loggedInState.getUser();

            // Runs on every LoggedInState, including the sticky one delivered on each resume, so
            // the switch is refreshed from mEmail each time.
            updateUI();
        }
    }
}
