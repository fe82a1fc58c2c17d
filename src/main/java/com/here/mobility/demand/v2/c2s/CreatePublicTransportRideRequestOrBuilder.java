package com.here.mobility.demand.v2.c2s;

import com.here.mobility.demand.v2.common.PassengerDetails;
import com.here.mobility.demand.v2.common.RidePreferences;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by the message and its Builder, so code can read fields from either. Message
 * getters return the default instance, never null, when a field is unset.
 */
public interface CreatePublicTransportRideRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string offer_id = 1;</code>
   */
  String getOfferId();
  /**
   * <code>string offer_id = 1;</code>
   */
  ByteString
      getOfferIdBytes();

  /**
   * <pre>
   * Passenger information
   * </pre>
   *
   * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
   */
  boolean hasPassenger();
  /**
   * <pre>
   * Passenger information
   * </pre>
   *
   * <code>.here.mobility.demand.v2.PassengerDetails passenger = 2;</code>
   */
  PassengerDetails getPassenger();

  /**
   * <pre>
   * Ride preferences
   * </pre>
   *
   * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
   */
  boolean hasPreferences();
  /**
   * <pre>
   * Ride preferences
   * </pre>
   *
   * <code>.here.mobility.demand.v2.RidePreferences preferences = 3;</code>
   */
  RidePreferences getPreferences();
}
