/*
 * Shows the about screen: it inflates the layout, fills in a formatted version label and, while
 * the fragment is resumed, handles taps on the terms, privacy and open-source rows and listens for
 * the session state. onResume wires the click listeners, registers with the event bus and asks
 * UserService to sync the logged-in user. onPause removes the listeners and unregisters, so
 * callbacks only arrive between the two. A logged-out state sends the user to the login screen.
 */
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
import co.ixletro.joyapp.activities.LoginActivity;
import co.ixletro.joyapp.activities.OnlineContentActivity;
import co.ixletro.joyapp.activities.OpenSourceInfoActivity;
import co.ixletro.joyapp.databinding.FragmentAboutLayoutBinding;
import co.ixletro.model.User;
import co.ixletro.services.UserService;
import co.ixletro.services.events.sessionstate.LoggedInState;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This Fragment shows the app's about screen.
 */
public class AboutFragment extends BaseFragment {
    private static final String TAG = AboutFragment.class.getSimpleName();
    FragmentAboutLayoutBinding mBinding;
    private User mUserModel;

    @Inject
    EventBus mBus;
    @Inject
    UserService mUserService;

    /**
     * @return An instance of this {@link AboutFragment}.
     */
    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        JoyApplication application = (JoyApplication) getActivity().getApplication();
        // The @Inject fields are filled here, before the view exists. onResume relies on mBus and
        // mUserService being set, and the fragment lifecycle always runs onCreateView before it.
        application.getApplicationComponent().inject(this);
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_about_layout, viewGroup, false);
        // The version text is the literal passed as the format argument of the version_format
        // resource. It is not read from the installed package.
        mBinding.versionNumber.setText(getResources().getString(R.string.version_format, "3.0.27"));

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
        // The LoggedInState subscriber is sticky, so registering delivers the last posted
        // LoggedInState straight away if there is one. A logged-out session is therefore caught on
        // every resume.
        mBus.register(this);
        mUserService.syncLoggedInUser();
    }

    @Override
    public void onPause() {
        unregisterListeners();
        // This mirrors the register call in onResume and keeps a single bus registration per
        // resumed period. EventBus rejects registering the same subscriber twice.
        mBus.unregister(this);

        super.onPause();
    }

    private void unregisterListeners() {
        mBinding.tosLayout.setOnClickListener(null);
        mBinding.privacyLayout.setOnClickListener(null);
        mBinding.opensourceLayout.setOnClickListener(null);
    }

    private void registerListeners() {
        mBinding.tosLayout.setOnClickListener(view -> {
            // Here we open the OnlineContent activity
            Intent intent = new Intent(getActivity(), OnlineContentActivity.class);
            // The terms and privacy rows start the same activity and differ only in these three
            // extras: screen title, page URL and analytics screen name.
            intent.putExtra("EXTRA_SCREEN_TITLE", getResources().getString(R.string.tos_label));
            intent.putExtra("EXTRA_URL", "https://company.example/pages/terms-of-service?no_redirect");
            intent.putExtra("EXTRA_ANALYTICS_SCREEN_NAME", "Terms");
            startActivity(intent);
        });

        mBinding.privacyLayout.setOnClickListener(view -> {
            // Here we open the OnlineContent activity
            Intent intent = new Intent(getActivity(), OnlineContentActivity.class);
            intent.putExtra("EXTRA_SCREEN_TITLE", getResources().getString(R.string.privacy_label));
            intent.putExtra("EXTRA_URL", "https://company.example/pages/privacy-policy?no_redirect");
            intent.putExtra("EXTRA_ANALYTICS_SCREEN_NAME", "Privacy policy");
            startActivity(intent);
        });

        mBinding.opensourceLayout.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), OpenSourceInfoActivity.class));
        });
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
        if (!loggedInState.isLoggedIn()) {
            Log.d(TAG, "LoggedInState - logged out");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            // Finishing the host activity removes it from the back stack, so Back from the login
            // screen does not return here.
            getActivity().finish();
        } else {
            Log.d(TAG, "LoggedInState received with User=" + loggedInState.getUser().getId());
            mUserModel = loggedInState.getUser();
        }
    }
}
