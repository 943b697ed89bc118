/*
 * Pairs a place name with a geohash string. Both are fixed at construction and read back through
 * getters.
 */
package co.ixletro.joyapp.suggestions.model;

public class LocationTag {
    String mLocationName;
    String mLocationGeoHashtag;

    public LocationTag(String locationName, String geoHashtag) {
        mLocationName = locationName;
        mLocationGeoHashtag = geoHashtag;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public String getLocationGeoHashtag() { return mLocationGeoHashtag; }
}
