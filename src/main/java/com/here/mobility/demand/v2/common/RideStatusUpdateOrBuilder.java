package com.here.mobility.demand.v2.common;

import f.g.e.o0;

/**
 * Implemented by both RideStatusUpdate and its Builder, so either can be read the same way.
 */
public abstract interface RideStatusUpdateOrBuilder
  extends o0
{
  public abstract RideStatusUpdate.Status getStatus();
  
  public abstract RideStatusUpdate.StatusReasonCode getStatusReasonCode();
  
  public abstract int getStatusReasonCodeValue();
  
  public abstract int getStatusValue();
  
  public abstract long getTimestampMs();
}
