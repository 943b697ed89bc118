/*
 * Loads image rows from the Android MediaStore in pages within a DATE_TAKEN window and counts the
 * rows still left in that window, running each query only when the returned RxJava stream is
 * subscribed. createPhotoList moves the shared checkpoint (mMinTimestamp and mLastId) to the last
 * row of each batch, so the next getPhotosFromLastCheckpoint call continues after it. Calls must
 * therefore run one at a time, because they read and write the same fields. buildWhereClause
 * builds the timestamp range used by both queries.
 */
package co.ixletro.joyapp.suggestions.pipeline.source;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.model.TakenLocation;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

/**
 * MediaProvider Photos Source query the Android MediaProvider.
 */
public class MediaProviderSource implements MediaSource {

    private static final String TAG = MediaProviderSource.class.getSimpleName();
    Context mContext;

    /**
     * Lower bound on DATE_TAKEN, exclusive; zero or less means no lower bound. createPhotoList
     * moves it forward after every non-empty batch.
     */
    long mMinTimestamp;
    /**
     * Upper bound on DATE_TAKEN, exclusive; zero means no upper bound. It never changes after
     * construction.
     */
    long mMaxTimestamp;
    // _ID of the last row read at mMinTimestamp, or -1 when no batch has been read yet.
    long mLastId = -1;


    public MediaProviderSource(Context context, long minTimestamp, long maxTimestamp) {
        mContext = context;
        mMinTimestamp = minTimestamp;
        mMaxTimestamp = maxTimestamp;
    }

    /**
     * Each subscription runs a new query and moves the checkpoint forward, so subscribing twice
     * returns two different batches.
     */
    @Override
    public Flowable<List<Photo>> getPhotosFromLastCheckpoint(final int totalLoad) {
        return Flowable.fromCallable(new Callable<List<Photo>>() {
            @Override
            public List<Photo> call() throws Exception {
                return internalGetPhotosFromLastCheckpoint(totalLoad);
            }
        });
    }

