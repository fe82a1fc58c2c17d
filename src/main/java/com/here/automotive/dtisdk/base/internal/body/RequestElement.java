/*
 * Holds one request element: a message type, a layer name and an optional area, which Gson writes
 * under the keys locationCastMessageType, layerName and area. The constructors either default the
 * message type and layer or take them from the caller. Equality and hashing cover all three fields
 * null-safely, and the area comparison delegates to Area.equals.
 */
package com.here.automotive.dtisdk.base.internal.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestElement implements Serializable {

  public static final String MESSAGE_TYPE_PAYLOAD = "PAYLOAD";
  public static final String LAYER_DTI = "DTI";

  @Expose
  @SerializedName("locationCastMessageType")
  private String locationCastMessageType;

  @Expose
  @SerializedName("layerName")
  private String layerName;

  @Expose
  @SerializedName("area")
  private Area area;

  /**
   * Only the area is supplied here; the message type defaults to PAYLOAD and the layer to DTI.
   */
  public RequestElement(Area area) {
    locationCastMessageType = MESSAGE_TYPE_PAYLOAD;
    layerName = LAYER_DTI;
    this.area = area;
  }

  /**
   * The area stays null, so this element carries no area of its own.
   */
  public RequestElement(String locationCastMessageType, String layerName) {
    this.locationCastMessageType = locationCastMessageType;
    this.layerName = layerName;
  }

  public RequestElement(String locationCastMessageType, String layerName, Area area) {
    this.locationCastMessageType = locationCastMessageType;
    this.layerName = layerName;
    this.area = area;
  }

  public String getLocationCastMessageType() {
    return locationCastMessageType;
  }

  public void setLocationCastMessageType(String locationCastMessageType) {
    this.locationCastMessageType = locationCastMessageType;
  }

  public String getLayerName() {
    return layerName;
  }

  public void setLayerName(String layerName) {
    this.layerName = layerName;
  }

  public Area getArea() {
    return area;
  }

  public void setArea(Area area) {
    this.area = area;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RequestElement)) {
      return false;
    }

    RequestElement that = (RequestElement) o;

    if (locationCastMessageType != null ?
        !locationCastMessageType.equals(that.locationCastMessageType) :
        that.locationCastMessageType != null) {
      return false;
    }
    if (layerName != null ? !layerName.equals(that.layerName) : that.layerName != null) {
      return false;
    }
    // Area.equals compares type and text, so two elements with equal polygons match even when they
    // hold different Area instances.
    return area != null ? area.equals(that.area) : that.area == null;
  }

  @Override public int hashCode() {
    // Combines the three fields with the factor 31 in the same order equals checks them, so equal
    // elements always hash alike.
    int result = locationCastMessageType != null ? locationCastMessageType.hashCode() : 0;
    result = 31 * result + (layerName != null ? layerName.hashCode() : 0);
    result = 31 * result + (area != null ? area.hashCode() : 0);
    return result;
  }
}
