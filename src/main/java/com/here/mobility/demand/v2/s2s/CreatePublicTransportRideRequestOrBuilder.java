package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.PassengerDetails;
import com.here.mobility.demand.v2.common.RidePreferences;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This is read access shared by CreatePublicTransportRideRequest and its Builder, so callers can
 * read fields from either. Each string field has a String getter and a j_2 getter for the same
 * value. The has methods report whether a sub-message is set, because its getter never returns
 * null.
 */
public interface CreatePublicTransportRideRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string user_id = 1;</code>
   * @return The userId.
   */
  String getUserId();
  /**
   * <code>string user_id = 1;</code>
   * @return The bytes for userId.
   */
  ByteString
      getUserIdBytes();

  /**
   * <pre>
   * ID of a PT offer
   * </pre>
   *
   * <code>string offer_id = 2;</code>
   * @return The offerId.
   */
  String getOfferId();
  /**
   * <pre>
   * ID of a PT offer
   * </pre>
   *
   * <code>string offer_id = 2;</code>
   * @return The bytes for offerId.
   */
  ByteString
      getOfferIdBytes();

  /**
   * <pre>
   * Details of the passenger(s) the ride is for
   * </pre>
   *
   * <code>PassengerDetails passenger = 3;</code>
   */
  boolean hasPassenger();
  /**
   * <pre>
   * Details of the passenger(s) the ride is for
   * </pre>
   *
   * <code>PassengerDetails passenger = 3;</code>
   */
  PassengerDetails getPassenger();

  /**
   * <pre>
   * Rider preferences
   * </pre>
   *
   * <code>RidePreferences preferences = 4;</code>
   */
  boolean hasPreferences();
  /**
   * <pre>
   * Rider preferences
   * </pre>
   *
   * <code>RidePreferences preferences = 4;</code>
   */
  RidePreferences getPreferences();
}
