/*
 * Pairs a subscription area with the request elements that apply to it, which Gson writes under
 * subscriptionArea and requestElements. The factory puts the WKT polygon of a box on the
 * subscription element itself. Its request element keeps a null area, unlike the session body,
 * where the area sits inside the request element.
 */
package com.here.automotive.dtisdk.base.internal.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.automotive.dtisdk.model.CoordinateBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpdateSubscriptionElement {

  @Expose
  @SerializedName("requestElements")
  private List<RequestElement> requestElements;

  @Expose
  @SerializedName("subscriptionArea")
  private Area subscriptionArea;

  public UpdateSubscriptionElement() {
    // Starts with an empty mutable list; the other constructors keep whatever list they are given.
    requestElements = new ArrayList<>();
  }

  public UpdateSubscriptionElement(Area subscriptionArea, List<RequestElement> requestElements) {
    this.subscriptionArea = subscriptionArea;
    this.requestElements = requestElements;
  }

  public UpdateSubscriptionElement(Area subscriptionArea, RequestElement requestElement) {
    // singletonList is immutable, so adding to the list from getRequestElements throws
    // UnsupportedOperationException; setRequestElements must be used to change it.
    this(subscriptionArea, Collections.singletonList(requestElement));
  }

  public Area getSubscriptionArea() {
    return subscriptionArea;
  }

  public void setSubscriptionArea(Area subscriptionArea) {
    this.subscriptionArea = subscriptionArea;
  }

  public List<RequestElement> getRequestElements() {
    return requestElements;
  }

  public void setRequestElements(List<RequestElement> requestElements) {
    this.requestElements = requestElements;
  }

  /* region Factory methods */

  public static List<UpdateSubscriptionElement> create(CoordinateBox subscriptionArea,
      String enumMessage,
      String layerName) {

    // The two-argument RequestElement constructor leaves that element's area null, so the box is
    // sent only once, as the subscription area.
    UpdateSubscriptionElement element = new UpdateSubscriptionElement(
        Area.createAreaText(Area.WKT, subscriptionArea),
        new RequestElement(enumMessage, layerName));

    // Returns an immutable list of exactly one element.
    return Collections.singletonList(element);
  }

  /* endregion */
}
