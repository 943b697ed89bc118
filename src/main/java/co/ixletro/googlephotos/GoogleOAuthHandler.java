/*
 * Runs the web OAuth flow for Google Photos: it builds the consent URL, trades the returned code
 * for tokens, and refreshes the access token from the refresh token. It keeps the access token,
 * refresh token and expiry time in PreferencesService. The constructor injects dependencies and
 * then loads saved state, so every method starts from what was last persisted. Each change to the
 * three token fields is followed by saveAccessTokenState, which keeps memory and preferences in
 * step. Callers call refreshTokenIfNeeded before using the token, and subclasses can replace
 * refreshAccessToken and getOAuthScope.
 */
package co.ixletro.googlephotos;

import android.text.TextUtils;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.joyapp.fragments.GoogleNativeAuthFragment;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.services.PreferencesService;
import co.ixletro.utils.StreamUtils;

import com.google.api.client.googleapis.auth.oauth2.GoogleTokenResponse;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OAuth Handler for Google Photos Integration
 * Fetches Access Token and handles storage in preferences
 */
public class GoogleOAuthHandler {

    /**
     * Read-only Photos Library scope used for Google Photos access
     */
    public static final String OAUTH_SCOPE = GoogleNativeAuthFragment.GOOGLE_PHOTOS_SCOPE;
    private static final String OAUTH_URL = "https://accounts.google.com/o/oauth2/auth";
    public static final String FAKE_USER_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_1) AppleWebKit/537.36 " +
            "(KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36";
    private static final String TAG = GoogleOAuthHandler.class.getSimpleName();

    private static final String KEY_GOOGLE_OAUTH_TOKEN = "KEY_GOOGLE_OAUTH_TOKEN";
    private static final String TOKEN_URL = "https://www.googleapis.com/oauth2/v4/token";
    public static final String KEY_GOOGLE_PHOTOS_ACCESS_TOKEN = "KEY_GOOGLE_PHOTOS_ACCESS_TOKEN";
    public static final String KEY_GOOGLE_PHOTOS_REFRESH_TOKEN = "KEY_GOOGLE_PHOTOS_REFRESH_TOKEN";
    public static final String KEY_GOOGLE_AUTH_TOKEN_EXPIRATION_TIME = "KEY_GOOGLE_AUTH_TOKEN_EXPIRATION_TIME";
    public static final String API_BASE_URL = "https://picasaweb.google.com/data/feed/api/";
    public static final String GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code";
    public static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
    public static final String REDIRECT_URI = "https://photos-app.example/";


    /**
     * Injectable Dependencies
     */
    @Inject
    PreferencesService mPreferencesService;

    /**
     * OAuth client parameters; tokens are kept in preferences
     */
    private final String mClientId;
    private final String mClientSecret;

    /**
     * These fields are shared with subclasses in this package. mExpirationTime is in epoch
     * milliseconds: it is Long.MIN_VALUE when nothing has been saved and 0 after disconnect.
     */
    String mAccessToken;
    String mRefreshToken;
    long mExpirationTime;

    public GoogleOAuthHandler(CommonsComponent commonsComponent, String clientId, String clientSecret) {
        // Injection must come before initialize, which reads from mPreferencesService.
        commonsComponent.inject(this);
        mClientId = clientId;
        mClientSecret = clientSecret;
        initialize();
    }

    public void initialize() {

        mAccessToken = mPreferencesService.getString(KEY_GOOGLE_PHOTOS_ACCESS_TOKEN, null);
        mRefreshToken = mPreferencesService.getString(KEY_GOOGLE_PHOTOS_REFRESH_TOKEN, null);
        // Long.MIN_VALUE is earlier than any current time, so with no saved expiry the first
        // refreshTokenIfNeeded always refreshes.
        mExpirationTime = mPreferencesService.getLong(KEY_GOOGLE_AUTH_TOKEN_EXPIRATION_TIME, Long.MIN_VALUE);

    }

    public boolean isConnected() {
        // Reads through getAccessToken, so a null or empty token counts as not connected; the
        // expiry is not checked here.
        return !TextUtils.isEmpty(getAccessToken());
    }

    /**
     * Values are concatenated exactly as passed. access_type=offline asks Google to return a
     * refresh token along with the code exchange.
     */
    public String getOAuthUrl(String OAuthScope) {
        return OAUTH_URL
                + "?redirect_uri=" + REDIRECT_URI
                + "&client_id=" + mClientId
                + "&access_type=offline"
                + "&scope=" + OAuthScope
                + "&response_type=code";
    }

    public void refreshTokenIfNeeded() throws IOException, JSONException, ProviderException {

        // Refreshes when the expiry has passed or no token is held; for example, after disconnect
        // mExpirationTime is 0, so the next call refreshes. Exceptions from refreshAccessToken
        // propagate and skip the save.
        if((mExpirationTime < System.currentTimeMillis()) || TextUtils.isEmpty(mAccessToken)) {
            refreshAccessToken();
            saveAccessTokenState();
        }


    }

    public void saveAccessTokenState() {
        // The refresh token is written too. Since disconnect leaves it set, it stays stored for
        // the next refresh.
        mPreferencesService.setString(KEY_GOOGLE_PHOTOS_ACCESS_TOKEN, mAccessToken);
        mPreferencesService.setLong(KEY_GOOGLE_AUTH_TOKEN_EXPIRATION_TIME, mExpirationTime);
        mPreferencesService.setString(KEY_GOOGLE_PHOTOS_REFRESH_TOKEN, mRefreshToken);
    }

    public String getAccessToken() {
        // The stored token takes precedence over the in-memory one
        return mPreferencesService.getString(KEY_GOOGLE_PHOTOS_ACCESS_TOKEN, mAccessToken);

    }

    public String getClientId() {
        return mClientId;
    }

    public String getClientSecret() {
        return mClientSecret;
    }

    /**
     * Exchanges the authorization code from the consent redirect for tokens, stores them, and
     * returns a GoogleTokenResponse holding only the access and refresh tokens. The HTTP status is
     * not inspected: a body without access_token makes getString throw JSONException before any
     * field changes.
     */
    public GoogleTokenResponse requestAccessToken(String code) throws IOException, JSONException {

        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("code", code)
                .add("client_id", mClientId)
                .add("client_secret", mClientSecret)
                .add("redirect_uri", REDIRECT_URI)
                .add("grant_type", GRANT_TYPE_AUTHORIZATION_CODE)
                .build();

        // post(body) is applied after method, so the form body replaces the empty one and the
        // request is sent as a form POST.
        Request request = new Request.Builder()
                .url(TOKEN_URL)
                .method("POST", RequestBody.create(null, new byte[0]))
                .post(body)
                .build();

        // A synchronous call through Firebase Performance's OkHttp wrapper, so it blocks the
        // calling thread.
        Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));

        String result = StreamUtils.getStringFromInputStream(response.body().byteStream());
        JSONObject jsonObject = new JSONObject(result);
        // {"access_token":"ACCESS_TOKEN","token_type":"Bearer","expires_in":360000,"refresh_token":"REFRESH_TOKEN"}
        mAccessToken = jsonObject.getString("access_token");
        // When the response has no refresh_token, the previously held refresh token is kept.
        mRefreshToken = jsonObject.optString("refresh_token", mRefreshToken);
        // expires_in is in seconds, so 360000 gives an expiry 360,000,000 ms after now.
        long expiresIn = jsonObject.getLong("expires_in") * 1000;
        mExpirationTime = System.currentTimeMillis() + expiresIn;
        saveAccessTokenState();
        GoogleTokenResponse tokenResponse = new GoogleTokenResponse();
        tokenResponse.setAccessToken(mAccessToken);
        tokenResponse.setRefreshToken(mRefreshToken);
        Log.d(TAG, "Google AccessToken: successful");
        return tokenResponse;
    }

    public void refreshAccessToken() throws IOException, JSONException, ProviderException {
        // Without a stored refresh token, for example before any code exchange, nothing can be
        // refreshed, so this fails early with IOException.
        if(mRefreshToken == null)
            throw new IOException("Refresh token is null");
        Log.d(TAG, "refreshAccessToken: Started");
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("refresh_token", mRefreshToken)
                .add("client_id", mClientId)
                .add("client_secret", mClientSecret)
                .add("redirect_uri", REDIRECT_URI)
                .add("grant_type", GRANT_TYPE_REFRESH_TOKEN)
                .build();

        Request request = new Request.Builder()
                .url(TOKEN_URL)
                .method("POST", RequestBody.create(null, new byte[0]))
                .post(body)
                .build();

        Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));

        String result = StreamUtils.getStringFromInputStream(response.body().byteStream());
        JSONObject jsonObject = new JSONObject(result);
        // Pick out the access_token from the response
        // ex)
        // {"access_token":"ACCESS_TOKEN","token_type":"Bearer","expires_in":3600}
        mAccessToken = jsonObject.getString("access_token");
        // mRefreshToken is not read from this response, so the existing refresh token stays in
        // use. An expires_in of 3600 gives an expiry 3,600,000 ms after now.
        long expiresIn = jsonObject.getLong("expires_in") * 1000;
        mExpirationTime = System.currentTimeMillis() + expiresIn;
        Log.d(TAG, "refreshAccessToken: successful");
        saveAccessTokenState();
    }



    /**
     * Clears only the access token and expiry. The refresh token stays in memory and in
     * preferences, so refreshTokenIfNeeded can get a new access token without a new code exchange.
     */
    public void disconnect() {
        mAccessToken = null;
        mExpirationTime = 0;
        saveAccessTokenState();
    }

    /**
     * The native-auth subclass overrides this and returns its own scope constant.
     */
    public String getOAuthScope() {
        return OAUTH_SCOPE;
    }
}
