/*
 * Persistence contract for per-type last-run timestamps and home-country flags, plus read access
 * to the home detection time and the home geohash.
 */
package co.ixletro.joyapp.suggestions.simple;

public interface IProcessingPersistentState {

    long getLastTimestampForProcessingType(ProcessingType type);

    void setLastTimestampForProcessingType(ProcessingType type, long timestamp);

    void setLastRunInHomeCountry(ProcessingType type, boolean lastWasInHome);

    boolean getLastRunInHomeCountry(ProcessingType type);

    long getInitialHomeDetectionTimestamp();

    String getHomeGeoHash();

}
