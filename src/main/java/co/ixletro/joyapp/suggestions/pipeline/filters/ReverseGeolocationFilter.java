/*
 * Decides, for each item flowing through an RxJava pipeline, whether it is a photo that passes a
 * geographic filter and has a resolvable address. applyFilter wraps internalApplyFilter in a map
 * step. Each photo is first checked by GeoFilter, then reverse-geocoded to at most one Address
 * unless it already carries addresses. The result is written back both to the Photo and to its
 * cached metadata row. Every rejection or error becomes a FAILURE result with a null payload
 * rather than a stream error.
 */
package co.ixletro.joyapp.suggestions.pipeline.filters;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.CachedPhotoDao;
import co.ixletro.joyapp.suggestions.caching.model.CachedPhotoMeta;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.simple.ProcessingStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class ReverseGeolocationFilter implements Filter {
    private static final String TAG = ReverseGeolocationFilter.class.getSimpleName();

    CachedPhotoDao mCachedPhotoDao;
    Geocoder mGeocoder;
    Context mContext;
    GeoFilter mGeoFilter;

    public ReverseGeolocationFilter(Context context, CachedPhotoDao cachedPhotoDao,
                                    ProcessingStrategy.GeoFilterType geoFilterType,
                                    String bundle){
        mContext = context;
        // The field is taken from the database CacheFactory creates for this context, so cached
        // metadata is read and written there.
        mCachedPhotoDao = CacheFactory.createDatabase(mContext).cachedPhotoDao();
        mGeocoder = new Geocoder(mContext, Locale.getDefault());
        mGeoFilter = new GeoFilter(geoFilterType, bundle, 150.0F);
    }

    /**
     * Checks run in a fixed order: the geo filter rejects first, photos that already have
     * addresses succeed without a geocoder call, and only then is the platform geocoder consulted.
     */
    private FilteringResult internalApplyFilter(Photo photo){
        Log.d(TAG, "Resolving geocoding for  " + photo.getLocalPath() + " on thread " + Thread.currentThread().getName());
        if(!mGeoFilter.accept(photo)){
            Log.d(TAG, "Filtered out photo " + photo.getLocalPath() + " with lat=" + photo.getTakenLocation().getLatitude() + " long=" +
                    photo.getTakenLocation().getLongitude() + " using filter " + mGeoFilter.mFilteringType);
            return new FilteringResult(null, FilteringResult.State.FAILURE);
        }

        if(photo.getAddresses() != null && photo.getAddresses().size() > 0){
            return new FilteringResult(photo, FilteringResult.State.SUCCESS);
        }

        // Geocoder.isPresent is false when the platform has no geocoding backend; without one no
        // address can be resolved, so the photo fails.
        if(!Geocoder.isPresent()){
            return new FilteringResult(null, FilteringResult.State.FAILURE);
        }
        try {
            // The photo's local path is the key of its cached metadata row. Any exception in this
            // block, from the geocoder call or the cache update, is logged and turned into
            // FAILURE, and addresses already set on the photo stay on it.
            String cached_key = photo.getLocalPath();
            // Asks for at most one result, so the list holds zero or one entry.
            List<Address> addresses = mGeocoder.getFromLocation(photo.getTakenLocation().getLatitude(),
                    photo.getTakenLocation().getLongitude(), 1);
            photo.setAddresses(addresses);
            Log.d(TAG, "Coordinates transformed to " + addresses.size() + " location");
            CachedPhotoMeta cachedMeta = mCachedPhotoDao.fetchOneCachedPhotobyFileKey(cached_key);
            cachedMeta.setAddresses(addresses);
            mCachedPhotoDao.updateCachedPhoto(cachedMeta);
            return new FilteringResult(photo, FilteringResult.State.SUCCESS);
        } catch (Exception e){
            Log.e(TAG, "Failed to convert to addresses:", e);
        }
        return new FilteringResult(null, FilteringResult.State.FAILURE);
    }

    @Override
    public ObservableTransformer<IFilterable, FilteringResult> applyFilter() {
        return new ObservableTransformer<IFilterable, FilteringResult>() {
            @Override
            public ObservableSource<FilteringResult> apply(Observable<IFilterable> upstream) {
                return upstream.map(new Function<IFilterable, FilteringResult>() {
                    @Override
                    public FilteringResult apply(IFilterable iFilterable) throws Exception {
                        if(iFilterable instanceof Photo){
                            try {
                                return internalApplyFilter((Photo) iFilterable);
                            } catch (Exception e){
                                return new FilteringResult(null, FilteringResult.State.FAILURE);
                            }
                        }
                        return new FilteringResult(null, FilteringResult.State.FAILURE);
                    }
                }).observeOn(Schedulers.io());
            }
        };
    }
}
