/*
 * Builds the element of a subscription update. The new area is kept in subscriptionArea, next to a
 * one-item list naming the message type and layer. UpdateAreaBody wraps one such element with a
 * replace operation, and equality compares the area and the list by value.
 */
package com.here.iot.dtisdk2.internal.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.iot.dtisdk2.DtiArea;
import com.here.iot.dtisdk2.internal.util.ImmutableList;

import java.util.List;

/** An entity to subscribe for data of a particular layer and an area. */
class UpdateSubscriptionElement {

  @Expose
  @SerializedName("subscriptionArea")
  private final Area subscriptionArea;

  @Expose
  @SerializedName("requestElements")
  private final List<RequestElement> requestElements;

  /** Creates a new subscription element with passed parameters. */
  UpdateSubscriptionElement(DtiArea.BoundingBox boundingBox, String dtiLayer, String layerName) {
    // The area is given once here, so the nested request element below carries a null area.
    this.subscriptionArea = new Area(Area.WKT, boundingBox);
    // The list always holds exactly one element, and its null area is allowed by RequestElement's
    // null-safe equals and hashCode.
    this.requestElements = ImmutableList.of(new RequestElement(dtiLayer, layerName, null));
  }

  Area getSubscriptionArea() {
    return subscriptionArea;
  }

  List<RequestElement> getRequestElements() {
    return requestElements;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Compares exact classes, so an instance of a subclass is never equal to this one.
    if (o == null || getClass() != o.getClass()) return false;

    UpdateSubscriptionElement that = (UpdateSubscriptionElement) o;

    if (subscriptionArea != null
        ? !subscriptionArea.equals(that.subscriptionArea)
        : that.subscriptionArea != null) return false;
    return requestElements != null
        ? requestElements.equals(that.requestElements)
        : that.requestElements == null;
  }

  @Override
  public int hashCode() {
    // Uses 0 for a null field and the multiplier 31, matching the null handling in equals.
    int result = subscriptionArea != null ? subscriptionArea.hashCode() : 0;
    result = 31 * result + (requestElements != null ? requestElements.hashCode() : 0);
    return result;
  }
}
