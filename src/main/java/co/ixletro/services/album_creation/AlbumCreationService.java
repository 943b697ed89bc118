/*
 * Routes media a user picked into albums or groups. Camera roll and suggestion items are enqueued
 * for on-device upload inside a database transaction. Items from other sources go to a remote
 * upload session in pages of PAGE_SIZE: the session is created, appended to and then finished.
 * uploadToAlbum and updateAlbumWithModels both sort their input by uploaded-at time, group it by
 * source type and dispatch each group. getUploadModelsFromGalleryFolder builds the UploadModel
 * lists for them by fetching a folder's items page by page through the provider matched to the
 * source type.
 */
package co.ixletro.services.album_creation;

import android.content.Context;
import android.util.Log;

import co.ixletro.database.DBExclusiveTransaction;
import co.ixletro.database.UploadSessionsHelper;
import co.ixletro.database.managers.IUploadManager;
import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.bulk.ProviderAuthException;
import co.ixletro.photopicker.bulk.ProviderDataRequest;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.photopicker.bulk.ProviderResponse;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemVideo;
import co.ixletro.photopicker.model.GalleryItemVirtualFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.repository.Repository;
import co.ixletro.repository.api.JoyApi;
import co.ixletro.repository.api.RemoteMedia;
import co.ixletro.repository.dto.AlbumFirestore;
import co.ixletro.repository.dto.UploadSession;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.services.mediaproviders.FacebookProvider;
import co.ixletro.services.mediaproviders.ICameraRollProvider;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;
import co.ixletro.services.mediaproviders.InstagramProvider;
import co.ixletro.services.mediaproviders.Provider;
import co.ixletro.services.upload.MediaUploaderHelper;
import co.ixletro.services.upload.UploadModel;
import co.ixletro.utils.Pageable;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds media to albums: camera roll media is enqueued for local upload, third-party media is sent
 * to remote upload sessions.
 */

public class AlbumCreationService {

    private static final String TAG = "AlbumCreationService";
    public static final String KEY_PREFERENCE_BULK_CREATION_CREATED_ALBUMS = "co.ixletro.services.album_creation.bulk.created.albums.count";
    public static final String KEY_PREFERENCE_BULK_CREATION_SKIPPED_ALBUMS = "co.ixletro.services.album_creation.bulk.skipped.albums.count";
    /**
     * Number of media per remote request; the first page of a call creates the remote session and
     * each later page of that call is appended to it.
     */
    private static final int PAGE_SIZE = 100;

    @Inject
    MediaUploaderHelper mMediaUploaderHelper;
    @Inject
    DropboxProvider mDropboxProvider;
    @Inject
    FacebookProvider mFacebookProvider;
    @Inject
    InstagramProvider mInstagramProvider;
    @Inject
    IGooglePhotosProvider mGooglePhotosProvider;
    @Inject
    ICameraRollProvider mCameraRollProvider;
    @Inject
    Glide mGlide;
    @Inject
    Context mContext;
    @Inject
    Repository mRepository;
    @Inject
    EventBus mEventBus;
    @Inject
    IUploadManager mUploadManager;

    /**
     * One transaction helper, built after injection and shared by every call on this instance;
     * each beginTransaction is paired with release in a finally block.
     */
    private DBExclusiveTransaction mDbExclusiveTransaction;

    /**
     * Injection must run first, because the transaction helper and every method rely on injected
     * fields that stay null until inject fills them.
     */
    public AlbumCreationService(CommonsComponent commonsComponent) {
        commonsComponent.inject(this);
        mDbExclusiveTransaction = new DBExclusiveTransaction(TAG, commonsComponent);
    }

