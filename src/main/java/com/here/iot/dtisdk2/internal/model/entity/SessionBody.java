package com.here.iot.dtisdk2.internal.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.iot.dtisdk2.DtiArea;
import com.here.iot.dtisdk2.internal.util.ImmutableList;

import java.util.List;

/**
 * Data needed to initiate a session at DTI backend.
 *
 */
public class SessionBody {

  /**
   * Serialized under the key "requestElements".
   */
  @Expose
  @SerializedName("requestElements")
  private final List<RequestElement> requestElements;

  /**
   * Crates a new instance of the SessionBody object.
   *
   * @param boundingBox Bounding box of the geographical area to subscribe data.
   * @param dtiLayer DTI layer to subscribe data.
   */
  public SessionBody(DtiArea.BoundingBox boundingBox, String dtiLayer, String layerName) {
    // Always exactly one element: dtiLayer becomes its locationCastMessageType, layerName its
    // layerName, and the bounding box becomes a WKT polygon area.
    this.requestElements = ImmutableList.of(new RequestElement(dtiLayer, layerName, new Area(Area.WKT, boundingBox)));
  }

  /**
   * @return a {@link List} containing one {@link RequestElement} with parameters passed through constructor.
   **/
  public List<RequestElement> getRequestElements() {
    return requestElements;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SessionBody)) return false;

    SessionBody that = (SessionBody) o;

    // Equality depends only on the element list, which the constructor always sets.
    return requestElements.equals(that.requestElements);
  }

  @Override
  public int hashCode() {
    return requestElements.hashCode();
  }
}
