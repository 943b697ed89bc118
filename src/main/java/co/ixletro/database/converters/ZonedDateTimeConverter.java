/*
 * Stores a ZonedDateTime as its ISO-8601 text, which includes the offset and zone ID, and parses
 * that text back, so the zone survives the round trip. Null maps to null in both directions.
 */
package co.ixletro.database.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import org.threeten.bp.ZonedDateTime;

public class ZonedDateTimeConverter extends TypeConverter<String, ZonedDateTime> {

  @Override
  public String getDBValue(ZonedDateTime date) {
    if(date != null) {
      return date.toString();
    }
    return null;
  }

  @Override
  public ZonedDateTime getModelValue(String data) {
    if(data != null) {
      return ZonedDateTime.parse(data);
    }
    return null;
  }
}
