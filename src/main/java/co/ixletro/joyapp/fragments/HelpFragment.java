/*
 * Shows two tappable rows on the help screen: one opens the FAQ activity and the other starts an
 * email to support. The click listeners and the EventBus subscription exist only between onResume
 * and onPause. While registered, the fragment reacts to the sticky LoggedInState event. A
 * logged-out state sends the user to the login activity and finishes the host, and a logged-in
 * state stores the user.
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
import co.ixletro.joyapp.activities.FAQActivity;
import co.ixletro.joyapp.activities.LoginActivity;
import co.ixletro.joyapp.databinding.FragmentHelpLayoutBinding;
import co.ixletro.model.User;
import co.ixletro.services.UserService;
import co.ixletro.services.events.sessionstate.LoggedInState;

import de.cketti.mailto.EmailIntentBuilder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpFragment extends BaseFragment{

    private static final String TAG = HelpFragment.class.getSimpleName();

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    FragmentHelpLayoutBinding mBinding;
    @Inject
    EventBus mBus;
    @Inject
    UserService mUserService;
    private User mUserModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
        // The injection on the line above runs here rather than in onCreate, so mBus and
        // mUserService are usable only after the view is created.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_layout, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
        // Registering delivers the latest sticky LoggedInState at once on the main thread, and the
        // sync call that follows can post a fresh one.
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
        // Clearing the listeners keeps taps on a paused fragment from starting activities.
        mBinding.faqLayout.setOnClickListener(null);
        mBinding.reportLayout.setOnClickListener(null);
    }

    private void registerListeners() {
        mBinding.faqLayout.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), FAQActivity.class));
        });
        mBinding.reportLayout.setOnClickListener(view -> {
            reportProblem();
        });

    }

    private void reportProblem() {

        // Only the recipient and subject are set and the body is empty; start() launches the email
        // intent from the host activity.
        EmailIntentBuilder builder = EmailIntentBuilder.from(getActivity())
                .to("support@company.example")
                .subject("Joy App Android")
                .body("");

        builder.start();
    }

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
}
