/*
 * Read-only view shared by the message and its Builder, giving a presence check and a getter for
 * each of the three fields.
 */
package com.here.mobility.demand.v2.webhooks;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UInt32Value;

public interface ETAUpdateOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasEventMetadata();
  EventMetadata getEventMetadata();

  boolean hasEstimatedPickupTimeSeconds();
  UInt32Value getEstimatedPickupTimeSeconds();

  boolean hasEstimatedDropoffTimeSeconds();
  UInt32Value getEstimatedDropoffTimeSeconds();
}
