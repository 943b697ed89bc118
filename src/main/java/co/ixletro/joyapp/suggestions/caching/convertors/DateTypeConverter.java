/*
 * Turns a ZonedDateTime into its ISO text with offset and zone, and parses that same form back;
 * null stays null.
 */
package co.ixletro.joyapp.suggestions.caching.convertors;

import org.threeten.bp.ZonedDateTime;

public class DateTypeConverter {

    public static ZonedDateTime toDate(String zonedString) {
        return zonedString == null ? null : ZonedDateTime.parse(zonedString);
    }

    public static String toLong(ZonedDateTime zonedDateTime) {
        return zonedDateTime == null ? null : zonedDateTime.toString();
    }
}
