/*
 * A static pair of methods turns epoch milliseconds into a UTC ZonedDateTime and back, passing
 * null through unchanged. Only the instant to the millisecond is kept, not the original zone.
 */
package co.ixletro.database.converters.room;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class DateTypeConverter {

  public static ZonedDateTime toDate(Long dateLong) {
    if(dateLong != null) {
      return ZonedDateTime.ofInstant(Instant.ofEpochMilli(dateLong), ZoneOffset.UTC);
    }
    return null;
  }

  public static Long toLong(ZonedDateTime date) {
    return date == null ? null : date.toInstant().toEpochMilli();
  }
}
