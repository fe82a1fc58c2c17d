package com.here.mobility.demand.v2.webhooks;

import f.g.e.o0;
import f.g.e.w0;

/**
 * Read access shared by the message and its builder. Each has-method reports presence.
 */
public interface ETAUpdateOrBuilder extends
    o0 {

  boolean hasEventMetadata();
  EventMetadata getEventMetadata();

  boolean hasEstimatedPickupTimeSeconds();
  w0 getEstimatedPickupTimeSeconds();

  boolean hasEstimatedDropoffTimeSeconds();
  w0 getEstimatedDropoffTimeSeconds();
}
