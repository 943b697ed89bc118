/*
 * Shows an email form that requests a password reset, and closes its activity when the reset
 * succeeds. The submit button is visible only while the model's email passes validation, which is
 * checked again on creation and after every text change. Tapping submit shows a progress dialog
 * and asks the registration service for the reset. The outcome arrives as a success or failure
 * event on the event bus, which hides the dialog and then either finishes the activity with
 * RESULT_OK or shows an error. The email survives recreation through the saved instance state.
 */
package co.ixletro.joyapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.FragmentResetPasswordLayoutBinding;
import co.ixletro.joyapp.fragments.viewmodels.ResetPasswordModel;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.services.RegistrationService;
import co.ixletro.services.events.registration.ResetPasswordFailedEvent;
import co.ixletro.services.events.registration.ResetPasswordSuccessEvent;
import co.ixletro.utils.ValidationUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetPasswordFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * is created.
     */
    private FragmentResetPasswordLayoutBinding mBinding;
    private ResetPasswordModel mModel;

    @Inject RegistrationService mRegistrationService;
    @Inject EventBus mBus;

    // Listeners
    TextWatcher mEmailValidationListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // ignore
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // ignore
        }

        // Checks mModel.email rather than the Editable s, so newly typed text counts only once the
        // binding has written it into the model.
        @Override
        public void afterTextChanged(Editable s) {
            validateModel();
        }
    };

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so the form does not
     * shift as the email turns valid or invalid.
     */
    private void validateModel() {
        if (ValidationUtils.validateEmail(mModel.email)) {
            mBinding.btnSubmit.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnSubmit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoyApplication application = ((JoyApplication) getActivity().getApplication());
        // Injection must come before anything below reads mBus, mRegistrationService or
        // mJoyAnalytics, which stay null until it is done.
        application.getApplicationComponent().inject(this);

        // Retrieve UI Bindings
        mBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_reset_password_layout, container, false);

        // Setup initial viewModel
        mModel = new ResetPasswordModel();

        // Saved state takes priority over the arguments, so a recreated fragment keeps the text
        // typed earlier. It uses the same "email" key that onSaveInstanceState writes.
        if (null != savedInstanceState) {
            mModel.email = savedInstanceState.getString("email", null);
        } else {
            mModel.email = getArguments().getString("email", null);
        }

        mBinding.setViewModel(mModel);

        validateModel();

        // Analytics
        mJoyAnalytics.trackEnterScreenEvent("forgot_pwd", null);

        // Registered here and removed in onDestroyView, so the two event handlers touch the
        // binding only while the view exists.
        mBus.register(this);

        return mBinding.getRoot();
    }

    /**
     * Listeners are added here and removed in onPause, so each pause and resume pair registers
     * once. The bus subscription lives from onCreateView to onDestroyView instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
    }

    // Listeners
    private void registerListeners() {
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSubmit();
            }
        });

        // Text change listeners
        mBinding.inputEmail.addTextChangedListener(mEmailValidationListener);
    }
    private void unregisterListeners() {
        mBinding.btnSubmit.setOnClickListener(null);
        mBinding.inputEmail.removeTextChangedListener(mEmailValidationListener);
    }

    @Override
    public void onPause() {
        unregisterListeners();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mBus.unregister(this);
        super.onDestroyView();
    }

    /**
     * The dialog is hidden only by the success or failure events below, and those reach this
     * fragment while its view exists.
     */
    private void handleSubmit() {
        showProgressDialog(getResources().getString(R.string.progress_message_reset_password));

        // If we are here then everything should be valid and present to submit
        mRegistrationService.resetPassword(mModel.email);
    }

    /**
     * MAIN delivery runs the handler on the UI thread, whatever thread posted the event. The
     * dialog and activity calls below need that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResetPasswordSuccessEvent event) {
        hideProgressDialog();
        // Analytics
        mJoyAnalytics.trackEnterScreenEvent("forgot_pwd_email_sent", null);

        // The result carries an empty Intent; only RESULT_OK tells the caller that the reset email
        // was sent.
        Intent data = new Intent();
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResetPasswordFailedEvent event) {
        hideProgressDialog();

        JoyAppDialogHelper.showErrorMessage(getContext(),
                R.string.error_dialog_title_invalid_email,
                getString(R.string.error_reset_passowrd));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("email", mModel.email);
    }

    private void updateUiForState() {
    }

}
