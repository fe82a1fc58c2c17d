package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.MessagingPreferences;
import com.here.mobility.demand.v3.common.PassengerDetails;

import d.g.e.W;
import d.g.e.m;

/**
 * The message and its Builder share this read-only view. For passenger and messaging_preferences,
 * has* tells unset apart from default. offer_id has no has*, so an empty value and an unset one
 * look the same.
 */
public interface CreatePublicTransportDirectionsRequestOrBuilder extends
    W {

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
  m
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