    /**
     * Returns true whenever it finishes. A third-party failure is thrown out of the method and
     * leaves any source groups not yet visited unhandled. A failure in a local group is rolled
     * back and only logged.
     */
    public boolean uploadToAlbum(AlbumFirestore album, List<UploadModel> uploadModels, JoyApi.UploadSessionType sessionType) throws Exception {
        // Sorts the caller's list in place, so the caller sees the new order afterwards; the order
        // carries into each per-source list.
        Collections.sort(uploadModels, new UploadModel.UploadedAtComparator());

        // Organize uploadModels by source
        final HashMap<PhotoSource.SourceType, List<UploadModel>> mUploadsEnqueuedList = new HashMap<>();
        Stream.of(uploadModels).forEach(uploadModel -> {
            if (mUploadsEnqueuedList.get(uploadModel.getSourceType()) == null) {
                mUploadsEnqueuedList.put(uploadModel.getSourceType(), new ArrayList<UploadModel>());
            }
            mUploadsEnqueuedList.get(uploadModel.getSourceType()).add(uploadModel);
        });

        for (Map.Entry<PhotoSource.SourceType, List<UploadModel>> entry : mUploadsEnqueuedList.entrySet()) {
            if (entry.getKey() == PhotoSource.SourceType.CAMERA_ROLL || entry.getKey() == PhotoSource.SourceType.SUGGESTION) {
                try {
                    mDbExclusiveTransaction.beginTransaction();
                    // enqueueUpload catches and logs each item's exception, so a failing item is
                    // skipped and the others still commit.
                    enqueueUploads(entry.getValue(), album.getId(), album.getGroupId());
                    mDbExclusiveTransaction.commit();
                } catch (Exception e) {
                    mDbExclusiveTransaction.rollback();
                    Log.e(TAG, "Exception: ", e);
                } finally {
                    mDbExclusiveTransaction.release();
                }
                // Runs after release even when the transaction was rolled back.
                mMediaUploaderHelper.resumeUploads();
            } else {
                create3rdPartyUploads(sessionType, entry.getValue(), album.getId(), album.getGroupId());
            }
        }

        return true;
    }

    /**
     * Unlike uploadToAlbum, this generates one upload session through the upload manager up front
     * and stamps its id on every model. Only CAMERA_ROLL goes to the local queue here, so
     * SUGGESTION media take the remote path.
     */
    public void updateAlbumWithModels(String albumId, String groupId, List<UploadModel> mediaToUpload, JoyApi.UploadSessionType sessionType) throws Exception {

        Collections.sort(mediaToUpload, new UploadModel.UploadedAtComparator());

        // "noalbum" means the upload session is not tied to an album
        String sessionAlbumId = albumId == null || albumId.equals("noalbum") ? null : albumId;
        // For albumId "noalbum" the session gets a null album id, while enqueueUploads below still
        // receives "noalbum" unchanged.
        String sessionId = UploadSessionsHelper.Companion.generateUploadSession(mUploadManager, sessionType, groupId, sessionAlbumId).getUploadSessionId();

        final HashMap<PhotoSource.SourceType, List<UploadModel>> mUploadsEnqueuedList = new HashMap<>();
        Stream.of(mediaToUpload).forEach(uploadModel -> {
            if (mUploadsEnqueuedList.get(uploadModel.getSourceType()) == null) {
                mUploadsEnqueuedList.put(uploadModel.getSourceType(), new ArrayList<UploadModel>());
            }
            // The shared session id is set on every model, including those later sent down the
            // remote path.
            uploadModel.setUploadSessionId(sessionId);
            mUploadsEnqueuedList.get(uploadModel.getSourceType()).add(uploadModel);
        });

        for (Map.Entry<PhotoSource.SourceType, List<UploadModel>> entry : mUploadsEnqueuedList.entrySet()) {
            if (entry.getKey() == PhotoSource.SourceType.CAMERA_ROLL) {
                try {
                    mDbExclusiveTransaction.beginTransaction();
                    enqueueUploads(entry.getValue(), albumId, groupId);
                    mDbExclusiveTransaction.commit();
                } catch (Exception e) {
                    mDbExclusiveTransaction.rollback();
                } finally {
                    mDbExclusiveTransaction.release();
                }
                mMediaUploaderHelper.resumeUploads();
            } else {
                try {
                    // For MEDIA_ADDED_TO_GROUP the album id is replaced by null, so the remote
                    // media target only the group; any other type keeps albumId.
                    boolean isSubmission = sessionType == JoyApi.UploadSessionType.MEDIA_ADDED_TO_GROUP;
                    upload3rdPartyUploads(sessionType, entry.getValue(), isSubmission ? null : albumId, groupId);
                } catch (Exception ex) {
                    Log.e(TAG, "Exception while adding updating album with 3rd party media", ex);
                }
            }
        }
    }

