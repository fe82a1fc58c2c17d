package com.here.mobility.demand.v2.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Getters for ride tracking details. Each message field has a has method to tell a set value from
 * an absent one.
 */
public abstract interface RideTrackingDetailsOrBuilder
  extends o0
{
  public abstract CancellationInfo getCancellationInfo();
  
  public abstract DriverDetails getDriver();
  
  public abstract RideLocation getLocationAndEta();
  
  public abstract Ride getRide();
  
  public abstract String getRideTrackingId();
  
  /**
   * The same tracking id as getRideTrackingId, returned as bytes.
   */
  public abstract j_2 getRideTrackingIdBytes();
  
  public abstract RideStatusLog getStatusLog();
  
  public abstract Supplier getSupplier();
  
  public abstract Vehicle getVehicle();
  
  public abstract boolean hasCancellationInfo();
  
  public abstract boolean hasDriver();
  
  public abstract boolean hasLocationAndEta();
  
  public abstract boolean hasRide();
  
  public abstract boolean hasStatusLog();
  
  public abstract boolean hasSupplier();
  
  public abstract boolean hasVehicle();
}
