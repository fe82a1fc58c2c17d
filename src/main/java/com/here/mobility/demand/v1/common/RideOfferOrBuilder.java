package com.here.mobility.demand.v1.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Same read surface for a RideOffer and its builder. getCancellationPolicyValue gives the policy's
 * number alongside the enum form.
 */
public interface RideOfferOrBuilder extends o0 {
    RideOffer.CancellationPolicy getCancellationPolicy();

    int getCancellationPolicyValue();

    String getEstimatedDropoffTime();

    j_2 getEstimatedDropoffTimeBytes();

    String getEstimatedPickupTime();

    j_2 getEstimatedPickupTimeBytes();

    PriceEstimate getEstimatedPriceRange();

    String getOfferExpirationTime();

    j_2 getOfferExpirationTimeBytes();

    String getOfferId();

    j_2 getOfferIdBytes();

    RequestedRoute getRoute();

    Supplier getSupplier();

    boolean hasEstimatedPriceRange();

    boolean hasRoute();

    boolean hasSupplier();
}
