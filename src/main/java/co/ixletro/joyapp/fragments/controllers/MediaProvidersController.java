/*
 * Connects the app to its outside photo sources and tells registered LoginStateListeners when a
 * sign-in succeeds or fails. Each SourceType is sent through a switch to its provider object for
 * signing in, checking the connection, reading tokens and disconnecting. Sign-in results come back
 * through the Facebook callback, through onResume for Dropbox and through onActivityResult for the
 * rest, so the owning screen must forward those calls. It also listens on the event bus:
 * authorization-failure events are passed on to the listeners, and a logged-in state with no user
 * disconnects all four sources.
 */
package co.ixletro.joyapp.fragments.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.activities.ActivityRequestCodes;
import co.ixletro.joyapp.activities.GoogleAuthActivity;
import co.ixletro.joyapp.activities.GoogleNativeAuthActivity;
import co.ixletro.joyapp.activities.InstagramAuthActivity;
import co.ixletro.joyapp.activities.LinkedServiceConnectionActivity;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.photosources.MediaProviderAutorizationFailedEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.services.mediaproviders.FacebookProvider;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;
import co.ixletro.services.mediaproviders.InstagramProvider;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaProvidersController {
    /**
     * Kept free of duplicates and guarded by its own lock when changed; notifications walk it in
     * the order listeners were added.
     */
    private List<LoginStateListener> mLoginStateListeners;

    @Inject FacebookProvider mFacebookProvider;
    @Inject DropboxProvider mDropboxProvider;
    @Inject InstagramProvider mInstagramProvider;
    @Inject PreferencesService mPreferencesService;
    /**
     * Used only by clearCache; every other Google Photos call goes through mGoogleOAuthHandler.
     */
    @Inject IGooglePhotosProvider mGooglePhotosProvider;
    @Inject EventBus mEventBus;
    @Inject Context mContext;
    @Inject GoogleOAuthHandler mGoogleOAuthHandler;

    /**
     * Shared by openSignInFlow and the native login button, so both Facebook sign-in paths end in
     * the same notifications.
     */
    private FacebookCallback mFacebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            notifyLoginSuccess(PhotoSource.SourceType.FACEBOOK);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException e) {
            notifyAuthError(PhotoSource.SourceType.FACEBOOK, e.getMessage());
        }
    };

    public MediaProvidersController(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);

        initialize();
    }

    private void initialize() {
        // On registration, EventBus also delivers the last sticky LoggedInState if one exists, so
        // a signed-out state disconnects every source as soon as the controller is built.
        mEventBus.register(this);

        mLoginStateListeners = new ArrayList<>(5);
    }

    /**
     * Each source reports back by a different path. Facebook uses mFacebookCallback, Dropbox uses
     * onResume, and Instagram and Google use onActivityResult with request codes INSTAGRAM_OAUTH and GOOGLE_OAUTH.
     * Those codes must match the ones handled there. Other source types do nothing.
     */
    public void openSignInFlow(Activity activity, PhotoSource.SourceType sourceType) {
        switch (sourceType) {
            case FACEBOOK:
                mFacebookProvider.openSignInFlow(activity, mFacebookCallback);
                break;
            case DROPBOX:
                mDropboxProvider.openSignInFlow(activity);
                break;
            case INSTAGRAM:
                Intent instagramIntent = new Intent(mContext, InstagramAuthActivity.class);
                activity.startActivityForResult(instagramIntent, ActivityRequestCodes.INSTAGRAM_OAUTH);
                break;
            case GOOGLE_PHOTOS:
                Intent googlePhotosIntent;

                // When Play services are usable the native auth screen is used; any other result,
                // such as a missing or outdated install, falls back to GoogleAuthActivity. Both
                // screens reply under GOOGLE_OAUTH.
                int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);

                if (result == ConnectionResult.SUCCESS){
                    googlePhotosIntent = new Intent(mContext, GoogleNativeAuthActivity.class);
                } else {
                    googlePhotosIntent = new Intent(mContext, GoogleAuthActivity.class);
                }

                activity.startActivityForResult(googlePhotosIntent, ActivityRequestCodes.GOOGLE_OAUTH);
                break;
        }
    }

    public void configureNativeLoginButton(View button, PhotoSource.SourceType sourceType) {
        switch (sourceType) {
            case FACEBOOK:
                // A view that is not a LoginButton is ignored, as is every other source type.
                if (button instanceof LoginButton) {
                    LoginButton fbLoginButton = (LoginButton) button;
                    fbLoginButton.registerCallback(mFacebookProvider.getCallbackManager(), mFacebookCallback);
                    fbLoginButton.setReadPermissions((List<String>) FacebookProvider.JOY_PERMISSIONS);
                }
                break;
        }
    }

    /**
     * Returned as Object, so callers must cast it to FacebookCallback<LoginResult> to use it.
     */
    public Object getProviderCallback(){
        return mFacebookCallback;
    }

    public boolean isConnected(PhotoSource.SourceType sourceType) {
        // Source types without a case here, such as CAMERA_ROLL, report false.
        boolean isConnected = false;

        switch (sourceType) {
            case FACEBOOK:
                isConnected = mFacebookProvider.isConnected();
                break;
            case DROPBOX:
                isConnected = mDropboxProvider.isConnected();
                break;
            case INSTAGRAM:
                isConnected = mInstagramProvider.isConnected();
                break;
            case GOOGLE_PHOTOS:
                isConnected = mGoogleOAuthHandler.isConnected();
                break;
        }

        return isConnected;
    }

    public void onResume() {
        // Must be called from the owning screen's onResume; in this class, a true result from
        // finishAuthentication is the only way a Dropbox sign-in is reported.
        if (mDropboxProvider.finishAuthentication()) {
            notifyLoginSuccess(PhotoSource.SourceType.DROPBOX);
        }
    }

    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Every result is passed to the Facebook provider first, whatever its request code; the
        // switch then handles only the two OAuth codes.
        mFacebookProvider.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case ActivityRequestCodes.INSTAGRAM_OAUTH:
                // Success is judged by the stored connection state, not by resultCode; if the
                // source is not connected nothing is sent, so a failed or cancelled attempt
                // produces no notification here.
                if (isConnected(PhotoSource.SourceType.INSTAGRAM)) {
                    notifyLoginSuccess(PhotoSource.SourceType.INSTAGRAM);
                }
                break;
            case ActivityRequestCodes.GOOGLE_OAUTH:
                if (isConnected(PhotoSource.SourceType.GOOGLE_PHOTOS)) {
                    notifyLoginSuccess(PhotoSource.SourceType.GOOGLE_PHOTOS);
                }
                break;
        }
    }

    public InstagramProvider getInstagramProvider() {
        return mInstagramProvider;
    }

    public FacebookProvider getFacebookProvider() {
        return mFacebookProvider;
    }

    public DropboxProvider getDropboxProvider() {
        return mDropboxProvider;
    }

    public GoogleOAuthHandler getGooglePhotosProvider() {
        return mGoogleOAuthHandler;
    }

    public void disconnect(PhotoSource.SourceType sourceType) {
        switch (sourceType) {
            case FACEBOOK:
                mFacebookProvider.disconnect();
                break;
            case DROPBOX:
                mDropboxProvider.disconnect();
                break;
            case INSTAGRAM:
                mInstagramProvider.disconnect();
                break;
            case GOOGLE_PHOTOS:
                mGoogleOAuthHandler.disconnect();
                break;
        }
    }

    public String getAccessTokenForSourceType(PhotoSource.SourceType sourceType){
        // Unlike isConnected, a type with no case here throws instead of returning a default;
        // CAMERA_ROLL explicitly yields null.
        switch (sourceType) {
            case FACEBOOK:
                return mFacebookProvider.getAccessToken();
            case DROPBOX:
                return mDropboxProvider.getAccessToken();
            case INSTAGRAM:
                return mInstagramProvider.getAccessToken();
            case GOOGLE_PHOTOS:
                return mGoogleOAuthHandler.getAccessToken();
            case CAMERA_ROLL:
                return null;
            default:
                throw new RuntimeException("Unsupported sourceType" + sourceType);
        }
    }

    public Map<PhotoSource.SourceType, String> getAccessTokenMap(){
        // Always holds these five keys, with CAMERA_ROLL mapped to null.
        Map<PhotoSource.SourceType, String> map = new HashMap<>();
        map.put(PhotoSource.SourceType.DROPBOX, mDropboxProvider.getAccessToken());
        map.put(PhotoSource.SourceType.GOOGLE_PHOTOS, mGoogleOAuthHandler.getAccessToken());
        map.put(PhotoSource.SourceType.FACEBOOK, mFacebookProvider.getAccessToken());
        map.put(PhotoSource.SourceType.INSTAGRAM, mInstagramProvider.getAccessToken());
        map.put(PhotoSource.SourceType.CAMERA_ROLL, null);

        return map;
    }

    public String getDisplayName(PhotoSource.SourceType sourceType) {
        String displayName = null;

        // Source types without a case here leave displayName null.
        switch (sourceType) {
            case FACEBOOK:
                displayName = mContext.getString(R.string.facebook_label);
                break;
            case DROPBOX:
                displayName = mContext.getString(R.string.dropbox_label);
                break;
            case INSTAGRAM:
                displayName = mContext.getString(R.string.instagram_label);
                break;
            case GOOGLE_PHOTOS:
                displayName = mContext.getString(R.string.google_photos_label);
                break;
        }

        return displayName;
    }

    public void openLinkedServiceConnectionActivity(Activity activity, PhotoSource.SourceType sourceType) {
        Intent intent = new Intent(activity, LinkedServiceConnectionActivity.class);
        // The enum is sent as its ordinal, so the receiver must map it back through values(), and
        // reordering SourceType would change which service opens.
        intent.putExtra("EXTRA_SERVICE_TYPE", sourceType.ordinal());

        // The reply comes back under THIRD_PARTY_CONNECTION, which onActivityResult here only
        // passes to the Facebook provider.
        activity.startActivityForResult(intent, ActivityRequestCodes.THIRD_PARTY_CONNECTION);
    }

    private void notifyLoginSuccess(PhotoSource.SourceType sourceType) {
        // Listeners are called in the order they were added, on whatever thread delivered the
        // result.
        for (LoginStateListener listener : mLoginStateListeners) {
            listener.onLoginCompleted(sourceType);
        }
    }

    private void notifyLogout(PhotoSource.SourceType sourceType) {
        for (LoginStateListener listener : mLoginStateListeners) {
            listener.onLogout(sourceType);
        }
    }

    private void notifyAuthError(PhotoSource.SourceType sourceType, String error) {
        for (LoginStateListener listener : mLoginStateListeners) {
            listener.onAuthError(sourceType, error);
        }
    }

    /**
     * Null is ignored, and adding the same listener twice keeps one entry, so each listener is
     * told once per event.
     */
    public final void addListener(LoginStateListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (mLoginStateListeners) {
            if (!mLoginStateListeners.contains(listener)) {
                mLoginStateListeners.add(listener);
            }
        }
    }

    public final void removeListener(LoginStateListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (mLoginStateListeners) {
            // Removes by equals; removing a listener that was never added has no effect.
            mLoginStateListeners.remove(listener);
        }
    }

    public void clearCache() {
        mFacebookProvider.clearCache();
        mDropboxProvider.clearCache();
        mGooglePhotosProvider.clearCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaProviderAutorizationFailedEvent event) {
        // Passes bus-reported failures to the same listener callback that the Facebook error path
        // uses.
        notifyAuthError(event.getSourceType(), event.getError());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState state) {

        // Only a state with no user has an effect; a signed-in state leaves every connection as it
        // is.
        if (state.getUser() == null) {
            mFacebookProvider.disconnect();
            mDropboxProvider.disconnect();
            mGoogleOAuthHandler.disconnect();
            mInstagramProvider.disconnect();
        }
    }

    public interface LoginStateListener {
        void onLoginCompleted(PhotoSource.SourceType sourceType);
        void onLogout(PhotoSource.SourceType sourceType);
        void onAuthError(PhotoSource.SourceType sourceType, String error);
    }

    public String getRootFolderId(PhotoSource.SourceType sourceType) {
        // Instagram and Google Photos use "0" as their root id, while Dropbox, Facebook and every
        // other type get an empty string.
        switch (sourceType) {
            case INSTAGRAM:
            case GOOGLE_PHOTOS:
                return "0";
            case DROPBOX:
            case FACEBOOK:
            default:
                return "";
        }
    }
}
