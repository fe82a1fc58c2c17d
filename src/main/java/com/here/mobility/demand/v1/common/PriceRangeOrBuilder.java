package com.here.mobility.demand.v1.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read accessors shared by PriceRange and its Builder. Each field is available as a String and in
 * byte form.
 */
public interface PriceRangeOrBuilder extends o0 {
    String getCurrencyCode();

    j_2 getCurrencyCodeBytes();

    String getFromAmount();

    j_2 getFromAmountBytes();

    String getToAmount();

    j_2 getToAmountBytes();
}
