/*
 * A network job for the FAQ static page that runs in the "static-pages" group and requires a
 * network. Its run only checks connectivity and returns. Any throwable cancels the job at once,
 * and a GetFAQFailedEvent is posted unless the base class's onCancel reports that it handled the
 * failure.
 */
package co.ixletro.services.jobs.staticpages;

import co.ixletro.di.CommonsComponent;
import co.ixletro.services.events.staticpages.GetFAQFailedEvent;
import co.ixletro.services.events.user.GetUserFailedEvent;
import co.ixletro.services.jobs.BaseNetworkJob;
import co.ixletro.services.jobs.JobPriority;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.network.NetworkUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetFAQJob extends BaseNetworkJob {
    @Inject
    NetworkUtil mNetworkUtil;
    @Inject
    EventBus mEventBus;

    public GetFAQJob() {
        super(new Params(JobPriority.HIGH)
                .setRequiresNetwork(true)
                .groupBy("static-pages"));
    }

    @Override
    public void inject(CommonsComponent component) {
        super.inject(component);
        component.inject(this);
    }

    @Override
    public void onRun() throws Throwable {
        // Only a DISCONNECTED status returns here; any other status continues past this check.
        if(mNetworkUtil.getNetworkStatus(getApplicationContext()) == NetworkUtil.DISCONNECTED) {
            // Nothing to do without a network connection.
            return;
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        // The three-argument base onCancel receives the failure event type. Only when it returns
        // false does this method post the event itself, carrying the throwable's message.
        if(!onCancel(cancelReason, throwable, GetFAQFailedEvent.class)) {
            mEventBus.post(new GetFAQFailedEvent(throwable.getMessage()));
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // No retry: the first failure goes straight to onCancel.
        return RetryConstraint.CANCEL;
    }

    @Override
    public void onAdded() {
    }
}
