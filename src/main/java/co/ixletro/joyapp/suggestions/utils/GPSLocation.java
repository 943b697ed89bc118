/*
 * Turns an image's EXIF GPS tags into signed decimal degrees. The result is valid only when all
 * four value and reference tags for latitude and longitude are present. The constructor does the
 * parsing through convertToDegree, and callers check isValid before reading coordinates. Two
 * static helpers sit alongside: one checks that both location permissions are granted, and one
 * tests whether two Android locations share a geohash cell.
 */
package co.ixletro.joyapp.suggestions.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.ExifInterface;

import androidx.core.content.ContextCompat;

import ch.hsr.geohash.GeoHash;

public class GPSLocation {
  /**
   * Boxed so they can stay null when the EXIF data has no position. The getters unbox them, so
   * reading an invalid instance throws NullPointerException.
   */
  Double Latitude;
  Double Longitude;
  private boolean valid = false;  //will only be true if it has successfully initialized latitude and longitude

  public GPSLocation(ExifInterface exif) {
    String LATITUDE = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);    //string representation in degrees, minutes, seconds
    String LATITUDE_REF = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF); //north or south
    String LONGITUDE = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
    String LONGITUDE_REF = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

    if (LATITUDE == null || LATITUDE_REF == null || LONGITUDE == null || LONGITUDE_REF == null) {
      //  doesn't have location information, latitude and longitude stay unset
      return;
    }
    // Set before conversion. If a value is malformed, convertToDegree throws out of the
    // constructor, so no half-built instance is returned.
    valid = true;

    // Any reference other than exactly "N" (and "E" below) is taken as south or west and negated.
    // For example, "S" with 33/1,52/1,0/1 gives -33.8667.
    if (LATITUDE_REF.equals("N")) {
      Latitude = convertToDegree(LATITUDE);
    } else {
      Latitude = 0 - convertToDegree(LATITUDE);
    }
    if (LONGITUDE_REF.equals("E")) {
      Longitude = convertToDegree(LONGITUDE);
    } else {
      Longitude = 0 - convertToDegree(LONGITUDE);
    }
  }

  /**
   * Parses the EXIF rational triple degrees/den,minutes/den,seconds/den. For example,
   * "40/1,26/1,4620/100" is 40 + 26/60 + 46.2/3600 ≈ 40.446167. Fewer than three comma parts, or a
   * part without a slash, throws ArrayIndexOutOfBoundsException. Non-numeric text throws
   * NumberFormatException.
   */
  private Double convertToDegree(String stringDMS) {
    Double result = null;
    String[] DMS = stringDMS.split(",", 3);

    String[] stringD = DMS[0].split("/", 2);
    Double d0 = new Double(stringD[0]);
    Double d1 = new Double(stringD[1]);
    Double degrees = d0 / d1;

    String[] stringM = DMS[1].split("/", 2);
    Double m0 = new Double(stringM[0]);
    Double m1 = new Double(stringM[1]);
    Double minutes = m0 / m1;

    String[] stringS = DMS[2].split("/", 2);
    Double s0 = new Double(stringS[0]);
    Double s1 = new Double(stringS[1]);
    Double seconds = s0 / s1;

    result = new Double(degrees + (minutes / 60) + (seconds / 3600));
    return result;
  }

  public boolean isValid() {
    return valid;
  }

  /**
   * An instance without location prints "null, null", since concatenating a null Double gives the
   * text null.
   */
  public String toString() {
    return "" + Latitude + ", " + Longitude;
  }

  public double getLatitude() {
    return Latitude;
  }

  public double getLongitude() {
    return Longitude;
  }

  public static boolean hasLocationPermissionsGranted(final Context context) {
    boolean hasLocationPermission;
    boolean permission_ACCESS_COARSE_LOCATION =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    boolean permission_ACCESS_FINE_LOCATION =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    // Both coarse and fine access must be granted, so holding only coarse access returns false.
    hasLocationPermission = permission_ACCESS_COARSE_LOCATION && permission_ACCESS_FINE_LOCATION;
    return hasLocationPermission;
  }

  public static boolean hashCompareLocations(Location a, Location b) {
    // Either argument null returns false.
    if (a != null && b != null) {
      // Seven geohash characters bucket positions into cells, and two locations count as equal
      // only when they share a cell. Two nearby points on opposite sides of a cell edge therefore
      // compare unequal.
      String hashA = GeoHash.geoHashStringWithCharacterPrecision(a.getLatitude(), a.getLongitude(), 7);
      String hashB = GeoHash.geoHashStringWithCharacterPrecision(b.getLatitude(), b.getLongitude(), 7);
      return hashA.compareTo(hashB) == 0;
    }
    return false;
  }
}
