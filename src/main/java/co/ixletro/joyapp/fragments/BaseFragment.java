/*
 * Base class for the app's fragments. onCreate first injects the analytics and network helpers
 * from the application component. Helper methods manage the soft keyboard, a single progress
 * dialog and a connectivity check. showProgressDialog and hideProgressDialog share one dialog
 * field, so they work as a pair, and onBackPressed is a hook that subclasses can override.
 */
package co.ixletro.joyapp.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.views.JoyIndeterminateProgressDialog;

import com.birbit.android.jobqueue.network.NetworkUtil;

import javax.inject.Inject;

/**
 * Base fragment providing injected analytics and network helpers, keyboard and progress dialog handling.
 */
public class BaseFragment extends Fragment {

    @Inject
    protected JoyAnalytics mJoyAnalytics;

    @Inject
    protected NetworkUtil mNetworkUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are already set for anything that
        // runs during creation. The cast fails unless the host activity's application is a
        // JoyApplication.
        JoyApplication aApplication = (JoyApplication) getActivity().getApplication();
        aApplication.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void showKeyboard() {
        // With no view there is nothing focused to show the keyboard for.
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(getView().findFocus(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void hideKeyboard() {
        // Focus is taken from the whole activity, not only the fragment's view, so a focused field
        // anywhere in the activity closes the keyboard.
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    private ProgressDialog mProgressDialog;

    protected void showProgressDialog(String aMessage) {
        // While a dialog exists, further calls do nothing, including not replacing its message.
        if (mProgressDialog == null) {
            mProgressDialog = new JoyIndeterminateProgressDialog(getActivity());
            mProgressDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            mProgressDialog.setMessage(aMessage);
            mProgressDialog.show();
        }
    }

    protected void hideProgressDialog() {
        // If the fragment is no longer added or is detached, the dialog is not dismissed and the
        // field keeps it.
        if (mProgressDialog == null || !isAdded() || isDetached()) {
            return;
        }
        mProgressDialog.dismiss();
        // Clearing the field lets the next showProgressDialog create a fresh dialog.
        mProgressDialog = null;
    }

    public boolean isNetworkConnected() {
        // Any status other than zero counts as connected; this needs injection to have set
        // mNetworkUtil.
        return mNetworkUtil.getNetworkStatus(getContext().getApplicationContext()) != 0;
    }

    /**
     * Returns false by default; subclasses override it to give a different answer.
     */
    public boolean onBackPressed() {
        return false;
    }

}
