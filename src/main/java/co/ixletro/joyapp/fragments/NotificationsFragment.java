/*
 * Shows and edits the signed-in user's notification settings: four email/push choice controls and
 * a daily-digest switch. Registering on the event bus in onResume delivers the sticky
 * LoggedInState, which either sends a logged-out user to login or stores the user and fills the
 * controls through updateUI. Each change the user makes edits mUser, shows a blocking progress
 * dialog and asks UserService to save. The success or failure event hides the dialog, and success
 * replaces mUser and redraws. onPause drops both the bus registration and the control listeners.
 */
package co.ixletro.joyapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.LoginActivity;
import co.ixletro.joyapp.databinding.FragmentNotificationsBinding;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.model.User;
import co.ixletro.services.UserService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.events.user.UpdateUserSettingsFailedEvent;
import co.ixletro.services.events.user.UpdateUserSettingsSuccessEvent;
import co.ixletro.views.JoyTextOption;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationsFragment extends BaseFragment {

    private static final String TAG = "NotificationsFragment";

    FragmentNotificationsBinding mBinding;

    @Inject
    EventBus mEventBus;

    @Inject
    Glide mGlide;

    @Inject
    UserService mUserService;

    /**
     * Null until the first LoggedInState arrives; the listeners that write to it are only attached
     * by updateUI after it is set.
     */
    private User        mUser;

    /**
     * Values stored in the user's notification lists: EMAIL pairs with a control's OPTION1 and
     * PUSH with OPTION2.
     */
    private static final String OPTION_EMAIL = "EMAIL";
    private static final String OPTION_PUSH = "PUSH";

    public NotificationsFragment() {
    }

    public static NotificationsFragment newInstance() {
        Bundle args = new Bundle();
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs here, before onResume, because onResume uses mEventBus.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        return mBinding.getRoot();
    }

    public void updateModel() {

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The LoggedInState subscriber is sticky, so the last posted state is delivered right
        // after this, which loads mUser and the controls.
        mEventBus.register(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mEventBus.unregister(this);
        // Detaches the control listeners so that no settings update is sent while the fragment is
        // paused.
        unregisterListeners();
    }

    private void registerListeners() {

        // Each option listener returns false and leaves mUser unchanged when offline, after
        // hasInternetConnection has shown its error.
        mBinding.textOptionNewAlbumsShared.setOnOptionChangedListener( (option) -> {
            if(hasInternetConnection()) {
                mUser.setNotificationAlbumShared(getOptionsArray(option));
                updateSettings();
                return true;
            }
            return false;
        });

        mBinding.textOptionNewPhotoVideo.setOnOptionChangedListener( (option) -> {
            if(hasInternetConnection()) {
                mUser.setNotificationMedia(getOptionsArray(option));
                updateSettings() ;
                return true;
            }
            return false;
        });

        mBinding.textOptionNewAlbumSubscribers.setOnOptionChangedListener( (option) -> {
            if(hasInternetConnection()) {
                mUser.setNotificationSubscribers(getOptionsArray(option));
                updateSettings() ;
                return true;
            }
            return false;
        });

        // The comments control reads and writes the voice-notes list, matching what updateUI shows
        // for it.
        mBinding.textOptionNewComments.setOnOptionChangedListener( (option) -> {
            if(hasInternetConnection()) {
                mUser.setNotificationVoiceNotes(getOptionsArray(option));
                updateSettings() ;
                return true;
            }
            return false;
        });

        // An anonymous class rather than a lambda, so that this refers to the listener and can be
        // reattached after the revert below.
        mBinding.switchDigestEmail.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if( hasInternetConnection()) {
                    mUser.setDailyDigest(checked);
                    updateSettings();
                } else {
                    // Offline: the switch is put back to the stored value with the listener
                    // detached, so the revert doesn't fire this listener again.
                    mBinding.switchDigestEmail.setOnCheckedChangeListener(null);
                    mBinding.switchDigestEmail.setChecked(mUser.isDailyDigest());
                    mBinding.switchDigestEmail.setOnCheckedChangeListener(this);
                }
            }
        });

    }

    /**
     * The progress dialog shown here stays up until the success or failure event handler hides it.
     */
    private void updateSettings() {
         if(hasInternetConnection()) {
            showProgressDialog(getString(R.string.loading_message));
            mUserService.updateUserSettings(mUser);
        }
    }

    /**
     * Besides returning the state, it shows an error dialog as a side effect whenever there is no
     * connection.
     */
    private boolean hasInternetConnection()
    {
        boolean isConnected = isNetworkConnected();
        if( !isConnected)
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, getString(R.string.no_internet_connection));

        return isConnected;
    }

    /**
     * Turns a control's selection into the stored list: OPTION1 gives ["EMAIL"], OPTION2 ["PUSH"],
     * BOTH ["EMAIL","PUSH"], NONE an empty list. A capacity of 2 covers the largest case.
     */
    private List<String> getOptionsArray( JoyTextOption.SelectedOption option)
    {
        List<String> options = new ArrayList<String>(2);

        switch( option) {
            case OPTION1:
                options.add(OPTION_EMAIL);
                break;
            case OPTION2:
                options.add(OPTION_PUSH);
                break;
            case BOTH:
                options.add(OPTION_EMAIL);
                options.add(OPTION_PUSH);
                break;
            case NONE:
            default:
                break;
        }
        return options;
    }

    private void unregisterListeners() {
        mBinding.textOptionNewAlbumsShared.setOnOptionChangedListener(null);
        mBinding.textOptionNewPhotoVideo.setOnOptionChangedListener(null);
        mBinding.textOptionNewAlbumSubscribers.setOnOptionChangedListener(null);
        mBinding.textOptionNewComments.setOnOptionChangedListener(null);
        mBinding.switchDigestEmail.setOnCheckedChangeListener(null);
    }

    private void updateUI() {

        // Listeners are removed first so that the programmatic setChecked and selections below
        // don't reach them and trigger another save.
        unregisterListeners();

        mBinding.switchDigestEmail.setChecked(mUser.isDailyDigest());

        setSelection( mBinding.textOptionNewAlbumsShared, mUser.getNotificationAlbumShared() );
        setSelection( mBinding.textOptionNewPhotoVideo, mUser.getNotificationMedia() );
        setSelection( mBinding.textOptionNewAlbumSubscribers, mUser.getNotificationSubscribers() );
        setSelection( mBinding.textOptionNewComments, mUser.getNotificationVoiceNotes() );

        registerListeners();
    }


    /**
     * Reverse of getOptionsArray. A null or empty list gives NONE, as does a list holding neither
     * value. ["PUSH","EMAIL"] gives BOTH regardless of order, and duplicates don't matter.
     */
    private void setSelection( JoyTextOption option, List<String> selection)
    {
        if( (selection != null) && (selection.size() > 0) ) {
            boolean isEmailOn = selection.contains( OPTION_EMAIL);
            boolean isPushOn = selection.contains( OPTION_PUSH);

            if( isEmailOn && isPushOn) {
                option.setSelectedOption(JoyTextOption.SelectedOption.BOTH);
            }
            else if( isEmailOn ) {
                option.setSelectedOption(JoyTextOption.SelectedOption.OPTION1);
            }
            else if( isPushOn) {
                option.setSelectedOption(JoyTextOption.SelectedOption.OPTION2);
            } else {
                option.setSelectedOption(JoyTextOption.SelectedOption.NONE);
            }

        } else
            option.setSelectedOption(JoyTextOption.SelectedOption.NONE);
    }

    // Subscribe to logged in state change
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState state)
    {
        // Logged out: opens the login screen and finishes the host activity.
        if (!state.isLoggedIn())
        {
            Log.d(TAG, "LoggedInState - logged out");

            Intent startIntent = new Intent(getActivity(), LoginActivity.class);
            startActivity(startIntent);
            getActivity().finish();
        }
        else
        {
            Log.d(TAG, "LoggedInState received with User=" + state.getUser().getId());
            // The session's user replaces any local edits, and the controls are redrawn from it.
            mUser= state.getUser();

            updateUI();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserSettingsSuccessEvent event) {
        hideProgressDialog();
        // The user returned after saving replaces the local copy, so the controls show what was
        // stored.
        mUser = event.getUser();
        updateUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserSettingsFailedEvent event) {
        // Only the dialog is hidden and the error shown; mUser and the controls keep the edited
        // values.
        hideProgressDialog();
        JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, event.getError());
    }


}
