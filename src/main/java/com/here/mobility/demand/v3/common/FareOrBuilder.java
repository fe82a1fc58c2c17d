/*
 * Read accessors shared by Fare and Fare.Builder, so callers can read a fare's currency code and
 * items from either.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

import java.util.List;

public interface FareOrBuilder extends MessageLiteOrBuilder {
    String getCurrencyCode();

    ByteString getCurrencyCodeBytes();

    Fare.FareItem getItems(int i);

    int getItemsCount();

    List<Fare.FareItem> getItemsList();
}
