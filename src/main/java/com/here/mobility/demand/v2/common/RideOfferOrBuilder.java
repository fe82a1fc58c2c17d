package com.here.mobility.demand.v2.common;

import f.g.e.j_2;
import f.g.e.o0;
import f.g.e.w0;

import java.util.List;

/**
 * Read view shared by the ride-offer message and its builder.
 */
public interface RideOfferOrBuilder extends o0 {
    RideOffer.CancellationPolicy getCancellationPolicy();

    int getCancellationPolicyValue();

    /**
     * Duration is exposed twice, through getDurationMs and getDurationSeconds.
     */
    long getDurationMs();

    long getDurationSeconds();

    long getEstimatedDropoffTimeMs();

    long getEstimatedPickupTimeMs();

    w0 getEstimatedPickupTimeSeconds();

    w0 getEstimatedRideDurationSeconds();

    /**
     * i must be below getLegsCount().
     */
    PublicTransportRouteLeg getLegs(int i);

    int getLegsCount();

    List<PublicTransportRouteLeg> getLegsList();

    long getOfferExpirationTimeMs();

    String getOfferId();

    j_2 getOfferIdBytes();

    PriceEstimate getPriceEstimation();

    Route getRequestedRoute();

    Route getRoute();

    Supplier getSupplier();

    PaymentFlowSet getSupportedPaymentFlows();

    int getTransfers();

    RideOffer.TransitType getTransitType();

    int getTransitTypeValue();

    /**
     * has-methods exist only for message-typed fields. Scalar and enum getters cannot report
     * whether they were set.
     */
    boolean hasEstimatedPickupTimeSeconds();

    boolean hasEstimatedRideDurationSeconds();

    boolean hasPriceEstimation();

    boolean hasRequestedRoute();

    boolean hasRoute();

    boolean hasSupplier();

    boolean hasSupportedPaymentFlows();
}
