package co.ixletro.joyapp.services.jobs.system;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.JobPriority;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

/**
 * Job to remove and regenerate the Firebase PN token.
 */

public class FirebaseInvalidateRegistrationJob extends BaseJob {

    /**
     * Tag for log output; also used when an IOException is logged in onRun.
     */
    private final static String TAG = "FirebaseInvalidateRegistrationJob";

    /**
     * Priority HIGH; groupBy runs "firebase" jobs one at a time, and singleInstanceBy keeps at most
     * one of them queued.
     */
    public FirebaseInvalidateRegistrationJob() {
        super(new Params(JobPriority.HIGH).setRequiresNetwork(false).groupBy("firebase").singleInstanceBy("firebase"));
    }

    @Override
    public void onAdded() {

    }

    /**
     * Deletes the current instance ID and requests a new FCM token.
     * @throws Throwable
     */
    @Override
    public void onRun() throws Throwable {
        // The instance ID is deleted before getToken, so the token requested belongs to a fresh
        // instance ID.
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
            // Request a fresh token
            FirebaseInstanceId.getInstance().getToken();
        } catch (IOException e) {
            // An IOException is only logged, so the job still finishes as a success.
            Log.e(TAG, "Error invalidating Firebase PN token: ", e);
        }
    }

    @Override
    protected void onCancel(final int cancelReason, @Nullable final Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(
            @NonNull final Throwable throwable,
            final int runCount,
            final int maxRunCount
    ) {
        // Any other throwable cancels the job with no retry.
        return RetryConstraint.CANCEL;
    }
}
