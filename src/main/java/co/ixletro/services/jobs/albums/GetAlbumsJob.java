/*
 * Queues a high-priority album fetch that needs the network, for one user and album type, and
 * keeps page, limit and filter as fields. onRun returns without work when disconnected and
 * otherwise calls fetchAlbums. inject fills the bus, network and context fields and then builds a
 * DBExclusiveTransaction from the same component.
 */
package co.ixletro.services.jobs.albums;

import android.content.Context;
import android.util.Log;

import co.ixletro.database.DBExclusiveTransaction;
import co.ixletro.di.CommonsComponent;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.jobs.JobTags;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.network.NetworkUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetAlbumsJob extends BaseJob {

    private final static String TAG = GetAlbumsJob.class.getSimpleName();


    @Inject
    EventBus mEventBus;
    @Inject
    NetworkUtil mNetworkUtil;
    @Inject
    Context mContext;


    DBExclusiveTransaction mTransaction;


    private Integer mPage;
    private Integer mLimit;
    private AlbumsType mAlbumsType;
    private final String mFilter;

    private String mUserId;


    public GetAlbumsJob(String userId, String cs, AlbumsType type, Integer page, Integer limit) {
        // The single-instance key joins userId, type, page, limit and cs in that order. For u1,
        // OWN, 2, 20 and "x" it is "albums-u1OWN220x"; the queue deduplicates jobs that share a
        // key.
        super(new Params(JobPriority.HIGH).setRequiresNetwork(true).singleInstanceBy("albums-" + userId + type + page + limit + cs).addTags(JobTags.GET_ALBUMS_TAG));
        mAlbumsType = type;
        mUserId = userId;
        mFilter = cs;
        mPage = page;
        mLimit = limit;
    }


    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        if (mNetworkUtil.getNetworkStatus(getApplicationContext()) == NetworkUtil.DISCONNECTED) {
            Log.d("GetAlbums", "Immediate return");
            return;
        }
        fetchAlbums();
    }

    public void fetchAlbums() {

    }


    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    /**
     * Failed runs are cancelled and never retried.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }

    @Override
    public void inject(CommonsComponent component) {
        super.inject(component);
        component.inject(this);
        // The transaction is created after component.inject, anew on every inject call, and
        // carries this class's name.
        mTransaction = new DBExclusiveTransaction(TAG, component);
    }

    @Override
    public void cancelJob() {
        super.cancelJob();
    }

}
