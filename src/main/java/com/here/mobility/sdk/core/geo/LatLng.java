/*
 * Immutable WGS84 position; the public factories reject values outside the valid ranges. It
 * converts to and from Google's encoded polyline text by rounding to five decimals and writing
 * zigzag-encoded deltas in 5-bit chunks. Parcelable support goes through CODER in both directions,
 * so the parcel form and the stream form share one layout.
 */
package com.here.mobility.sdk.core.geo;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.ParcelInput;
import com.here.mobility.sdk.common.serialization.ParcelOutput;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A geographic position in degrees (WGS84). */
public final class LatLng implements HasLatLng, Parcelable {

  /**
   * Version 0 layout: latitude, then longitude, each a double; readObject reads them in that same
   * order.
   */
  public static final ObjectCoder<LatLng> CODER =
      new VersionedObjectCoder<LatLng>(0) {
        @Override
        public void writeObject(LatLng latLng, Output output) throws IOException {
          output.writeDouble(latLng.latDeg);
          output.writeDouble(latLng.lngDeg);
        }

        @Override
        public LatLng readObject(Input input, int version) throws IOException {
          double lat = input.readDouble();
          return new LatLng(lat, input.readDouble());
        }
      };

  public static final Parcelable.Creator<LatLng> CREATOR =
      new Parcelable.Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
          return ParcelInput.readFrom(in, CODER);
        }

        @Override
        public LatLng[] newArray(int size) {
          return new LatLng[size];
        }
      };

  private final double latDeg;
  private final double lngDeg;

  private LatLng(double latDeg, double lngDeg) {
    this.latDeg = latDeg;
    this.lngDeg = lngDeg;
  }

  @NonNull
  public static LatLng fromDegrees(double latDeg, double lngDeg) {
    // The negated form also rejects NaN, since every comparison with NaN is false; both -180 and
    // 180 are accepted.
    if (!(latDeg >= -90 && latDeg <= 90) || !(lngDeg >= -180 && lngDeg <= 180)) {
      throw new IllegalArgumentException("Not a position: " + latDeg + ", " + lngDeg);
    }
    return new LatLng(latDeg, lngDeg);
  }

  @NonNull
  public static LatLng fromLocation(@NonNull Location location) {
    return fromDegrees(location.getLatitude(), location.getLongitude());
  }

  public double getLatDeg() {
    return latDeg;
  }

  public double getLngDeg() {
    return lngDeg;
  }

  @NonNull
  @Override
  public LatLng getLatLng() {
    return this;
  }

  /** The points in Google's encoded polyline format (five decimal places). */
  @NonNull
  public static String encodeGooglePath(@NonNull List<? extends HasLatLng> path) {
    StringBuilder result = new StringBuilder();
    long lastLat = 0;
    long lastLng = 0;
    for (HasLatLng point : path) {
      // Coordinates are rounded to five decimals, e.g. 38.5 becomes 3850000, and only the
      // difference from the previous point is written, so the first point is written against 0, 0.
      long lat = Math.round(point.getLatLng().latDeg * 1e5);
      long lng = Math.round(point.getLatLng().lngDeg * 1e5);
      encodeSigned(lat - lastLat, result);
      encodeSigned(lng - lastLng, result);
      lastLat = lat;
      lastLng = lng;
    }
    return result.toString();
  }

  /** The points of a path in Google's encoded polyline format. */
  @NonNull
  public static List<LatLng> decodeGooglePath(@NonNull String encoded) {
    List<LatLng> path = new ArrayList<>();
    // One-element array so decodeSigned can advance the read position shared by both calls.
    int[] index = {0};
    long lat = 0;
    long lng = 0;
    // Each pass consumes one latitude and one longitude delta and keeps running sums; an empty
    // string yields an empty list, and a sum outside valid degrees makes fromDegrees throw.
    while (index[0] < encoded.length()) {
      lat += decodeSigned(encoded, index);
      lng += decodeSigned(encoded, index);
      path.add(fromDegrees(lat / 1e5, lng / 1e5));
    }
    return path;
  }

  private static void encodeSigned(long value, StringBuilder out) {
    // Zigzag step: shifting left frees the low bit for the sign and negatives are inverted, so -1
    // becomes 1 and 1 becomes 2. The result is then written in 5-bit chunks, lowest first, each
    // but the last marked with 0x20, plus 63 to make printable characters: 17 becomes 34, written
    // as "a@".
    long rest = value < 0 ? ~(value << 1) : value << 1;
    while (rest >= 0x20) {
      out.append((char) ((0x20 | (rest & 0x1f)) + 63));
      rest >>= 5;
    }
    out.append((char) (rest + 63));
  }

  private static long decodeSigned(String encoded, int[] index) {
    long result = 0;
    int shift = 0;
    int chunk;
    do {
      // Text that ends while the last chunk still carries the 0x20 continuation bit throws instead
      // of reading past the end.
      if (index[0] >= encoded.length()) {
        throw new IllegalArgumentException("Truncated path: " + encoded);
      }
      chunk = encoded.charAt(index[0]++) - 63;
      result |= (long) (chunk & 0x1f) << shift;
      shift += 5;
    } while (chunk >= 0x20);
    // Undoes the zigzag step: an odd result was negative, so 1 decodes to -1 and 34 to 17.
    return (result & 1) != 0 ? ~(result >> 1) : result >> 1;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof LatLng)) {
      return false;
    }
    LatLng other = (LatLng) obj;
    // Double.compare counts NaN equal to itself and 0.0 different from -0.0, matching
    // Double.hashCode, so equal positions hash alike.
    return Double.compare(latDeg, other.latDeg) == 0 && Double.compare(lngDeg, other.lngDeg) == 0;
  }

  @Override
  public int hashCode() {
    return 31 * Double.hashCode(latDeg) + Double.hashCode(lngDeg);
  }

  @Override
  public String toString() {
    return "LatLng(" + latDeg + ", " + lngDeg + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    ParcelOutput.writeTo(out, this, CODER);
  }
}
