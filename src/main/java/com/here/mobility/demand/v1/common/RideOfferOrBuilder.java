/*
 * Declares read accessors for a ride offer: its identifier, times, price range, route, supplier
 * and cancellation policy. Each string has a ByteString counterpart.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RideOfferOrBuilder extends MessageLiteOrBuilder {
    /**
     * The policy is exposed both as an enum here and as a plain int through
     * getCancellationPolicyValue.
     */
    RideOffer.CancellationPolicy getCancellationPolicy();

    int getCancellationPolicyValue();

    String getEstimatedDropoffTime();

    ByteString getEstimatedDropoffTimeBytes();

    String getEstimatedPickupTime();

    ByteString getEstimatedPickupTimeBytes();

    PriceEstimate getEstimatedPriceRange();

    String getOfferExpirationTime();

    ByteString getOfferExpirationTimeBytes();

    String getOfferId();

    ByteString getOfferIdBytes();

    RequestedRoute getRoute();

    Supplier getSupplier();

    /**
     * Presence checks exist only for the three message-typed fields; the strings and the policy
     * have none.
     */
    boolean hasEstimatedPriceRange();

    boolean hasRoute();

    boolean hasSupplier();
}
