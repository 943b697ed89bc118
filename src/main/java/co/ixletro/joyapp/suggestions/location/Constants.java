/*
 * Setting keys for home detection, geofence state and re-registration, plus the geohash character
 * length and the home geofence radius, which FusedLocationReceiver scales by 1.5.
 */
package co.ixletro.joyapp.suggestions.location;

public interface Constants {
    String SETTINGS_HOME_LOCATION_HASH = "home_location";
    String SETTINGS_HOME_LOCATION_TIMESTAMP = "home_detection_timestamp";
    String SETTINGS_GEOFENCE_STATE = "geofence_state";
    String SETTINGS_LAST_KNOWN_LOCATION = "last_location";
    String SETTINGS_RE_REGISTER_GEOFANCES = "geofence_registration_needed";

    int GEOHASH_PRECISION = 7;
    float SETTINGS_HOME_GEOFENCE_RADIUS = 150.0f;
}
