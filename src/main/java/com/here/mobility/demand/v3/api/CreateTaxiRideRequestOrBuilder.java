package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.MessagingPreferences;
import com.here.mobility.demand.v3.common.PassengerDetails;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Read-only view shared by the message and its Builder, so callers can read either one alike.
 * Unset string fields read as "" and unset message fields read as their default instance.
 */
public interface CreateTaxiRideRequestOrBuilder extends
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
   * <code>string pickup_location_id = 2;</code>
   */
  String getPickupLocationId();
  /**
   * <code>string pickup_location_id = 2;</code>
   */
  ByteString
      getPickupLocationIdBytes();

  /**
   * <code>PassengerDetails passenger = 3;</code>
   */
  boolean hasPassenger();
  /**
   * <code>PassengerDetails passenger = 3;</code>
   */
  PassengerDetails getPassenger();

  /**
   * <code>MessagingPreferences messaging_preferences = 4;</code>
   */
  boolean hasMessagingPreferences();
  /**
   * <code>MessagingPreferences messaging_preferences = 4;</code>
   */
  MessagingPreferences getMessagingPreferences();

  /**
   * <code>string pay_method_id = 5;</code>
   */
  String getPayMethodId();
  /**
   * <code>string pay_method_id = 5;</code>
   */
  ByteString
      getPayMethodIdBytes();
}
