/*
 * Finds one representative position for a list of photos, taking their locations in list order as
 * the vertices of a closed polygon. Longitude is x and latitude is y, and the result is the
 * polygon's area centroid. centroid builds the weighted sums and calls polygonArea for the
 * shoelace area. When that area is exactly zero, it falls back to the first photo's position.
 */
package co.ixletro.joyapp.suggestions.utils;

import android.location.Location;

import co.ixletro.joyapp.suggestions.model.Photo;

import java.util.List;

public class PhotosCentroid {
  private final List<Photo> points;

  public PhotosCentroid(final List<Photo> points) {
    this.points = points;
  }

  /**
   * Shoelace formula, where (i + 1) % size wraps the last vertex back to the first. The result is
   * signed: positive for counter-clockwise vertex order, negative for clockwise.
   */
  protected double polygonArea() {
    double area = 0;

    for (int i = 0; i < this.points.size(); i ++) {
      area +=
          (this.points.get(i).getTakenLocation().getLongitude()
          * this.points.get((i+1) % this.points.size()).getTakenLocation().getLatitude())
          - (this.points.get(i).getTakenLocation().getLatitude()
          * this.points.get((i+1) % this.points.size()).getTakenLocation().getLongitude());
    }

    return area/2;
  }

  public Location centroid() {
    double x = 0;
    double y = 0;

    for (int i = 0; i < this.points.size(); i ++) {

        // Same cross term as in polygonArea. Both the sums and the area carry its sign, so vertex
        // direction cancels in the final division.
        double triangle =
            (this.points.get(i).getTakenLocation().getLongitude()
            * this.points.get((i+1) % this.points.size()).getTakenLocation().getLatitude())
            - (this.points.get((i+1) % this.points.size()).getTakenLocation().getLongitude()
            * this.points.get(i).getTakenLocation().getLatitude());

        x += (this.points.get(i).getTakenLocation().getLongitude() + this.points.get((i+1) % this.points.size()).getTakenLocation().getLongitude()) * triangle;
        y += (this.points.get(i).getTakenLocation().getLatitude() + this.points.get((i+1) % this.points.size()).getTakenLocation().getLatitude()) * triangle;
    }

    double area = polygonArea();
    // Two photos always reach this branch because their two cross terms cancel, so the result is
    // the first photo rather than the midpoint. An empty list throws IndexOutOfBoundsException at
    // get(0).
    if (area == 0) {
      // This could mean that there is only one point,
      // or that there are multiple points but they are all colinear.
      x = this.points.get(0).getTakenLocation().getLongitude();
      y = this.points.get(0).getTakenLocation().getLatitude();
    } else {
      // For example, the square (0,0), (2,0), (2,2), (0,2) as (lon, lat) has area 4 and both sums
      // equal 24. That gives 24 / (6 * 4) = 1 for each coordinate.
      x *= 1/(6 * area);
      y *= 1/(6 * area);
    }

    Location centroid = new Location("PolygonCentroid");
    centroid.setLatitude(y);
    centroid.setLongitude(x);
    return centroid;
  }
}
