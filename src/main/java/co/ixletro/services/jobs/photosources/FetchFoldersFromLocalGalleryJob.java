/*
 * Reads the list of local gallery folders from the camera roll provider and reports it on the
 * event bus. onRun turns every Exception into a FetchGalleryAlbumsFailedEvent carrying the
 * message. Any Throwable that still escapes cancels the job without a retry.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.events.photosources.FetchGalleryAlbumsFailedEvent;
import co.ixletro.services.events.photosources.FetchGalleryAlbumsSuccessEvent;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.mediaproviders.ICameraRollProvider;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FetchFoldersFromLocalGalleryJob extends BaseJob{
    private static final String TAG = FetchFoldersFromLocalGalleryJob.class.getSimpleName();

    @Inject
    ICameraRollProvider mCameraRollProvider;

    @Inject
    EventBus mEventBus;

    @Inject
    Context mContext;

    public FetchFoldersFromLocalGalleryJob() {
        // No network is needed. Jobs in the group "local-gallery-folders" run one at a time, so
        // this job and FetchRootFoldersFromLocalGalleryJob do not read folders concurrently.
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
            List<GalleryItemFolder> folders = mCameraRollProvider.getFolders();
            // Success carries the folders tagged CAMERA_ROLL, with null passed as the event's last
            // argument.
            mEventBus.post(new FetchGalleryAlbumsSuccessEvent(folders, PhotoSource.SourceType.CAMERA_ROLL, null));
        } catch (Exception e) {
            Log.e(TAG, "Failed to read list of folders from local gallery: ", e);
            mEventBus.post(new FetchGalleryAlbumsFailedEvent(e.getMessage(), PhotoSource.SourceType.CAMERA_ROLL));
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount,
                                                     int maxRunCount) {
        // Returning CANCEL means a failed run is never retried. The job is dropped and onCancel,
        // empty here, is called.
        return RetryConstraint.CANCEL;
    }
}
