/*
 * Read-only view of a public transport directions message: requested route, directions id, pickup
 * time and timezone (as text and as UTF-8 bytes), passenger, price estimate, route legs and
 * transfer count.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

import java.util.List;

public interface PublicTransportDirectionsOrBuilder
        extends
        MessageLiteOrBuilder {

    OffersRequestRoute getRequestedRoute();

    boolean hasRequestedRoute();

    String getDirectionsId();

    ByteString
    getDirectionsIdBytes();

    String getRequestedPickupTime();

    ByteString
    getRequestedPickupTimeBytes();

    String getPickupTimezone();

    ByteString
    getPickupTimezoneBytes();

    PassengerDetails getPassenger();

    boolean hasPassenger();

    PriceEstimate getPriceEstimation();

    boolean hasPriceEstimation();

    List<PublicTransportRouteLeg>
    getLegsList();

    /**
     * Reads one entry of the list getLegsList returns; index runs from 0 to getLegsCount() - 1.
     */
    PublicTransportRouteLeg getLegs(int index);

    int getLegsCount();

    int getTransfers();
}
