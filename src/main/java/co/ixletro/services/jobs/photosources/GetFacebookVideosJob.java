/*
 * A queued background job that fetches one page of a Facebook folder's contents and reports the
 * outcome over the EventBus. The constructor records the folder, how many items the caller already
 * has and the page size. Dagger then fills the injected fields through inject() before onRun uses
 * them. onRun does nothing when offline. Otherwise it builds a ProviderDataRequest and calls
 * FacebookProvider. It posts a page-success event, an authorization-failed event or a failed-page
 * event. Any other throwable cancels the job without a retry.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.bulk.ProviderAuthException;
import co.ixletro.photopicker.bulk.ProviderDataRequest;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.photopicker.bulk.ProviderResponse;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.PreferencesService;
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

public class GetFacebookVideosJob extends BaseJob {

    private static final String TAG = GetFacebookVideosJob.class.getSimpleName();

    /**
     * The number of items the caller already holds for this folder, copied into the request as its
     * fetched-item count.
     */
    private final int mFetchedItemCount;
    /**
     * Not put into the request; only passed on to the success event together with the returned
     * items.
     */
    private final int mPageSize;
    private final SourceFolder mSourceFolder;

    @Inject
    Context mContext;
    @Inject
    EventBus mEventBus;
    @Inject
    NetworkUtil mNetworkUtil;
    @Inject
    PreferencesService mPreferencesService;
    @Inject
    FacebookProvider mFacebookProvider;

    public GetFacebookVideosJob(int fetchedItemCount, int pageSize, SourceFolder sourceFolder) {
        // Priority HIGH and a shared group, so video-page jobs run one after another rather than in
        // parallel.
        super(new Params(JobPriority.HIGH)
                .setRequiresNetwork(true)
                .groupBy("facebook-videos"));
        mFetchedItemCount = fetchedItemCount;
        mPageSize = pageSize;
        mSourceFolder = sourceFolder;
    }

    @Override
    public void inject(CommonsComponent component) {
        // Fills every @Inject field of this class, and must run before onRun dereferences any of
        // them.
        component.inject(this);
    }

    @Override
    public void onRun() throws Throwable {

        // When offline, the method returns normally, so the queue treats the job as finished and
        // no event of any kind is posted.
        if (mNetworkUtil.getNetworkStatus(getApplicationContext()) == NetworkUtil.DISCONNECTED) {
            return;
        }

        try {
            ProviderDataRequest request = new ProviderDataRequest();
            request.setFolderId(mSourceFolder.getFolderId());
            request.setFetchedItemCount(mFetchedItemCount);

            // This is a blocking call on the job thread. Its two provider exception types are
            // handled below, and anything else propagates out of onRun.
            ProviderResponse providerResponse = mFacebookProvider.getFolderContents(request);

            mEventBus.post(PhotoDataPageSuccessEvent.createSuccessEvent(providerResponse.getItems(), mPageSize, mSourceFolder.getFolderId(), PhotoSource.SourceType.FACEBOOK));

        } catch (ProviderAuthException ex) {
            // An authorization failure posts only the authorization event, tagged FACEBOOK with
            // the exception message, and no failed-page event.
            mEventBus.post(new MediaProviderAutorizationFailedEvent(PhotoSource.SourceType.FACEBOOK, ex.getMessage()));
        } catch (ProviderException epx) {
            // Any other provider failure posts a failed-page event that carries no message, and
            // the exception itself is dropped.
            mEventBus.post(PhotoDataPageSuccessEvent.createFailedEvent());
        }

    }

    /**
     * Empty, so a cancelled job posts nothing; listeners hear about a run only through the events
     * posted inside onRun.
     */
    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public void onAdded() {

    }

    /**
     * Any throwable escaping onRun, meaning anything that is not a provider exception, cancels the
     * job at once regardless of runCount.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }
}
