/*
 * Read-only view of a ride status update: the status and reason code, each as an enum constant and
 * as a raw int, plus a millisecond timestamp.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface RideStatusUpdateOrBuilder
  extends MessageLiteOrBuilder
{
  public abstract RideStatusUpdate.Status getStatus();
  
  public abstract RideStatusUpdate.StatusReasonCode getStatusReasonCode();
  
  public abstract int getStatusReasonCodeValue();
  
  public abstract int getStatusValue();
  
  public abstract long getTimestampMs();
}
