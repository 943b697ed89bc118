/*
 * Reads the device's shared media store through ContentResolver queries and turns the rows into
 * gallery model objects for a picker. Paged item requests come through getFolderContents, which
 * passes the count of items already fetched as the offset to getPhotosFromLocal. That method picks
 * a table and filter from the folder id, appends file-extension exclusions, and maps each cursor
 * row to a photo or video, with one thumbnail lookup per row. Root folders and per-bucket album
 * folders are built by reading the images table, and folder thumbnails come from fetching the
 * first item of each folder. The queries reach the injected Context, so injection in the
 * constructor must finish before any call.
 */
package co.ixletro.services.mediaproviders;

import android.content.ContentResolver;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class CameraRollProviderAndroidQ implements ICameraRollProvider {
    private static final String TAG = CameraRollProviderAndroidQ.class.getSimpleName();

    /**
     * Values of the media store's media_type column for images and videos; both the Files-table
     * selections and the per-row branch in createGalleryMediaList compare against them.
     */
    private static final int MEDIA_TYPE_PHOTO = 1;
    private static final int MEDIA_TYPE_VIDEO = 3;

    /**
     * Appended after RESTRICTED_EXTENSIONS by getExclusionConditions; each entry becomes a NOT
     * LIKE '%ext' test, so only the ending of the file path is matched.
     */
    private static final List<String> EXTENDED_RESTRICTED_EXTENSIONS = Arrays.asList(new String[]{".bmp", ".tiff", ".webp"});

    /**
     * Pseudo folder id that getPhotosFromLocal treats as all photos and videos together;
     * createFolderListAndroidQ gives it the all-media label.
     */
    public static final String CAMERA_FOLDER_ID = "camera_folder_id";


    /**
     * Root folder id for the album list; createFolderListAndroidQ sets its count to the number of
     * distinct image buckets.
     */
    public static final String MY_ALBUMS_FOLDER_ID = "my_albums_folder_id";
    /**
     * Pseudo folder id that getPhotosFromLocal maps to a video-only query over the Files table;
     * generateVideosFolder uses it for the root videos entry.
     */
    public static final String VIDEOS_FOLDER_ID = "videos_folder_id";

    private static final int DEFAULT_PAGE_SIZE = 100;

    @Inject
    Context mContext;

    /**
     * Serves both as the LIMIT of each page query and as the threshold for hasMore in
     * getFolderContents.
     */
    private int mPageSize = DEFAULT_PAGE_SIZE;

    /**
     * Injection fills mContext, which the query paths reach, so no query may run before this
     * returns.
     */
    public CameraRollProviderAndroidQ(CommonsComponent component) {
        component.inject(this);
    }

    @Override
    public ProviderResponse getFolderContents(ProviderDataRequest dataRequest) throws ProviderException, ProviderAuthException {
        // The fetched-item count becomes the OFFSET, so after two full pages of 100 the next query
        // skips 200 rows.
        try {
            List<GalleryItem> items = getPhotosFromLocal(mContext.getApplicationContext(), dataRequest.getFetchedItemCount(),
                    mPageSize, dataRequest.getFolderId());

            ProviderResponse response = new ProviderResponse();
            response.setItems(items);

            boolean hasMore = false;
            int pageSize = mPageSize;

            // A full page means more may follow: with size 100, a page of 100 rows sets hasMore
            // and a page of 40 does not. A last page of exactly 100 still reports true, and the
            // next call then returns zero items with hasMore false.
            if (items.size() >= pageSize) {
                // we have more pages to load
                hasMore = true;
            }
            response.setHasMore(hasMore);

            return response;
        } catch (Exception e) {
            Log.e(TAG, "Failed to read page of photos from local gallery: ", e);
            throw new ProviderException(e);
        }
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public void setPageSize(int pageSize) {
    }

    @Override
    public PhotoSource.SourceType getSourceType() {
        return null;
    }

    @Override
    public String getAccessToken() {
        return null;
    }

    @Override
    public List<SourceFolder> getRootFolders() {
        // Queries with the application context, as getFolders and getFolderContents do.
        return getFoldersFromMediaStoreAndroidQ(mContext.getApplicationContext());
    }

    @Override
    public List<GalleryItemFolder> getFolders() {
        return getFolders(mContext.getApplicationContext());
    }

    /**
     * Builds one page for a folder id. The camera id selects photos and videos from the Files
     * table, the videos id selects only videos, and any other value selects images from the Images
     * table, filtered to that bucket when the id is non-null. Rows come newest first by date
     * taken; the first two cases return photos and videos carrying size data, the last returns
     * photos only.
     */
    public List<GalleryItem> getPhotosFromLocal(Context context, int offset, int limit, String folderId) {

        boolean isAllBucket = isCameraBucket(folderId);
        boolean isVideosFolder = isVideosFolder(folderId);

        Cursor cursor = null;

        Uri contentUri;
        String[] projection;
        String selection = null;
        if (isAllBucket) {
            // get all media types, returns all items that can be displayed in a google photos kind of view
            contentUri = MediaStore.Files.getContentUri("external");
            selection = "( media_type=" + MEDIA_TYPE_PHOTO + " OR media_type=" + MEDIA_TYPE_VIDEO + ")";

            if (!isAllBucket) {
                selection += " AND bucket_id=" + folderId;
            }

            // Both Files-table branches need this projection, because createGalleryMediaList looks
            // up width, height, media type and duration with getColumnIndexOrThrow and would throw
            // without them.
            projection = getVideoProjection();

        } else if(isVideosFolder) {
            // get all videos
            contentUri = MediaStore.Files.getContentUri("external");
            projection = getVideoProjection();
            selection = "( media_type=" + MEDIA_TYPE_VIDEO + ")";
        } else {
            // not all media, get images regardless of bucket
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            projection = new String[]{
                    MediaStore.Images.ImageColumns._ID, // Media ID
                    MediaStore.Images.ImageColumns.DATA, // Data as in File
                    MediaStore.Images.ImageColumns.BUCKET_ID, // Bucket ID
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, // Bucket name
                    MediaStore.Images.ImageColumns.DATE_TAKEN,
            };

            // With a null folder id the selection stays null, so images from every bucket are
            // read.
            if(folderId != null && !isAllBucket) {
                selection = MediaStore.Images.ImageColumns.BUCKET_ID + "=" + folderId;
            }
        }

        // Joins the folder filter to the exclusions with AND, or drops it when there is none:
        // bucket 42 gives "bucket_id=42 AND " followed by the NOT LIKE tests, while a null
        // selection gives only the NOT LIKE tests.
        selection = TextUtils.isEmpty(selection) ? "" : selection + " AND ";

        // The Images and Files tables share the DATA column name, so the same exclusion text fits
        // all three branches.
        selection += getExclusionConditions(MediaStore.Images.ImageColumns.DATA);

        try {
            // LIMIT and OFFSET travel inside the sort-order argument: limit 100 and offset 200
            // give DATE_TAKEN DESC LIMIT 100 OFFSET 200.
            cursor = context.getContentResolver().query(
                    contentUri,
                    projection,
                    selection,
                    null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC " + " LIMIT " + limit + " OFFSET " + offset);

            // The list builder must match the projection chosen above, since the media builder
            // reads columns that the image projection lacks.
            return isAllBucket || isVideosFolder ?  createGalleryMediaList(cursor) :  createGalleryImageList(cursor);
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception close) {
                }
            }
        }
    }

    /**
     * Files-table columns for mixed photo and video pages; their order does not matter because the
     * readers look columns up by name.
     */
    private String[] getVideoProjection() {
        return new String[]{
                MediaStore.Files.FileColumns._ID, // Media ID
                MediaStore.Files.FileColumns.DATA, // Data as in File
                MediaStore.Files.FileColumns.BUCKET_ID, // Bucket ID
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, // Bucket name
                MediaStore.Files.FileColumns.DATE_TAKEN,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.DURATION
        };
    }

    /**
     * Selects the video-only branch in getPhotosFromLocal.
     */
    private boolean isVideosFolder(String folderId) {
        return StringUtils.safeCompareStrings(folderId, VIDEOS_FOLDER_ID);
    }

    private boolean isCameraBucket(String folderId) {
        return StringUtils.safeCompareStrings(folderId, CAMERA_FOLDER_ID);
    }

    /**
     * A helper that creates a clause for ignoring restricted files for a column
     * using the string values in {@code RESTRICTED_EXTENSIONS} and {@link #EXTENDED_RESTRICTED_EXTENSIONS}
     * @param column the column to match the extensions against
     * @return the joined NOT LIKE conditions
     */
    private String getExclusionConditions(String column) {
        // Starts with a space so the text can follow "AND " directly. isFirst keeps the separator
        // off the first test, so two extensions give " c NOT LIKE '%.a' AND c NOT LIKE '%.b'".
        String conditions = " ";
        boolean isFirst = true;

        for (String s : RESTRICTED_EXTENSIONS) {

            conditions = conditions + ( !isFirst ? " AND " : "" ) + column + " NOT LIKE '%" + s + "'";
            isFirst = false;

        }

        // isFirst carries over from the first loop, so this loop adds a leading AND only when an
        // earlier test was written.
        for (String s : EXTENDED_RESTRICTED_EXTENSIONS) {
            conditions = conditions + ( !isFirst ? " AND " : "" ) + column + " NOT LIKE '%" + s + "'";
            isFirst = false;
        }

        return conditions;
    }

    /**
     * Maps each image row to a photo whose URI is the file path from DATA and whose remote id is
     * the media id; width and height are left unset because the image projection has no such
     * columns.
     */
    private List<GalleryItem> createGalleryImageList(Cursor cursor) {

        final List<GalleryItem> list = new ArrayList<>();

        int columnDataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        int columnIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
        int columnDateTakenIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN);

        GalleryItemPhoto photo;

        while (cursor.moveToNext()) {
            String photoUri = cursor.getString(columnDataIndex);
            // This is a separate thumbnail query for each row, so a page of 100 costs 100 more
            // queries.
            String thumbUri = getThumbnailUri(cursor.getString(columnIdIndex));

            photo = new GalleryItemPhoto(PhotoSource.SourceType.CAMERA_ROLL, photoUri);
            ZoneId zone = ZoneId.systemDefault();
            // DATE_TAKEN holds epoch milliseconds, which are turned into local wall-clock time in
            // the device zone and then tagged with that same zone.
            ZonedDateTime time = ZonedDateTime.of(LocalDateTime.ofInstant(Instant.ofEpochMilli(cursor.getLong(columnDateTakenIndex)), zone), ZoneOffset.systemDefault());
            photo.setDateTaken(time);
            photo.setRemoteId(cursor.getString(columnIdIndex));

            // When no thumbnail is stored, the full file path doubles as the thumbnail.
            if(TextUtils.isEmpty(thumbUri)) {
                thumbUri = photo.getPhotoUri();
            }

            photo.setThumbnailPhotoUri(thumbUri);

            list.add(photo);
        }

        return list;
    }

    /**
     * Works like createGalleryImageList but branches on media_type for each row: type 1 becomes a
     * photo and type 3 becomes a video with a duration, and both get a width and height. A row of
     * any other type adds nothing to the list.
     */
    private List<GalleryItem> createGalleryMediaList(Cursor cursor) {

        final List<GalleryItem> list = new ArrayList<>();

        int columnDataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        int columnIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
        int columnDateTakenIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN);
        int columnMediaTypeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
        int columnDurationIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION);
        int columnWidthIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH);
        int columnHeightIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT);

        GalleryItemPhoto photo;
        GalleryItemVideo video;

        ZoneId zone = ZoneId.systemDefault();

        while (cursor.moveToNext()) {
            String photoUri = cursor.getString(columnDataIndex);

            int mediaType = cursor.getInt(columnMediaTypeIndex);

            // Photo and video rows alike look up their thumbnail by media id in the images
            // thumbnail table.
            String thumbUri = getThumbnailUri(cursor.getString(columnIdIndex));

            if(mediaType == MEDIA_TYPE_PHOTO) {
                photo = new GalleryItemPhoto(PhotoSource.SourceType.CAMERA_ROLL, photoUri);
                photo.setDateTaken(ZonedDateTime.of(LocalDateTime.ofInstant(Instant.ofEpochMilli(cursor.getLong(columnDateTakenIndex)), zone), ZoneOffset.systemDefault()));
                photo.setRemoteId(cursor.getString(columnIdIndex));

                if(TextUtils.isEmpty(thumbUri)) {
                    thumbUri = photo.getPhotoUri();
                }
                photo.setThumbnailPhotoUri(thumbUri);
                photo.setWidth(cursor.getInt(columnWidthIndex));
                photo.setHeight(cursor.getInt(columnHeightIndex));
                list.add(photo);
            } else if(mediaType == MEDIA_TYPE_VIDEO) {
                video = new GalleryItemVideo(PhotoSource.SourceType.CAMERA_ROLL, photoUri);
                video.setDateTaken(ZonedDateTime.of(LocalDateTime.ofInstant(Instant.ofEpochMilli(cursor.getLong(columnDateTakenIndex)), zone), ZoneOffset.systemDefault()));
                video.setRemoteId(cursor.getString(columnIdIndex));

                if(TextUtils.isEmpty(thumbUri)) {
                    thumbUri = video.getPhotoUri();
                }
                video.setThumbnailPhotoUri(thumbUri);
                // The duration is read as an int, in the milliseconds that the media store keeps.
                video.setDuration(cursor.getInt(columnDurationIndex));
                video.setWidth(cursor.getInt(columnWidthIndex));
                video.setHeight(cursor.getInt(columnHeightIndex));
                list.add(video);
            }


        }

        return list;
    }

    /**
     * Returns the path of a stored thumbnail for the given media id, taking the lowest DATA value
     * when there are several. Returns null when there is no match or the query yields no cursor.
     */
    private String getThumbnailUri(String sourceId) {
        String thumbnailPath = null;
        String[] projection = {MediaStore.Images.Thumbnails.DATA};
        ContentResolver cr = mContext.getApplicationContext().getContentResolver();
        String selection = MediaStore.Images.Thumbnails.IMAGE_ID + " = " + sourceId;
        String orderBy = MediaStore.Images.Thumbnails.DATA + " ASC";
        String limit = " LIMIT 1";

        Cursor thumbnailCursor = cr.query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, selection, null, orderBy + limit);

        if(thumbnailCursor != null && thumbnailCursor.moveToFirst()) {
            int dataIndex = thumbnailCursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
            thumbnailPath = thumbnailCursor.getString(dataIndex);
        }
        if(thumbnailCursor != null) {
            thumbnailCursor.close();
        }

        return thumbnailPath;
    }

    /**
     * Reuses getPhotosFromLocal with offset 0 and limit 1 to fetch a folder's newest item by date
     * taken, and returns its file path, or null for an empty folder. Accepts the pseudo ids as
     * well as real bucket ids, and logs the elapsed time at debug level.
     */
    private String getThumbnailUriForBucketId(String bucketId) {
        long pageTime = System.currentTimeMillis();
        List<GalleryItem> items = getPhotosFromLocal(mContext, 0, 1, bucketId);
        long timeTaken = System.currentTimeMillis() - pageTime;

        Log.d(TAG, "getThumbnailUriForBucketId took: " + timeTaken + " millis");


        return items != null && items.size() > 0? ((GalleryItemMedia) items.get(0)).getPhotoUri() : null;
    }

    @Override
    public SourceFolder generateVideosFolder(boolean setThumb) {
        SourceFolder folder = null;
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns._ID};

        String selection = "( media_type=" + MEDIA_TYPE_VIDEO + ")";
        Cursor cursor = null;

        try {
            cursor = mContext.getApplicationContext().getContentResolver().query(
                    contentUri,
                    projection,
                    selection,
                    null,
                    null);

            // moveToFirst fails on an empty result, which leaves folder null; otherwise getCount
            // gives the total, so 12 videos give a count of 12.
            if(cursor.moveToFirst()) {
                int count = cursor.getCount();
                // add videos folder
                folder = new SourceFolder(mContext.getApplicationContext().getString(R.string.folder_name_videos), VIDEOS_FOLDER_ID, PhotoSource.SourceType.CAMERA_ROLL);
                folder.setMediaCount(count);
                folder.setRootFolder(true);
                if(setThumb) {
                    folder.setThumbnailUri(getThumbnailUriForBucketId(VIDEOS_FOLDER_ID));
                }

            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception close) {
                }
            }
        }


        return folder;
    }

    /**
     * Returns the media store root folders: all media, videos (when there are any)
     * and my albums
     * @param context The context
     * @return List of root folders
     */
    private List<SourceFolder> getFoldersFromMediaStoreAndroidQ(Context context) {

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        };

        Cursor cursor = null;
        List<SourceFolder> result;

        try {
            cursor = context.getContentResolver().query(
                    uri,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

            result = createFolderListAndroidQ(cursor);
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception close) {
                }
            }
        }

        // This runs after the images cursor is closed and fetches no thumbnail. The insert at
        // index 1 relies on createFolderListAndroidQ returning two folders with all media first,
        // which yields the order all media, videos, my albums.
        SourceFolder videosFolder = generateVideosFolder(false);

        if(videosFolder != null) {
            result.add(1, videosFolder);
        }

        return result;
    }

    /**
     * Builds the two fixed root folders from one pass over the images table. All media is counted
     * by rows and my albums by distinct bucket ids, so rows in buckets A, A and B give counts of 3
     * and 2.
     */
    private List<SourceFolder> createFolderListAndroidQ(Cursor cursor) {

        List<SourceFolder> list = new ArrayList<>();
        SourceFolder folder;

        int count = cursor.getCount();

        int columnBucketIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID);

        HashMap<String, Integer> map = new HashMap<>();
        // Tallies rows per bucket id; a null bucket id is allowed as a HashMap key and counts as
        // one bucket.
        while(cursor.moveToNext()) {
            String bucketId = cursor.getString(columnBucketIdIndex);

            if (map.containsKey(bucketId)) {
                map.put(bucketId, map.get(bucketId) + 1);
            } else {
                map.put(bucketId, 1);
            }
        }

        int bucketCount = map.keySet().size();
        
        // add all media
        folder = new SourceFolder(mContext.getString(R.string.photo_gallery_all_media), CAMERA_FOLDER_ID, PhotoSource.SourceType.CAMERA_ROLL);
        folder.setMediaCount(count);
        folder.setRootFolder(true);

        // Placed at index 0 so that all media stays first; getFoldersFromMediaStoreAndroidQ later
        // inserts videos at index 1.
        list.add(0, folder);

        folder = new SourceFolder(mContext.getString(R.string.folder_name_my_albums), MY_ALBUMS_FOLDER_ID, PhotoSource.SourceType.CAMERA_ROLL);
        folder.setMediaCount(bucketCount);
        folder.setRootFolder(true);

        list.add(folder);

        return list;
    }

    /**
     * Lists every image bucket as a selectable album folder in bucket-display-name order, each
     * with its row count and a thumbnail taken from the bucket's newest image.
     */
    private List<GalleryItemFolder> getFolders(Context context) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_ID
        };

        Cursor cursor = null;
        List<GalleryItemFolder> result;

        try {
            cursor = context.getContentResolver().query(
                    uri,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

            result = createSourceFolderList(cursor);
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception close) {
                }
            }
        }

        return result;
    }

    /**
     * Groups rows by bucket id in one pass: a bucket's first row creates its folder with count 1
     * and each later row adds one, so rows A, A, B yield A with 2 and B with 1. The list keeps
     * first-seen order while the map finds existing folders, and both hold the same objects.
     */
    private List<GalleryItemFolder> createSourceFolderList(Cursor cursor) {

        List<GalleryItemFolder> list = new ArrayList<>();
        HashMap<String, GalleryItemFolder> map = new HashMap<>();

        GalleryItemFolder folder;

        String key;
        String folderName;

        int columnBucketIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID);
        int columnNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);

        while (cursor.moveToNext()) {

            key = cursor.getString(columnBucketIdIndex);
            folderName = cursor.getString(columnNameIndex);

            if (!map.containsKey(key)) {

                folder = new GalleryItemFolder(key, folderName, 0);
                folder.setSourceType(PhotoSource.SourceType.CAMERA_ROLL);
                folder.setCount(1);
                folder.setSelectable(true);
                list.add(folder);

                map.put(key, folder);

            } else {

                GalleryItemFolder existingFolder = map.get(key);

                existingFolder.setCount(existingFolder.getCount() + 1);
            }
        }

        Collection<GalleryItemFolder> folders = map.values();

        // Each bucket costs one getThumbnailUriForBucketId call, which is a page query of size 1
        // plus its own thumbnail lookup. Because the map shares objects with the list, thumbnails
        // set here show up in the returned list.
        for(GalleryItemFolder currentFolder: folders) {
            currentFolder.setThumbnail(getThumbnailUriForBucketId(currentFolder.getFolderId()));
        }

        return list;
    }

    @Override
    public void clearCache() {

    }
}
