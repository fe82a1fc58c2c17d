package com.here.mobility.sdk.core.geo;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.ParcelInput;
import com.here.mobility.sdk.common.serialization.ParcelOutput;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;
import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.common.util.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Models a collection of geographic locations that lie along a path or polyline.
 */
public final class GeoPolyline implements Parcelable {

  /**
   * Coder used for serialization.
   */
  public static final ObjectCoder<GeoPolyline> CODER =
      new VersionedObjectCoder<GeoPolyline>(0) {
        @Override
        public void writeObject(GeoPolyline polyline, Output output) throws IOException {
          output.writeCollection(polyline.locations, LatLng.CODER);
        }

        @Override
        public GeoPolyline readObject(Input input, int version) throws IOException {
          // Wraps the decoded list directly, without a defensive copy.
          return fromLocationsNoCopy(input.readArrayList(LatLng.CODER));
        }
      };

  /**
   * Parcelable implementation.
   */
  public static final Parcelable.Creator<GeoPolyline> CREATOR =
      new Parcelable.Creator<GeoPolyline>() {
        @Override
        public GeoPolyline createFromParcel(Parcel in) {
          return ParcelInput.readFrom(in, CODER);
        }

        @Override
        public GeoPolyline[] newArray(int size) {
          return new GeoPolyline[size];
        }
      };

  /** The vertex locations in this polyline. */
  private final List<LatLng> locations;

  /**
   * Each element is mapped to its LatLng before storing. The mapped list is passed with copy set
   * to false, so it is wrapped as is rather than copied again.
   */
  public GeoPolyline(List<? extends HasLatLng> latLngs) {
    this(CollectionUtils.mapToList(latLngs, HasLatLng::getLatLng), false);
  }

  /**
   * A null list throws here. The stored list is an unmodifiable view. When copy is false, later
   * changes made through the caller's own reference still show through this polyline.
   */
  private GeoPolyline(List<LatLng> list, boolean copy) {
    CodeConditions.requireNonNull(list, "locations");
    this.locations =
        Collections.unmodifiableList(copy ? new ArrayList<>(list) : list);
  }

  /**
   * Creates polyline from a list of LatLng values.
   * Caller is responsible to ensure no further modifications to the provided list.
   * Changes to the provided list may have unpredictable effects on behavior of the returned
   * polyline object.
   *
   * @param location the list of new values to use.
   * @return polyline instance (not copied).
   */
  public static GeoPolyline fromLocationsNoCopy(List<LatLng> location) {
    return new GeoPolyline(location, false);
  }

  /**
   * List of locations, the order and semantics depend on the usage context.
   *
   * @return the polyline locations.
   */
  public List<LatLng> getLocations() {
    return locations;
  }

  /**
   * Returns the location at the given index.
   *
   * @param index index for the location.
   * @return location at index.
   * @throws IndexOutOfBoundsException if index is in invalid range.
   */
  public LatLng getLocation(int index) {
    return locations.get(index);
  }

  /**
   * @return the number of locations.
   */
  public int getLocationCount() {
    return locations.size();
  }

  /**
   * Translates this polyline to Google polyline encoding format.
   * The translation happens at runtime, repeated use of this function is not recommended.
   *
   * @return the corresponding Google polyline encoding.
   */
  public String toGoogleEncoding() {
    return LatLng.encodeGooglePath(locations);
  }

  /**
   * Creates a GeoPolyline from Google polyline encoding.
   *
   * @return the constructed polyline.
   */
  public static GeoPolyline fromGoogleEncoding(String polyline) {
    return fromLocationsNoCopy(LatLng.decodeGooglePath(polyline));
  }

  public GeoBox getBoundingBox() {
    return getBoundingBox(-180);
  }

  public GeoBox getBoundingBox(double minLongitude) {
    return GeoBox.getBounds(locations, minLongitude);
  }

  /**
   * Concatenates a sequence of polylines. Does not check to ensure each pair of successive
   * polylines are connected. The first location of a polyline is dropped when it equals the
   * last location collected so far.
   *
   * @param polylines the sequence of polylines.
   * @return the constructed concatenated polyline.
   */
  public static GeoPolyline concat(List<GeoPolyline> polylines) {
    // A single polyline is returned as the same instance, with nothing copied. An empty list
    // throws IndexOutOfBoundsException from get(0).
    if (polylines.size() == 1) {
      return polylines.get(0);
    }
    // Seeds the result from the first polyline. If that polyline has no locations,
    // result.get(result.size() - 1) below throws.
    List<LatLng> result = new ArrayList<>(polylines.get(0).getLocations());
    for (GeoPolyline polyline : polylines.subList(1, polylines.size())) {
      List<LatLng> locations = polyline.getLocations();
      // Only the first point of each polyline is compared with the last point collected so far.
      // For example, [A, B] then [B, C] gives [A, B, C], while [A, B] then [C, D] gives [A, B, C,
      // D].
      if (locations.get(0).equals(result.get(result.size() - 1))) {
        locations = locations.subList(1, locations.size());
      }
      result.addAll(locations);
    }
    return fromLocationsNoCopy(result);
  }

  /**
   * Returns a polyline consisting of the given sub list of locations from the original polyline.
   *
   * @param itemStart index of first location.
   * @param itemEnd index after the last location. Location at this index is not included.
   */
  public GeoPolyline getSubPolyline(int itemStart, int itemEnd) {
    // The result is a view of this polyline's storage, not a copy. Indices outside
    // 0..getLocationCount(), or itemStart greater than itemEnd, throw IndexOutOfBoundsException.
    return fromLocationsNoCopy(locations.subList(itemStart, itemEnd));
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof GeoPolyline)) {
      return false;
    }
    GeoPolyline other = (GeoPolyline) obj;
    // Two polylines are equal only when they hold the same locations in the same order. hashCode
    // uses the same list, so the two stay consistent.
    return other.getLocations().equals(locations);
  }

  @Override
  public int hashCode() {
    return locations.hashCode();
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
