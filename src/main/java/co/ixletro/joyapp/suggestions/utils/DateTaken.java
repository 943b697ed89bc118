/*
 * Reads a photo's capture time from EXIF, trying the original-capture tag first and then the
 * general date tag. It then attaches the time zone whose id TimezoneMapper gives for the photo's
 * GPS position. A missing tag, text that doesn't parse, or a failed zone lookup all yield null
 * instead of an exception.
 */
package co.ixletro.joyapp.suggestions.utils;

import android.media.ExifInterface;
import android.text.TextUtils;

import co.ixletro.joyapp.logging.Log;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class DateTaken {
  private DateTaken() {}

  private static final String TAG = DateTaken.class.getSimpleName();

  /**
   * Matches the EXIF date layout: colon-separated year, month and day, a space, then a 24-hour
   * time with seconds.
   */
  static DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss");

  /*
  Parse the date taken out of an exif data/time. Returns null if the date could not
  be parsed for any reason
   */
  public static ZonedDateTime dateFromExif(ExifInterface exifInterface, GPSLocation location) {
    if (exifInterface != null) {
      String dateString = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
      if (TextUtils.isEmpty(dateString)) {
        dateString = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
      }
      if (!TextUtils.isEmpty(dateString)) {
        try {
          LocalDateTime time = LocalDateTime.parse(dateString, formatter);
          // A null location, or one built without coordinates (its getters unbox null), throws
          // here. The catch below turns that into a null result, as it does when ZoneId.of rejects
          // the id.
          String tz = TimezoneMapper.latLngToTimezoneString(location.getLatitude(), location.getLongitude());
          return time.atZone(ZoneId.of(tz));
        } catch (Exception ex) {
          Log.e(TAG, "Failed to parse date from Exif:", ex);
        }
      }
    }
    return null;
  }
}
