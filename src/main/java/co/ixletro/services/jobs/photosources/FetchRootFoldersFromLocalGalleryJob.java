/*
 * Loads the folder list returned by getRootFolders of the camera roll provider and posts it as a
 * FetchSourceFoldersSuccessEvent tagged CAMERA_ROLL. This is the same event type the Dropbox
 * folder job uses, with the source type telling the two apart. On any Exception the job logs the
 * error and posts a failed PhotoDataPageSuccessEvent instead.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.events.photosources.FetchSourceFoldersSuccessEvent;
import co.ixletro.services.events.photosources.PhotoDataPageSuccessEvent;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.mediaproviders.ICameraRollProvider;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FetchRootFoldersFromLocalGalleryJob   extends BaseJob{
    private static final String TAG = FetchRootFoldersFromLocalGalleryJob.class.getSimpleName();

    @Inject
    ICameraRollProvider mCameraRollProvider;

    @Inject
    EventBus mEventBus;

    @Inject
    Context mContext;

    public FetchRootFoldersFromLocalGalleryJob() {
        // Shares the "local-gallery-folders" group with FetchFoldersFromLocalGalleryJob, so the
        // job queue runs the two serially.
        super(new Params(JobPriority.HIGH).setRequiresNetwork(false).groupBy("local-gallery-folders"));
    }

    @Override
    protected void onCancel(int i, Throwable throwable) {

    }

    @Override
    public void onAdded() {

    }

    @Override
    public void inject(CommonsComponent commonsComponent) {
        super.inject(commonsComponent);
        commonsComponent.inject(this);
    }

    @Override
    public void onRun() throws Throwable {
        try {
            List<SourceFolder> rootFolders = mCameraRollProvider.getRootFolders();
            mEventBus.post(new FetchSourceFoldersSuccessEvent(rootFolders, PhotoSource.SourceType.CAMERA_ROLL));
        } catch (Exception e) {
            Log.e(TAG, "Failed to read list of folders from local gallery: ", e);
            mEventBus.post(PhotoDataPageSuccessEvent.createFailedEvent());
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount,
                                                     int maxRunCount) {
        // CANCEL drops the job after a failed run with no retry. Because onRun catches Exception,
        // this path is reached only by other Throwables such as Errors.
        return RetryConstraint.CANCEL;
    }
}
