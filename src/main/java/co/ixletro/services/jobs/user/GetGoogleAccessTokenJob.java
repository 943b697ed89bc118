/*
 * Exchanges an OAuth authorization code for Google tokens in a background job and reports the
 * outcome on the event bus. onRun posts the code, client id, client secret, redirect URI and grant
 * type as a form to the given address, reads the whole response body into the json field, then
 * parses it. Sending, reading and parsing each post a GetGoogleAccessTokenFailedEvent and stop
 * when they fail; a full parse posts a GetGoogleAccessTokenSuccessEvent. Anything thrown out of
 * onRun is not retried, so the job goes straight to onCancel. inject must run before onRun,
 * because every outcome is posted through mEventBus.
 */
package co.ixletro.services.jobs.user;

import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.services.events.registration.CheckUserFailedEvent;
import co.ixletro.services.events.user.GetGoogleAccessTokenFailedEvent;
import co.ixletro.services.events.user.GetGoogleAccessTokenSuccessEvent;
import co.ixletro.services.jobs.BaseNetworkJob;
import co.ixletro.services.jobs.JobPriority;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGoogleAccessTokenJob extends BaseNetworkJob {

    /**
     * Token endpoint URL the form is posted to; the other final fields are the form values, sent
     * unchanged.
     */
    private final String address;
    private final String mAuthCode;
    private final String mGrantType;
    private final String mRedirectUri;
    private final String mClientSecret;
    private final String mClientId;


    /**
     * Scratch state passed between the steps of onRun: first the response stream, then the raw
     * body text (empty until read), then the parsed object.
     */
    InputStream is = null;
    JSONObject jObj = null;
    String json = "";

    /**
     * Set by component.inject(this) in inject; onRun and onCancel post all their results here.
     */
    @Inject EventBus mEventBus;

    public GetGoogleAccessTokenJob(String address, String authCode, String clientId, String clientSecret, String redirectUri, String grantType) {
        // Priority HIGH and needs a network. Jobs in the same group run one at a time.
        // singleInstanceBy keeps at most one waiting job with the "registration" id.
        super(new Params(JobPriority.HIGH).setRequiresNetwork(true).groupBy("photosources-get-google-access-token").singleInstanceBy("registration"));

        this.address = address;
        this.mAuthCode = authCode;
        this.mClientId = clientId;
        this.mClientSecret = clientSecret;
        this.mRedirectUri = redirectUri;
        this.mGrantType = grantType;
    }

    // ================================================================================
    // Base Job
    // ================================================================================

    @Override
    public void onAdded() {

    }

    /**
     * Base-class members are filled first by super.inject, then this class's own mEventBus by the
     * component.
     */
    @Override
    public void inject(CommonsComponent component) {
        super.inject(component);
        component.inject(this);
    }

    @Override
    public void onRun() throws Throwable {

        // A new client is built on each run, and the five OAuth values go into a form-encoded
        // body.
        OkHttpClient client = new OkHttpClient();
        RequestBody formbody = new FormBody.Builder()
                .add("code", mAuthCode)
                .add("client_id", mClientId)
                .add("client_secret", mClientSecret)
                .add("redirect_uri", mRedirectUri)
                .add("grant_type", mGrantType)
                .build();

        // The later post call replaces the empty body set by method, so the form body is what is
        // sent as a POST.
        Request request = new Request.Builder()
                .url(address)
                .method("POST", RequestBody.create(null, new byte[0]))
                .post(formbody)
                .build();

        // making HTTP request
        try {
            // Runs synchronously through the Firebase performance wrapper. Only an IOException is
            // caught here; it posts the failure event with its message and ends the run. The HTTP
            // status is not checked, so an error response whose JSON lacks access_token ends in
            // the JSON failure event further down.
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            is = response.body().byteStream();
        } catch (IOException e) {
            e.printStackTrace();
            mEventBus.post(new GetGoogleAccessTokenFailedEvent(e.getMessage()));
            return;
        }

        try {
            // Reads the body as ISO-8859-1 line by line through an 8-character buffer and appends
            // a newline after each line; the extra trailing newline does not affect JSON parsing.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            is.close();
            json = sb.toString();
        } catch (Exception e) {
            // Any failure while reading, including a null stream, posts the failure event and
            // stops before parsing.
            e.getMessage();
            Log.e("Buffer Error", "Error converting result " + e.toString());
            mEventBus.post(new GetGoogleAccessTokenFailedEvent(e.getMessage()));
            return;
        }

        // try parse the string to a JSON object
        try {
            // access_token, expires_in and id_token are required: getString throws JSONException
            // when one is missing, and the failure event is posted instead. refresh_token is read
            // with optString, so a missing one becomes an empty string. expires_in is read as a
            // string even when the JSON holds a number.
            jObj = new JSONObject(json);
            String youraccessToken = jObj.getString("access_token");
            String expire = jObj.getString("expires_in");
            String refreshToken = jObj.optString("refresh_token");
            String idToken = jObj.getString("id_token");

            // The arguments go in this order: access token, refresh token, expiry, id token.
            mEventBus.post(new GetGoogleAccessTokenSuccessEvent(youraccessToken, refreshToken,
                    expire, idToken));
        } catch (JSONException e) {
            Log.e("JSON Parser", "Error parsing data " + e.toString());
            mEventBus.post(new GetGoogleAccessTokenFailedEvent(e.getMessage()));
        }
    }

    /**
     * Reached after a throwable escapes onRun, since shouldReRunOnThrowable always cancels. When
     * the base helper returns false, a CheckUserFailedEvent with the throwable's message is
     * posted.
     */
    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        if (!onCancel(cancelReason, throwable, CheckUserFailedEvent.class)) {
            mEventBus.post(new CheckUserFailedEvent(throwable.getMessage()));
        }
    }

    /**
     * Any throwable cancels the job on its first failure, whatever runCount and maxRunCount are.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }
}
