/*
 * Imports one external gallery folder into the app, either as a new album, into an existing album,
 * or straight into a group. It fetches the folder's media as upload models, sets aside those with
 * unsupported extensions, then creates or loads the album and hands the remaining models to the
 * album creation service. The shared ThirdPartyAlbum object is mutated at every step and posted in
 * progress, failure or success events, so listeners follow FETCHING, CREATING/CREATED or ADDING,
 * then the outcome. inject must run before onRun, since it builds the service the run depends on.
 * Errors end in a failed event and are never retried.
 */
package co.ixletro.services.jobs.albums;

import android.content.Context;
import android.util.Log;

import co.ixletro.database.DBExclusiveTransaction;
import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.bulk.ProviderAuthException;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.repository.Repository;
import co.ixletro.repository.api.JoyApi;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.services.album_creation.AlbumCreationService;
import co.ixletro.services.album_creation.model.ThirdPartyAlbum;
import co.ixletro.services.album_creation.model.ThirdPartyMedia;
import co.ixletro.services.events.album.bulk.ThirdPartyAlbumCreationFailedEvent;
import co.ixletro.services.events.album.bulk.ThirdPartyAlbumCreationProgressEvent;
import co.ixletro.services.events.album.bulk.ThirdPartyAlbumCreationSuccessEvent;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.upload.UploadModel;
import co.ixletro.utils.MediaValidationUtils;
import co.ixletro.utils.StringUtils;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.Source;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ThirdPartyAlbumImportJob extends BaseJob {

    private static final String TAG = ThirdPartyAlbumImportJob.class.getSimpleName();

    @Inject
    Context mContext;

    @Inject
    EventBus mEventBus;

    @Inject
    Repository mRepository;

    /**
     * Shared with every posted event: its state, server id, unsupported media and created count
     * are changed in place, so listeners read the latest values from the same object.
     */
    private final ThirdPartyAlbum mThirdPartyAlbum;

    /**
     * Built in inject, so it is null until the job queue has injected the job.
     */
    private AlbumCreationService mAlbumCreationService;

    private DBExclusiveTransaction mTransaction;

    public ThirdPartyAlbumImportJob(ThirdPartyAlbum thirdPartyAlbum) {
        // Jobs in the same job-queue group run one after another, so two folder imports never run
        // at the same time; no network is required to start the job.
        super(new Params(JobPriority.HIGH)
                .setRequiresNetwork(false)
                .groupBy("third_party_album-import")
        );

        mThirdPartyAlbum = thirdPartyAlbum;
    }

    @Override
    public void inject(CommonsComponent component) {
        super.inject(component);
        component.inject(this);

        // Needs the component, which is why it is created here and not in the constructor.
        mAlbumCreationService = new AlbumCreationService(component);
        mTransaction = new DBExclusiveTransaction(TAG, component);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        // FETCHING is announced before the folder is read, so the UI can show progress while the
        // provider is queried.
        mThirdPartyAlbum.setState(ThirdPartyAlbum.State.FETCHING);
        mEventBus.post(new ThirdPartyAlbumCreationProgressEvent(mThirdPartyAlbum));

        List<UploadModel> uploadModels;
        try {
            // Provider auth or access errors are caught here and end the job with a failed event
            // instead of reaching the outer handler.
            uploadModels = mAlbumCreationService.getUploadModelsFromGalleryFolder(mThirdPartyAlbum.getFolder(), mThirdPartyAlbum.getSourceType());
        } catch (ProviderAuthException | ProviderException exc) {
            Log.e(TAG, "Exception converting upload models: ", exc);
            mThirdPartyAlbum.setState(ThirdPartyAlbum.State.FAILED);
            mEventBus.post(new ThirdPartyAlbumCreationFailedEvent(mThirdPartyAlbum, ""));
            return;
        }

        // An explicit iterator is used so entries can be removed during the loop without a
        // ConcurrentModificationException; the returned list must support remove.
        Iterator<UploadModel> iterator = uploadModels.iterator();
        List<ThirdPartyMedia> thirdPartyMedia = new ArrayList<>();
        while (iterator.hasNext()) {
            UploadModel uploadModel = iterator.next();
            if (!MediaValidationUtils.isAllowedExtension(uploadModel.getMediaUri())) {
                // Unsupported extension: keep it aside as unsupported media and drop it from the uploads
                thirdPartyMedia.add(new ThirdPartyMedia(uploadModel, mThirdPartyAlbum.getFolderId()));
                iterator.remove();
            }
        }
        // For example, 5 files with 2 unsupported extensions leave 3 upload models and 2
        // unsupported media entries.
        mThirdPartyAlbum.setUnsupportedMedia(thirdPartyMedia);

        // If every file was filtered out, the album is marked EMPTY and reported through the
        // failed event, and nothing is created on the server.
        if (uploadModels.size() == 0) {
            mThirdPartyAlbum.setState(ThirdPartyAlbum.State.EMPTY);
            mEventBus.post(new ThirdPartyAlbumCreationFailedEvent(mThirdPartyAlbum, ""));
            return;
        }



        // Stays ALBUM_CREATED on the create path; only the existing-id branch below changes it.
        JoyApi.UploadSessionType type = JoyApi.UploadSessionType.ALBUM_CREATED;

        try {
            AlbumFirestore albumFirestore = null;
            // An empty server id means the album does not exist on the server yet.
            if (StringUtils.isEmpty(mThirdPartyAlbum.getServerId())) {
                // Does not have an id so let's create the album
                AlbumFirestore album = new AlbumFirestore();
                // The local folder id is reused as the new album's id.
                album.setId(mThirdPartyAlbum.getFolderId());
                album.setName(mThirdPartyAlbum.getFolderName());
                album.setGroupId(mThirdPartyAlbum.getGroupId());

                mThirdPartyAlbum.setState(ThirdPartyAlbum.State.CREATING);
                mEventBus.post(new ThirdPartyAlbumCreationProgressEvent(mThirdPartyAlbum));

                // Blocks the job thread until the repository task finishes; a failing task throws
                // here and is handled by the outer catch.
                albumFirestore = Tasks.await(mRepository.createAlbum(album));
                if (albumFirestore == null) {
                    mThirdPartyAlbum.setState(ThirdPartyAlbum.State.FAILED);
                    mEventBus.post(new ThirdPartyAlbumCreationFailedEvent(mThirdPartyAlbum, "Unknown error"));
                    return;
                }

                // Storing the server id on the shared object lets later steps and listeners know
                // the album now exists.
                mThirdPartyAlbum.setServerId(albumFirestore.getId());
                mThirdPartyAlbum.setState(ThirdPartyAlbum.State.CREATED);
                mEventBus.post(new ThirdPartyAlbumCreationProgressEvent(mThirdPartyAlbum));

                Log.d(TAG, "Created album with name: " + albumFirestore.getName() + " id: " + albumFirestore.getId());

            } else {
                // Has an id: media is added to an existing album, or to a group when the id is "noalbum"

                if ((mThirdPartyAlbum.getServerId() == null ||
                        mThirdPartyAlbum.getServerId().equals("noalbum")) && mThirdPartyAlbum.getGroupId() != null) {
                    type = JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP;
                } else if (mThirdPartyAlbum.getServerId() != null &&
                        !mThirdPartyAlbum.getServerId().equals("noalbum")) {
                    type = JoyApi.UploadSessionType.MEDIA_ADDED_TO_ALBUM;
                }

                // For example, server id "noalbum" with group "g1" gives MEDIA_ADDED_TO_GROUP,
                // while server id "a1" gives MEDIA_ADDED_TO_ALBUM and loads that album first.
                if (type == JoyApi.UploadSessionType.MEDIA_ADDED_TO_ALBUM) {
                    // The album is already created
                    Task<AlbumFirestore> albumTask = mRepository.getAlbumById(mThirdPartyAlbum.getGroupId(), mThirdPartyAlbum.getServerId(), Source.DEFAULT);
                    // The album is fetched so its id can be passed to the update below; a null
                    // result ends the job as failed.
                    albumFirestore = Tasks.await(albumTask);
                    if (albumFirestore == null) {
                        mThirdPartyAlbum.setState(ThirdPartyAlbum.State.FAILED);
                        mEventBus.post(new ThirdPartyAlbumCreationFailedEvent(mThirdPartyAlbum, ""));
                        return;
                    }

                    Log.d(TAG, "Updating album with name: " + albumFirestore.getName() + " id: " + albumFirestore.getId());

                    mThirdPartyAlbum.setState(ThirdPartyAlbum.State.ADDING);
                    mEventBus.post(new ThirdPartyAlbumCreationProgressEvent(mThirdPartyAlbum, null));
                } else if (type == JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP) {
                    Log.d(TAG, "Updating group : " + mThirdPartyAlbum.getGroupId());

                    mThirdPartyAlbum.setState(ThirdPartyAlbum.State.ADDING);
                    mEventBus.post(new ThirdPartyAlbumCreationProgressEvent(mThirdPartyAlbum, null));
                }
            }

            try {
                // Album sessions use the id of the album just created or fetched; group sessions
                // use "noalbum" as the album id.
                if (type != JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP) {
                    mAlbumCreationService.updateAlbumWithModels(albumFirestore.getId(), mThirdPartyAlbum.getGroupId(), uploadModels, type);
                } else {
                    // Otherwise this is a group not an album
                    try {
                        // Errors here post a failed event carrying the exception text and return,
                        // so the success event below is skipped.
                        mAlbumCreationService.updateAlbumWithModels("noalbum", mThirdPartyAlbum.getGroupId(), uploadModels, type);
                    } catch (Exception e) {
                        mThirdPartyAlbum.setState(ThirdPartyAlbum.State.FAILED);
                        mEventBus.post(new ThirdPartyAlbumCreationFailedEvent(mThirdPartyAlbum, e.toString()));
                        return;
                    }
                }
                // The count is taken after filtering, so in the 5-file example above it is 3.
                int finalImageCount = uploadModels.size();
                mThirdPartyAlbum.setCreatedMediaCount(finalImageCount);
                mEventBus.post(new ThirdPartyAlbumCreationSuccessEvent(mThirdPartyAlbum));
            } catch (Exception uploadError) {
                // Failures from the album update report the exception message; state becomes
                // FAILED so listeners stop waiting.
                Log.e(TAG, "Error: ", uploadError);
                mThirdPartyAlbum.setState(ThirdPartyAlbum.State.FAILED);
                mEventBus.post(new ThirdPartyAlbumCreationFailedEvent(mThirdPartyAlbum, uploadError.getMessage()));
            }


        } catch (Exception exc) {
            // Catches errors from the blocking repository calls, including interruption, and
            // reports a failed event with an empty message.
            Log.e(TAG, "Failed to import from 3rd party source:", exc);
            mThirdPartyAlbum.setState(ThirdPartyAlbum.State.FAILED);
            mEventBus.post(new ThirdPartyAlbumCreationFailedEvent(mThirdPartyAlbum, ""));
            return;
        }
    }

    /**
     * Cancellation is reported the same way as a run failure, so listeners always receive a final
     * event.
     */
    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        mThirdPartyAlbum.setState(ThirdPartyAlbum.State.FAILED);
        mEventBus.post(new ThirdPartyAlbumCreationFailedEvent(mThirdPartyAlbum, ""));
    }

    /**
     * A throwable that escapes onRun never triggers a retry; the job is cancelled and onCancel
     * posts the failure.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }
}
