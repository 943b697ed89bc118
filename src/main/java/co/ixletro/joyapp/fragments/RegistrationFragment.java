/*
 * Runs the app's sign-up and sign-in screen as a small state machine driven by RegistrationState.
 * The user first enters an email; the server check then leads to name and password entry (new
 * account or OAuth-required account), to password-only login (existing account), or the user takes
 * the separate Google sign-in path. handleSubmit sends requests to RegistrationService, and
 * results come back as EventBus events handled on the main thread, which move the screen on
 * through setState. The sticky LoggedInState event ends the flow by opening onboarding and
 * finishing the activity. setState records each left state on a back stack that onBackPressed
 * unwinds through restoreState, while updateUiForState and validateModel redraw the fields and
 * submit button for the current state.
 */
package co.ixletro.joyapp.fragments;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.ixletro.analytics.AnalyticsEventHelper;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.ActivityRequestCodes;
import co.ixletro.joyapp.activities.BaseActivity;
import co.ixletro.joyapp.activities.ResetPasswordActivity;
import co.ixletro.joyapp.databinding.FragmentRegistrationLayoutBinding;
import co.ixletro.joyapp.fragments.viewmodels.RegistrationModel;
import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.joyapp.utils.SnackbarStyleHelper;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.RegistrationService;
import co.ixletro.services.events.album.GetAlbumsFailedEvent;
import co.ixletro.services.events.registration.CheckUserFailedEvent;
import co.ixletro.services.events.registration.CheckUserSuccessEvent;
import co.ixletro.services.events.registration.CreateUserFailedEvent;
import co.ixletro.services.events.registration.CreateUserSuccessEvent;
import co.ixletro.services.events.registration.LoginUserFailedEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.utils.StringUtils;
import co.ixletro.utils.ValidationUtils;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher annotation generates RegistrationFragmentPermissionsDispatcher, which
 * onRequestPermissionsResult forwards to so that runContactPermissions runs once the listed
 * permissions are granted.
 */
