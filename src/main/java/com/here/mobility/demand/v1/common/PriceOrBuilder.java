/*
 * Read-only view of a price, giving its amount and currency code as strings or as raw ByteString
 * values.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PriceOrBuilder extends MessageLiteOrBuilder {
    String getAmount();

    ByteString getAmountBytes();

    String getCurrencyCode();

    ByteString getCurrencyCodeBytes();
}