    @Override
    public Observable<Integer> getTotalPhotosToProcess() {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return internalGetPhotosCountFromLastCheckpoint();
            }
        });
    }

    /**
     * Uses the current mMinTimestamp, so after some batches have loaded it counts only the rows
     * after the checkpoint. It returns -1 when the cursor has no first row.
     */
    private Integer internalGetPhotosCountFromLastCheckpoint() {
        Log.d(TAG, "Retrieving photos count from checkpoint " + mMinTimestamp + " to " + mMaxTimestamp);
        Uri queryUri = MediaStore.Images.Media.getContentUri("external");

        Cursor photoCursor = null;
        int totalImages = -1;
        try {
            // The count column gets the alias "count" so it can be looked up by that name below.
            String[] projection = new String[] {"count(_id) AS count ", MediaStore.Images.Media.DATE_TAKEN};
            photoCursor = mContext.getContentResolver().query(queryUri, projection,
                    buildWhereClause(mMinTimestamp, mMaxTimestamp), null, null);

            if (photoCursor.moveToFirst()) {
                totalImages = photoCursor.getInt(photoCursor.getColumnIndex("count"));
            }
            Log.d(TAG, "MediaStore returned a total count of " + totalImages + " photos");
        } catch (Exception e) {
            throw e;
        } finally {
            // Closing in finally releases the cursor even when reading it throws. Any error from
            // close is swallowed so it can't replace the original exception.
            if (photoCursor != null) {
                try {
                    photoCursor.close();
                } catch (Exception e) {
                }
            }
        }
        return totalImages;
    }


    private List<Photo> internalGetPhotosFromLastCheckpoint(final int totalLoadTarget) {
        Log.d(TAG, "Retrieving photos from checkpoint " + mMinTimestamp);

        Uri queryUri;
        Cursor photoCursor = null;
        String[] projection;

        queryUri = MediaStore.Files.getContentUri("external");
        // The Images external content URI is the one the query uses.
        queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.LATITUDE,
                MediaStore.Images.Media.LONGITUDE,
                MediaStore.Images.Media.DATE_TAKEN};

        try {
            // Sorting on _ID after DATE_TAKEN gives the rows a total order, so the last row of a
            // batch is a stable place to resume even when photos share a timestamp. The LIMIT
            // clause appended to the sort string caps each batch at totalLoadTarget rows.
            String orderBy = MediaStore.Images.Media.DATE_TAKEN + " ASC, " + MediaStore.Images.Media._ID
                    + " ASC " + " LIMIT " + totalLoadTarget;

            String whereClause = buildWhereClause(mMinTimestamp, mMaxTimestamp);
            String[] whereArgs = null;
            // The first batch (mLastId -1) or a window with no lower bound uses the plain range.
            // Later batches resume by key: if the last batch ended at DATE_TAKEN 1000 with _ID 42,
            // this selects DATE_TAKEN > 1000, or DATE_TAKEN = 1000 with _ID > 42, so a row at 1000
            // with _ID 43 is not skipped.
            if (mMinTimestamp > 0 && mLastId >= 0) {
                // With a minimum of 0 this gives only the upper-bound clause. When mMaxTimestamp
                // is 0 it gives null and nothing is appended.
                String maxClause = buildWhereClause(0, mMaxTimestamp);
                whereClause = "(" + MediaStore.Images.Media.DATE_TAKEN + " > ? OR ("
                        + MediaStore.Images.Media.DATE_TAKEN + " = ? AND "
                        + MediaStore.Images.Media._ID + " > ?))"
                        + (maxClause != null ? " AND " + maxClause : "");
                // The values fill the three placeholders in order: timestamp, timestamp, last _ID.
                whereArgs = new String[]{String.valueOf(mMinTimestamp), String.valueOf(mMinTimestamp),
                        String.valueOf(mLastId)};
            }

            photoCursor = mContext.getContentResolver().query(queryUri, projection,
                    whereClause, whereArgs, orderBy);

            Log.d(TAG, "MediaStore returned " + photoCursor.getCount() + " photos from position " + mMinTimestamp);

            // An empty cursor leaves the checkpoint as it was, so the next call runs the same
            // query again.
            List<Photo> newPhotos = createPhotoList(photoCursor);
            Log.d(TAG,"After processing " + newPhotos.size() + " photos mMinTimestamp=" + mMinTimestamp);
            return newPhotos;

        } catch (Exception e) {
            throw e;
        } finally {
            if (photoCursor != null) {
                try {
                    photoCursor.close();
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if a column is not in the projection.
     */
    private List<Photo> createPhotoList(Cursor photoCursor) {
        List<Photo> photoList = new ArrayList<>();

        int dataColumn = photoCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int idColumn = photoCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
        int takenDateColumn = photoCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
        int latColumn = photoCursor.getColumnIndexOrThrow(MediaStore.Images.Media.LATITUDE);
        int longColumn = photoCursor.getColumnIndexOrThrow(MediaStore.Images.Media.LONGITUDE);

        while (photoCursor.moveToNext()) {
            String photoPath = photoCursor.getString(dataColumn);
            double lat = photoCursor.getDouble(latColumn);
            double lon = photoCursor.getDouble(longColumn);
            int id = photoCursor.getInt(idColumn);

            Photo photo = new Photo(photoPath);
            photo.setId(id);

            // The location and the date taken are set only when both coordinates are non-zero. A
            // row with a zero latitude or longitude gets neither.
            if (lat != 0 && lon != 0) {
                photo.setTakenLocation(new TakenLocation(lat, lon));

                // set the date taken metadata
                photo.setDateTaken(ZonedDateTime.of(LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(photoCursor.getLong(takenDateColumn)),
                        ZoneId.systemDefault()), ZoneOffset.systemDefault()));
            }
            // Rows arrive in ascending DATE_TAKEN order, so after the loop this holds the batch's
            // newest timestamp. The next query continues after this timestamp and _ID.
            mMinTimestamp = photoCursor.getLong(takenDateColumn);
            // Pairs with mMinTimestamp as the tie-breaker for the next keyset query.
            mLastId = id;
            photoList.add(photo);
        }
        return photoList;
    }


    /**
     * Both bounds are exclusive and are written into the SQL as literals. For example, min 1000
     * and max 2000 give "DATE_TAKEN > 1000 AND DATE_TAKEN < 2000", while 0 and 0 give null, which
     * leaves the query with no selection.
     */
    String buildWhereClause(long minTimestamp, long maxTimestamp) {
        String whereClause = null;
        if (minTimestamp > 0) {
            whereClause = MediaStore.Images.Media.DATE_TAKEN + " > " + minTimestamp;
        }
        if (maxTimestamp != 0)
            whereClause = (whereClause != null ? whereClause + " AND " : "")
                    + MediaStore.Images.Media.DATE_TAKEN + " < " + maxTimestamp;

        return whereClause;
    }
}
