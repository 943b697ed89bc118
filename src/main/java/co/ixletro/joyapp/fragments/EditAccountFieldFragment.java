/*
 * Edits either the name or the phone number of a User passed in the arguments, chosen by
 * FieldName. onCreate restores both arguments, and onCreateView injects dependencies and fills the
 * input from the user. onResume adds phone formatting, registers on the event bus and syncs the
 * logged-in user. submit, called from outside, sanitizes and validates the text, then passes the
 * updated user to UserService. The outcome arrives as a bus event: success finishes the activity
 * and failure shows a dialog. Because the fragment is registered only while resumed, result events
 * posted while it is paused do not reach it.
 */
package co.ixletro.joyapp.fragments;

import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.FragmentEditAccountFieldBinding;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.model.User;
import co.ixletro.services.UserService;
import co.ixletro.services.events.user.UpdateUserFailedEvent;
import co.ixletro.services.events.user.UpdateUserSuccessEvent;
import co.ixletro.utils.StringUtils;
import co.ixletro.utils.ValidationUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class EditAccountFieldFragment extends BaseFragment {
    FragmentEditAccountFieldBinding mBinding;
    @Inject UserService mUserService;
    @Inject EventBus mBus;

    /**
     * Selects which user field this screen edits; it is stored as a Serializable in the arguments.
     */
    public enum FieldName {NAME, PHONE_NUMBER}
    private static final String TAG = "EditAccountFieldFragment";
    private static final String ARG_EXTRA_FIELD_NAME = "ARG_EXTRA_FIELD_NAME";
    private static final String ARG_EXTRA_USER = "ARG_EXTRA_USER";

    private FieldName mField;
    private User mUserModel;
    private PhoneNumberFormattingTextWatcher mPhoneFormatter;

    /**
     * The User is wrapped with Parceler so it can go into the Bundle. Creating the fragment any
     * other way leaves no arguments, and onCreate then throws.
     */
    public static EditAccountFieldFragment newInstance(User user, FieldName fieldName) {
        EditAccountFieldFragment fragment = new EditAccountFieldFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_EXTRA_FIELD_NAME, fieldName);
        bundle.putParcelable(ARG_EXTRA_USER, Parcels.wrap(user));
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments neither the field nor the user can be restored, so this fails at once
        // rather than later in updateUI.
        if (getArguments() == null) {
            throw new RuntimeException("Arguments cannot be null");
        }

        mField = (FieldName) getArguments().getSerializable(ARG_EXTRA_FIELD_NAME);
        mUserModel = Parcels.unwrap(getArguments().getParcelable(ARG_EXTRA_USER));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
        // updateUI relies on mField and mUserModel, which onCreate set before this method runs.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_account_field, container, false);
        updateUI();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
        mBus.register(this);
        mUserService.syncLoggedInUser();
    }

    @Override
    public void onPause() {
        unregisterListeners();
        mBus.unregister(this);
        super.onPause();
    }

    private void registerListeners() {
        if (mField == FieldName.PHONE_NUMBER) {
            // The constructor that takes a country code needs API 21. Older versions use the
            // no-argument form, which formats for the current locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mPhoneFormatter = new PhoneNumberFormattingTextWatcher(Locale.getDefault().getCountry());
            } else {
                mPhoneFormatter = new PhoneNumberFormattingTextWatcher();
            }

            mBinding.inputField.addTextChangedListener(mPhoneFormatter);
        }
    }

    private void unregisterListeners() {
    }

    private void updateUI() {
        // There is no default branch, so a null mField throws here, as switching on a null enum
        // does.
        switch (mField) {
            case NAME:
                setFieldText(mUserModel.getName());
                mBinding.inputField.setHint(getString(R.string.input_hint_enter_name));
                break;

            case PHONE_NUMBER:
                setFieldText(mUserModel.getPhoneNumber());
                mBinding.inputField.setHint(getString(R.string.input_hint_enter_phone));
                mBinding.inputField.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }
    }

    public void submit() {
        // isNetworkConnected comes from BaseFragment; when offline, only a dialog is shown and
        // nothing is sent.
        if (isNetworkConnected()) {
            switch (mField) {
                case NAME:
                    submitName();
                    break;

                case PHONE_NUMBER:
                    submitPhoneNumber();
                    break;
            }
        } else {
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, getString(R.string.no_internet_connection));
        }
    }

    private void submitName() {
        // The sanitized text is both validated and saved. On failure it is written back to the
        // input, so the user sees the cleaned value they need to correct.
        String sanitizedName = StringUtils.sanitizeString(mBinding.inputField.getText().toString());

        if (!ValidationUtils.validateName(sanitizedName)) {
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, getString(R.string.invalid_name));
            setFieldText(sanitizedName);
            return;
        }

        mUserModel.setName(sanitizedName);
        mUserService.updateUser(mUserModel);
    }

    private void submitPhoneNumber() {
        String sanitizedNumber = StringUtils.sanitizeString(mBinding.inputField.getText().toString());
        boolean validNumber = false;

        try {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            // The device's country is the default region, so a number without a leading + is read
            // as a local number of that country. A NumberParseException leaves validNumber false
            // and ends in the same error dialog as an invalid number.
            Phonenumber.PhoneNumber phone = phoneNumberUtil.parse(sanitizedNumber, Locale.getDefault().getCountry());
            validNumber = phoneNumberUtil.isValidNumber(phone);
        } catch (NumberParseException e) {
            //Not going to handle this here, handled below
        }

        if (!validNumber) {
            JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, getString(R.string.invalid_phone_number));
            setFieldText(sanitizedNumber);
            return;
        }

        // The sanitized string is stored as typed, not a reformatted version of the parsed number.
        mUserModel.setPhoneNumber(sanitizedNumber);
        mUserService.updateUser(mUserModel);
    }

    private void setFieldText(String text) {
        // Clearing and then appending leaves the cursor at the end of the text; a null value shows
        // as empty.
        mBinding.inputField.setText("");
        mBinding.inputField.append(text == null ? "" : text);
    }

    /*EVENT BUS*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserSuccessEvent event) {
        // The local model is replaced with the user from the event and the logged-in user is
        // resynced. The screen closes only on success.
        mUserModel = event.getUser();
        mUserService.syncLoggedInUser();
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserFailedEvent event) {
        JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, event.getError());
    }
}
