package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.PassengerDetails;
import com.here.mobility.demand.v2.common.RidePreferences;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This is the read-only view shared by CreateRideRequest and its Builder, so callers can read
 * either one. Only message fields have has methods; an unset string reads as empty and cannot be
 * told apart from one set to "".
 */
public interface CreateRideRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * here user id of requesting user
   * </pre>
   */
  String getUserId();
  /**
   * <pre>
   * here user id of requesting user
   * </pre>
   */
  com.google.protobuf.ByteString getUserIdBytes();

  /**
   * <pre>
   * offer id to create ride
   * </pre>
   */
  String getOfferId();
  /**
   * <pre>
   * offer id to create ride
   * </pre>
   */
  com.google.protobuf.ByteString getOfferIdBytes();

  /**
   * <pre>
   * passenger details
   * </pre>
   */
  boolean hasPassenger();
  /**
   * <pre>
   * passenger details
   * </pre>
   */
  PassengerDetails getPassenger();

  /**
   * <pre>
   * if set to true, user will be subscribed to messages in this ride.
   * </pre>
   */
  boolean hasSubscribeToMessages();
  /**
   * <pre>
   * if set to true, user will be subscribed to messages in this ride.
   * </pre>
   */
  com.google.protobuf.BoolValue getSubscribeToMessages();

  /**
   * <pre>
   * ride and passenger preferences
   * </pre>
   */
  boolean hasPreferences();
  /**
   * <pre>
   * ride and passenger preferences
   * </pre>
   */
  RidePreferences getPreferences();

  /**
   * <pre>
   * payment ticket id
   * </pre>
   */
  String getPaymentTicketId();
  /**
   * <pre>
   * payment ticket id
   * </pre>
   */
  com.google.protobuf.ByteString
      getPaymentTicketIdBytes();
}
