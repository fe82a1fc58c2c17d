/*
 * Wraps a list of request elements that Gson writes under the key requestElements. Equality and
 * hashing use only that list, which in turn uses RequestElement.equals. The factory builds a body
 * with a single element whose area is the WKT polygon of the given box.
 */
package com.here.automotive.dtisdk.base.internal.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.automotive.dtisdk.model.CoordinateBox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SessionBody implements Serializable {

  @Expose
  @SerializedName("requestElements")
  private List<RequestElement> requestElements;

  public SessionBody() {
    // Starts with an empty mutable list so the factory can add to the list returned by the getter.
    requestElements = new ArrayList<>();
  }

  public List<RequestElement> getRequestElements() {
    return requestElements;
  }

  public void setRequestElements(List<RequestElement> requestElements) {
    this.requestElements = requestElements;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SessionBody)) {
      return false;
    }

    SessionBody that = (SessionBody) o;

    return requestElements.equals(that.requestElements);
  }

  @Override public int hashCode() {
    return requestElements.hashCode();
  }

  /* region Factory methods */

  public static SessionBody create(CoordinateBox subscriptionArea, String enumMessage,
      String layerName) {

    // The message type and layer come from the caller rather than the PAYLOAD and DTI defaults,
    // and the area sits inside the request element.
    SessionBody body = new SessionBody();
    body.getRequestElements()
        .add(new RequestElement(enumMessage, layerName,
            Area.createAreaText(Area.WKT, subscriptionArea)));
    return body;
  }

  /* endregion */
}
