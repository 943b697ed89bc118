/*
 * Base for jobs whose failures come from the network: it sets a run deadline on every job's Params
 * and, on a socket or host-lookup error, turns that error into an event for the user. The
 * EventBus, Context and NetworkUtil fields stay null until a members injector fills them, so
 * onCancel must not run before injection.
 */
package co.ixletro.services.jobs;

import android.content.Context;
import android.util.Log;

import co.ixletro.commons.R;
import co.ixletro.services.events.AbstractEvent;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.InvocationTargetException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseNetworkJob extends BaseJob {

    private static final String TAG = BaseNetworkJob.class.getSimpleName();

    /**
     * Run deadline in milliseconds given to overrideDeadlineToRunInMs for every subclass; it is
     * static and not final, so a change affects only jobs built afterwards.
     */
    public static long REGISTRATION_JOB_DEADLINE_TO_RUN = 500;


    @Inject
    protected EventBus mEventBus;

    @Inject
    Context mContext;

    @Inject
    NetworkUtil mNetworkUtil;

    protected static ObjectMapper mErrorMapper = new ObjectMapper();


    public BaseNetworkJob(Params params) {
        super(params.overrideDeadlineToRunInMs(REGISTRATION_JOB_DEADLINE_TO_RUN));
    }


    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    /**
     * Builds eventClass through its public one-String constructor with a connection message, posts
     * it and returns true. A null throwable, any other exception type, or a logged reflection
     * failure returns false. Example: an UnknownHostException while NetworkUtil reports a
     * connection gives the check_internet_connection text.
     */
    public boolean onCancel(int cancelReason, Throwable throwable, Class<? extends AbstractEvent> eventClass) {
        if (throwable != null) {
            // isAssignableFrom also accepts subclasses, so ConnectException and
            // NoRouteToHostException take this path too.
            if (SocketException.class.isAssignableFrom(throwable.getClass()) || UnknownHostException.class.isAssignableFrom(throwable.getClass())) {
                String msg;

                int networkStatus = mNetworkUtil.getNetworkStatus(mContext);
                if (networkStatus == NetworkUtil.DISCONNECTED) {
                    msg = mContext.getResources().getString(R.string.no_internet_connection);
                } else {
                    msg = mContext.getResources().getString(R.string.check_internet_connection);
                }

                try {
                    AbstractEvent event = eventClass.getConstructor(String.class).newInstance(msg);
                    mEventBus.post(event);
                    return true;
                } catch (InstantiationException e) {
                    Log.e(TAG, "Error while processing onCancel: ", e);
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "Error while processing onCancel: ", e);
                } catch (InvocationTargetException e) {
                    Log.e(TAG, "Error while processing onCancel: ", e);
                } catch (NoSuchMethodException e) {
                    Log.e(TAG, "Error while processing onCancel: ", e);
                }
            }
        }
        return false;
    }

}
