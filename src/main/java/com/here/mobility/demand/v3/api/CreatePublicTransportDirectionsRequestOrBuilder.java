package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.MessagingPreferences;
import com.here.mobility.demand.v3.common.PassengerDetails;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * The message and its Builder share this read-only view. For passenger and messaging_preferences,
 * has* tells unset apart from default. offer_id has no has*, so an empty value and an unset one
 * look the same.
 */
public interface CreatePublicTransportDirectionsRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Offer id string.
   * </pre>
   *
   * <code>string offer_id = 1;</code>
   */
  String getOfferId();
  /**
   * <pre>
   * Offer id string.
   * </pre>
   *
   * <code>string offer_id = 1;</code>
   */
  ByteString
      getOfferIdBytes();

  /**
   * <pre>
   * Details of the passenger.
   * </pre>
   *
   * <code>PassengerDetails passenger = 2;</code>
   */
  boolean hasPassenger();
  /**
   * <pre>
   * Details of the passenger.
   * </pre>
   *
   * <code>PassengerDetails passenger = 2;</code>
   */
  PassengerDetails getPassenger();

  /**
   * <pre>
   * Preferences for messaging.
   * </pre>
   *
   * <code>MessagingPreferences messaging_preferences = 3;</code>
   */
  boolean hasMessagingPreferences();
  /**
   * <pre>
   * Preferences for messaging.
   * </pre>
   *
   * <code>MessagingPreferences messaging_preferences = 3;</code>
   */
  MessagingPreferences getMessagingPreferences();
}
