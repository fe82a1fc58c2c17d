package com.here.mobility.demand.v1.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Each string field has both a String getter and a j_2 getter.
 */
public interface PriceOrBuilder extends o0 {
    String getAmount();

    j_2 getAmountBytes();

    String getCurrencyCode();

    j_2 getCurrencyCodeBytes();
}
