/*
 * Security exception with a fixed message about missing location permission.
 */
package co.ixletro.joyapp.suggestions.exceptions;

public class LocationPermissionsNotGranted extends SecurityException {
    public LocationPermissionsNotGranted() {
        super("User didn't provide Location services permissions");
    }
}
