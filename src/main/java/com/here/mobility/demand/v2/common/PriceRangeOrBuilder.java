/*
 * Read access shared by PriceRange and its Builder; each text field has a String getter and a
 * UTF-8 ByteString getter.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PriceRangeOrBuilder extends MessageLiteOrBuilder {
    String getCurrencyCode();

    ByteString getCurrencyCodeBytes();

    String getLowerBound();

    ByteString getLowerBoundBytes();

    String getUpperBound();

    ByteString getUpperBoundBytes();
}