    /**
     * ALBUM_CREATED and MEDIA_ADDED_TO_ALBUM give albumId, MEDIA_ADDED_TO_GROUP gives groupId, and
     * any other type gives null.
     */
    private String getTargetId(String albumId, String groupId, JoyApi.UploadSessionType sessionType) {
        switch (sessionType) {
            case ALBUM_CREATED:
            case MEDIA_ADDED_TO_ALBUM:
                return albumId;
            case MEDIA_ADDED_TO_GROUP:
                return groupId;
            default:
                return null;
        }
    }

    /**
     * Collects the media of the folder and of its direct subfolders; the contents of folders two
     * or more levels down are never fetched.
     */
    public List<UploadModel> getUploadModelsFromGalleryFolder(GalleryItemFolder folder, PhotoSource.SourceType sourceType) throws ProviderAuthException, ProviderException {

        // Throws RuntimeException for a source type with no provider, such as SUGGESTION.
        Provider provider = getProviderBySourceType(sourceType);

        List<GalleryItem> galleryItems = new ArrayList<>();

        // For a virtual folder the top level is its subfolder list, so the loop below fetches each
        // subfolder's contents; a real folder's top level is fetched from the provider.
        if (folder instanceof GalleryItemVirtualFolder) {
            // Virtual folders already hold their subfolders
            galleryItems.addAll(((GalleryItemVirtualFolder) folder).getFolders());
        } else {
            // Fetch the folder contents from the provider
            galleryItems.addAll(getAllFolderContents(folder.getFolderId(), provider));
        }

        List<GalleryItem> subfolderItems = new ArrayList<>();
        for (GalleryItem item : galleryItems) {
            if (item instanceof GalleryItemFolder) {
                // Adding items from direct subfolders
                subfolderItems.addAll(getAllFolderContents(((GalleryItemFolder) item).getFolderId(), provider));
            }
        }

        galleryItems.addAll(subfolderItems);

        // The check runs before filtering, so a folder holding only empty subfolders passes it and
        // yields an empty list from the filter instead.
        if (galleryItems.size() == 0) {
            Log.d(TAG, "Skipping empty folder: " + folder.getFolderName());
            return new ArrayList<>();
        }
        // Keeps only GalleryItemMedia, dropping folders, before conversion.
        List<GalleryItemMedia> galleryItemMedias = Stream.of(galleryItems)
                .filter(galleryItem -> galleryItem instanceof GalleryItemMedia)
                .map(galleryItem -> (GalleryItemMedia) galleryItem)
                .collect(Collectors.toList());

        return convertToUploadModels(galleryItemMedias, provider);
    }

    /**
     * Follows the provider's cursor until hasMore is false. The first request has a null cursor
     * and a fetched count of 0; if that response returns 50 items with hasMore true, the second
     * request carries its cursor and a count of 50. Provider exceptions stop the loop and
     * propagate.
     */
    private List<GalleryItem> getAllFolderContents(String folderId, Provider provider) throws ProviderException, ProviderAuthException {
        Log.d(TAG, "Fetching folder contents, folderId: " + folderId);
        List<GalleryItem> allGalleryItems = new ArrayList<>();
        ProviderResponse response = null;
        do {
            ProviderDataRequest providerDataRequest = new ProviderDataRequest();
            providerDataRequest.setFolderId(folderId);
            providerDataRequest.setCursor(response != null ? response.getCursor() : null);
            providerDataRequest.setFetchedItemCount(allGalleryItems.size());
            response = provider.getFolderContents(providerDataRequest);
            allGalleryItems.addAll(response.getItems());
            Log.d(TAG, "Fetched folder contents, folderId: " + folderId + " size: " + response.getItems().size() + " hasMore: " + response.hasMore());
        } while (response.hasMore());

        return allGalleryItems;
    }

