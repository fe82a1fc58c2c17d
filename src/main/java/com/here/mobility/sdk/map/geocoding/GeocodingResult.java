/*
 * Holds one geocoding hit as an immutable, parcelable value built through create. The generated
 * AutoValue_GeocodingResult class supplies the fields and accessors. The nested Type enum names
 * the two kinds of result.
 */
package com.here.mobility.sdk.map.geocoding;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.serialization.EnumCoder;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.core.geo.Address;
import com.here.mobility.sdk.core.geo.LatLng;

/** A geocoding service result item description. */
@AutoValue
public abstract class GeocodingResult implements Parcelable {
  public abstract String getId();

  public abstract Type getType();

  public abstract String getTitle();

  /**
   * This is the single-string address, separate from the structured getAddress.
   */
  public abstract String getAddressText();

  public abstract Address getAddress();

  public abstract String getAddressId();

  /**
   * GeocodingProtocol fills this from the service result's center.
   */
  public abstract LatLng getLocation();

  public static GeocodingResult create(
      String id,
      Type type,
      String title,
      String addressText,
      Address address,
      String addressId,
      LatLng location) {
    // The arguments follow the getters' declaration order, which is the order the generated
    // constructor expects.
    return new AutoValue_GeocodingResult(id, type, title, addressText, address, addressId, location);
  }

  /** An enum listing all possible geocoding result types. */
  public enum Type {
    ADDRESS,
    PLACE;

    /**
     * The coder receives the enum class and an explicit array of its constants.
     */
    public static ObjectCoder<Type> TYPE_CODER = new EnumCoder<>(Type.class, new Type[] {ADDRESS, PLACE});
  }
}
