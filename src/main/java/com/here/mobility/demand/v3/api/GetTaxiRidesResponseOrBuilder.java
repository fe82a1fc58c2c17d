package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.TaxiRide;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read accessors for rides, implemented by both the message and its Builder, so callers can read
 * either one.
 */
public interface GetTaxiRidesResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  List<TaxiRide> 
      getRidesList();
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  TaxiRide getRides(int index);
  /**
   * <code>repeated .com.here.mobility.demand.v3.common.TaxiRide rides = 1;</code>
   */
  int getRidesCount();
}
