/*
 * A static converter that rounds the longitude to whole hours, clamps them to ±12 and formats the
 * Etc/GMT id.
 */
package co.ixletro.joyapp.suggestions.utils;

/**
 * Maps a position to a time zone id by its nautical zone: 15 degrees of longitude per hour, as
 * "Etc/GMT±N" ids (whose sign is inverted: Etc/GMT-2 is two hours ahead of UTC). Political zone
 * borders and daylight saving time are not taken into account.
 */
public class TimezoneMapper {

    private TimezoneMapper() {
    }

    public static String latLngToTimezoneString(double lat, double lng) {
        // Example: longitude 37.4 gives 2.49, which rounds to 2, so "Etc/GMT-2"; longitude -100
        // gives -6.67, which rounds to -7, so "Etc/GMT+7".
        int offsetHours = (int) Math.round(lng / 15.0);
        offsetHours = Math.max(-12, Math.min(12, offsetHours));
        if (offsetHours == 0) {
            return "Etc/GMT";
        }
        return offsetHours > 0 ? "Etc/GMT-" + offsetHours : "Etc/GMT+" + (-offsetHours);
    }
}
