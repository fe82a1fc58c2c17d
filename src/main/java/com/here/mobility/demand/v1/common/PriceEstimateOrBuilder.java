/*
 * Read-only view shared by PriceEstimate and its Builder, giving both sub-prices and their
 * presence.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PriceEstimateOrBuilder extends MessageLiteOrBuilder {
    Price getFixed();

    PriceRange getRange();

    boolean hasFixed();

    boolean hasRange();
}
