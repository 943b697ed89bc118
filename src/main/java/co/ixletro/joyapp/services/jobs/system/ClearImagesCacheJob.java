/*
 * Background job that empties Glide's disk cache and reports the result as a CacheClearedEvent on
 * the injected EventBus. It posts SUCCESS when clearDiskCache returns and FAILED when
 * clearDiskCache throws an Exception. The fields are filled by inject before onRun uses them.
 * Exceptions are caught inside onRun, so for them the job ends normally after posting FAILED
 * instead of reaching the retry decision.
 */
package co.ixletro.joyapp.services.jobs.system;

import android.content.Context;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.services.events.system.CacheClearedEvent;
import co.ixletro.services.events.BaseEvent;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.JobPriority;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ClearImagesCacheJob extends BaseJob {

    private static final String TAG = ClearImagesCacheJob.class.getSimpleName();
    @Inject Context mContext;
    @Inject EventBus mEventBus;
    @Inject Glide mGlide;

    public ClearImagesCacheJob() {
        // Priority HIGH, needs no network. The shared group and single-instance id keep at most one
        // cache-clear job queued, and such jobs never run at the same time.
        super(new Params(JobPriority.HIGH).setRequiresNetwork(false).groupBy("glide-cache").singleInstanceBy("glide-cache"));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void inject(CommonsComponent commonsComponent) {
        // The base class injects its own members first; the cast then requires the component to be
        // an ApplicationComponent, or a ClassCastException follows.
        super.inject(commonsComponent);
        ((ApplicationComponent) commonsComponent).inject(this);
    }

    @Override
    public void onRun() throws Throwable {
        try {
            // Glide's clearDiskCache must not run on the main thread; the job queue calls onRun on
            // its own worker threads.
            mGlide.clearDiskCache();
            mEventBus.post(new CacheClearedEvent(BaseEvent.Type.SUCCESS));
        } catch (Exception e) {
            Log.e(TAG, "Failed to clear Glide caches", e);
            mEventBus.post(new CacheClearedEvent(BaseEvent.Type.FAILED));
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // If the job fails, it should not be re-tried.
        return RetryConstraint.CANCEL;
    }
}
