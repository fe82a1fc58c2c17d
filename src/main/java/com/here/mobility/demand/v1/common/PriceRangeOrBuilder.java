/*
 * Declares the read accessors that PriceRange and its Builder share, with each string field
 * readable as text or UTF-8 bytes.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PriceRangeOrBuilder extends MessageLiteOrBuilder {
    String getCurrencyCode();

    ByteString getCurrencyCodeBytes();

    String getFromAmount();

    ByteString getFromAmountBytes();

    String getToAmount();

    ByteString getToAmountBytes();
}
