/*
 * Cancels queued jobs by tag through the injected JobManager. When the manager reports back, it
 * calls each affected job's cancelJob hook and then hands the result to the caller.
 */
package co.ixletro.services.jobs;

import android.util.Log;

import co.ixletro.di.CommonsComponent;

import com.annimon.stream.Stream;
import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import javax.inject.Inject;

public final class JobManagerHelper {

    @Inject
    JobManager mJobManager;


    /**
     * Injection happens in the constructor, so mJobManager is set before any cancel call.
     */
    public JobManagerHelper(CommonsComponent component) {
        component.inject(this);
    }


    public void cancelJobs(CancelResult.AsyncCancelCallback cancelCallback, final String... tags) {
        mJobManager.cancelJobsInBackground(cancelResult -> {
            Log.d("JobManager", "Canceled " + cancelResult.getCancelledJobs().size() + " jobs." +
                    " Cancel failed for " + cancelResult.getFailedToCancel().size());
            // Jobs that were cancelled and jobs that failed to cancel both get cancelJob. The cast
            // requires every matched job to be a BaseJob.
            Stream.of(cancelResult.getCancelledJobs())
                    .forEach(job -> ((BaseJob) job).cancelJob());
            Stream.of(cancelResult.getFailedToCancel())
                    .forEach(job -> ((BaseJob) job).cancelJob());
            if (cancelCallback != null) {
                cancelCallback.onCancelled(cancelResult);
            }
        }, TagConstraint.ANY, tags);
    }

    /**
     * Every BaseJob carries BASE_TAG, so this reaches all of them; no callback is passed.
     */
    public void cancelAllJobs() {
        cancelJobs(null, JobTags.BASE_TAG);
    }


}
