/*
 * Holds a photo's capture position as two immutable doubles that the constructor sets once and the
 * getters read back.
 */
package co.ixletro.joyapp.suggestions.model;

/**
 * Where a photo was taken.
 */
public class TakenLocation {

    private final double mLatitude;
    private final double mLongitude;

    public TakenLocation(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
