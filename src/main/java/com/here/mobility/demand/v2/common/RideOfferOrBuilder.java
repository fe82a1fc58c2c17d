/*
 * Declares read access to a ride offer: id, expiry, supplier, price estimate, routes, legs,
 * payment flows, cancellation policy, transit type and transfers, plus timing estimates as plain
 * counts and as optional wrapped seconds. Enum fields also come with a Value getter for the raw
 * number, and message fields with has-checks.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UInt32Value;

import java.util.List;

public interface RideOfferOrBuilder extends MessageLiteOrBuilder {
    RideOffer.CancellationPolicy getCancellationPolicy();

    int getCancellationPolicyValue();

    long getDurationMs();

    long getDurationSeconds();

    long getEstimatedDropoffTimeMs();

    long getEstimatedPickupTimeMs();

    UInt32Value getEstimatedPickupTimeSeconds();

    UInt32Value getEstimatedRideDurationSeconds();

    /**
     * Indexes the same sequence that getLegsList returns, so i must be between 0 and
     * getLegsCount() - 1.
     */
    PublicTransportRouteLeg getLegs(int i);

    int getLegsCount();

    List<PublicTransportRouteLeg> getLegsList();

    long getOfferExpirationTimeMs();

    String getOfferId();

    ByteString getOfferIdBytes();

    PriceEstimate getPriceEstimation();

    Route getRequestedRoute();

    Route getRoute();

    Supplier getSupplier();

    PaymentFlowSet getSupportedPaymentFlows();

    int getTransfers();

    RideOffer.TransitType getTransitType();

    int getTransitTypeValue();

    boolean hasEstimatedPickupTimeSeconds();

    boolean hasEstimatedRideDurationSeconds();

    boolean hasPriceEstimation();

    boolean hasRequestedRoute();

    boolean hasRoute();

    boolean hasSupplier();

    boolean hasSupportedPaymentFlows();
}
