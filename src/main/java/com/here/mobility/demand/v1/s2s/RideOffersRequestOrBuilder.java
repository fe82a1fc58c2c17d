package com.here.mobility.demand.v1.s2s;

import com.here.mobility.demand.v1.common.BookingConstraints;
import com.here.mobility.demand.v1.common.PriceRange;
import com.here.mobility.demand.v1.common.RequestedRoute;
import com.here.mobility.demand.v1.common.RideOffer;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read-only view implemented by both the message and its Builder, so code can read fields without
 * knowing which one it holds.
 */
public interface RideOffersRequestOrBuilder extends
    o0 {

   String getUserId();
   j_2
      getUserIdBytes();

   boolean hasRoute();
   RequestedRoute getRoute();

   boolean hasConstraints();
   BookingConstraints getConstraints();

   String getPrebookPickupTime();
   j_2
      getPrebookPickupTimeBytes();

   boolean hasPriceRange();
   PriceRange getPriceRange();

   int getSortTypeValue();
   RideOffer.SortType getSortType();
}