    /**
     * Builds one UploadModel per photo or video, copying the remote id, source type and size. The
     * date taken becomes uploadedAt, which drives the later UploadedAtComparator sort.
     */
    private List<UploadModel> convertToUploadModels(List<GalleryItemMedia> galleryItems, Provider provider) {

        final List<UploadModel> uploadModels = new ArrayList<>(galleryItems.size());

        Stream.of(galleryItems).forEach(galleryItem -> {
            UploadModel media = null;
            if (galleryItem.getType() == GalleryItem.GalleryItemType.PHOTO) {
                media = new UploadModel(galleryItem.getPhotoUri(), UploadModel.Type.PHOTO);
            } else if (galleryItem.getType() == GalleryItem.GalleryItemType.VIDEO) {
                GalleryItemVideo galleryItemVideo = (GalleryItemVideo) galleryItem;
                media = new UploadModel(galleryItemVideo.getPhotoUri(), UploadModel.Type.VIDEO);
                media.setDuration(galleryItemVideo.getDuration());
                media.setVideoThumbnailUri(galleryItemVideo.getThumbnailPhotoUri());
                media.setContentType(galleryItemVideo.getContentType());
            }
            // For this source the item's content type is set on the model, replacing any value set
            // in the video branch above.
            if (galleryItem.getSourceType() == PhotoSource.SourceType.GOOGLE_PHOTOS) {
                media.setContentType(galleryItem.getContentType());
            }
            media.setRemoteId(galleryItem.getRemoteId());
            if (galleryItem.getSourceType() == PhotoSource.SourceType.DROPBOX) {
                // The provider's current access token is stored on every model;
                // create3rdPartyUploads passes it on only for this source.
                media.setRemoteToken(provider.getAccessToken());
            }
            media.setSourceType(galleryItem.getSourceType());
            media.setUploadedAt(galleryItem.getDateTaken());
            media.setWidth(galleryItem.getWidth());
            media.setHeight(galleryItem.getHeight());
            uploadModels.add(media);
        });

        return uploadModels;
    }

    /**
     * Splits the models into pages of PAGE_SIZE and hands each page to create3rdPartyUploads
     * separately. Each such call sees at most one page, so it creates and finishes its own session
     * for that page.
     */
    private void upload3rdPartyUploads(JoyApi.UploadSessionType sessionType, List<UploadModel> uploadModels, String albumId, String groupId) throws Exception {
        final List<RemoteMedia> media = new ArrayList<>(uploadModels.size());
        Pageable<UploadModel> mediaPageable = new Pageable<>(uploadModels);
        mediaPageable.setPageSize(PAGE_SIZE);
        for (int pageCount = 1; pageCount <= mediaPageable.getMaxPages(); pageCount++) {
            mediaPageable.setPage(pageCount);
            Log.d(TAG, String.format("Creating uploads total items %s, page %s of %s from source: %s",
                    mediaPageable.getList().size(), mediaPageable.getPage(), mediaPageable.getMaxPages(), uploadModels.get(0).getSourceType().toString()));
            create3rdPartyUploads(sessionType, mediaPageable.getListForPage(), albumId, groupId);
        }
    }

