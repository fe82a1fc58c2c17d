/*
 * Decodes an encoded path into its three points and re-encodes the points to the exact same
 * string. Cutting off the last character makes decoding throw IllegalArgumentException.
 */
package com.here.mobility.sdk.core.geo;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** Polylines go to and from the encoded path format that the back end sends. */
public class GeoPolylineTest {

  private static final String ENCODED = "_p~iF~ps|U_ulLnnqC_mqNvxq`@";

  @Test
  public void encodedPathDecodesToItsPointsAndBack() {
    GeoPolyline polyline = GeoPolyline.fromGoogleEncoding(ENCODED);
    assertEquals(Arrays.asList(LatLng.fromDegrees(38.5, -120.2), LatLng.fromDegrees(40.7, -120.95),
        LatLng.fromDegrees(43.252, -126.453)), polyline.getLocations());
    // The re-encoded string matches the input exactly, so these degree values survive the round
    // trip without loss.
    assertEquals(ENCODED, polyline.toGoogleEncoding());
  }

  @Test(expected = IllegalArgumentException.class)
  public void truncatedPathIsRejected() {
    // Removing one character leaves the last value incomplete.
    GeoPolyline.fromGoogleEncoding(ENCODED.substring(0, ENCODED.length() - 1));
  }
}
