package com.here.mobility.demand.v1.common;

import f.g.e.o0;

/**
 * Implemented by both the message and its Builder, so read-only code can accept either.
 */
public interface PriceEstimateOrBuilder extends o0 {
    Price getFixed();

    PriceRange getRange();

    boolean hasFixed();

    boolean hasRange();
}
