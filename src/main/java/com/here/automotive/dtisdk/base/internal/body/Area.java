/*
 * Holds an area as a type and a text that Gson writes under the keys type and text. Equality and
 * hashing use both fields null-safely. The static factory turns a coordinate box into a closed WKT
 * polygon string.
 */
package com.here.automotive.dtisdk.base.internal.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.automotive.dtisdk.model.Coordinate;
import com.here.automotive.dtisdk.model.CoordinateBox;

import java.io.Serializable;

public class Area implements Serializable {

  /**
   * Values intended for the type field.
   */
  public static final String WKT = "wkt";
  public static final String TILES = "tiles";

  @Expose
  @SerializedName("type")
  private String type; // wkt or tiles

  @Expose
  @SerializedName("text")
  private String text; // the polygon

  public Area(String type, String text) {
    this.type = type;
    this.text = text;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Area)) {
      return false;
    }

    Area area = (Area) o;

    if (type != null ? !type.equals(area.type) : area.type != null) {
      return false;
    }
    return text != null ? text.equals(area.text) : area.text == null;
  }

  @Override public int hashCode() {
    int result = type != null ? type.hashCode() : 0;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  /**
   * Creates an area whose text is the WKT polygon of a bounding box.
   *
   * @param type the area type.
   * @param boundingBox the bounding box.
   * @return the area with the wkt representation of the bounding box.
   */
  public static Area createAreaText(String type, CoordinateBox boundingBox) {
    // 100 is only the starting capacity; the builder grows if the coordinates print longer.
    StringBuilder areaBuilder = new StringBuilder(100);

    Coordinate topLeft = boundingBox.getMin();
    Coordinate bottomRight = boundingBox.getMax();

    // The ring goes min lon/min lat, max lon/min lat, max lon/max lat, min lon/max lat and repeats
    // the first corner to close it; e.g. min at longitude 13, latitude 52 and max at 14, 53 give
    // points 13 52, 14 52, 14 53, 13 53, 13 52, each written longitude first.
    areaBuilder
        .append("POLYGON((")
        .append(topLeft.getLongitude()).append(' ').append(topLeft.getLatitude()).append(',')
        .append(bottomRight.getLongitude()).append(' ').append(topLeft.getLatitude()).append(',')
        .append(bottomRight.getLongitude()).append(' ').append(bottomRight.getLatitude()).append(',')
        .append(topLeft.getLongitude()).append(' ').append(bottomRight.getLatitude()).append(',')
        .append(topLeft.getLongitude()).append(' ').append(topLeft.getLatitude())
        .append("))")
    ;

    return new Area(type, areaBuilder.toString());
  }
}