    /**
     * The first page creates the remote session, each later page is appended to it, and the
     * session is finished once at the end. A null result, or an append that returns a different
     * session id, throws before the finish step.
     */
    private void create3rdPartyUploads(JoyApi.UploadSessionType sessionType, List<UploadModel> uploadModels, String albumId, String groupId) throws Exception {
        final Pageable<UploadModel> mediaPageable = new Pageable<>(uploadModels);
        mediaPageable.setPageSize(PAGE_SIZE);
        UploadSession sessionId = null;
        for (int pageCount = 1; pageCount <= mediaPageable.getMaxPages(); pageCount++) {
            mediaPageable.setPage(pageCount);

            Log.d(TAG, String.format("Creating uploads total items %s, page %s of %s from source: %s",
                    mediaPageable.getList().size(), mediaPageable.getPage(), mediaPageable.getMaxPages(), uploadModels.get(0).getSourceType().toString()));

            // Each RemoteMedia holds the media URI, the source type name and, only for DROPBOX,
            // the stored token.
            List<RemoteMedia> remoteMediaList = Stream.of(mediaPageable.getListForPage()).map(uploadModel -> new RemoteMedia(uploadModel.getMediaUri(), uploadModel.getSourceType().toString(),
                    uploadModel.getSourceType() == PhotoSource.SourceType.DROPBOX ? uploadModel.getRemoteToken() : null)).collect(Collectors.toList());

            if (sessionId == null) {
                // Tasks.await blocks the calling thread until the repository task completes, so
                // this must not run on the main thread.
                UploadSession uploadSessionResult = Tasks.await(mRepository.createRemoteUploadSession(sessionType, groupId, remoteMediaList, albumId));
                if (uploadSessionResult != null) {
                    sessionId = uploadSessionResult;
                } else {
                    throw new Exception("Failed to create upload session of type " + sessionType);
                }
                Log.d(TAG, "3rd party import created upload session for " + remoteMediaList.size() + " media");
            } else {
                UploadSession uploadSessionResult = Tasks.await(mRepository.appendRemoteUploadSession(sessionId.getUploadSessionId(), remoteMediaList));
                if (uploadSessionResult == null) {
                    throw new Exception("Failed to append media to upload session ID: " + sessionId.getUploadSessionId());
                }
                // Guards against the append landing in a session other than the one created on the
                // first page.
                if (!StringUtils.safeCompareStrings(uploadSessionResult.getUploadSessionId(), sessionId.getUploadSessionId())) {
                    throw new Exception("Upload session ID is different after appending media to session ID: " + sessionId.getUploadSessionId());
                }
                Log.d(TAG, "3rd party import appended upload session with " + remoteMediaList.size() + " media");
            }
        }

        if (sessionId != null) {
            mRepository.finishUploadSession(sessionId.getUploadSessionId());
        }
    }

    private void enqueueUploads(List<UploadModel> uploadModels, String albumId, String groupId) {
        for (UploadModel uploadModel : uploadModels) {
            enqueueUpload(uploadModel, albumId, groupId);
        }
    }

    /**
     * Uploader errors are logged and not rethrown, so callers cannot tell a skipped item from an
     * enqueued one.
     */
    public void enqueueUpload(UploadModel uploadModel, String albumId, String groupId) {
        try {
            mMediaUploaderHelper.enqueueUpload(albumId, groupId, uploadModel);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    /**
     * Maps each listed source type to its injected provider; SUGGESTION and any other unlisted
     * type throws.
     */
    private Provider getProviderBySourceType(PhotoSource.SourceType sourceType) {
        switch (sourceType) {
            case DROPBOX:
                return mDropboxProvider;
            case GOOGLE_PHOTOS:
                return mGooglePhotosProvider;
            case CAMERA_ROLL:
                return mCameraRollProvider;
            case FACEBOOK:
                return mFacebookProvider;
            case INSTAGRAM:
                return mInstagramProvider;
            default:
                throw new RuntimeException("Unsupported sourceType: " + sourceType);
        }
    }

    /**
     * Blocks until the cover bitmap is loaded at original size and written to Glide's disk cache,
     * so a later load of the same URI can be served from cache; interruption or load failure only
     * prints a stack trace.
     */
    private void preloadCover(UploadModel coverModel) {
        try {
            Glide.with(mContext).asBitmap().load(coverModel.getMediaUri())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }
}
