package com.here.mobility.marketplace.types.v1;

import d.g.e.W;
import d.g.e.m;

/**
 * This is the read-only view shared by MoneyRange and its Builder.
 */
public interface MoneyRangeOrBuilder extends W {
    String getCurrencyCode();

    m getCurrencyCodeBytes();

    String getLowerBound();

    m getLowerBoundBytes();

    String getUpperBound();

    m getUpperBoundBytes();
}
