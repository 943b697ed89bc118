/*
 * Decides whether a photo's taken location lies inside or outside a circle around a home point, or
 * passes everything, depending on the configured type. The home point is the centre of a geohash
 * cell's bounding box, or null when the geohash is empty. Distances come from Location.distanceTo,
 * which measures in metres, so the radius is in metres too. One scratch Location is reused for
 * every photo instead of being allocated per call.
 */
package co.ixletro.joyapp.suggestions.pipeline.filters;

import android.location.Location;

import ch.hsr.geohash.GeoHash;
import ch.hsr.geohash.WGS84Point;

import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.simple.ProcessingStrategy;
import co.ixletro.utils.StringUtils;

/**
 * Filter impl that bases filtering on geoHash distance
 */

public class GeoFilter {
    private static final String TAG = GeoFilter.class.getSimpleName();
    ProcessingStrategy.GeoFilterType mFilteringType;
    /**
     * Scratch object overwritten with each photo's coordinates inside accept.
     */
    Location photoLocation = new Location(TAG);
    private final Location mHomePoint;
    private final float mRadius;


    public GeoFilter(ProcessingStrategy.GeoFilterType type, String homeGeohash, float radius) {
        // A null or empty geohash yields a null home point.
        this(type,getHomeLocationFromGeoHash(homeGeohash), radius);

    }

    private static Location getHomeLocationFromGeoHash(String homeGeohash) {
        if(StringUtils.isEmpty(homeGeohash))
            return null;
        // A geohash names a rectangular cell, and its centre stands in for the home position.
        GeoHash geo = GeoHash.fromGeohashString(homeGeohash);
        WGS84Point boundingBoxCenterPoint = geo.getBoundingBoxCenterPoint();
        Location result = new Location(TAG);
        result.setLatitude(boundingBoxCenterPoint.getLatitude());
        result.setLongitude(boundingBoxCenterPoint.getLongitude());
        return result;
    }

    /**
     * Package-private constructor that takes the home location directly instead of a geohash.
     */
    GeoFilter(ProcessingStrategy.GeoFilterType type, Location homeLocation,
              float radius) {
        mFilteringType = type;
        mHomePoint = homeLocation;
        mRadius = radius;
    }



    public boolean accept(Photo photo) {
        switch (mFilteringType) {
            // NONE accepts without reading the photo's location.
            case NONE: return true;
            case ROAMING_ONLY: //accept only outside circle
                photoLocation.setLatitude(photo.getTakenLocation().getLatitude());
                photoLocation.setLongitude(photo.getTakenLocation().getLongitude());
                // The comparison is strict, so a photo exactly on the circle counts as home. With
                // a 500 m radius, a photo 500 m away is rejected here and accepted by HOME_ONLY.
                return mHomePoint.distanceTo(photoLocation) > mRadius;
            case HOME_ONLY: //accept only inside circle
                photoLocation.setLatitude(photo.getTakenLocation().getLatitude());
                photoLocation.setLongitude(photo.getTakenLocation().getLongitude());
                return mHomePoint.distanceTo(photoLocation) <= mRadius;
            // Any other type rejects every photo.
            default:
                return false;
        }

    }




}
