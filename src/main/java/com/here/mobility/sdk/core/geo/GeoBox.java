package com.here.mobility.sdk.core.geo;

import androidx.annotation.NonNull;

import java.util.List;

/** The smallest latitude/longitude box that holds a set of points. */
public final class GeoBox {

  public final double south;
  public final double west;
  public final double north;
  public final double east;

  private GeoBox(double south, double west, double north, double east) {
    this.south = south;
    this.west = west;
    this.north = north;
    this.east = east;
  }

  /**
   * The box around the points, with their longitudes taken into [minLongitude, minLongitude + 360),
   * so that a path across the antimeridian gets a narrow box when minLongitude is chosen west of it.
   * West and east may then lie beyond 180. Null for no points.
   */
  public static GeoBox getBounds(@NonNull List<LatLng> points, double minLongitude) {
    if (points.isEmpty()) {
      return null;
    }
    double south = 90, north = -90;
    double west = Double.POSITIVE_INFINITY, east = Double.NEGATIVE_INFINITY;
    for (LatLng point : points) {
      double lng = point.getLngDeg();
      while (lng < minLongitude) {
        lng += 360;
      }
      while (lng >= minLongitude + 360) {
        lng -= 360;
      }
      south = Math.min(south, point.getLatDeg());
      north = Math.max(north, point.getLatDeg());
      west = Math.min(west, lng);
      east = Math.max(east, lng);
    }
    return new GeoBox(south, west, north, east);
  }
}
