/*
 * Read-only view of a ride's status log. It exposes the creation, last-update and closed times in
 * milliseconds, and the current status and reason both as enum constants and as raw ints. It also
 * exposes a location-availability flag and an indexed list of earlier RideStatusUpdate entries
 * with its count.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public abstract interface RideStatusLogOrBuilder
  extends MessageLiteOrBuilder
{
  public abstract long getClosedTimeMs();
  
  public abstract long getCreateTimeMs();
  
  public abstract RideStatusUpdate.Status getCurrentStatus();
  
  public abstract RideStatusUpdate.StatusReasonCode getCurrentStatusReasonCode();
  
  public abstract int getCurrentStatusReasonCodeValue();
  
  public abstract int getCurrentStatusValue();
  
  public abstract boolean getIsRideLocationAvailable();
  
  public abstract long getLastUpdateTimeMs();
  
  public abstract RideStatusUpdate getPrevStatuses(int index);
  
  public abstract int getPrevStatusesCount();
  
  public abstract List<RideStatusUpdate> getPrevStatusesList();
}
