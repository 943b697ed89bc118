/*
 * Stores a ZonedDateTime as epoch milliseconds and reads it back in UTC. The instant survives, but
 * the original zone and any sub-millisecond part do not.
 */
package co.ixletro.database.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class ZonedDatetimeToMillisConverter extends TypeConverter<Long, ZonedDateTime> {

  @Override
  public Long getDBValue(ZonedDateTime date) {
      if(date != null) {
         return date.toInstant().toEpochMilli();
      }
      return null;
  }

  @Override
  public ZonedDateTime getModelValue(Long data) {
    if(data != null) {
      // For example, 1500 reads back as 1.5 seconds past the epoch at offset UTC.
      return ZonedDateTime.ofInstant(Instant.ofEpochMilli(data), ZoneOffset.UTC);
    }
    return null;
  }
}
