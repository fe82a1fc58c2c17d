package com.here.mobility.demand.v2.c2s;

import com.here.mobility.demand.v2.common.PassengerDetails;
import com.here.mobility.demand.v2.common.RidePreferences;

import com.google.protobuf.BoolValue;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read accessors shared by CreateRideRequest and its Builder. String fields have no has-method, so
 * an empty string counts as unset. Message getters never return null; the has-methods tell an
 * unset field from one set to its default.
 */
public interface CreateRideRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v2.c2s.CreateRideRequest)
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
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
   */
  boolean hasPassenger();
  /**
   * <code>.com.here.mobility.demand.v2.common.PassengerDetails passenger = 2;</code>
   */
  PassengerDetails getPassenger();

  /**
   * <code>subscribe_to_messages = 3;</code>
   */
  boolean hasSubscribeToMessages();
  /**
   * <code>subscribe_to_messages = 3;</code>
   */
  BoolValue getSubscribeToMessages();

  /**
   * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
   */
  boolean hasPreferences();
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePreferences preferences = 4;</code>
   */
  RidePreferences getPreferences();

  /**
   * <code>string payment_ticket_id = 5;</code>
   */
  String getPaymentTicketId();
  /**
   * <code>string payment_ticket_id = 5;</code>
   */
  ByteString
      getPaymentTicketIdBytes();
}
