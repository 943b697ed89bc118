/*
 * Reads photos, videos and folder lists from the Android MediaStore for the photo picker's camera
 * roll source. A folder id is either a MediaStore bucket id or one of three virtual ids: all
 * media, videos only, or my albums. getFolderContents pages through getPhotosFromLocal, which
 * queries the files or images table, excludes restricted file extensions and maps each row to a
 * photo or video item, looking up one thumbnail per row. getRootFolders builds the fixed root
 * list, and getFolders lists one folder per image bucket. The page and folder queries close their
 * cursors in finally blocks and let query errors propagate.
 */
package co.ixletro.services.mediaproviders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import co.ixletro.commons.R;
import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.bulk.ProviderAuthException;
import co.ixletro.photopicker.bulk.ProviderDataRequest;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.photopicker.bulk.ProviderResponse;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemPhoto;
import co.ixletro.photopicker.model.GalleryItemVideo;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class CameraRollProvider implements ICameraRollProvider {
    private static final String TAG = CameraRollProvider.class.getSimpleName();
    /**
     * media_type values of the MediaStore files table for images (1) and videos (3);
     * getThumbnailUri also uses them to pick a thumbnails table.
     */
    private static final int MEDIA_TYPE_PHOTO = 1;
    private static final int MEDIA_TYPE_VIDEO = 3;
    /**
     * mPageSize starts at this value and sets both the query limit and the hasMore test in
     * getFolderContents.
     */
    private static final int DEFAULT_PAGE_SIZE = 100;

    /**
     * Virtual folder ids that getPhotosFromLocal and the folder builders recognise in place of a
     * bucket id.
     */
    public static final String CAMERA_FOLDER_ID = "camera_folder_id";
    public static final String MY_ALBUMS_FOLDER_ID = "my_albums_folder_id";
    public static final String VIDEOS_FOLDER_ID = "videos_folder_id";

    /**
     * Extensions excluded on top of RESTRICTED_EXTENSIONS and matched as path suffixes in
     * getExclusionConditions.
     */
    private static final List<String> EXTENDED_RESTRICTED_EXTENSIONS = Arrays.asList(".bmp", ".tiff", ".webp");

    @Inject Context mContext;

    private int mPageSize = DEFAULT_PAGE_SIZE;

    /**
     * mContext must be injected here, because every query reads it.
     */
    public CameraRollProvider(CommonsComponent component) {
        component.inject(this);
    }

    /**
     * Uses the number of items already fetched as the offset and the page size as the limit.
     * hasMore is true only when a full page came back: with 100 per page, 100 items give true and
     * 37 give false, and a total that is an exact multiple of 100 costs one final empty request.
     * Any exception is logged and wrapped in ProviderException.
     */
    @Override
    public ProviderResponse getFolderContents(ProviderDataRequest providerDataRequest) throws ProviderException, ProviderAuthException {
        try {
            List<GalleryItem> items = getPhotosFromLocal(mContext.getApplicationContext(),
                    providerDataRequest.getFetchedItemCount(), mPageSize, providerDataRequest.getFolderId());
            ProviderResponse response = new ProviderResponse();
            response.setItems(items);
            response.setHasMore(items.size() >= mPageSize);
            return response;
        } catch (Exception e) {
            Log.e(TAG, "Failed to read page of photos from local gallery: ", e);
            throw new ProviderException(e);
        }
    }

    @Override
    public List<SourceFolder> getRootFolders() {
        return getFoldersFromMediaStore(mContext.getApplicationContext());
    }

    @Override
    public List<GalleryItemFolder> getFolders() {
        return getFolders(mContext.getApplicationContext());
    }

    /**
     * Returns one page of items, newest first by date taken; start is the row offset and limit the
     * page length. The all-media and videos ids query the files table and yield photos and videos.
     * Any other id, including null, queries the images table and yields photos only.
     */
    public List<GalleryItem> getPhotosFromLocal(Context context, int start, int limit, String folderId) {
        boolean isCameraFolder = isCameraBucket(folderId);
        boolean isVideosFolder = isVideosFolder(folderId);

        Uri uri;
        String[] projection;
        String clauses;
        String[] selectionArgs = null;

        if (isCameraFolder) {
            uri = MediaStore.Files.getContentUri("external");
            projection = getVideoProjection();
            clauses = "( media_type=" + MEDIA_TYPE_PHOTO + " OR media_type=" + MEDIA_TYPE_VIDEO +")";

            if (!isCameraFolder) {
                clauses += " AND bucket_id=" + folderId;
            }
        } else if (isVideosFolder) {
            uri = MediaStore.Files.getContentUri("external");
            projection = getVideoProjection();
            clauses = "( media_type=" + MEDIA_TYPE_VIDEO +")";
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            projection = new String[] {MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATE_TAKEN };
            // A non-null id is taken as a bucket id and bound as a selection argument; a null id
            // leaves the images table filtered only by the exclusions.
            if (folderId != null && !isCameraFolder) {
                clauses = MediaStore.Images.ImageColumns.BUCKET_ID + "=?";
                selectionArgs = new String[] {folderId};
            } else {
                clauses = null;
            }
        }

        // Exclusions are appended in every case. For the videos id the clause becomes (
        // media_type=3) AND  _data NOT LIKE '%ext' ..., with one term for each extension in
        // RESTRICTED_EXTENSIONS followed by .bmp, .tiff and .webp.
        clauses = (TextUtils.isEmpty(clauses) ? "" : clauses + " AND ") + getExclusionConditions(MediaStore.Images.ImageColumns.DATA);

        // LIMIT and OFFSET ride on the sort-order string, which the provider places after ORDER
        // BY. For example, start 200 and limit 100 give datetaken DESC  LIMIT 100 OFFSET 200.
        String orderBy = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC "
                + " LIMIT " + limit
                + " OFFSET " + start;

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, clauses, selectionArgs, orderBy);
            // Only the files-table projection carries media_type, duration, width and height, so
            // those queries need the media builder; the images-table projection has none of them.
            return (isCameraFolder || isVideosFolder) ? createGalleryMediaList(cursor) : createGalleryImageList(cursor);
        } catch (Exception e) {
            throw e;
        } finally {
            // Close failures are swallowed so they cannot replace the result or the exception
            // already being thrown.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) { }
            }
        }
    }

    /**
     * Columns that createGalleryMediaList reads by name; if one were missing,
     * getColumnIndexOrThrow would throw.
     */
    private String[] getVideoProjection() {
        return new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.BUCKET_ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.HEIGHT,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.DURATION
        };
    }

    private boolean isVideosFolder(String folderId) {
        return StringUtils.safeCompareStrings(folderId,VIDEOS_FOLDER_ID);
    }

    private boolean isCameraBucket(String folderId) { return StringUtils.safeCompareStrings(folderId, CAMERA_FOLDER_ID); }

    /**
     * Joins one NOT LIKE term per extension with AND, first from RESTRICTED_EXTENSIONS and then
     * from EXTENDED_RESTRICTED_EXTENSIONS, and isFirst keeps AND off the first term. The result
     * begins with a space. SQLite LIKE ignores ASCII case, so .BMP is excluded as well as .bmp.
     */
    private String getExclusionConditions(String fieldName) {
        String exclusionConditions =  " ";
        boolean isFirst = true;
        for (String ext : RESTRICTED_EXTENSIONS) {
            exclusionConditions += ((!isFirst) ? " AND " : "") + fieldName + " NOT LIKE '%" + ext + "'";
            isFirst = false;
        }
        for (String ext: EXTENDED_RESTRICTED_EXTENSIONS) {
            exclusionConditions += ((!isFirst) ? " AND " : "") + fieldName + " NOT LIKE '%" + ext + "'";
            isFirst = false;
        }
        return exclusionConditions;
    }

    /**
     * Maps images-table rows to photos. The path comes from the data column and the remote id from
     * _ID. The date taken is read as epoch milliseconds and turned into a zoned date-time in the
     * device's default zone. The thumbnail comes from the thumbnails table and falls back to the
     * photo's own URI when none is found, which costs one extra query per row.
     */
    private List<GalleryItem> createGalleryImageList(Cursor cursor) {
        List<GalleryItem> items = new ArrayList<>();

        int fileDataPathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        int fileIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
        int dateTakenColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN);

        while(cursor.moveToNext()) {
            String path = cursor.getString(fileDataPathColumn);
            String thumbnail = getThumbnailUri(MEDIA_TYPE_PHOTO, cursor.getString(fileIdColumn));
            GalleryItemPhoto photo = new GalleryItemPhoto(PhotoSource.SourceType.CAMERA_ROLL, path);
            LocalDateTime dateTimeTaken = LocalDateTime.ofInstant(Instant.ofEpochMilli(cursor.getLong(dateTakenColumn)),
                    ZoneId.systemDefault());
            ZonedDateTime zonedDateTime = ZonedDateTime.of(dateTimeTaken, ZoneOffset.systemDefault());
            photo.setDateTaken(zonedDateTime);
            photo.setRemoteId(cursor.getString(fileIdColumn));
            photo.setThumbnailPhotoUri(!TextUtils.isEmpty(thumbnail) ? thumbnail : photo.getPhotoUri());

            items.add(photo);
        }

        return items;
    }

    /**
     * Same mapping as createGalleryImageList, but it branches on media_type: photos and videos
     * both get width and height, videos also get a duration, and rows of any other type are
     * skipped.
     */
    private List<GalleryItem> createGalleryMediaList(Cursor cursor) {
        List<GalleryItem> items = new ArrayList<>();

        int fileDataPathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        int fileIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
        int dateTakenColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN);
        int mediaTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
        int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION);
        int widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH);
        int heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT);

        while(cursor.moveToNext()) {
            String path = cursor.getString(fileDataPathColumn);
            int mediaType = cursor.getInt(mediaTypeColumn);
            String thumbnail = getThumbnailUri(mediaType, cursor.getString(fileIdColumn));

            if (mediaType == MEDIA_TYPE_PHOTO) {
                GalleryItemPhoto photo = new GalleryItemPhoto(PhotoSource.SourceType.CAMERA_ROLL, path);
                LocalDateTime dateTimeTaken = LocalDateTime.ofInstant(Instant.ofEpochMilli(cursor.getLong(dateTakenColumn)),
                        ZoneId.systemDefault());
                ZonedDateTime zonedDateTime = ZonedDateTime.of(dateTimeTaken, ZoneOffset.systemDefault());
                photo.setDateTaken(zonedDateTime);
                photo.setRemoteId(cursor.getString(fileIdColumn));
                photo.setThumbnailPhotoUri(!TextUtils.isEmpty(thumbnail) ? thumbnail : photo.getPhotoUri());
                photo.setWidth(cursor.getInt(widthColumn));
                photo.setHeight(cursor.getInt(heightColumn));
                items.add(photo);
            } else if (mediaType == MEDIA_TYPE_VIDEO) {
                GalleryItemVideo video = new GalleryItemVideo(PhotoSource.SourceType.CAMERA_ROLL, path);
                LocalDateTime dateTimeTaken = LocalDateTime.ofInstant(Instant.ofEpochMilli(cursor.getLong(dateTakenColumn)),
                        ZoneId.systemDefault());
                ZonedDateTime zonedDateTime = ZonedDateTime.of(dateTimeTaken, ZoneOffset.systemDefault());
                video.setDateTaken(zonedDateTime);
                video.setRemoteId(cursor.getString(fileIdColumn));
                video.setThumbnailPhotoUri(!TextUtils.isEmpty(thumbnail) ? thumbnail : video.getPhotoUri());
                video.setDuration(cursor.getInt(durationColumn));
                video.setWidth(cursor.getInt(widthColumn));
                video.setHeight(cursor.getInt(heightColumn));
                items.add(video);
            }
        }

        return items;
    }

    /**
     * Looks up the first thumbnail path for an item's _ID in the image or the video thumbnails
     * table. Returns an empty string for a type other than 1 or 3, and null when no row is found;
     * callers treat both as no thumbnail. As in getPhotosFromLocal, LIMIT 1 rides on the sort
     * order.
     */
    private String getThumbnailUri(int type, String itemId) {
        String[] proj = { MediaStore.Images.ImageColumns.DATA };
        String parameterName = null;

        Uri UriToUse = null;
        if (type == MEDIA_TYPE_PHOTO) {
            UriToUse = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
            parameterName = MediaStore.Images.Thumbnails.IMAGE_ID;
        } else if (type == MEDIA_TYPE_VIDEO) {
            UriToUse = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
            parameterName = MediaStore.Video.Thumbnails.VIDEO_ID;
        }

        if (UriToUse == null) return "";

        Cursor cursor = mContext.getApplicationContext().getContentResolver().query(UriToUse, proj, parameterName + " = " + itemId, null,
                MediaStore.Images.Thumbnails.DATA + " ASC" + " LIMIT 1");

        if (cursor != null && cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndex(proj[0]);
            String result = cursor.getString(column_index);
            cursor.close();
            return result;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Get the full gallery folder thumbnail
     *
     * @return The thumbnail path or null if there are no images in the specified folder
     */
    private String getThumbnailUriForBucketId(String bucketId) {
        // Fetches a one-row page at offset 0 through getPhotosFromLocal, so the result is the
        // newest item's own path; for the videos id that is the newest video. The timing is only
        // logged.
        long startTime = System.currentTimeMillis();
        List<GalleryItem> items = getPhotosFromLocal(mContext, 0, 1, bucketId);
        Log.d(TAG, "getThumbnailUriForBucketId took: " + (System.currentTimeMillis() - startTime) + " millis");

        // The first item is cast to GalleryItemMedia to read its photo URI.
        return (items != null && items.size() > 0)
                ? ((GalleryItemMedia)items.get(0)).getPhotoUri()
                : null;
    }

    /**
     * Counts video rows in the files table with a single count(_id) aggregate and wraps the number
     * in a root SourceFolder that has the videos id and a localized name. Returns null when the
     * cursor has no row. Asking for a thumbnail costs two more queries through
     * getThumbnailUriForBucketId.
     */
    @Override
    public SourceFolder generateVideosFolder(boolean retrieveThumbnail) {
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = new String[] {"count(" + MediaStore.Files.FileColumns._ID + ") as count"};
        String clauses = "( media_type=" + MEDIA_TYPE_VIDEO +")";
        Cursor cursor = null;
        try {
            cursor = mContext.getApplicationContext().getContentResolver().query(uri, projection, clauses, null, null);
            if (cursor.moveToFirst()) {
                int count = cursor.getInt(cursor.getColumnIndex("count"));
                SourceFolder sourceFolder = new SourceFolder(mContext.getApplicationContext().getString(R.string.folder_name_videos), VIDEOS_FOLDER_ID, PhotoSource.SourceType.CAMERA_ROLL);
                sourceFolder.setMediaCount(count);
                sourceFolder.setRootFolder(true);
                if (retrieveThumbnail) {
                    sourceFolder.setThumbnailUri(getThumbnailUriForBucketId(VIDEOS_FOLDER_ID));
                }
                return sourceFolder;
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) { }
            }
        }
        return null;
    }

    /**
     * Builds the root folders: all media, videos (when available) and my albums.
     *
     * @return the list of root folders
     */
    private List<SourceFolder> getFoldersFromMediaStore(Context context) {
        // Groups the images table by bucket so that createFolderList can total the images and
        // count the buckets.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[] {
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                "count(" + MediaStore.Images.ImageColumns.BUCKET_ID + ") as count_by_type"
        };
        // The selection closes and then reopens parentheses. Once the provider wraps it in its own
        // parentheses, the query reads ( 1 = 1) GROUP BY (bucket_id), giving one row per bucket
        // with its image count.
        String clauses = " 1 = 1) GROUP BY (" + MediaStore.Images.ImageColumns.BUCKET_ID;

        String sortOrder = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
        Cursor cursor = null;
        List<SourceFolder> folders;
        try {
            cursor = context.getContentResolver().query(uri, projection, clauses, null, sortOrder);
            folders = createFolderList(cursor);
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) { }
            }
        }

        // Videos are counted here without a thumbnail. The list already holds all media at index 0
        // and my albums at index 1, so inserting at 1 gives the order all media, videos, my
        // albums.
        SourceFolder videoFolder = generateVideosFolder(false);

        if (videoFolder != null)
            folders.add(1, videoFolder);

        return folders;
    }

    /**
     * Reads the grouped rows only to total them: buckets of 10 and 5 images give all media a count
     * of 15 and my albums a count of 2. No folder is added per bucket, so the list holds exactly
     * these two entries, with all media first.
     */
    private List<SourceFolder> createFolderList(Cursor cursor) {
        List<SourceFolder> folders = new ArrayList<>();

        int fileImageCountColumn = cursor.getColumnIndexOrThrow("count_by_type");

        int totalCount = 0;
        int foldersCount = 0;
        while(cursor.moveToNext()) {
            int count = cursor.getInt(fileImageCountColumn);
            totalCount += count;
            foldersCount++;
        }

        SourceFolder cameraRollSourceFolder = new SourceFolder(mContext.getString(R.string.photo_gallery_all_media), CAMERA_FOLDER_ID, PhotoSource.SourceType.CAMERA_ROLL);
        cameraRollSourceFolder.setMediaCount(totalCount);
        cameraRollSourceFolder.setRootFolder(true);
        folders.add(0, cameraRollSourceFolder);

        SourceFolder myFolders = new SourceFolder(mContext.getString(R.string.folder_name_my_albums), MY_ALBUMS_FOLDER_ID, PhotoSource.SourceType.CAMERA_ROLL);
        myFolders.setMediaCount(foldersCount);
        myFolders.setRootFolder(true);
        folders.add(myFolders);

        return folders;
    }

    /**
     * Gets the image buckets that contain media, one folder per bucket.
     *
     * @return the list of folders
     */
    private List<GalleryItemFolder> getFolders(Context context) {
        // Runs the same grouped bucket query as getFoldersFromMediaStore, sorted by bucket name,
        // and maps each row to a folder.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[] {
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                "count(" + MediaStore.Images.ImageColumns.BUCKET_ID + ") as count_by_type"
        };
        // Uses the same parenthesis trick to group rows by bucket_id.
        String clauses = " 1 = 1) GROUP BY (" + MediaStore.Images.ImageColumns.BUCKET_ID;

        String sortOrder = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, clauses, null, sortOrder);
            return createSourceFolderList(cursor);
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) { }
            }
        }
    }

    /**
     * Builds one selectable camera-roll folder for each bucket with a positive count. Each
     * folder's thumbnail comes from getThumbnailUriForBucketId, so every bucket costs two more
     * queries.
     */
    private List<GalleryItemFolder> createSourceFolderList(Cursor cursor) {
        List<GalleryItemFolder> folders = new ArrayList<>();

        int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID);
        int bucketDisplayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
        int fileImageCountColumn = cursor.getColumnIndexOrThrow("count_by_type");
        while(cursor.moveToNext()) {
            String bucketId = cursor.getString(bucketIdColumn);
            String bucketDisplayName = cursor.getString(bucketDisplayNameColumn);
            int count = cursor.getInt(fileImageCountColumn);

            if (count > 0) {
                GalleryItemFolder folder = new GalleryItemFolder(bucketId, bucketDisplayName, 0);
                folder.setSourceType(PhotoSource.SourceType.CAMERA_ROLL);
                folder.setThumbnail(getThumbnailUriForBucketId(bucketId));
                folder.setCount(count);
                folder.setSelectable(true);

                folders.add(folder);
            }
        }

        return folders;
    }

    @Override
    public String getAccessToken() {
        return null;
    }

    @Override
    public PhotoSource.SourceType getSourceType() {
        return null;
    }

    @Override
    public void setPageSize(int pageSize) {

    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public void clearCache() {

    }
}
