/*
 * A background job that asks the Google Photos provider for details of the ad-hoc albums listed as
 * a folder's preloaded subfolders. It then posts them as an album-fetch success event.
 * BaseNetworkJob supplies the mEventBus used here, and this class injects its own
 * PreferencesService, NetworkUtil and photos provider. When offline, the job returns without
 * posting anything. A provider failure posts a media-failed event. An authorization failure posts
 * that event and then an authorization-failed event.
 */
package co.ixletro.services.jobs.photosources;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.bulk.ProviderAuthException;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.SourceFolder;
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

import java.util.List;

import javax.inject.Inject;

public class GetGoogleAdHocAlbumsDetailsJob extends BaseNetworkJob {

    private static final String TAG = GetGoogleAlbumsJob.class.getSimpleName();

    /**
     * The only input. Only its preloaded subfolders are read, and they decide which albums get
     * looked up.
     */
    private final SourceFolder mSourceFolder;

    @Inject
    PreferencesService mPreferencesService;
    @Inject
    NetworkUtil mNetworkUtil;
    @Inject
    IGooglePhotosProvider mGooglePhotosProvider;

    public GetGoogleAdHocAlbumsDetailsJob(SourceFolder sourceFolder) {

        super(new Params(JobPriority.HIGH)
                .setRequiresNetwork(true)
                .groupBy("google-photos-ad-hoc-albums"));

        mSourceFolder = sourceFolder;
    }

    @Override
    public void inject(CommonsComponent component) {
        super.inject(component);
        // The base class must fill mEventBus first, because this class posts every event through
        // that inherited field.
        component.inject(this);
    }

    @Override
    public void onRun() {
        // When offline, no event is posted and the job counts as finished.
        if (mNetworkUtil.getNetworkStatus(getApplicationContext()) == NetworkUtil.DISCONNECTED) {
            return;
        }

        List<GalleryItemFolder> sources = null;

        try {
            // Both catch branches return, so this list is only used when the provider call
            // completes without throwing.
            sources = mGooglePhotosProvider.getAdHocAlbumsDetails(mSourceFolder.getPreloadedSubFolders());
        } catch (ProviderException e) {
            e.printStackTrace();
            // The event carries e.toString(), which includes the exception class name as well as
            // the message.
            mEventBus.post(new GetMediaFailedEvent(e.toString()));
            return;
        } catch (ProviderAuthException e) {
            e.printStackTrace();
            mEventBus.post(new GetMediaFailedEvent(e.toString()));
            // The order is fixed: listeners see the generic media failure first, then the Google
            // Photos authorization failure with the bare message.
            mEventBus.post(new MediaProviderAutorizationFailedEvent(PhotoSource.SourceType.GOOGLE_PHOTOS, e.getMessage()));
            return;
        }

        // Only the folder list is filled here; the backup and ad-hoc arguments are null, unlike
        // GetGoogleAlbumsJob, which passes all three.
        mEventBus.post(new FetchGooglePhotosAlbumsSuccessEvent(sources, null, null));
    }

    @Override
    public void onAdded() {

    }

    /**
     * Empty, so a cancelled job posts no event.
     */
    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }
}
