/*
 * Home geofence states; each value's ordinal is what the settings store.
 */
package co.ixletro.joyapp.suggestions.location;

public enum GeofenceState {
    UNKNOWN,
    INSIDE,
    OUTSIDE
}
