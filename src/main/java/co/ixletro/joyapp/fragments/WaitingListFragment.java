/*
 * Shows a waiting-list screen with a greeting built from the user's name, their email and a logout
 * link. While resumed, it subscribes to the event bus and asks UserService to sync the logged-in
 * user. Sticky LoggedInState events drive the screen: a logged-in state stores the user and
 * redraws, and a logged-out state swaps the task for LoginActivity. The logout click does not
 * navigate itself; leaving the screen happens only when a logged-out state arrives.
 */
package co.ixletro.joyapp.fragments;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.LoginActivity;
import co.ixletro.joyapp.databinding.FragmentWaitingListBinding;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.model.User;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.utils.StringUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitingListFragment extends BaseFragment {

    private static final String TAG = "WaitingListFragment";

    /**
     * Set in onCreateView; it is read by the click handler and by updateUI.
     */
    FragmentWaitingListBinding mBinding;

    @Inject
    EventBus mBus;

    @Inject
    NotificationsService mNotificationsService;

    @Inject
    PreferencesService mPreferencesService;

    @Inject
    UserService mUserService;

    /**
     * Assigned only in the event handler; updateUI dereferences it, so it may run only after a
     * logged-in state has arrived.
     */
    private User mUserModel;

    public static WaitingListFragment newInstance() {
        WaitingListFragment fragment = new WaitingListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Inject before onResume, which uses mBus and mUserService.
        JoyApplication joyApplication = (JoyApplication) getActivity().getApplication();
        joyApplication.getApplicationComponent().inject(this);

        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_waiting_list, container, false
        );

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
        // A sticky subscriber gets the last posted LoggedInState as soon as it registers, so the
        // screen fills from the last known state before the sync below completes.
        mBus.register(this);

        // A sync is requested on every resume, not just the first.
        mUserService.syncLoggedInUser();
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause means no state change can start an activity while
        // this fragment is paused.
        unregisterListeners();
        mBus.unregister(this);
        super.onPause();
    }

    private void registerListeners() {
        mBinding.buttonLogout.setOnClickListener(view -> {
            // Logs the user out first, then invalidates the push token.
            mUserService.logOutUser();
            mNotificationsService.invalidateFirebaseToken();
        });
    }

    private void unregisterListeners() {

    }

    private void updateUI() {
        // The name is sanitized before it goes into the greeting format string.
        mBinding.textTitle.setText(String.format(getString(
            R.string.waiting_list_greeting_fmt), StringUtils.sanitizeString(mUserModel.getName()))
        );

        mBinding.textEmail.setText(StringUtils.sanitizeString(mUserModel.getEmail()));

        // underline the logout button
        mBinding.buttonLogout.setPaintFlags(mBinding.buttonLogout.getPaintFlags() |
            Paint.UNDERLINE_TEXT_FLAG
        );
    }

    /**
     * Handles the {@link LoggedInState}.
     *
     * @param state the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState state) {
        // Login replaces the whole task, so Back cannot return to this screen or those under it.
        if (!state.isLoggedIn()) {
            Log.d(TAG, "LoggedInState - logged out");

            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Also finishes the host activity; the return skips the logged-in path below.
            getActivity().finish();
            return;
        }

        // For a logged-in state, the user is read without a null check.
        Log.d(TAG, "LoggedInState received with User=" + state.getUser().getId());
        mUserModel = state.getUser();
        updateUI();
    }
}
