package com.here.mobility.sdk.map.geometry;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.here.mobility.sdk.core.geo.LatLng;

import java.util.List;
import java.util.Map;

/**
 * Polygon overlay. Can optionally contain holes. Contains ring sizes and vertex coordinates,
 * with optional attributes. This is the data structure used to communicate with native
 * client.
 */
@Keep
public class PolygonOverlay extends GeometryOverlay {

  /**
   * Primary constructor.
   */
  public PolygonOverlay(List<List<LatLng>> rings, @Nullable Map<String, String> attributes) {
    // Create ring sizes
    this.rings = new int[rings.size()];
    // Count all vertices
    int coordinatesCount = 0;
    // Index of the current ring
    int p = 0;
    // First pass stores each ring's vertex count and the total; rings of 4 and 3 points give rings
    // {4, 3} and 14 doubles.
    for (List<LatLng> ring : rings) {
      coordinatesCount += ring.size();
      this.rings[p] = ring.size();
      p++;
    }

    // Create vertex array - X,Y pairs
    coordinates = new double[coordinatesCount * 2];
    // Running index into coordinates
    int c = 0;
    // Rings are written back to back in input order, so rings[i] locates each ring's slice.
    for (List<LatLng> ring : rings) {
      for (LatLng point : ring) {
        // X comes first, so each pair is longitude then latitude.
        coordinates[c++] = point.getLngDeg();
        coordinates[c++] = point.getLatDeg();
      }
    }
    // Copy over attributes if defined
    if (attributes != null) {
      // With null attributes, properties is left unassigned.
      properties = stringMapAsArray(attributes);
    }
  }
}
