/*
 * Declares the read-only view shared by RideOffersRequest and its Builder, so code can read all
 * six fields from either one. Each message field has a has-method to tell unset from default,
 * strings are also available as UTF-8 bytes, and the sort type is available as an enum or as its
 * raw number.
 */
package com.here.mobility.demand.v1.s2s;

import com.here.mobility.demand.v2.common.BookingConstraints;
import com.here.mobility.demand.v1.common.PriceRange;
import com.here.mobility.demand.v1.common.RequestedRoute;
import com.here.mobility.demand.v1.common.RideOffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RideOffersRequestOrBuilder extends
    MessageLiteOrBuilder {

   String getUserId();
   ByteString
      getUserIdBytes();

   boolean hasRoute();
   RequestedRoute getRoute();

   boolean hasConstraints();
   BookingConstraints getConstraints();

   String getPrebookPickupTime();
   ByteString
      getPrebookPickupTimeBytes();

   boolean hasPriceRange();
   PriceRange getPriceRange();

   int getSortTypeValue();
   RideOffer.SortType getSortType();
}
