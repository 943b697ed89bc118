/*
 * Room entity for one cached activity record, read and written only through its getters and
 * setters.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One detected activity (DetectedActivity type) of the user: where it started, when (epoch seconds,
 * the key) and how long it lasted.
 */
@Entity
public class CachedActivityEntry {

    /**
     * The start time is the primary key, so two activities that start in the same second cannot
     * both be stored.
     */
    @PrimaryKey
    long timestamp;

    /**
     * The starting coordinates are stored as plain doubles, with no range check.
     */
    double latitude;

    double longitude;

    int type;

    long duration;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
