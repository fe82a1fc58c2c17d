/*
 * Declares the read-only view of a ride-offers request that both the message and its builder can
 * expose, so code can read fields without caring which one it holds.
 */
package com.here.mobility.demand.v2.c2s;

import com.here.mobility.demand.v2.common.BookingConstraints;
import com.here.mobility.demand.v2.common.PaymentFlowFilter;
import com.here.mobility.demand.v2.common.PriceRange;
import com.here.mobility.demand.v2.common.RideOffer;
import com.here.mobility.demand.v2.common.Route;
import com.here.mobility.demand.v2.common.TransitOptions;
import com.here.mobility.demand.v2.common.TransportTypePreference;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UInt32Value;

public interface RideOffersRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * The UInt32Value wrapper lets an unset maximum be told apart from zero through
   * hasMaxNumberOfOffers.
   */
  boolean hasMaxNumberOfOffers();
  UInt32Value getMaxNumberOfOffers();

  /**
   * Text fields come both as a String and as its UTF-8 bytes.
   */
  java.lang.String getLocale();
  com.google.protobuf.ByteString
      getLocaleBytes();

  boolean hasRoute();
  Route getRoute();

  java.lang.String getPassengerNote();
  com.google.protobuf.ByteString
      getPassengerNoteBytes();

  boolean hasTransportTypePreference();
  TransportTypePreference getTransportTypePreference();

  /**
   * Enum fields also give the raw number, which keeps values the enum type does not list.
   */
  int getSortTypeValue();
  RideOffer.SortType getSortType();

  long getPrebookPickupTimeMs();

  boolean hasConstraints();
  BookingConstraints getConstraints();

  boolean hasTransitOptions();
  TransitOptions getTransitOptions();

  boolean hasPriceRange();
  PriceRange getPriceRange();

  int getPaymentConstraintsValue();
  PaymentFlowFilter getPaymentConstraints();
}
