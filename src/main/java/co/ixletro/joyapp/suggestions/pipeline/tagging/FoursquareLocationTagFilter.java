/*
 * Labels a segment's location from its non-outlier photos. It takes their centroid and first looks
 * for a cached label under the "lat,lon" string; otherwise it asks the Foursquare API
 * synchronously and caches a confident top venue name. Along the way the selected photos'
 * geohashes are folded together with LocationTagFilter.longestCommonPrefix. Each call that returns
 * normally adds exactly one LocationTag, whose label stays empty when the request fails or is
 * unsuccessful.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging;

import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.caching.model.CachedFoursquareLocation;
import co.ixletro.joyapp.suggestions.caching.model.CachedFoursquareLocationDao;
import co.ixletro.joyapp.suggestions.model.LocationTag;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.model.Segment;
import co.ixletro.joyapp.suggestions.pipeline.tagging.foursquare.FoursquareApi;
import co.ixletro.joyapp.suggestions.pipeline.tagging.foursquare.FoursquareJSON;
import co.ixletro.joyapp.suggestions.pipeline.tagging.foursquare.FoursquareResponse;
import co.ixletro.joyapp.suggestions.pipeline.tagging.foursquare.FoursquareVenue;
import co.ixletro.joyapp.suggestions.utils.PhotosCentroid;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Filter that extracts the Location using the Foursquare service.
 */
public class FoursquareLocationTagFilter implements TagFilter {

    private static final String TAG = FoursquareLocationTagFilter.class.getSimpleName();
    FoursquareApi mFsApi;

    CachedFoursquareLocationDao mCachedLocationsDao;

    public FoursquareLocationTagFilter(CachedFoursquareLocationDao cachedFoursquareLocationDao) {
        mFsApi = new FoursquareApi();
        mCachedLocationsDao = cachedFoursquareLocationDao;
    }

    @Override
    public void extractTags(Segment segment, SegmentTagInfo segmentTagInfo) {

        PhotosCentroid photosCentroid = null;
        String geoHash = null;
        List<Photo> selectedPhotos = new ArrayList<>();

        // Outlier photos are left out of both the centroid and the geohash.
        for (Photo photo : segment.getPhotos()) {
            if (!segment.isOutlier(photo)) {
                selectedPhotos.add(photo);

                // The first selected photo seeds the geohash, and each later photo is folded in
                // through longestCommonPrefix.
                if (TextUtils.isEmpty(geoHash)) {
                    geoHash = photo.getGeoHash();
                } else {
                    geoHash = LocationTagFilter.longestCommonPrefix(geoHash, photo.getGeoHash());
                }
            }
        }

        photosCentroid = new PhotosCentroid(selectedPhotos);

        Location location = photosCentroid.centroid();
        String locationLabel = "";

        // The key is built from the full double values, so a cache hit needs exactly the same
        // centroid, for example "48.8566,2.3522".
        String coordinates = location.getLatitude() + "," + location.getLongitude();
        CachedFoursquareLocation cachedFoursquareLocation = mCachedLocationsDao.fetchOneCachedLocationByCoordinates(coordinates);

        // A cache hit reuses the stored geohash rather than the one just computed, and makes no
        // network call.
        if (cachedFoursquareLocation != null) {
            segmentTagInfo.mLocationTags.add(
                    new LocationTag(cachedFoursquareLocation.getLocationName(), cachedFoursquareLocation.getGeoHash()));
            return;
        }

        double radius = 5.0;

        Call<FoursquareJSON> call = mFsApi.getApi().getPois(location.getLatitude() + "," +
                location.getLongitude(), radius);
        try {
            // execute() is a blocking network call, so this filter must run off the main thread.
            Response<FoursquareJSON> result = call.execute();

            // A non-successful response leaves the label "" and caches nothing.
            if (result.isSuccessful()) {
                FoursquareResponse fsResponse = result.body().getResponse();
                locationLabel = computeBestLocationLabel(fsResponse.getVenues(), fsResponse.isConfident());

                // Only non-empty labels are cached, so a miss asks the API again next time.
                if (!TextUtils.isEmpty(locationLabel)) {
                    // cache the extracted value
                    CachedFoursquareLocation cachedLocation = new CachedFoursquareLocation();
                    cachedLocation.setCoordinates(coordinates);
                    cachedLocation.setGeoHash(geoHash);
                    cachedLocation.setLocationCategory("");
                    cachedLocation.setLocationName(locationLabel);
                    mCachedLocationsDao.insertCachedLocation(cachedLocation);
                } else {
                    // if foursquare fails to return something reasonable just fall back to
                    // the locality of the first photo's address
                    Photo photo = selectedPhotos.get(0);
                    Address address = photo.getAddresses().get(0);
                    locationLabel = address.getLocality();
                }
            }
        } catch (IOException e) {
            // After an IOException the tag is still added below, with whatever label was set so
            // far.
            Log.e(TAG, "Failed to get answer from Foursquare API: ", e);
        }

        segmentTagInfo.mLocationTags.add(
                new LocationTag(locationLabel, geoHash));

    }

    /**
     * Returns the first venue's name only when the list is non-empty and the response is
     * confident. Otherwise it returns null, which TextUtils.isEmpty treats as empty.
     */
    private String computeBestLocationLabel(List<FoursquareVenue> venues, boolean confident) {
        String locationLabel = null;
        if (venues.size() > 0) {
            if (confident) {
                FoursquareVenue bestLocation = venues.get(0);
                locationLabel = bestLocation.getName();
            }
        }
        return locationLabel;
    }
}
