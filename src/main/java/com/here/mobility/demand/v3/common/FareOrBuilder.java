package com.here.mobility.demand.v3.common;

import d.g.e.W;
import d.g.e.m;

import java.util.List;

/**
 * Read access shared by Fare and Fare.Builder. Item indexes must be in range.
 */
public interface FareOrBuilder extends W {
    String getCurrencyCode();

    m getCurrencyCodeBytes();

    Fare.FareItem getItems(int i);

    int getItemsCount();

    List<Fare.FareItem> getItemsList();
}
