/*
 * Fetches one page of a Facebook album through FacebookProvider and posts it as a
 * PhotoDataPageSuccessEvent for the Facebook source. The position in the album is given by the
 * number of items already fetched rather than a cursor. Authorization errors post only an
 * authorization event. Other provider errors post a failed page event made by the same event
 * class. Jobs in the "facebook-photos" group run one at a time, and any throwable that escapes
 * onRun cancels the job.
 */
package co.ixletro.services.jobs.photosources;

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
import co.ixletro.services.mediaproviders.FacebookProvider;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.network.NetworkUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetFacebookPhotosJob extends BaseJob {

    private static final String TAG = GetFacebookPhotosJob.class.getSimpleName();
    
    private final int mFetchedItemCount;
    private final int mPageSize;

    /**
     * Only its folder id is used, both for the request and for the event.
     */
    private final SourceFolder mSourceFolder;

    @Inject
    EventBus mEventBus;
    @Inject
    NetworkUtil mNetworkUtil;
    @Inject
    FacebookProvider mFacebookProvider;

    public GetFacebookPhotosJob(int fetchedItemCount, int pageSize, SourceFolder sourceFolder) {
        // groupBy makes the queue run these jobs one after another, so pages arrive in the order
        // they were added.
        super(new Params(JobPriority.HIGH).setRequiresNetwork(true).groupBy("facebook-photos"));
        mFetchedItemCount = fetchedItemCount;
        mPageSize = pageSize;
        mSourceFolder = sourceFolder;
    }

    @Override public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // Offline, the job returns without posting any event.
        if (mNetworkUtil.getNetworkStatus(getApplicationContext()) == NetworkUtil.DISCONNECTED) return;

        try {
            ProviderDataRequest request = new ProviderDataRequest();
            request.setFolderId(mSourceFolder.getFolderId());
            // Tells the provider how many items the caller already holds, in place of the cursor
            // that the Dropbox job uses.
            request.setFetchedItemCount(mFetchedItemCount);
            ProviderResponse page = mFacebookProvider.getFolderContents(request);

            // The page size sent with the event comes from the provider, not from the job's
            // constructor arguments.
            mEventBus.post(PhotoDataPageSuccessEvent.createSuccessEvent(page.getItems(), mFacebookProvider.getPageSize(), mSourceFolder.getFolderId(), PhotoSource.SourceType.FACEBOOK));
        } catch (ProviderAuthException e){
            mEventBus.post(new MediaProviderAutorizationFailedEvent(PhotoSource.SourceType.FACEBOOK, e.getMessage()));
        } catch (ProviderException e) {
            mEventBus.post(PhotoDataPageSuccessEvent.createFailedEvent());
        }
    }

    @Override protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public void inject(CommonsComponent applicationComponent) {
        // Only the component injects this job; no super.inject call runs first.
        applicationComponent.inject(this);
    }

    @Override protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount,
            int maxRunCount) {
        // CANCEL ends the job on any throwable, whatever runCount is.
        return RetryConstraint.CANCEL;
    }
}
