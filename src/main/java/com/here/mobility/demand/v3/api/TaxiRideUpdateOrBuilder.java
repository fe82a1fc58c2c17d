/*
 * Read-only view shared by a TaxiRideUpdate message and its builder: for each of five message
 * fields, a has-method reports whether the field is set and a getter returns its value.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.RidePrice;
import com.here.mobility.demand.v3.common.TaxiRideCancellationInfo;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TaxiRideUpdateOrBuilder extends MessageLiteOrBuilder {

  boolean hasEventMetadata();

  EventMetadata getEventMetadata();

  boolean hasStatusChange();

  TaxiRideStatusChange getStatusChange();

  boolean hasPrice();

  RidePrice getPrice();

  boolean hasDriverVehicleDetails();

  DriverVehicleDetails getDriverVehicleDetails();

  boolean hasCancellationInfo();

  TaxiRideCancellationInfo getCancellationInfo();
}
