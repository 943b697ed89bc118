/*
 * Fills each Photo with where and when it was taken, either from a cached database row or from the
 * file's EXIF tags, and reports the outcome as a FilteringResult. applyFilter maps each upstream
 * item through internalApplyExifFilter, and any item that is not a Photo fails at once. A cached
 * row is used only when it has a taken-at time. Otherwise EXIF is read, and the photo passes only
 * with a valid GPS location and a derivable date, in which case the row is created or updated and
 * stored.
 */
package co.ixletro.joyapp.suggestions.pipeline.filters;

import android.media.ExifInterface;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.caching.model.CachedPhotoDao;
import co.ixletro.joyapp.suggestions.caching.model.CachedPhotoMeta;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.model.TakenLocation;
import co.ixletro.joyapp.suggestions.utils.DateTaken;
import co.ixletro.joyapp.suggestions.utils.GPSLocation;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

public class ExifFilter implements Filter {
    private static final String TAG = ExifFilter.class.getSimpleName();
    /**
     * The DAO is used both to look up cached metadata and to store newly extracted metadata.
     */
    CachedPhotoDao mCachedPhotoDao;

    public ExifFilter(CachedPhotoDao cachedPhotoDao) {
        mCachedPhotoDao = cachedPhotoDao;
    }

    @Override
    public ObservableTransformer<IFilterable, FilteringResult> applyFilter() {


        return new ObservableTransformer<IFilterable, FilteringResult>() {

            @Override
            public ObservableSource<FilteringResult> apply(Observable<IFilterable> upstream) {
                // The map runs on the upstream thread, and observeOn only moves the delivery of
                // results to the io scheduler.
                return upstream.map((Function<IFilterable, FilteringResult>) iFilterable -> {

                    if (iFilterable instanceof Photo)
                        return internalApplyExifFilter((Photo) iFilterable);
                    else
                        return new FilteringResult(null, FilteringResult.State.FAILURE);
                }).observeOn(Schedulers.io());

            }
        };
    }

    /**
     * The IOException from reading EXIF is thrown inside the map, where RxJava turns it into an
     * onError that ends the stream.
     */
    private FilteringResult internalApplyExifFilter(Photo photo) throws IOException {
        Log.d(TAG, "Applying EXIF filtering for " + photo.getLocalPath() + " on thread " + Thread.currentThread().getName());

        // The cache is keyed by the photo's local path.
        CachedPhotoMeta cachedPhoto = mCachedPhotoDao.fetchOneCachedPhotobyFileKey(photo.getLocalPath());

        // A non-null taken-at time marks a row as already holding EXIF data, so its coordinates
        // are copied as stored.
        if (cachedPhoto != null && cachedPhoto.getTakenAt() != null) {
            //Use the cached EXIF data
            photo.setDateTaken(cachedPhoto.getTakenAt());
            photo.setTakenLocation(new TakenLocation(cachedPhoto.getLatitude(),cachedPhoto.getLongitude()));
            return new FilteringResult(photo, FilteringResult.State.SUCCESS);
        } else {
            ExifInterface exifInterface = new ExifInterface(photo.getLocalPath());
            GPSLocation gpsLocation = new GPSLocation(exifInterface);
            if (gpsLocation.isValid()) {
                photo.setTakenLocation(new TakenLocation(gpsLocation.getLatitude(), gpsLocation.getLongitude()));


                // The date is derived from the EXIF tags together with the GPS fix read above.
                ZonedDateTime dateTaken = DateTaken.dateFromExif(exifInterface, gpsLocation);

                if (dateTaken != null) {
                    photo.setDateTaken(dateTaken);
                    // An existing row without a taken-at time is reused, so its other columns are
                    // kept; a new row gets the photo's database id.
                    if (cachedPhoto == null) {
                        cachedPhoto = new CachedPhotoMeta(photo.getLocalPath());
                        cachedPhoto.setDbId(photo.getId());

                    }
                    cachedPhoto.setLongitude(gpsLocation.getLongitude());
                    cachedPhoto.setLatitude(gpsLocation.getLatitude());
                    cachedPhoto.setGeoHashTag(photo.getGeoHash());
                    // Writing takenAt is what makes the next lookup for this path take the cached
                    // branch.
                    cachedPhoto.setTakenAt(photo.getDateTaken());
                    //insert into db the processed item and return data
                    mCachedPhotoDao.insertCachedPhoto(cachedPhoto);

                    return new FilteringResult(photo, FilteringResult.State.SUCCESS);
                } else {
                    Log.e(TAG, "Cannot extract DateTaken from EXIF for " + photo.getLocalPath());
                    return new FilteringResult(null, FilteringResult.State.FAILURE);
                }
            } else {
                // Nothing is cached here, so the file's EXIF is read again on every run.
                Log.d(TAG, "Photo " + photo.getLocalPath() + " has no location info. Processing will not continue");

                return new FilteringResult(null, FilteringResult.State.FAILURE);
            }
        }

    }
}
