/*
 * Read-only view shared by PriceEstimate and its Builder: which oneof alternative is set, and the
 * value of each alternative.
 */
package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Money;
import com.here.mobility.marketplace.types.v1.MoneyRange;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PriceEstimateOrBuilder extends
        MessageLiteOrBuilder {
    Money getFixedPrice();

    public PriceEstimate.PriceEstimateTypeCase getPriceEstimateTypeCase();

    MoneyRange getPriceRange();
}
