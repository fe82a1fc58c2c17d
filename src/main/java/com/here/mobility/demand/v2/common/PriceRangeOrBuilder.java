package com.here.mobility.demand.v2.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Implemented by both PriceRange and its Builder, so reading code can accept either one.
 */
public interface PriceRangeOrBuilder extends o0 {
    String getCurrencyCode();

    j_2 getCurrencyCodeBytes();

    String getLowerBound();

    j_2 getLowerBoundBytes();

    String getUpperBound();

    j_2 getUpperBoundBytes();
}
