/*
 * Describes one geographic area sent as JSON through its exposed type and text fields, where the
 * text is a closed polygon built from a bounding box. Instances are compared by value, with both
 * fields compared null-safely, so that request and subscription elements holding an area can
 * themselves be compared by value.
 */
package com.here.iot.dtisdk2.internal.model.entity;

import com.google.errorprone.annotations.Immutable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.iot.dtisdk2.DtiArea;

/**
 * The area/sub area for that a data request can be created.
 *
 */
@Immutable
class Area {

  /**
   * Type tag given to every area built by SessionBody and UpdateSubscriptionElement.
   */
  static final String WKT = "wkt";

  @Expose
  @SerializedName("type")
  private final String type;

  @Expose
  @SerializedName("text")
  private final String text;

  Area(String type, DtiArea.BoundingBox boundingBox) {
    this.type = type;
    // Goes round the box as left bottom, right bottom, right top, left top, then repeats left
    // bottom so the polygon is closed, each point written as x then y.
    this.text =
        "POLYGON(" +
            "(" + boundingBox.left() + " " + boundingBox.bottom() + "," +
            boundingBox.right() + " " + boundingBox.bottom() + "," +
            boundingBox.right() + " " + boundingBox.top() + "," +
            boundingBox.left() + " " + boundingBox.top() + "," +
            boundingBox.left() + " " + boundingBox.bottom() +
            "))";
  }

  String getType() {
    return type;
  }

  String getText() {
    return text;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Area)) return false;

    Area area = (Area) o;

    if (type != null ? !type.equals(area.type) : area.type != null) return false;
    return text != null ? text.equals(area.text) : area.text == null;
  }

  @Override
  public int hashCode() {
    int result = type != null ? type.hashCode() : 0;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }
}
