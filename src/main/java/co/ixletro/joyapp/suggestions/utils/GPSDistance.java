/*
 * Measures the distance in meters between two positions with Android's Location.distanceTo. The
 * positions come either from photos' taken locations or from latitude/longitude arrays. Both
 * overloads write into the same two scratch Location fields, so each call overwrites the
 * coordinates left by the previous one. Both return zero when any coordinate is exactly zero.
 */
package co.ixletro.joyapp.suggestions.utils;

import android.location.Location;

import co.ixletro.joyapp.suggestions.model.Photo;

public class GPSDistance {
  Location firstLocation = new Location("first");
  Location secondLocation = new Location("second");

  public float distanceBetween(Photo firstPhoto, Photo secondPhoto) {
    // A zero latitude or longitude on either photo counts as "no location" and yields 0.
    if (firstPhoto.getTakenLocation() == null || firstPhoto.getTakenLocation().getLatitude() == 0.0 || firstPhoto.getTakenLocation().getLongitude() == 0.0
        || secondPhoto.getTakenLocation() == null || secondPhoto.getTakenLocation().getLatitude() == 0.0 || secondPhoto.getTakenLocation().getLongitude() == 0.0) {
      return 0;
    }
    firstLocation.setLatitude(firstPhoto.getTakenLocation().getLatitude());
    firstLocation.setLongitude(firstPhoto.getTakenLocation().getLongitude());
    secondLocation.setLatitude(secondPhoto.getTakenLocation().getLatitude());
    secondLocation.setLongitude(secondPhoto.getTakenLocation().getLongitude());
    return firstLocation.distanceTo(secondLocation);
  }

  /**
   * Index 0 must hold latitude and index 1 longitude, and an array shorter than two throws
   * ArrayIndexOutOfBoundsException. As in the photo overload, any zero slot returns 0.0 before the
   * scratch locations are touched. The float from distanceTo is widened to double.
   */
  public double distanceBetween(double[] firstLocation, double[] secondLocation) {
    if (firstLocation[0] == 0.0 || firstLocation[1] == 0.0 || secondLocation[0] == 0.0 || secondLocation[1] == 0.0) {
      return 0.0;
    }
    this.firstLocation.setLatitude(firstLocation[0]);
    this.firstLocation.setLongitude(firstLocation[1]);
    this.secondLocation.setLatitude(secondLocation[0]);
    this.secondLocation.setLongitude(secondLocation[1]);
    return this.firstLocation.distanceTo(this.secondLocation);
  }
}
