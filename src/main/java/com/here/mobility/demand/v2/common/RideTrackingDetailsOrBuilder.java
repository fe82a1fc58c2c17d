/*
 * Read-only view of ride tracking details. It exposes the tracking id as a String and as raw
 * bytes, and nested messages for ride, supplier, driver, vehicle, location with ETA, status log
 * and cancellation info. Each nested message has a has-check that separates a set value from an
 * absent one.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface RideTrackingDetailsOrBuilder
  extends MessageLiteOrBuilder
{
  public abstract CancellationInfo getCancellationInfo();
  
  public abstract DriverDetails getDriver();
  
  public abstract RideLocation getLocationAndEta();
  
  public abstract Ride getRide();
  
  public abstract String getRideTrackingId();
  
  public abstract ByteString getRideTrackingIdBytes();
  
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
