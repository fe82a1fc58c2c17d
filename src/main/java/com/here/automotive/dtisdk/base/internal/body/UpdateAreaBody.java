/*
 * Describes an area update as an operation name and a list of subscription elements, which Gson
 * writes under subscriptionUpdateOperation and updateSubscriptionElements. The factory fixes the
 * operation to REPLACE and takes its elements from UpdateSubscriptionElement.create.
 */
package com.here.automotive.dtisdk.base.internal.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.automotive.dtisdk.model.CoordinateBox;

import java.util.ArrayList;
import java.util.List;

public class UpdateAreaBody {

  public static final String OP_REPLACE = "REPLACE";

  @Expose
  @SerializedName("updateSubscriptionElements")
  private List<UpdateSubscriptionElement> updateSubscriptionElements;

  @Expose
  @SerializedName("subscriptionUpdateOperation")
  private String subscriptionUpdateOperation;

  /**
   * Leaves the operation null; only the two-argument constructor and the factory set it.
   */
  public UpdateAreaBody() {
    updateSubscriptionElements = new ArrayList<>();
  }

  public UpdateAreaBody(String subscriptionUpdateOperation, List<UpdateSubscriptionElement> updateSubscriptionElements) {
    this.subscriptionUpdateOperation = subscriptionUpdateOperation;
    this.updateSubscriptionElements = updateSubscriptionElements;
  }

  public String getSubscriptionUpdateOperation() {
    return subscriptionUpdateOperation;
  }

  public List<UpdateSubscriptionElement> getUpdateSubscriptionElements() {
    return updateSubscriptionElements;
  }

  /* region Factory methods */

  public static UpdateAreaBody create(CoordinateBox subscriptionArea, String enumMessage,
      String layerName) {
    // The list returned here holds exactly one element and cannot be modified.
    return new UpdateAreaBody(OP_REPLACE,
        UpdateSubscriptionElement.create(subscriptionArea, enumMessage, layerName));
  }

  /* endregion */
}
