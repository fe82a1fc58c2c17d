package com.here.mobility.demand.v1.s2s;

import com.here.mobility.demand.v1.common.PassengerDetails;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder. hasPassenger is the only presence check;
 * unset strings read as "".
 */
public interface CreateRideRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string user_id = 1;</code>
   */
   String getUserId();
  /**
   * <code>string user_id = 1;</code>
   */
   ByteString
      getUserIdBytes();

  /**
   * <code>string offer_id = 2;</code>
   */
   String getOfferId();
  /**
   * <code>string offer_id = 2;</code>
   */
   ByteString
      getOfferIdBytes();

  /**
   * <pre>
   * optional information about passenger
   * </pre>
   */
   boolean hasPassenger();
  /**
   * <pre>
   * optional information about passenger
   * </pre>
   */
   PassengerDetails getPassenger();

  /**
   * <code>string passenger_note = 4;</code>
   */
   String getPassengerNote();
  /**
   * <code>string passenger_note = 4;</code>
   */
   ByteString
      getPassengerNoteBytes();
}
