/*
 * Computes the smallest latitude/longitude rectangle holding every photo's taken location,
 * returned as the south-west and north-east corners. The list is held by reference and read again
 * on each bbox call. Every photo in it needs a non-null location.
 */
package co.ixletro.joyapp.suggestions.utils;

import android.location.Location;

import androidx.core.util.Pair;

import co.ixletro.joyapp.suggestions.model.Photo;

import java.util.List;

public class PhotosBoundingBox {
  private final List<Photo> points;

  public PhotosBoundingBox(final List<Photo> points) {
    this.points = points;
  }

  public Pair<Location, Location> bbox() {
    // An empty list skips the loop, so both corners come back at latitude 0, longitude 0.
    double minLongitude = 0;
    double maxLongitude = 0;
    double minLatitude = 0;
    double maxLatitude = 0;

    for (int i = 0; i < this.points.size(); i ++) {
      Photo thisPhoto = this.points.get(i);

      // The first photo seeds all four bounds, which is why the else-if branches below are enough.
      // Once min <= max, no value can be both above the maximum and below the minimum.
      if (i == 0) {
        maxLatitude = thisPhoto.getTakenLocation().getLatitude();
        minLatitude = thisPhoto.getTakenLocation().getLatitude();
        minLongitude = thisPhoto.getTakenLocation().getLongitude();
        maxLongitude = thisPhoto.getTakenLocation().getLongitude();
        continue;
      }

      if (thisPhoto.getTakenLocation().getLatitude() > maxLatitude) {
        maxLatitude = thisPhoto.getTakenLocation().getLatitude();
      } else if (thisPhoto.getTakenLocation().getLatitude() < minLatitude) {
        minLatitude = thisPhoto.getTakenLocation().getLatitude();
      }

      if (thisPhoto.getTakenLocation().getLongitude() < minLongitude) {
        minLongitude = thisPhoto.getTakenLocation().getLongitude();
      } else if (thisPhoto.getTakenLocation().getLongitude() > maxLongitude) {
        maxLongitude = thisPhoto.getTakenLocation().getLongitude();
      }
    }

    // For example, photos at (10, 20), (12, 18) and (11, 25) as (lat, lon) give corners (10, 18)
    // and (12, 25).
    Location bottomLeft = new Location("PhotosBoundingBox");
    bottomLeft.setLatitude(minLatitude);
    bottomLeft.setLongitude(minLongitude);
    Location topRight = new Location("PhotosBoundingBox");
    topRight.setLatitude(maxLatitude);
    topRight.setLongitude(maxLongitude);

    return new Pair<>(bottomLeft, topRight);
  }
}
