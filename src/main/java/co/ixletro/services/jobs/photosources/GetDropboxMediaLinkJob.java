/*
 * Asks the Dropbox API for a temporary link to one media path and reports the result on the
 * EventBus. The caller builds the job with a path, inject fills its collaborators, and onRun
 * checks the network, reads the stored access token and calls getTemporaryLink. A Dropbox error
 * posts a failure event, or an authorization event for a bad request. Once the call returns or its
 * error is caught, a success event with the path and the link, or null, follows. A throwable that
 * escapes onRun cancels the job instead of re-running it.
 */
package co.ixletro.services.jobs.photosources;

import android.content.Context;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.photosources.GetDropboxMediaLinkFailedEvent;
import co.ixletro.services.events.photosources.GetDropboxMediaLinkSuccessEvent;
import co.ixletro.services.events.photosources.MediaProviderAutorizationFailedEvent;
import co.ixletro.services.jobs.BaseNetworkJob;
import co.ixletro.services.jobs.JobPriority;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.dropbox.core.BadRequestException;
import com.dropbox.core.DbxException;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.GetTemporaryLinkResult;
import com.dropbox.core.v2.files.ListFolderErrorException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetDropboxMediaLinkJob extends BaseNetworkJob {

  private static final String TAG = GetDropboxMediaLinkJob.class.getSimpleName();

  /**
   * Sent unchanged to getTemporaryLink and echoed in the success event, so a listener can match a
   * link to the path it asked for.
   */
  private final String mMediaPath;

  /**
   * These fields stay null until inject runs, so onRun can only work on an injected job.
   */
  @Inject
  EventBus mEventBus;
  @Inject Context mContext;
  @Inject NetworkUtil mNetworkUtil;
  @Inject PreferencesService mPreferencesService;

  public GetDropboxMediaLinkJob(String mediaPath) {
    // The queue holds the job until a network is available, and singleInstanceBy keeps at most one
    // waiting job with this id, whatever its path.
    super(new Params(JobPriority.HIGH).setRequiresNetwork(true).singleInstanceBy("dropbox-media-link"));
    mMediaPath = mediaPath;
  }

  @Override public void onAdded() {
  }

  @Override public void onRun() {
    // Returning here ends the job normally without posting any event, so listeners get no reply
    // while offline.
    if (mNetworkUtil.getNetworkStatus(getApplicationContext()) == NetworkUtil.DISCONNECTED) return;

    String link = null;
    DbxRequestConfig config = new DbxRequestConfig(mContext.getPackageName());
    // Falls back to null when no token has been stored, and the client is still built with it.
    final String token = mPreferencesService.getString("DROPBOX_KEY_ACCESS_TOKEN", null);
    final DbxClientV2 dbxClient = new DbxClientV2(config, token);
    GetTemporaryLinkResult result = null;
    // The two specific catches must come before DbxException because both types extend it. A
    // BadRequestException is reported as a Dropbox authorization failure rather than a plain link
    // failure.
    try {
      result = dbxClient.files().getTemporaryLink(mMediaPath);
    } catch (ListFolderErrorException e) {
      e.printStackTrace();
      Log.e(TAG, "Exception while fetching link from Dropbox", e);
      mEventBus.post(new GetDropboxMediaLinkFailedEvent(e.getMessage()));
    } catch (BadRequestException e) {
        e.printStackTrace();
        Log.e(TAG, "Exception while fetching link from Dropbox", e);
        mEventBus.post(new MediaProviderAutorizationFailedEvent(PhotoSource.SourceType.DROPBOX, e.getMessage()));
    } catch (DbxException e) {
      e.printStackTrace();
      Log.e(TAG, "Exception while fetching link from Dropbox", e);
      mEventBus.post(new GetDropboxMediaLinkFailedEvent(e.getMessage()));
    }

    // The success event is posted even on failure, carrying a null link
    if (result != null) {
      link = result.getLink();
    }
    // For example, after a BadRequestException listeners get the authorization event and then this
    // event with the path and a null link, so handlers must check the link.
    mEventBus.post(new GetDropboxMediaLinkSuccessEvent(mMediaPath, link));
  }

  @Override protected void onCancel(int cancelReason, Throwable throwable) {
  }

  @Override
  public void inject(CommonsComponent applicationComponent) {
    // The base class is injected first, then the component fills this class's own fields.
    super.inject(applicationComponent);
    applicationComponent.inject(this);
  }

  @Override protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount,
      int maxRunCount) {
    // CANCEL ends the job on any throwable, whatever runCount and maxRunCount are.
    return RetryConstraint.CANCEL;
  }
}
