/*
 * Loads one page of an album's media from the Repository and reports the outcome on the EventBus.
 * onRun checks connectivity, blocks on the repository task, maps each MediaFirestore through
 * MediaMapper and posts a success event; any exception posts a failed event instead. Jobs for the
 * same album share a group, so the queue runs them one at a time.
 */
package co.ixletro.services.jobs.albums;

import android.content.Context;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.model.Album;
import co.ixletro.model.mappers.v3.firestore.MediaMapper;
import co.ixletro.repository.Repository;
import co.ixletro.repository.dto.MediaFirestore;
import co.ixletro.services.events.album.GetAlbumMediaFailedEvent;
import co.ixletro.services.events.album.GetAlbumMediaSuccessEvent;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.FailureReason;
import co.ixletro.services.jobs.FailureReasonMapper;
import co.ixletro.services.jobs.JobPriority;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;

public class FastGetAlbumMediaJob extends BaseJob {

    private static final String TAG = FastGetAlbumMediaJob.class.getSimpleName();

    @Inject
    EventBus mEventBus;
    @Inject
    NetworkUtil mNetworkUtil;
    @Inject
    Repository mRepository;
    @Inject
    Context mContext;

    /**
     * Page request state fixed at construction; mStart goes to the repository and back out in the
     * success event.
     */
    private Album mAlbum;
    private int mLimit;
    private DocumentSnapshot mStart;


    public FastGetAlbumMediaJob(Album album, DocumentSnapshot start, int limit) {
        super(new Params(JobPriority.HIGH).groupBy("album-media-"+album.getId()));
        this.mAlbum = album;
        this.mLimit = limit;
        this.mStart = start;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // A disconnected device gets an immediate failed event with NETWORK_HOST_UNREACHABLE and
        // no repository call.
        if (mNetworkUtil.getNetworkStatus(mContext) == NetworkUtil.DISCONNECTED) {
            mEventBus.post(new GetAlbumMediaFailedEvent(mAlbum.getId(), "No internet connection", FailureReason.NETWORK_HOST_UNREACHABLE));
            return;
        }

        try {
            System.currentTimeMillis();
            // Tasks.await blocks this worker thread until the task finishes. It rethrows a failure
            // as an ExecutionException with the real error as its cause, which is the level
            // FailureReasonMapper inspects.
            Pair<DocumentSnapshot, List<MediaFirestore>> result = Tasks.await(mRepository.getMediaInAlbum("", mAlbum.getId(), mLimit, mStart, true));
            List<MediaFirestore> mdata = result.getSecond();
            final List mm = new ArrayList<>();
            // A null or empty list still posts a success event, with an empty media list.
            if (mdata != null && !mdata.isEmpty()) {
                mm.addAll(Stream.of(mdata).map(x -> {
                    return MediaMapper.Companion.getINSTANCE().map(x, mAlbum.getId());
                }).collect(Collectors.toList()));
            }
            // getId() is this job's queue id, so the event names the job that produced it.
            mEventBus.post(new GetAlbumMediaSuccessEvent(mAlbum.getId(), mm, false, mStart, result.getFirst(), mLimit, null, getId()));
        } catch (Exception e) {
            Log.e(TAG, "Exception: ", e);
            mEventBus.post(new GetAlbumMediaFailedEvent(mAlbum.getId(), e.getMessage(), FailureReasonMapper.getReasonFromThrowable(e)));
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    /**
     * Any Throwable that escapes onRun ends the job without a rerun; onRun already catches
     * Exceptions.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }

    @Override
    public void inject(CommonsComponent component) {
        super.inject(component);
        component.inject(this);
    }
}
