/*
 * Fetches one page of media items for a local gallery folder from the camera roll provider and
 * posts the result on the event bus. The constructor fixes the folder, the page offset and the
 * page size. onRun builds a ProviderDataRequest from the folder id and offset, hands it to the
 * provider, and wraps the returned items in a page event. Authorization failures and other
 * provider failures become different events. A run that still throws is cancelled, not retried.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.bulk.ProviderAuthException;
import co.ixletro.photopicker.bulk.ProviderDataRequest;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.photopicker.bulk.ProviderResponse;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.events.photosources.MediaProviderAutorizationFailedEvent;
import co.ixletro.services.events.photosources.PhotoDataPageSuccessEvent;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.mediaproviders.ICameraRollProvider;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FetchPhotosFromLocalGalleryJob  extends BaseJob {

    private static final String TAG = FetchPhotosFromLocalGalleryJob.class.getSimpleName();

    private static final int MEDIA_TYPE_PHOTO = 1;

    private static final int MEDIA_TYPE_VIDEO = 3;

    private static final List<String> EXTENSTIONS_EXCLUSION_LIST = Arrays.asList(".bmp", ".tiff",
            ".webp");

    /**
     * Number of items already fetched; sent to the provider as the request's fetched item count.
     */
    private int mStart;

    /**
     * Passed only to the success event, never to the provider request.
     */
    private int mPageSize;

    private SourceFolder mSourceFolder;

    @Inject
    ICameraRollProvider mCameraRollProvider;

    @Inject
    EventBus mEventBus;

    @Inject
    Context mContext;

    public FetchPhotosFromLocalGalleryJob(int start, int pageSize, SourceFolder sourceFolder) {
        // Page jobs share the group "local-gallery", so they run one at a time, in a separate
        // group from the folder jobs.
        super(new Params(JobPriority.HIGH).setRequiresNetwork(false).groupBy("local-gallery"));
        mStart = start;
        mPageSize = pageSize;
        mSourceFolder = sourceFolder;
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
            ProviderDataRequest request = new ProviderDataRequest();
            request.setFolderId(mSourceFolder.getFolderId());
            // Example: for the third page of 20 items the caller passes start 40, and the request
            // reports 40 items already fetched.
            request.setFetchedItemCount(mStart);
            ProviderResponse response = mCameraRollProvider.getFolderContents(request);

            mEventBus.post(PhotoDataPageSuccessEvent.createSuccessEvent(response.getItems(),mPageSize,
                    mSourceFolder == null? null: mSourceFolder.getFolderId(),
                            mSourceFolder == null? null: mSourceFolder.getSourceType()));
        } catch (ProviderAuthException pe){
            mEventBus.post(new MediaProviderAutorizationFailedEvent(PhotoSource.SourceType.CAMERA_ROLL,
                    pe.getMessage()));
        } catch (ProviderException e) {
            // Other provider failures are logged and reported through the page event's failed
            // factory, which is given no folder or message.
            Log.e(TAG, "Failed to read page of photos from local gallery: ", e);
            mEventBus.post(PhotoDataPageSuccessEvent.createFailedEvent());
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount,
                                                     int maxRunCount) {
        // Any Throwable outside the caught exceptions cancels the job on its first failure.
        return RetryConstraint.CANCEL;
    }
}
