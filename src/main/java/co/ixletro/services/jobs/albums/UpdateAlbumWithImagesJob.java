/*
 * Background job that adds a list of upload models to an album, or to a group, through the album
 * creation service, then resumes pending uploads. The outcome is posted on the event bus as a
 * success event with the media count or a failed event with the error message. inject must run
 * first, because it creates the service used by onRun. Failed runs are cancelled, not retried.
 */
package co.ixletro.services.jobs.albums;

import android.content.Context;

import co.ixletro.database.DBExclusiveTransaction;
import co.ixletro.di.CommonsComponent;
import co.ixletro.repository.api.JoyApi;
import co.ixletro.services.album_creation.AlbumCreationService;
import co.ixletro.services.events.album.UpdateAlbumWithImagesFailedEvent;
import co.ixletro.services.events.album.UpdateAlbumWithImagesSuccessEvent;
import co.ixletro.services.jobs.BaseNetworkJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.upload.MediaUploaderHelper;
import co.ixletro.services.upload.UploadModel;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UpdateAlbumWithImagesJob extends BaseNetworkJob {

    private static final String TAG = UpdateAlbumWithImagesJob.class.getSimpleName();

    private static final int PRIORITY = JobPriority.HIGH;

    /**
     * Set once from the constructor and passed unchanged to the service.
     */
    private String mAlbumId;
    private String mGroupId;
    private List<UploadModel> mUploadModels;
    private JoyApi.UploadSessionType mUploadSessionType;

    /**
     * Created in inject, not injected by the DI component.
     */
    AlbumCreationService mAlbumCreationService;

    private DBExclusiveTransaction mDbExclusiveTransaction;

    @Inject
    EventBus mEventBus;

    @Inject
    Context mContext;

    @Inject
    MediaUploaderHelper mMediaUploaderHelper;

    /**
     * The single-instance key joins group and album id, so group "g1" and album "a1" give
     * "update-g1a1"; matching jobs are treated as a single instance by the queue, and jobs in the
     * "album" group run one at a time.
     */
    public UpdateAlbumWithImagesJob(String albumId, String groupId, List<UploadModel> uploadModels, JoyApi.UploadSessionType uploadSessionType) {
        super(new Params(PRIORITY)
                .setRequiresNetwork(true)
                .groupBy("album")
                .singleInstanceBy("update-" + groupId + albumId));

        mAlbumId = albumId;
        mGroupId = groupId;
        mUploadModels = uploadModels;
        mUploadSessionType = uploadSessionType;
    }

    @Override
    public void inject(CommonsComponent component) {
        super.inject(component);

        component.inject(this);

        mDbExclusiveTransaction = new DBExclusiveTransaction(TAG, component);

        mAlbumCreationService = new AlbumCreationService(component);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        try {
            // The session type decides how the service treats the models.
            mAlbumCreationService.updateAlbumWithModels(mAlbumId, mGroupId, mUploadModels, mUploadSessionType);

            // Uploads resume only after the album update succeeds, since an exception jumps
            // straight to the catch.
            mMediaUploaderHelper.resumeUploads();

            // The count is the full size of the list given to the constructor.
            mEventBus.post(new UpdateAlbumWithImagesSuccessEvent(mGroupId, mAlbumId, mUploadModels.size()));
        } catch (Exception error) {

            error.printStackTrace();

            // Errors are reported as an event instead of being rethrown, so the queue sees a
            // normal finish and does not call onCancel.
            mEventBus.post(new UpdateAlbumWithImagesFailedEvent(error.getMessage(), mGroupId, mAlbumId));

        }

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        // When the base-class handler returns true, nothing more is posted here.
        if (onCancel(cancelReason, throwable, UpdateAlbumWithImagesFailedEvent.class)) {
            return;
        }

        mEventBus.post(new UpdateAlbumWithImagesFailedEvent(throwable.getMessage(), mGroupId, mAlbumId));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Any throwable that escapes onRun cancels the job with no retry.
        return RetryConstraint.CANCEL;
    }

}
