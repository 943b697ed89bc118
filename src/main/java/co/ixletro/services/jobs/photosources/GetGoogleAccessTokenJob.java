/*
 * A background job that trades a Google OAuth authorization code for a token response and
 * announces the outcome on the EventBus. Injection runs in two steps, first the base network-job
 * fields and then this class's own fields. onRun exits quietly when offline. Otherwise it asks
 * GoogleOAuthHandler for a token, and posts a success event with the response or a failed event
 * with the exception message. Cancellation posts a failed event unless the base-class helper
 * already handled it, and no throwable is ever retried.
 */
package co.ixletro.services.jobs.photosources;

import co.ixletro.di.CommonsComponent;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.photosources.GetGoogleAccessTokenFailedEvent;
import co.ixletro.services.events.photosources.GetGoogleAccessTokenSuccessEvent;
import co.ixletro.services.jobs.BaseNetworkJob;
import co.ixletro.services.jobs.JobPriority;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.google.api.client.googleapis.auth.oauth2.GoogleTokenResponse;

import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class GetGoogleAccessTokenJob extends BaseNetworkJob {

    private final String mAuthCode;

    @Inject
    EventBus mEventBus;
    @Inject
    PreferencesService mPreferencesService;
    @Inject
    NetworkUtil mNetworkUtil;
    @Inject
    GoogleOAuthHandler mGoogleOAuthHandler;

    public GetGoogleAccessTokenJob(String authCode) {
        // The single-instance id lets the queue keep at most one waiting job with the
        // "registration" id, so repeated requests do not pile up while one is pending.
        super(new Params(JobPriority.HIGH)
                .setRequiresNetwork(true)
                .groupBy("photosources-get-google-access-token")
                .singleInstanceBy("registration"));
        mAuthCode = authCode;
    }

    @Override
    public void inject(CommonsComponent component) {
        // The base class injects its own fields first, and then the component fills the fields
        // declared here, which hide the base fields of the same names.
        super.inject(component);
        component.inject(this);
    }

    @Override
    public void onRun() {
        if (mNetworkUtil.getNetworkStatus(getApplicationContext()) == NetworkUtil.DISCONNECTED) {
            return;
        }

        // This stays null when either exception is caught, which is what keeps the success branch
        // below from running after a failure event.
        GoogleTokenResponse tokenResponse = null;
        try {
            // Exchange the authorization code for an OAuth 2.0 access token
            tokenResponse = mGoogleOAuthHandler.requestAccessToken(mAuthCode);
        } catch (JSONException e) {
            e.printStackTrace();
            // JSON and IO failures are handled the same way: a stack trace, then a failed event
            // with the exception message, and no rethrow.
            mEventBus.post(new GetGoogleAccessTokenFailedEvent(e.getMessage()));
        } catch (IOException e) {
            e.printStackTrace();
            mEventBus.post(new GetGoogleAccessTokenFailedEvent(e.getMessage()));
        }
        // With an authorization code, a successful exchange reaches this point and posts the token
        // response exactly once.
        if (tokenResponse != null) {
            mEventBus.post(new GetGoogleAccessTokenSuccessEvent(tokenResponse));
        }
    }

    @Override
    public void onAdded() {
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        // The base helper reports whether it handled the cancellation for this event type. Only
        // when it returns false does this post its own failed event with the throwable's message.
        if (!onCancel(cancelReason, throwable, GetGoogleAccessTokenFailedEvent.class)) {
            mEventBus.post(new GetGoogleAccessTokenFailedEvent(throwable.getMessage()));
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Any throwable cancels the job instead of rerunning it, which sends control to onCancel
        // above.
        return RetryConstraint.CANCEL;
    }
}
