/*
 * Pairs a message type and a layer name with an optional area, sent as JSON. It gives value
 * equality, so two elements are equal when all three fields are equal or both null. SessionBody
 * builds it with an area, while UpdateSubscriptionElement builds it with a null area and carries
 * the area beside it instead.
 */
package com.here.iot.dtisdk2.internal.model.entity;

import com.google.errorprone.annotations.Immutable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An entity to request data of a particular layer and an area. */
@Immutable
class RequestElement {

  @Expose
  @SerializedName("locationCastMessageType")
  private final String locationCastMessageType;

  @Expose
  @SerializedName("layerName")
  private final String layerName;

  /**
   * May be null, as UpdateSubscriptionElement passes null, so equals and hashCode check it before
   * use.
   */
  @Expose
  @SerializedName("area")
  private final Area area;

  /** Creates a new request element with passed parameters. */
  RequestElement(String locationCastMessageType, String layerName, Area area) {
    this.locationCastMessageType = locationCastMessageType;
    this.layerName = layerName;
    this.area = area;
  }

  String getLocationCastMessageType() {
    return locationCastMessageType;
  }

  String getLayerName() {
    return layerName;
  }

  Area getArea() {
    return area;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RequestElement)) return false;

    RequestElement that = (RequestElement) o;

    // Each field counts as equal when both sides are null or when equals holds. Any mismatch
    // returns false before the later fields are checked.
    if (locationCastMessageType != null
        ? !locationCastMessageType.equals(that.locationCastMessageType)
        : that.locationCastMessageType != null) return false;
    if (layerName != null ? !layerName.equals(that.layerName) : that.layerName != null)
      return false;
    return area != null ? area.equals(that.area) : that.area == null;
  }

  @Override
  public int hashCode() {
    // Folds the three fields with the multiplier 31, using 0 for a null field, so objects that are
    // equal under equals always give the same hash.
    int result = locationCastMessageType != null ? locationCastMessageType.hashCode() : 0;
    result = 31 * result + (layerName != null ? layerName.hashCode() : 0);
    result = 31 * result + (area != null ? area.hashCode() : 0);
    return result;
  }
}
