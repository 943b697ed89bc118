/*
 * A background job that loads one page of Google Photos items for a folder and reports the outcome
 * on the event bus instead of returning it. The job queue calls onRun after inject has filled the
 * fields. onRun builds a ProviderDataRequest from the constructor values and asks the injected
 * photos provider for the folder contents. It then posts a page event that carries the response
 * cursor, so a listener can queue the following page. The two provider exception types become
 * failure events, and no failure is ever retried.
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
import co.ixletro.services.events.media.GetMediaFailedEvent;
import co.ixletro.services.events.photosources.MediaProviderAutorizationFailedEvent;
import co.ixletro.services.events.photosources.PhotoDataPageSuccessEvent;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.google.gdata.client.photos.PicasawebService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetGooglePhotosJob extends BaseJob {
    private static final String TAG = "GetGooglePhotosJob";
    PicasawebService picasawebService;
    /**
     * The already-fetched count is sent in the request, while the page size is never sent to the
     * provider and only travels on in the success event.
     */
    private final int mFetchedItemCount, mPageSize;
    private final SourceFolder mSourceFolder;
    /**
     * The cursor is sent unchanged as the request cursor.
     */
    private final String mNextPageLink;
    @Inject
    EventBus mEventBus;
    @Inject
    Context mContext;
    @Inject
    NetworkUtil mNetworkUtil;
    @Inject
    PreferencesService mPreferencesService;
    /**
     * Despite its name, this field holds the photos provider that serves folder contents.
     */
    @Inject
    IGooglePhotosProvider mGoogleOAuthHandler;

    public GetGooglePhotosJob(int alreadyFetchedItemCount,
        int pageSize, String nextPageLink, SourceFolder sourceFolder) {
        // Priority HIGH, needs a network, and is in the "google-photos" group, so jobs in that
        // group run one at a time, never in parallel.
        super(new Params(JobPriority.HIGH).setRequiresNetwork(true).groupBy("google-photos"));
        mFetchedItemCount = alreadyFetchedItemCount;
        mPageSize = pageSize;
        mSourceFolder = sourceFolder;
        mNextPageLink = nextPageLink;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void inject(CommonsComponent component) {
        // The base class injects its fields first, and then the component fills this class's own
        // fields.
        super.inject(component);
        component.inject(this);
    }

    @Override
    public void onRun() throws Throwable {
        // When offline, onRun returns normally without posting anything, so the job finishes and
        // listeners get neither a page nor an error event.
        int network = mNetworkUtil.getNetworkStatus(getApplicationContext());
        if (network == NetworkUtil.DISCONNECTED) {
            return;
        }
        try {
            // Folder id "0" stands for the whole account, so no folder is requested.
            ProviderDataRequest request = new ProviderDataRequest();
            request.setFolderId(mSourceFolder.getFolderId().equals("0") ? null :
                    mSourceFolder.getFolderId());
            request.setFetchedItemCount(mFetchedItemCount);
            request.setCursor(mNextPageLink);
            // This is a blocking provider call. Both the items and the cursor it returns go into
            // the success event, along with the original folder id, not the null sent for "0".
            ProviderResponse response = mGoogleOAuthHandler.getFolderContents(request);
            mEventBus.post(
                    PhotoDataPageSuccessEvent.createSuccessEvent(response.getItems(), mPageSize,
                            response.getCursor(), mSourceFolder.getFolderId(), PhotoSource.SourceType.GOOGLE_PHOTOS));
        } catch (ProviderAuthException e) {
            // Authorization failures are caught ahead of the general provider error so that they
            // get their own event naming the source type.
            mEventBus.post(new MediaProviderAutorizationFailedEvent(PhotoSource.SourceType.GOOGLE_PHOTOS, e.getMessage()));
        } catch (ProviderException e) {
            mEventBus.post(new GetMediaFailedEvent(e.getMessage()));
        }
    }

    /**
     * Posts nothing on cancel, so a throwable other than the two provider exceptions reaches
     * listeners only as a missing response.
     */
    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Any throwable that escapes onRun cancels the job on the first failure, whatever runCount
        // and maxRunCount are.
        return RetryConstraint.CANCEL;
    }
}
