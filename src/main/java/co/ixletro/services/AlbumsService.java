/*
 * Runs album operations against the repository and reports each outcome on the event bus instead
 * of returning a value. Deleting and listing albums post a success or failure event from the
 * repository task's listeners. Creating an album first creates the bare album. Then, on a
 * background executor, it opens an upload session, tags each upload model with the session id,
 * hands the models to AlbumCreationService and resumes uploads before posting success. Updates
 * with images are queued as a background job.
 */
package co.ixletro.services;

import android.content.Context;
import android.util.Log;

import co.ixletro.database.UploadSessionsHelper;
import co.ixletro.database.managers.IUploadManager;
import co.ixletro.di.CommonsComponent;
import co.ixletro.model.Group;
import co.ixletro.model.MediaUploadSession;
import co.ixletro.repository.Repository;
import co.ixletro.repository.api.JoyApi;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.repository.dto.AlbumOrder;
import co.ixletro.services.album_creation.AlbumCreationService;
import co.ixletro.services.events.album.CreateAlbumFailedEvent;
import co.ixletro.services.events.album.CreateAlbumSuccessEvent;
import co.ixletro.services.events.album.DeleteAlbumFailedEvent;
import co.ixletro.services.events.album.DeleteAlbumSuccessEvent;
import co.ixletro.services.events.album.GetAlbumsFailedEvent;
import co.ixletro.services.events.album.GetAlbumsSuccessEvent;
import co.ixletro.services.hydration.AlbumHydrationUtils;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.albums.AlbumsType;
import co.ixletro.services.jobs.albums.UpdateAlbumWithImagesJob;
import co.ixletro.services.upload.MediaUploaderHelper;
import co.ixletro.services.upload.UploadModel;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.birbit.android.jobqueue.JobManager;
import com.google.firebase.firestore.util.Executors;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AlbumsService {

  private static final String TAG = AlbumsService.class.getSimpleName();

  CommonsComponent mAppComponent;

  @Inject
  JobManager mJobManager;

  @Inject
  DBJobManager mDBJobManager;

  @Inject
  Context mAppContext;

  @Inject
  Repository mRepository;

  @Inject
  EventBus mEventBus;

  @Inject
  IUploadManager mUploadManager;

  @Inject
  MediaUploaderHelper mUploadHelper;

  /**
   * inject must run before any other method, because each method uses injected fields. The
   * component is kept so createAlbumWithImages can build an AlbumCreationService from it.
   */
  public AlbumsService(CommonsComponent appComponent) {
    appComponent.inject(this);
    mAppComponent = appComponent;
  }

  public void deleteAlbum(String groupId, String albumId) {
    // A failure is reported with a fixed code of 500 whatever the cause, together with the
    // exception message and the album id.
    mRepository.deleteAlbum(groupId, albumId)
      .addOnSuccessListener(aVoid -> mEventBus.post(new DeleteAlbumSuccessEvent(albumId)))
      .addOnFailureListener(e -> mEventBus.post(new DeleteAlbumFailedEvent(e.getMessage(), albumId, 500)));
  }

  public void createAlbumWithImages(AlbumFirestore newAlbum, List<UploadModel> uploadModels) {
    AlbumCreationService albumCreationService = new AlbumCreationService(mAppComponent);

    // The success listener runs on Firestore's background executor, so the session setup and
    // upload hand-off stay off the main thread, and the events are posted from that thread.
    mRepository
      .createAlbum(newAlbum)
      .addOnSuccessListener(Executors.BACKGROUND_EXECUTOR, bareAlbum -> {
        // The session is keyed by the group and by the id the repository assigned to the new
        // album, so it can only be made after creation succeeds.
        MediaUploadSession uploadSession = UploadSessionsHelper.Companion.generateUploadSession(mUploadManager, JoyApi.UploadSessionType.ALBUM_CREATED, newAlbum.getGroupId(), bareAlbum.getId());

        final String uploadSessionId = uploadSession.getUploadSessionId();

        // Each model is tagged with the session id before the upload so its progress is tracked
        // under this session. The list is changed in place, so the caller's models carry the id
        // too.
        for (int i = 0; i < uploadModels.size(); i++) {
          UploadModel uploadModel = uploadModels.get(i);
          uploadModel.setUploadSessionId(uploadSessionId);
        }

        // A failed upload posts CreateAlbumFailedEvent and returns, so CreateAlbumSuccessEvent is
        // not posted as well.
        try {
          albumCreationService.uploadToAlbum(bareAlbum, uploadModels, uploadSession.getType());
        } catch (Exception e) {
          Log.e(TAG, "Exception while uploading to album:", e);
          mEventBus.post(new CreateAlbumFailedEvent(e.getMessage()));
          return;
        }

        // Uploads are resumed only after uploadToAlbum returns normally.
        mUploadHelper.resumeUploads();

        // The count reported is the number of models passed in, not the number that finished
        // uploading.
        mEventBus.post(new CreateAlbumSuccessEvent(bareAlbum, uploadModels.size()));
      })
      .addOnFailureListener(e -> mEventBus.post(new CreateAlbumFailedEvent(e.getMessage())));
  }

  public void updateAlbumWithImages(String uploadSessionId, String albumId, List<UploadModel> uploadModels, JoyApi.UploadSessionType type) {
    // Returns as soon as the job is queued; this method posts no event.
    mJobManager.addJobInBackground(new UpdateAlbumWithImagesJob(uploadSessionId, albumId, uploadModels, type));
  }

  public void getMyAlbums(Group currentGroup) {
    // Albums are requested in ALPHA order. The result is a pair whose second element holds the
    // album DTOs.
    mRepository.getAlbumsInGroup(currentGroup.getId(), -1, null, AlbumOrder.ALPHA).addOnFailureListener(e ->
        // get albums failed
        mEventBus.post(new GetAlbumsFailedEvent(e.getMessage(), AlbumsType.ME, "")))
      .addOnSuccessListener(Executors.BACKGROUND_EXECUTOR, albums -> {
      // A null album list is reported as a failure with an empty message rather than as an empty
      // success.
      if (albums.getSecond() != null) {
        // Each DTO is hydrated on the background executor before the success event is posted, so
        // subscribers receive hydrated albums.
        List mAlbums = Stream
          .of(albums.getSecond())
          .map((AlbumFirestore dto) -> AlbumHydrationUtils.Companion.hydrateAlbum(dto, mRepository, true))
          .collect(Collectors.toList());
        // get albums success
        mEventBus.post(new GetAlbumsSuccessEvent(mAlbums, AlbumsType.ME, 0, false, ""));
      } else {
        mEventBus.post(new GetAlbumsFailedEvent("", AlbumsType.ME, ""));
      }
    }).addOnFailureListener(e ->
      // get albums failed
      mEventBus.post(new GetAlbumsFailedEvent(e.getMessage(), AlbumsType.ME, "")));
  }

  public enum Strategy {
    FROM_CACHE,
    FROM_NETWORK,
    FROM_CACHE_AND_NETWORK
  }
}
