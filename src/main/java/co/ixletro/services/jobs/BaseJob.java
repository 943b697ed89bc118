/*
 * Root of every queued job: the constructor adds JobTags.BASE_TAG to each job's Params, and inject
 * and cancelJob are empty hooks that subclasses override.
 */
package co.ixletro.services.jobs;

import co.ixletro.di.CommonsComponent;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;

public abstract class BaseJob extends Job {

    public static final String LOG_TAG = "JoyJob";


    public BaseJob(Params params) {
        super(params.addTags(JobTags.BASE_TAG));
    }

    /**
     * @param component Injector
     */
    public void inject(CommonsComponent component) {
    }

    public void cancelJob() {
    }

    protected boolean shouldRetry(Throwable throwable) {
        return true;
    }
}
