/*
 * Gets a Google Photos access token through the device's Google sign-in instead of the web code
 * exchange, and confirms it with the token-info API before keeping it. A refresh goes from the
 * last signed-in account to a GoogleAccountCredential, then to the token, then to its token info.
 * Only on success does it fill the base class's shared mAccessToken and mExpirationTime and write
 * them to preferences. The superclass constructor injects and loads stored state before this
 * class's own fields are injected, so mContext and mGoogleTokenApi can be used only after this
 * constructor returns.
 */
package co.ixletro.googlephotos;

import android.content.Context;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.googlephotos.api.GoogleTokenApi;
import co.ixletro.googlephotos.model.GoogleTokenInfo;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.services.PreferencesService;
import co.ixletro.utils.StringUtils;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.util.BackOff;

import java.io.IOException;
import java.util.Collections;

import javax.inject.Inject;

import org.json.JSONException;

import retrofit2.Response;

/**
 * OAuth Handler for Android Native Auth + Web Photos
 */

public class GoogleNativeOAuthHandler extends GoogleOAuthHandler {

    private static final String GOOGLE_PHOTOS_SCOPE = "https://www.googleapis.com/auth/photoslibrary.readonly";
    private static final String TAG = GoogleNativeOAuthHandler.class.getSimpleName();

    @Inject Context mContext;
    @Inject GoogleTokenApi mGoogleTokenApi;
    @Inject PreferencesService mPreferencesService;

    public GoogleNativeOAuthHandler(CommonsComponent commonsComponent, String clientId, String clientSecret) {
        super(commonsComponent, clientId, clientSecret);
        // Runs after the superclass constructor has already injected and loaded saved token state,
        // and fills the fields declared in this class.
        commonsComponent.inject(this);
    }

    @Override
    public void refreshAccessToken() throws
            IOException, JSONException, ProviderException {
        try {
            // If no account has signed in, this is null and the getAccount call below throws; the
            // catch turns that into a ProviderException.
            GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(mContext.getApplicationContext());
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(
                    mContext.getApplicationContext(), Collections.singleton(getOAuthScope()));
            // Always returns 500 and never the stop value, so each wait between the credential's
            // retries is a fixed half second; reset has nothing to clear.
            credential.setBackOff(new BackOff() {
                @Override
                public long nextBackOffMillis() throws IOException {
                    return 500;
                }

                @Override
                public void reset() throws IOException {
                }
            });
            credential.setSelectedAccount(lastSignedInAccount.getAccount());
            // This is a blocking call that reaches Google Play services, so this method must not
            // run on the main thread.
            String token = credential.getToken();
            Log.d(TAG, "Retrieved access_token. Getting token info...");
            Response<GoogleTokenInfo> response = mGoogleTokenApi.getTokenInfo(token).execute();
            if (!response.isSuccessful()) {
                // The error body can only be read once
                String errorBody = response.errorBody() != null ? response.errorBody().string() : null;
                // Clears the cached token only when it is non-empty and either the status is 400
                // or the error body mentions Invalid Value. For example, a 401 with an empty body
                // skips clearing and just throws.
                if ((response.code() == 400 || (!StringUtils.isEmpty(errorBody) && errorBody.contains("Invalid Value"))) && !(StringUtils.isEmpty(token))) {
                    // Token is most likely invalid or revoked, so clear it
                    Log.w(TAG, "Clearing invalid token");
                    GoogleAuthUtil.clearToken(mContext.getApplicationContext(), token);
                }
                // Throws so the caller does not go on with the old access token and expiration.
                Log.e(TAG, "Failed to retrieve token info. Token will not be used.");
                throw new ProviderException("Failed to retrieve token info: " + response.code());
            }
            long currentMillis = System.currentTimeMillis();
            // expires_in is in seconds, so 3599 gives an expiry 3,599,000 ms after now.
            long expiresInOffset = response.body().getExpires_in() * 1000;
            long expirationTimeMillis = currentMillis + expiresInOffset;
            mExpirationTime = expirationTimeMillis;
            mAccessToken = token;
            Log.d(TAG, "Token info retrieval successful.");
            saveAccessTokenState();
        } catch (Exception e) {
            Log.e(TAG, "Exception while refreshing token: ",e);
            // Also catches the ProviderException thrown above, so callers see for example Unable
            // to refresh token: Failed to retrieve token info: 400. On any failure no token field
            // or saved state is changed.
            throw new ProviderException("Unable to refresh token: "+e.getMessage());
        }
    }

    /**
     * Clears the cached Google token, then resets the stored token state.
     */
    @Override
    public void disconnect() {
        try {
            GoogleAuthUtil.clearToken(mContext.getApplicationContext(), mAccessToken);
        }
        catch (Exception e) {
            // Failure to clear the token is logged and otherwise ignored
            Log.e(TAG, "Exception while clearing Google Photos token:", e );
        }
        // Runs even when clearing the cached token failed, so the local token state is always
        // reset.
        super.disconnect();
    }

    @Override
    public String getOAuthScope() {
        return GOOGLE_PHOTOS_SCOPE;
    }
}
