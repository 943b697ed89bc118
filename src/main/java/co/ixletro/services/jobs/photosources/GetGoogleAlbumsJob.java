/*
 * A background job that loads the full Google Photos album listing and posts it as a success
 * event. The event carries regular folders, backups and ad-hoc folders from a FolderListModel. The
 * mEventBus used here comes from BaseNetworkJob, and this class injects its own
 * PreferencesService, NetworkUtil and photos provider. When offline, the job does nothing.
 * Provider failures are logged and posted as a media-failed event, and authorization failures also
 * post an authorization-failed event.
 */
package co.ixletro.services.jobs.photosources;

import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.bulk.ProviderAuthException;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.photopicker.model.FolderListModel;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.media.GetMediaFailedEvent;
import co.ixletro.services.events.photosources.FetchGooglePhotosAlbumsSuccessEvent;
import co.ixletro.services.events.photosources.MediaProviderAutorizationFailedEvent;
import co.ixletro.services.jobs.BaseNetworkJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.network.NetworkUtil;

import javax.inject.Inject;

public class GetGoogleAlbumsJob extends BaseNetworkJob {

    private static final String TAG = GetGoogleAlbumsJob.class.getSimpleName();

    @Inject
    PreferencesService mPreferencesService;
    @Inject
    NetworkUtil mNetworkUtil;
    @Inject
    IGooglePhotosProvider mGooglePhotosProvider;

    public GetGoogleAlbumsJob() {

        // The job takes no arguments, so every job of this type asks for the same listing.
        super(new Params(JobPriority.HIGH)
                .setRequiresNetwork(true)
                .groupBy("google-photos-albums"));
    }

    @Override
    public void inject(CommonsComponent component) {
        super.inject(component);
        // Base injection comes first so that the inherited mEventBus is set before onRun posts to
        // it.
        component.inject(this);
    }

    @Override
    public void onRun() {
        // When offline, the job ends quietly, so listeners get neither a success nor a failure
        // event.
        if (mNetworkUtil.getNetworkStatus(getApplicationContext()) == NetworkUtil.DISCONNECTED) {
            return;
        }

        FolderListModel albums = null;

        try {
            // Both catch branches return, so albums is only dereferenced after this call completes
            // without throwing.
            albums = mGooglePhotosProvider.getAlbums();
        } catch (ProviderException e) {
            Log.e(TAG, "Failed to fetch Google Photos albums: ", e);
            mEventBus.post(new GetMediaFailedEvent(e.toString()));
            return;
        } catch (ProviderAuthException e) {
            // Logged at error level with the stack trace before any event is posted.
            Log.e(TAG, "Failed to fetch Google Photos albums: ", e);
            mEventBus.post(new GetMediaFailedEvent(e.toString()));
            // This is posted after GetMediaFailedEvent, so a listener for both sees the generic
            // failure first.
            mEventBus.post(new MediaProviderAutorizationFailedEvent(PhotoSource.SourceType.GOOGLE_PHOTOS, e.getMessage()));
            return;
        }

        // All three lists from the model are forwarded to the success event.
        mEventBus.post(new FetchGooglePhotosAlbumsSuccessEvent(albums.getFolders(), albums.getBackups(), albums.getAdHocFolders()));
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }
}
