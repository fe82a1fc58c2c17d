package com.here.iot.dtisdk2.internal.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.iot.dtisdk2.DtiArea;
import com.here.iot.dtisdk2.internal.util.ImmutableList;

import java.util.List;

/** Data needed to update the geographical area of a subscription previously created. */
public class UpdateAreaBody {

  /**
   * Only operation this class ever sends; no constructor takes another value.
   */
  private static final String OP_REPLACE = "REPLACE";

  @Expose
  @SerializedName("subscriptionUpdateOperation")
  private final String subscriptionUpdateOperation;

  @Expose
  @SerializedName("updateSubscriptionElements")
  private final List<UpdateSubscriptionElement> updateSubscriptionElements;

  /**
   * Crates a new instance of the UpdateAreaBody object.
   *
   * @param boundingBox New bounding box of the geographical area to subscribe data.
   * @param dtiLayer DTI layer to subscribe data.
   */
  public UpdateAreaBody(DtiArea.BoundingBox boundingBox, String dtiLayer, String layerName) {
    this.subscriptionUpdateOperation = OP_REPLACE;
    // Holds exactly one element; that element carries the area in subscriptionArea, while its
    // inner request element has no area.
    this.updateSubscriptionElements =
        ImmutableList.of(new UpdateSubscriptionElement(boundingBox, dtiLayer, layerName));
  }

  public String getSubscriptionUpdateOperation() {
    return subscriptionUpdateOperation;
  }

  public List<UpdateSubscriptionElement> getUpdateSubscriptionElements() {
    return updateSubscriptionElements;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass rather than instanceof, so an instance of a subclass never equals an
    // UpdateAreaBody.
    if (o == null || getClass() != o.getClass()) return false;

    UpdateAreaBody that = (UpdateAreaBody) o;

    // subscriptionUpdateOperation is always OP_REPLACE, so it is never null here.
    if (!subscriptionUpdateOperation.equals(that.subscriptionUpdateOperation)) return false;
    return updateSubscriptionElements.equals(that.updateSubscriptionElements);
  }

  @Override
  public int hashCode() {
    int result = subscriptionUpdateOperation.hashCode();
    result = 31 * result + updateSubscriptionElements.hashCode();
    return result;
  }
}