@RuntimePermissions
public class RegistrationFragment extends BaseFragment implements GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "RegistrationFragment";
    /**
     * Account type used for every Account built here and for the AccountManager add-account
     * request.
     */
    private static final String GOOGLE_ACCOUNT_TYPE = "com.google";
    /**
     * attemptGoogleSignIn appends the server_client_id string to this prefix to form the
     * AccountManager token type, so the token is issued for the app's server client.
     */
    private static final String AUTH_TOKEN_TYPE_PREFIX = "audience:server:client_id:";

    /**
     * Called from setState and restoreState only when the state really changes, after the UI has
     * been updated for the new state.
     */
    public interface StateChangeListener {
        void onStateChanged(RegistrationState newState);
    }

    /**
     * The ordinal is what onSaveInstanceState stores and onCreateView reads back through values(),
     * so reordering or inserting constants changes what a saved bundle restores to. None is the
     * starting value of mState, so the first setState(CollectEmail) counts as a change and leaves
     * None at the bottom of the back stack.
     */
    public enum RegistrationState {
        None,
        CollectEmail,
        CollectNameAndPassword,
        CollectPasswordLogin,
        GoogleSignIn,
        UpdatingLocalCache
    }

    /**
     * Obtained in onCreate; attemptGoogleSignIn and startAddGoogleAccount both go through it.
     */
    private AccountManager mAccountManager;
    /**
     * Set when a token request needs the user to act first, and cleared when a token arrives or
     * the consent screen is cancelled. While it is non-empty, onStart retries the token request.
     */
    private String mPendingAccountEmail;
    /**
     * True from the launch of the consent intent until its ACCOUNT_MANAGER_AUTH result arrives. It
     * keeps onStart from firing a second token request while that result is still due.
     */
    private boolean mAwaitingConsentResult;

    /**
     * The injected fields are filled by the component injection at the top of onCreateView, so
     * they cannot be used in onCreate.
     */
    @Inject RegistrationService mRegistrationService;
    @Inject AlbumsService mAlbumsService;
    @Inject PreferencesService mPreferencesService;
    @Inject GoogleOAuthHandler mGoogleAuthHandler;
    @Inject EventBus mBus;
    @Inject FeatureFlagsStore mFeatureFlagsStore;

    /**
     * Inflated in onCreateView; every UI method and text watcher dereferences it, so they must
     * only run after the view exists.
     */
    private FragmentRegistrationLayoutBinding mBinding;
    /**
     * Bound to the layout through setViewModel. validateModel and handleSubmit read the typed
     * email, name and password from it. isInvited and existingUser are filled in from server
     * events, and the whole model is parcelled across recreation.
     */
    private RegistrationModel mModel;
    /// Customer facing state of registration process
    private RegistrationState mState = RegistrationState.None;
    private StateChangeListener mStateChangedListener;

    /**
     * Each setState pushes the state being left. Example: None to CollectEmail to
     * CollectPasswordLogin leaves [None, CollectEmail]. Back pops CollectEmail and restores it,
     * which leaves [None] with size 1, so a further back no longer pops.
     */
    private Stack<RegistrationState> mBackstack = new Stack<RegistrationState>();
    /**
     * Set to true in onCreateView and again when the permission dispatcher calls
     * runContactPermissions.
     */
    private boolean mContactsPermissionsGranted;

    /**
     * Set when the server says an existing account must use OAuth. It makes CollectNameAndPassword
     * show only the requiresOauth message, and onBackPressed clears it.
     */
    private boolean oauthRequiredMessageDisplayed = false;
    /**
     * Read from the google_login_enabled feature flag in onCreateView. It decides whether the
     * Google button may be shown in CollectEmail and GoogleSignIn.
     */
    private boolean googleLoginEnabled = false;

    /**
     * Centres the email text once there is any, left-aligns the empty field, and re-runs
     * validateModel after every edit so the submit and Google buttons follow the content.
     */
    TextWatcher mEmailValidationListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                mBinding.inputEmail.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            } else {
                mBinding.inputEmail.setGravity(Gravity.LEFT);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            validateModel();
        }
    };

    /**
     * Same alignment and revalidation behaviour for the name field.
     */
    TextWatcher mNameValidationListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                mBinding.inputName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            } else {
                mBinding.inputName.setGravity(Gravity.LEFT);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            validateModel();
        }
    };

    /**
     * Same alignment and revalidation behaviour for the password field.
     */
    TextWatcher mPasswordValidationListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                mBinding.inputPassword.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            } else {
                mBinding.inputPassword.setGravity(Gravity.LEFT);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            validateModel();
        }
    };
    /**
     * Built in onCreate with enableAutoManage, so the activity lifecycle connects and disconnects
     * it. The Google button does nothing unless it is connected.
     */
    GoogleApiClient mGoogleApiClient;

    /**
     * Only submit and Google button visibility change here; field layout is left to
     * updateUiForState. None and GoogleSignIn have no case, so nothing changes in those states.
     */
    private void validateModel() { // show/hide submit button
        switch (mState) {
            case CollectEmail:
                // In CollectEmail a non-empty email shows submit and hides the Google button. An
                // empty email hides submit and brings the Google button back when the flag allows
                // it.
                if (ValidationUtils.validateNonEmpty(mModel.email)) {
                    mBinding.btnSubmit.setVisibility(View.VISIBLE);
                    if (mBinding.googleSignInButton.getVisibility() == View.VISIBLE) {
                        // The Google button change is posted and re-checks the state when it runs.
                        // A state change in between, such as a quick submit leading to
                        // CollectPasswordLogin, then leaves the button as the new state set it.
                        mBinding.inputEmail.post(() -> {
                            if (mState == RegistrationState.CollectEmail) {
                                mBinding.googleSignInButton.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    mBinding.btnSubmit.setVisibility(View.INVISIBLE);
                    if (googleLoginEnabled && mBinding.googleSignInButton.getVisibility() != View.VISIBLE) {
                        mBinding.inputEmail.post(() -> {
                            if (mState == RegistrationState.CollectEmail) {
                                mBinding.googleSignInButton.setVisibility(googleLoginEnabled ? View.VISIBLE : View.GONE);
                            }
                        });
                    }
                }
                break;
            case CollectNameAndPassword:
                // Name and password are both required here; either one empty keeps submit hidden.
                // Length rules are checked only on submit in handleSubmit.
                if (!ValidationUtils.validateNonEmpty(mModel.name)) {
                    mBinding.btnSubmit.setVisibility(View.INVISIBLE);
                } else if (!ValidationUtils.validateNonEmpty(mModel.password)) {
                    mBinding.btnSubmit.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.btnSubmit.setVisibility(View.VISIBLE);
                }

                break;
            case CollectPasswordLogin:
                if (!ValidationUtils.validateNonEmpty(mModel.password)) {
                    mBinding.btnSubmit.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.btnSubmit.setVisibility(View.VISIBLE);
                }

                break;
            case UpdatingLocalCache:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAccountManager = AccountManager.get(getContext());

        // Requests an ID token, a server auth code for the same server client id, and the email.
        // handleSignInResult sends the ID token to the server.
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestServerAuthCode(getString(R.string.server_client_id), false)
                .requestEmail();

        // enableAutoManage ties the client to the host activity and reports unresolved connection
        // failures to this fragment's onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity(), this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gsoBuilder.build()).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((JoyApplication)getActivity().getApplication()).getApplicationComponent().inject(this);

        googleLoginEnabled = mFeatureFlagsStore.getFeatureFlag("google_login_enabled");

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_layout, container, false);

        RegistrationState state = RegistrationState.CollectEmail;

        if (savedInstanceState == null) {
            mModel = new RegistrationModel();
        } else {
            // On recreation the model comes back from its parcel. The state comes back by ordinal,
            // defaulting to 0 (None) when the key is missing.
            mModel = Parcels.unwrap(savedInstanceState.getParcelable(RegistrationModel.class.getSimpleName()));
            state = RegistrationState.values()[savedInstanceState.getInt(RegistrationState.class.getSimpleName(), 0)];
        }

        mBinding.setViewModel(mModel);
        // A restored state is set through setState, so it is pushed on top of None. The back stack
        // itself is not saved, so after recreation one back press reaches size 1 again.
        setState(state);
        // Runs after setState because updateUiForState hides submit in each state; this re-shows
        // it when the restored model already holds valid input.
        validateModel();

        mContactsPermissionsGranted = true;

        // Hides the Google button whatever state was restored, not only in CollectEmail.
        if (!googleLoginEnabled) {
            mBinding.googleSignInButton.setVisibility(View.INVISIBLE);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A pending email means an earlier token request needed user interaction. The request is
        // retried when the fragment starts again, unless the consent screen result is still due.
        if (!TextUtils.isEmpty(this.mPendingAccountEmail) && !mAwaitingConsentResult) {
            attemptGoogleSignIn(new Account(this.mPendingAccountEmail, GOOGLE_ACCOUNT_TYPE));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners and bus registration are added here and removed in onPause, so each is active
        // once, and only while the fragment is resumed.
        registerListeners();
        mBus.register(this);
        // In GoogleSignIn the dialog opened by googleSignIn stays up until handleSignInResult or a
        // login event hides it.
        if (mState != RegistrationState.GoogleSignIn) {
            hideProgressDialog(); // when returning from sign-in intent
        }
        // LoggedInState is sticky, so registering above hands a user who logged in while this
        // fragment was paused to onEventMainThread(LoggedInState), which sends them on.
    }

    /**
     * Paired with unregisterListeners. Text watchers are added on every resume and removed on
     * every pause, so they never pile up on the fields.
     */
    private void registerListeners() {
        mBinding.btnSubmit.setOnClickListener(l -> handleSubmit());

        mBinding.inputEmail.addTextChangedListener(mEmailValidationListener);
        mBinding.inputName.addTextChangedListener(mNameValidationListener);
        mBinding.inputPassword.addTextChangedListener(mPasswordValidationListener);

        mBinding.forgotPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startResetPasswordActivity();
            }
        });

        mBinding.inputEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action on the email field submits just like the button does,
                // and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handleSubmit();
                    return true;
                }
                return false;
            }
        });

        mBinding.inputPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the password field submits in both CollectNameAndPassword and
                // CollectPasswordLogin; handleSubmit picks the request by the current state.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handleSubmit();
                    return true;
                }
                return false;
            }
        });

        mBinding.googleSignInButton.setOnClickListener(l -> {
            // A tap is ignored while the Google client is not connected, and the "start" auth
            // event is sent only after sign-in has been launched.
            if(mGoogleApiClient.isConnected()) {
                googleSignIn();

                AnalyticsEventHelper.Companion.sendAuthEvent(
                    mJoyAnalytics,
                    "start",
                    "google"
                );
            }
        });
    }

    /**
     * Maps the current state to the analytics screen name. None and UpdatingLocalCache keep the
     * "signup_signin" default.
     */
    private String getScreenNameByState() {
        String screenName = "signup_signin";
        switch (mState) {
            case CollectEmail:
                screenName = "signup_signin";
                break;
            case CollectNameAndPassword:
                screenName = "create_account";
                break;
            case CollectPasswordLogin:
                screenName = "login";
                break;
            case GoogleSignIn:
                screenName = "Gmail login";
                break;
            case UpdatingLocalCache:
                break;
        }
        return screenName;
    }

    /**
     * Undoes everything registerListeners set, so no clicks or text edits reach this fragment
     * while it is paused.
     */
    private void unregisterListeners() {
        mBinding.btnSubmit.setOnClickListener(null);
        mBinding.forgotPasswordLink.setOnClickListener(null);
        mBinding.inputEmail.removeTextChangedListener(mEmailValidationListener);
        mBinding.inputName.removeTextChangedListener(mNameValidationListener);
        mBinding.inputPassword.removeTextChangedListener(mPasswordValidationListener);
        mBinding.inputEmail.setOnEditorActionListener(null);
        mBinding.inputPassword.setOnEditorActionListener(null);
        mBinding.googleSignInButton.setOnClickListener(null);
    }

    @Override
    public void onPause() {
        // Listeners and the bus are dropped before super.onPause, so no event handler touches the
        // UI after the fragment pauses.
        unregisterListeners();
        mBus.unregister(this);
        super.onPause();
    }

    private void handleSubmit() {
        // The email is sanitized before any branch, so checkExistingUser, createUser and loginUser
        // all receive the cleaned value, and the model keeps it.
        mModel.email = StringUtils.sanitizeString(mModel.email);

        switch (mState) {
            case CollectEmail:
                // Only a well-formed email reaches the server. The answer comes back as
                // CheckUserSuccessEvent or CheckUserFailedEvent, and both end by hiding the
                // loading state.
                if (ValidationUtils.validateEmail(mModel.email)) {
                    showLoading();
                    mRegistrationService.checkExistingUser(mModel.email);
                } else {
                    JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title_signup_failed,
                            getResources().getString(R.string.invalid_email_address));
                }
                break;

            case CollectNameAndPassword:
                // The checks run in order (name present, password present, password rule), and the
                // first failure shows its dialog and returns before any request is sent.
                if (!ValidationUtils.validateNonEmpty(mModel.name)) {
                    JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title_signup_failed,
                            getResources().getString(R.string.invalid_name));
                    return;
                }

                if (!ValidationUtils.validateNonEmpty(mModel.password)) {
                    JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title_invalid_password,
                            getResources().getString(R.string.password_empty));
                    return;
                }

                if (!ValidationUtils.validatePassword(mModel.password)) {
                    JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title_invalid_password,
                            getResources().getString(R.string.password_too_short));
                    return;
                }

                showLoading();
                mRegistrationService.createUser(
                        mModel.email,
                        mModel.name,
                        mModel.password);
                break;

            case CollectPasswordLogin:
                // Login checks only that a password was entered; whether it is correct is left to
                // the server, which replies with LoggedInState or LoginUserFailedEvent.
                if (!ValidationUtils.validateNonEmpty(mModel.password)) {
                    JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title,
                            getResources().getString(R.string.password_empty));
                    return;
                }

                showLoading();
                mRegistrationService.loginUser(
                        mModel.email,
                        mModel.password);
                break;
        }
    }

    /**
     * Shows the button spinner and disables the activity UI. hideProgressDialog undoes both, so
     * every result handler for a request must reach it.
     */
    private void showLoading() {
        mBinding.btnSubmit.showLoading();
        ((BaseActivity) this.getActivity()).setUIEnabled(false);
    }

    /**
     * Moves to UpdatingLocalCache, which has no UI case, so the screen stays as it is while
     * onboarding is started and the host activity is finished.
     */
    protected void onLoginCompleted() {
        hideKeyboard();
        hideProgressDialog();

        setState(RegistrationState.UpdatingLocalCache);
        startOnboardingActivity();
    }

    /**
     * Passes isInvited, which CheckUserSuccessEvent set from the anonymous flag, then finishes the
     * host activity so back does not return to registration.
     */
    private void startOnboardingActivity() {
        hideProgressDialog();

        ((BaseActivity) this.getActivity()).startOnboardingActivity(mModel.isInvited);
        this.getActivity().finish();
    }

    /**
     * Same hand-off as startOnboardingActivity, but to the main activity and without the invite
     * flag.
     */
    private void startMainActivity() {
        hideProgressDialog();

        ((BaseActivity) this.getActivity()).startMainActivity();
        this.getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetAlbumsFailedEvent event) {
        hideProgressDialog();
        JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title, event.getError());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckUserSuccessEvent event) {
        hideProgressDialog();

        mModel.isInvited = event.isAnonymous();

        if (event.isHasAccount()) {
            if (event.isRequireOAuth()) {
                oauthRequiredMessageDisplayed = true;
                // The email field is cleared because the OAuth message replaces all inputs in
                // CollectNameAndPassword.
                mBinding.inputEmail.setText(null);
                mBinding.inputEmail.requestFocus();
                setState(RegistrationState.CollectNameAndPassword);
            } else {
                setState(RegistrationState.CollectPasswordLogin);
            }
        } else {
            setState(RegistrationState.CollectNameAndPassword);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckUserFailedEvent event) {
        String error = event.getError();
        // A raw HTTP failure text is replaced with the connection message, and a null error is
        // passed to the dialog as is. Only a check started during Google sign-in returns the
        // screen to CollectEmail.
        if (error != null && error.contains("Failed to execute http call")) {
            error = getString(R.string.error_check_connection);
        }

        JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title,
                error);
        hideProgressDialog();
        if (mState == RegistrationState.GoogleSignIn) {
            setState(RegistrationState.CollectEmail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateUserFailedEvent event) {
        String error = event.getError();
        int title = R.string.error_dialog_title;

        if (error.contains("Password too short")) { // TODO clean up to non-android dependent
            error = getResources().getString(R.string.create_account_password_error_message);
            title = R.string.error_dialog_title_create_account_password;
        } else if (error.contains("Failed to execute http call")) {
            error = getString(R.string.error_check_connection);
        }

        JoyAppDialogHelper.showErrorMessage(getContext(), title, error);
        hideProgressDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(LoggedInState loggedInState) {
        if (loggedInState.getUser() != null) {
            mModel.existingUser = loggedInState.getUser();

            String methodParam = "joy";

            // The login method is "google" only while the state is GoogleSignIn, which
            // handleSignInResult leaves unchanged on success.
            if (mState == RegistrationState.GoogleSignIn) {
                methodParam = "google";
            }

            // if user requires setup
            if (loggedInState.getUser().isRequireSetup()) {
                AnalyticsEventHelper.Companion.sendUserEvent(
                        mJoyAnalytics,
                        "create",
                        "login",
                        methodParam,
                        mModel.isInvited
                );
            } else {
                AnalyticsEventHelper.Companion.sendUserEvent(
                        mJoyAnalytics,
                        "login",
                        "login",
                        methodParam,
                        null
                );
            }
            onLoginCompleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateUserSuccessEvent event) {
        // expect getUser on login completed subscriber to get fired off after
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginUserFailedEvent event) {
        String error = event.getError();
        if (mState == RegistrationState.GoogleSignIn) {
            error = getResources().getString(R.string.unauthorized);
        }
        else if (error.contains("Password too short") || error.contains("Unauthorized") || error.contains("Invalid password")) { // TODO clean up to non-android dependent
            error = getResources().getString(R.string.wrong_password_message);
        } else if (error.contains("Failed to execute http call")) {
            error = getString(R.string.error_check_connection);
        }

        JoyAppDialogHelper.showErrorMessage(getContext(), R.string.error_dialog_title_incorrect_password,
                error);
        // A failed Google login returns to email entry and signs the Google client out, so the
        // next attempt starts without that session.
        if (mState == RegistrationState.GoogleSignIn) {
            setState(RegistrationState.CollectEmail);
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        }
        hideProgressDialog();
    }

    @Override
    protected void hideProgressDialog() {
        super.hideProgressDialog();

        mBinding.btnSubmit.hideLoading();
        if (this.getActivity() != null) {
            ((BaseActivity) this.getActivity()).setUIEnabled(true);
        }
    }

    /**
     * Pushes the old state only on a real change, so repeated calls with the same state add
     * nothing to the back stack. validateModel is not called here; callers that need the submit
     * button re-evaluated call it themselves.
     */
    private void setState(RegistrationState newState) {
        if (mState != newState) {
            RegistrationState oldState = mState;
            mBackstack.push(oldState );
            mState = newState;
            updateUiForState();
            if (mStateChangedListener != null) {
                mStateChangedListener.onStateChanged(mState);
            }
        }
    }

    /**
     * Used for back navigation: it changes state without pushing, so popping unwinds the stack.
     * validateModel re-shows submit when the restored screen's fields are already filled.
     */
    private void restoreState(RegistrationState newState) {
        if (mState != newState) {
            mState = newState;
            updateUiForState();
            validateModel();
            if (mStateChangedListener != null) {
                mStateChangedListener.onStateChanged(mState);
            }
        }
    }

    /**
     * Lays out the fields for mState. Every case except UpdatingLocalCache hides submit, leaving
     * validateModel to show it again.
     */
    private void updateUiForState() {
        switch (mState) {
            case CollectEmail:
                mBinding.inputEmail.setEnabled(true);

                mBinding.requiresOauth.setVisibility(View.GONE);
                mBinding.inputEmail.setVisibility(View.VISIBLE);
                mBinding.inputName.setVisibility(View.GONE);
                mBinding.inputPassword.setVisibility(View.GONE);

                mBinding.btnSubmit.setText(R.string.submit_button_label);
                mBinding.btnSubmit.setVisibility(View.INVISIBLE);
                mBinding.forgotPasswordLink.setVisibility(View.GONE);

                mBinding.emailSeparator.setVisibility(View.GONE);
                mBinding.nameSeparator.setVisibility(View.GONE);

                mBinding.googleSignInButton.setVisibility(googleLoginEnabled ? View.VISIBLE : View.INVISIBLE);
                mBinding.inputEmail.requestFocus();
                // Runs once before the next draw. It forces a relayout, moves focus, clears the
                // email, removes itself, and opens the keyboard. Returning false cancels that draw
                // so the new layout is drawn instead.
                mBinding.inputEmail.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        mBinding.rootLayout.requestLayout();
                        mBinding.inputPassword.requestFocus();
                        mBinding.inputEmail.setText(null);
                        mBinding.inputEmail.getViewTreeObserver().removeOnPreDrawListener(this);
                        showKeyboard();
                        return false;
                    }

                });
                mJoyAnalytics.trackEnterScreenEvent(getScreenNameByState(), null);
                break;

            case CollectNameAndPassword:
                // When the OAuth flag is set, every input is hidden and only the requiresOauth
                // message is shown. This branch sends no screen analytics event and leaves the
                // keyboard alone.
                if (oauthRequiredMessageDisplayed) {
                    mBinding.inputEmail.setVisibility(View.GONE);
                    mBinding.inputName.setVisibility(View.GONE);
                    mBinding.inputPassword.setVisibility(View.GONE);
                    mBinding.inputPassword.setHint(R.string.registration_password_create_field_hint);

                    mBinding.requiresOauth.setVisibility(View.VISIBLE);

                    mBinding.btnSubmit.setText(R.string.create_account_button_label);
                    mBinding.btnSubmit.setVisibility(View.INVISIBLE);
                    mBinding.forgotPasswordLink.setVisibility(View.GONE);

                    mBinding.emailSeparator.setVisibility(View.GONE);
                    mBinding.nameSeparator.setVisibility(View.GONE);

                    mBinding.googleSignInButton.setVisibility(View.GONE);
                } else {
                    mBinding.requiresOauth.setVisibility(View.GONE);

                    // The email is shown but locked, because the account is being created for the
                    // address already checked.
                    mBinding.inputEmail.setEnabled(false);
                    mBinding.inputEmail.setVisibility(View.VISIBLE);

                    mBinding.inputName.setVisibility(View.VISIBLE);
                    mBinding.inputName.setEnabled(true);

                    mBinding.inputPassword.setVisibility(View.VISIBLE);
                    mBinding.inputPassword.setHint(R.string.registration_password_create_field_hint);
                    mBinding.inputPassword.setEnabled(true);

                    mBinding.btnSubmit.setText(R.string.create_account_button_label);
                    mBinding.btnSubmit.setVisibility(View.INVISIBLE);
                    mBinding.forgotPasswordLink.setVisibility(View.GONE);

                    mBinding.emailSeparator.setVisibility(View.VISIBLE);
                    mBinding.nameSeparator.setVisibility(View.VISIBLE);

                    mBinding.googleSignInButton.setVisibility(View.GONE);

                    mJoyAnalytics.trackEnterScreenEvent(getScreenNameByState(), null);

                    mBinding.inputName.requestFocus();
                    // The keyboard is shown 50 ms later, after the focus request on the name field
                    // has been handled.
                    mBinding.getRoot().postDelayed(()-> showKeyboard(), 50);
                }

                break;

            case CollectPasswordLogin:
                mBinding.requiresOauth.setVisibility(View.GONE);

                // The email stays visible but locked, and the forgot-password link appears only in
                // this state.
                mBinding.inputEmail.setEnabled(false);
                mBinding.inputEmail.setVisibility(View.VISIBLE);
                mBinding.inputName.setVisibility(View.GONE);
                mBinding.inputName.setEnabled(false);
                mBinding.inputPassword.setVisibility(View.VISIBLE);
                mBinding.inputPassword.setHint(R.string.registration_password_field_hint);
                mBinding.inputPassword.setEnabled(true);

                mBinding.btnSubmit.setText(R.string.login_account_button_label);
                mBinding.btnSubmit.setVisibility(View.INVISIBLE);
                mBinding.forgotPasswordLink.setVisibility(View.VISIBLE);

                mBinding.emailSeparator.setVisibility(View.VISIBLE);
                mBinding.nameSeparator.setVisibility(View.GONE);

                mBinding.googleSignInButton.setVisibility(View.GONE);
                mJoyAnalytics.trackEnterScreenEvent(getScreenNameByState(), null);
                mBinding.inputPassword.requestFocus();
                // The keyboard opens 50 ms after the password field takes focus, just as in
                // account creation.
                mBinding.getRoot().postDelayed(()-> showKeyboard(), 50);


                break;

            case GoogleSignIn:
                // Every input is hidden and the keyboard is closed while the sign-in intent and
                // server login run; only the Google button may stay visible.
                mBinding.requiresOauth.setVisibility(View.GONE);

                mBinding.inputEmail.setEnabled(false);
                mBinding.inputEmail.setVisibility(View.GONE);
                mBinding.inputName.setVisibility(View.GONE);
                mBinding.inputName.setEnabled(false);
                mBinding.inputPassword.setVisibility(View.GONE);
                mBinding.inputPassword.setEnabled(true);

                mBinding.btnSubmit.setText(R.string.login_account_button_label);
                mBinding.btnSubmit.setVisibility(View.INVISIBLE);
                mBinding.forgotPasswordLink.setVisibility(View.GONE);

                mBinding.emailSeparator.setVisibility(View.GONE);
                mBinding.nameSeparator.setVisibility(View.GONE);

                mBinding.googleSignInButton.setVisibility(googleLoginEnabled ? View.VISIBLE : View.INVISIBLE);
                hideKeyboard();
                break;

            case UpdatingLocalCache:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results for the reset-password screen, the Google sign-in intent, and the
        // AccountManager consent intent.
        switch (requestCode) {
            case ActivityRequestCodes.RESET_PASSWORD_REQUEST:
                if (resultCode == Activity.RESULT_OK) {

                    // show confirmation
                    Snackbar passwordResetSnackbar = Snackbar.make(getActivity()
                            .findViewById(R.id.coordinatorLayout), R.string.password_request_sent_notice,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    SnackbarStyleHelper.applyStyle(passwordResetSnackbar);
                    passwordResetSnackbar.show();
                }
                break;

            case ActivityRequestCodes.GOOGLE_SIGN_IN:
                // Every result code, including cancel, is passed to the sign-in API. A cancel then
                // shows up as an unsuccessful result in handleSignInResult.
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
                break;

            // Result of the consent intent launched from attemptGoogleSignIn. If the user accepted,
            // the token request is retried for the same pending email.
            case ActivityRequestCodes.ACCOUNT_MANAGER_AUTH:
                // The flag is cleared before anything else, so a later onStart can retry again if
                // a pending email is still set.
                mAwaitingConsentResult = false;
                if (resultCode == Activity.RESULT_OK) {
                    attemptGoogleSignIn(new Account(this.mPendingAccountEmail, GOOGLE_ACCOUNT_TYPE));
                } else {
                    this.mPendingAccountEmail = null;
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The state is stored by ordinal; the back stack, pending email and OAuth flag are not
        // saved.
        outState.putParcelable(RegistrationModel.class.getSimpleName(), Parcels.wrap(mModel));
        outState.putInt(RegistrationState.class.getSimpleName(), mState.ordinal());
    }

    public void startResetPasswordActivity() {
        Intent resetIntent = new Intent(getActivity(), ResetPasswordActivity.class);

        Bundle extras = new Bundle();
        // The current email is passed under the "email" key, and a successful result returns as
        // RESET_PASSWORD_REQUEST.
        extras.putString("email", mModel.email);

        resetIntent.putExtras(extras);
        startActivityForResult(resetIntent, ActivityRequestCodes.RESET_PASSWORD_REQUEST);
    }

    @Override
    public boolean onBackPressed() {
        // A size of 1 means only the bottom entry remains (None for a fresh screen); true is
        // returned and the state is left as it is.
        if (mBackstack.size() == 1) {
            return true;
        }

        // The OAuth flag is cleared before restoring, so returning to CollectNameAndPassword shows
        // the normal fields.
        oauthRequiredMessageDisplayed = false;
        restoreState(mBackstack.pop());
        return false;
    }

    public StateChangeListener getStateChangedListener() {
        return mStateChangedListener;
    }

    public void setStateChangedListener(StateChangeListener stateChangedListener) {
        // Accepts null, which makes setState and restoreState skip the notification.
        mStateChangedListener = stateChangedListener;
    }

    private void googleSignIn() {
        // The earlier Google sign-in is cleared before the intent is launched, and the result
        // returns through onActivityResult as GOOGLE_SIGN_IN.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient);

        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), ActivityRequestCodes.GOOGLE_SIGN_IN);
        // change state
        setState(RegistrationState.GoogleSignIn);
        // The dialog stays up across onResume because of the GoogleSignIn check there, until
        // handleSignInResult hides it.
        showProgressDialog(getResources().getString(R.string.google_signing_in));
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d(TAG, "onConnectionFailed:" + connectionResult);

        mBinding.googleSignInButton.setVisibility(View.GONE);
        setState(RegistrationState.CollectEmail);
        hideProgressDialog();
    }

    private void handleSignInResult(GoogleSignInResult result) {
        // The dialog is hidden first; on success a new login dialog replaces it.
        hideProgressDialog();
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            // Signed in successfully, log in with the ID token.
            GoogleSignInAccount acct = result.getSignInAccount();
            // The ID token requested in onCreate is sent to the server. The state stays
            // GoogleSignIn so the login handlers know which method was used.
            final String idToken = acct.getIdToken();

            showProgressDialog(getString(R.string.progress_message_loggingin));
            mRegistrationService.loginUserWithGoogle(idToken);
        } else {
            Log.d(TAG, "GoogleSignIn failed. " + result.getStatus());

            // A resolvable failure relaunches with request GOOGLE_SIGN_IN, so its outcome comes back through
            // handleSignInResult. The code below still resets to CollectEmail and reports a
            // cancel.
            if (result.getStatus().hasResolution()) {
                try {
                    // Try to resolve the error
                    result.getStatus().startResolutionForResult(getActivity(), ActivityRequestCodes.GOOGLE_SIGN_IN);
                } catch (IntentSender.SendIntentException e) {
                    Log.e(TAG, "Failed to start resolution for GoogleSignIn error");
                }

            } else if (result.getStatus().getStatusCode() == CommonStatusCodes.INVALID_ACCOUNT) {
                Log.d(TAG, "GoogleSignIn failed. INVALID ACCOUNT");
                // The text in the email field is offered as the address to add as a Google
                // account.
                showGoogleAccountNotAddedDialog(StringUtils.sanitizeString(mBinding.inputEmail.getText().toString()));
            }

            // Every unsuccessful result ends here: back to email entry, submit and Google buttons
            // recomputed, and a "cancel" auth event sent.
            setState(RegistrationState.CollectEmail);
            validateModel();

            AnalyticsEventHelper.Companion.sendAuthEvent(
                mJoyAnalytics,
                "cancel",
                "google"
            );
        }
    }

    private void showGoogleAccountNotAddedDialog(final String email) {
        // Positive confirmation copies the email to the clipboard, using it as both label and
        // text, and then opens the add-account flow; negative only logs.
        Log.d(TAG, "showGoogleAccountNotAddedDialog for: " + email);
        JoyAppDialogHelper.showConfirmationDialog(
            getContext(),
            R.string.dialog_title_google_account,
            String.format(getString(R.string.dialog_inexisting_google_account_fmt), email),
            getString(R.string.dialog_button_cancel),
            getString(R.string.dialog_button_okay),
            new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                @Override
                public void onPositiveConfirmation() {
                    Log.d(TAG, "Google Account Dialog - onPositiveConfirmation");
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(email, email);
                    clipboard.setPrimaryClip(clip);

                    startAddGoogleAccount();
                }

                @Override
                public void onNegativeConfirmation() {
                    Log.d(TAG, "Google Account Dialog - onNegativeConfirmation");
                }
            }
        );
    }

    @NeedsPermission({Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS})
    public void runContactPermissions() {
        Log.d(TAG, "runContactPermissions: CONTACTS permissions granted");
        mContactsPermissionsGranted = true;
    }

    @Override
    public void onRequestPermissionsResult(
        int requestCode,
        @NonNull String[] permissions,
        @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the generated dispatcher, which decides whether
        // runContactPermissions is called.
        RegistrationFragmentPermissionsDispatcher.onRequestPermissionsResult(
            this,
            requestCode,
            grantResults
        );
    }

    //region Google SignIn
    private void attemptGoogleSignIn(Account account) {
        // The token type asks for a token for this app's server client id. A returned token is
        // sent to the server straight away. A returned intent means the user must act first, so
        // the email is kept and the intent is launched with request ACCOUNT_MANAGER_AUTH.
        this.mAccountManager.getAuthToken(
            account,
            AUTH_TOKEN_TYPE_PREFIX + getString(R.string.server_client_id),
            null,
            null,
            future -> {
                try {
                    // The callback gets a completed future, so getResult does not block. With a
                    // null handler the callback runs on the main thread, which lets it launch an
                    // activity.
                    Bundle result = (Bundle) future.getResult();
                    Intent rawIntent = (Intent)result.getParcelable("intent");
                    String authToken = (String) result.getString("authtoken");
                    if (authToken != null) {
                        // The pending email is cleared when a token is obtained or the consent
                        // screen is cancelled, so onStart keeps retrying until then.
                        this.mPendingAccountEmail = null;
                        mRegistrationService.loginUserWithGoogle(authToken);
                    } else if (rawIntent != null) {
                        // The email and flag are stored before the consent intent is launched, so
                        // both onStart and the ACCOUNT_MANAGER_AUTH result can retry for the same
                        // account.
                        this.mPendingAccountEmail = account.name;
                        mAwaitingConsentResult = true;
                        startActivityForResult(rawIntent, ActivityRequestCodes.ACCOUNT_MANAGER_AUTH);
                    }
                } catch (OperationCanceledException e) {
                    // Failures are only logged and the pending email is kept, so a value set by an
                    // earlier attempt still triggers a retry on the next onStart.
                    Log.e(TAG, "Failed to get Google Signin token:", e);
                } catch (IOException e) {
                    Log.e(TAG, "Failed to get Google Signin token:", e);
                } catch (AuthenticatorException e) {
                    Log.e(TAG, "Failed to get Google Signin token:", e);
                }
            },
            null
        );
    }

    public void startAddGoogleAccount() {
        Log.d(TAG, "startAddGoogleAccount: " + this.mPendingAccountEmail);
        // Passing the activity lets AccountManager start the add-account screen itself. The
        // callback then receives the new account's name.
        this.mAccountManager.addAccount(
            GOOGLE_ACCOUNT_TYPE,
            "ah", // tokenType
            null, // String[] requiredFeatures
            null, // options
            getActivity(),
            future -> {
                try {
                    String emailAddress = (String) future.getResult().getString(AccountManager.KEY_ACCOUNT_NAME);
                    // A non-empty account name starts the token flow for that account; an empty
                    // one ends the attempt without a message.
                    if(!TextUtils.isEmpty(emailAddress)) {
                        attemptGoogleSignIn(new Account(emailAddress, GOOGLE_ACCOUNT_TYPE));
                    }

                } catch (OperationCanceledException e) {
                    // Errors from the add-account flow are only printed; the screen state is
                    // unchanged.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (AuthenticatorException e) {
                    e.printStackTrace();
                }
            },
            null
        );
    }

    /**
     * Background task that asks GoogleAuthUtil for an OAuth2 access token with email, profile and
     * firebase scopes for the last signed-in Google account. It returns null when the request
     * fails.
     */
    public class GetToken extends AsyncTask<Void, Void, String> {
        private final Context context;

        public GetToken(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... params) {
            String accessToken = null;
            try {
                // Uses the account from the most recent Google sign-in rather than the account
                // picked through AccountManager.
                GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(context);
                accessToken = GoogleAuthUtil.getToken(
                    context,
                    acct.getAccount(),
                    "oauth2:email profile https://www.googleapis.com/auth/firebase",
                    new Bundle()
                );
            } catch (IOException e) {
                e.printStackTrace();
            } catch (GoogleAuthException e) {
                e.printStackTrace();
            }
            // Stays null when an IOException or GoogleAuthException was caught, so callers must
            // handle a null token.
            return accessToken;
        }

    }

    //endregion
}
