/*
 * Room entity holding one cached Foursquare result per centroid text, read and written through
 * CachedFoursquareLocationDao by exact match on that text.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The Foursquare place name found for a photos centroid, keyed by the centroid as "lat,lon" text.
 */
@Entity
public class CachedFoursquareLocation {

    /**
     * Only exact string equality finds a row, so the same point written with other decimals is a
     * separate entry.
     */
    @PrimaryKey
    @NonNull
    String coordinates;

    @ColumnInfo(name = "geo_hash")
    String geoHash;

    /**
     * Stored under column name, not locationName, so hand-written queries must use name.
     */
    @ColumnInfo(name = "name")
    String locationName;

    @ColumnInfo(name = "category")
    String locationCategory;

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getGeoHash() {
        return geoHash;
    }

    public void setGeoHash(String geoHash) {
        this.geoHash = geoHash;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationCategory() {
        return locationCategory;
    }

    public void setLocationCategory(String locationCategory) {
        this.locationCategory = locationCategory;
    }
}
