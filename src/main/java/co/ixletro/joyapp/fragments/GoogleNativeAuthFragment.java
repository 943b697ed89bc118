/*
 * Runs Google sign-in for the host activity and finishes it with RESULT_OK once a non-empty access
 * token is obtained, or with RESULT_CANCELED otherwise. onCreate builds a GoogleApiClient tied to
 * the activity, and its first onConnected call starts the sign-in activity. The sign-in result,
 * read in onActivityResult, triggers a token refresh on an IO thread through the injected OAuth
 * handler. That result comes back on the main thread, where a present token ends the flow and an
 * absent one starts sign-in again. Connection failure or suspension also cancels the host, so
 * every outcome ends by finishing the host activity.
 */
package co.ixletro.joyapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.googlephotos.api.GooglePhotosApi;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.ActivityRequestCodes;
import co.ixletro.joyapp.databinding.DialogGoogleOauthBinding;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Optional;
import com.birbit.android.jobqueue.JobManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class GoogleNativeAuthFragment extends BaseFragment implements
                        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Read-only Photos scope string; the sign-in options built in onCreate take their scope from
     * mGooglePhotosProvider, not from this constant.
     */
    public static final String GOOGLE_PHOTOS_SCOPE = "https://www.googleapis.com/auth/photoslibrary.readonly";
    private static final String TAG = GoogleNativeAuthFragment.class.getSimpleName();

    @Inject
    JobManager mJobManager;
    @Inject
    PreferencesService mPreferencesService;
    @Inject
    GoogleOAuthHandler mGoogleOAuthHandler;
    @Inject
    IGooglePhotosProvider mGooglePhotosProvider;
    @Inject
    GooglePhotosApi mGooglePhotosApi;
    /**
     * Cleared in onPause and replaced in onResume only if disposed, so a token result never
     * reaches a paused fragment.
     */
    CompositeDisposable mDisposable = new CompositeDisposable();

    GoogleApiClient mGoogleApiClient;
    private DialogGoogleOauthBinding mBinding;
    /**
     * Set after the first onConnected. clearDefaultAccountAndReconnect in startGoogleSignIn makes
     * the client connect again, and this flag stops each reconnect from launching another sign-in.
     */
    boolean setupDone = false;

    public static GoogleNativeAuthFragment newInstance() {
        GoogleNativeAuthFragment fragment = new GoogleNativeAuthFragment();
        return fragment;
    }

    public GoogleNativeAuthFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JoyApplication)getActivity().getApplication()).getApplicationComponent().inject(this);
        // The injection on the line above must run first, because these options read the scope
        // from mGooglePhotosProvider. An ID token and a server auth code are both requested for
        // the same server client id, and the true flag forces a code that can be exchanged for a
        // refresh token. The provider's scope and the email address are added to the consent.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestServerAuthCode(getString(R.string.server_client_id), true)
                .requestScopes(new Scope(mGooglePhotosProvider.getOAuthScope()))
                .requestEmail();

        // enableAutoManage connects the client when the activity starts and disconnects it when
        // the activity stops, and routes unresolved connection errors to onConnectionFailed on
        // this fragment.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                    .enableAutoManage(getActivity(), this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, builder.build())
                    .build();

        // Needed separately because auto-manage wires only the failure listener, and onConnected
        // is what launches the first sign-in.
        mGoogleApiClient.registerConnectionCallbacks(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_google_oauth, container, false);
       return mBinding.getRoot();
    }

    private void setup() {

        // Called on the first connect and after a granted permission request; the progress text
        // set here is replaced by the signing-in text in startGoogleSignIn.
        showProgressDialog("Connecting to Google");
        Log.d(TAG, "App is not signed in with Google. Begin first time Google Signin");
        startGoogleSignIn();
    }

    private void getTokenForLastSignIn(GoogleSignInAccount account) {

        // The refresh runs on an IO thread and its result is handled on the main thread. Every
        // exception becomes an empty Optional, including the NullPointerException that Optional.of
        // throws when getAccessToken returns null, so a failed refresh restarts sign-in rather
        // than reaching the error consumer.
        Disposable disposable = Observable.fromCallable(new Callable<Optional<String>>() {
            @Override
            public Optional<String> call() {
                try {
                    mGoogleOAuthHandler.refreshAccessToken();
                    return Optional.of(mGoogleOAuthHandler.getAccessToken());
                } catch (Exception e) {
                    Log.e(TAG, "Exception thrown during token retrieval: ", e);
                    return Optional.ofNullable(null);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> token) throws Exception {
                        // A present token is still checked with StringUtils.isEmpty in
                        // handleGooglePhotosTokenAvailable, which cancels the host instead of
                        // retrying.
                        if (token.isPresent()) {
                            handleGooglePhotosTokenAvailable(token.get());
                        }else {
                            startGoogleSignIn();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable exception) throws Exception {
                        // Any error that reaches this consumer cancels the host rather than
                        // retrying sign-in.
                        Log.e(TAG, "Failed to get access token for Google Photos service", exception);
                        getActivity().setResult(Activity.RESULT_CANCELED);
                        getActivity().finish();
                    }
                });

        // Tracked so that unregisterListeners in onPause can dispose a refresh that is still in
        // flight.
        mDisposable.add(disposable);
    }

    /**
     * The host's result code tells its caller whether a token now exists; the token string itself
     * is not passed back through setResult.
     */
    private void handleGooglePhotosTokenAvailable(String token) {
        if (!StringUtils.isEmpty(token)) {

            Log.d(TAG, "Successfully produced GP access token, activity finishing with RESULT_OK");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();

        } else {

            Log.e(TAG, "Failed to produce GP access token, activity finishing with RESULT_CANCELED");
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        }
    }

    private void startGoogleSignIn() {

        // Signing out first clears the remembered account, so the returned intent shows the
        // account picker instead of silently reusing the last choice.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // The intent is built before the account is cleared. The reconnect this triggers fires
        // onConnected again, which setupDone turns into a no-op.
        mGoogleApiClient.clearDefaultAccountAndReconnect();
        // The result arrives in onActivityResult under GOOGLE_SIGN_IN.
        startActivityForResult(signInIntent, ActivityRequestCodes.GOOGLE_SIGN_IN);
        showProgressDialog(getResources().getString(R.string.google_signing_in));
    }

    @Override
    public void onPause() {

        unregisterListeners();
        super.onPause();
    }

    private void unregisterListeners() {

        // clear() disposes each tracked subscription but leaves the container open for later add
        // calls.
        mDisposable.clear();
    }

    @Override
    public void onResume() {

        super.onResume();
        registerListeners();
    }

    private void registerListeners() {

        if (mDisposable.isDisposed()) {
            mDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        // The connection failed, so Google APIs (including Sign-In) are not available.
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
        // Cancels the host for any connection error that enableAutoManage could not resolve.
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
        hideProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {

            // Google permission request
            case ActivityRequestCodes.GOOGLE_PHOTOS_PERMISSION_REQUEST:

                // A granted permission restarts the whole flow through setup, which signs out and
                // asks for an account again.
                if (resultCode == Activity.RESULT_OK) {

                    Log.d(TAG, "Google permission request finished with success. Retrying token retrieval");
                    setup();

                } else {

                    Log.w(TAG, "Google permission request finished with result code " + resultCode + ". Current activity will finish");
                    // The permission screen's own result code is passed through unchanged, for
                    // example RESULT_CANCELED when the user backs out.
                    getActivity().setResult(resultCode);
                    getActivity().finish();
                }
                break;

            // Google sign-in request
            case ActivityRequestCodes.GOOGLE_SIGN_IN:

                // An unsuccessful sign-in cancels the host activity; otherwise the token refresh
                // that follows decides the outcome.
                GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (signInResult == null || !signInResult.isSuccess()) {
                    Log.w(TAG, "Google sign-in did not succeed. Current activity will finish");
                    getActivity().setResult(Activity.RESULT_CANCELED);
                    getActivity().finish();
                    break;
                }
                Log.w(TAG, "Initial Google Signin finished successfully. Retrying access token retrieval");
                handleSignInResult(signInResult);

                break;

            // Other request codes are ignored here, after super has already seen them.
            default:
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {

        Log.d(TAG, "Google SignIn completed successfully, trying to get a usable access token");
        getTokenForLastSignIn(result.getSignInAccount());
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        Log.d(TAG, "GoogleApiClient connected");
        if (!setupDone) {
            setup();
            setupDone = true;
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

        Log.e(TAG, "GoogleApiClient - connection suspended with code " + i);
        // Suspension is treated as final: the host is cancelled instead of waiting for the client
        // to reconnect.
        hideProgressDialog();
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }
}
