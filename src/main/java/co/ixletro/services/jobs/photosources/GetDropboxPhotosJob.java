/*
 * Loads one page of a Dropbox folder through DropboxProvider and posts it as a
 * DropboxPhotoDataPageEvent. The caller supplies the folder id and a cursor. The response's cursor
 * and hasMore flag go into the success event so the next job can continue from that point.
 * Provider errors post a failed page event. Authorization errors post an authorization event first
 * and then the failed page event. Jobs in the "dropbox-photos" group run one at a time, and any
 * throwable cancels the job.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.bulk.ProviderAuthException;
import co.ixletro.photopicker.bulk.ProviderDataRequest;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.photopicker.bulk.ProviderResponse;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.photosources.DropboxPhotoDataPageEvent;
import co.ixletro.services.events.photosources.MediaProviderAutorizationFailedEvent;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.mediaproviders.DropboxProvider;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.network.NetworkUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetDropboxPhotosJob extends BaseJob {

  private static final String TAG = GetDropboxPhotosJob.class.getSimpleName();

  private final int mFetchedItemCount;
  /**
   * Passed to the request as given; the next cursor comes back in the response.
   */
  private final String mCursor;
  private final String mSourceFolderId;

  @Inject
  EventBus mEventBus;
  @Inject Context mContext;
  @Inject NetworkUtil mNetworkUtil;
  @Inject PreferencesService mPreferencesService;
  @Inject DropboxProvider mDropboxProvider;
  private static List<String> ALLOWED_EXTENSTIONS;

  public GetDropboxPhotosJob(int fetchedItemCount, String cursor, String sourceFolderId) {
    // groupBy makes the queue run jobs of this group one after another, so pages are fetched in
    // the order they were added.
    super(new Params(JobPriority.HIGH).setRequiresNetwork(true).groupBy("dropbox-photos"));
    mFetchedItemCount = fetchedItemCount;
    mCursor = cursor;
    mSourceFolderId = sourceFolderId;
  }

  @Override public void onAdded() {

  }

  @Override public void onRun() {
    // Offline, the job finishes without posting anything, so listeners get neither a page nor a
    // failure.
    if (mNetworkUtil.getNetworkStatus(getApplicationContext()) == NetworkUtil.DISCONNECTED) return;

    try {
      ProviderDataRequest request = new ProviderDataRequest();
      request.setFolderId(mSourceFolderId);
      request.setCursor(mCursor);
      ProviderResponse response = mDropboxProvider.getFolderContents(request);
      // The folder id is echoed so listeners can tell which folder the page belongs to.
      mEventBus.post(DropboxPhotoDataPageEvent.createSuccessEvent(response.getItems(), response.getCursor(), response.hasMore(),
          mSourceFolderId));
    } catch (ProviderException e) {
      e.printStackTrace();
      Log.e(TAG, "Exception while fetching from Dropbox", e);
      mEventBus.post(DropboxPhotoDataPageEvent.createFailedEvent());
    } catch (ProviderAuthException e){
        // The authorization event is posted before the failed page event, so a listener waiting on
        // the page still gets an end state.
        mEventBus.post(new MediaProviderAutorizationFailedEvent(PhotoSource.SourceType.DROPBOX, e.getMessage()));
        mEventBus.post(DropboxPhotoDataPageEvent.createFailedEvent());
    }
  }

  @Override protected void onCancel(int cancelReason, Throwable throwable) {

  }

  @Override
  public void inject(CommonsComponent applicationComponent) {
    super.inject(applicationComponent);
    applicationComponent.inject(this);
  }

  @Override protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount,
      int maxRunCount) {
    // CANCEL means a throwable that escapes onRun is never retried.
    return RetryConstraint.CANCEL;
  }
}
