/*
 * Read-only view shared by MoneyRange and its Builder, letting callers read each string field, or
 * its UTF-8 bytes, from either.
 */
package com.here.mobility.marketplace.types.v1;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface MoneyRangeOrBuilder extends MessageLiteOrBuilder {
    String getCurrencyCode();

    ByteString getCurrencyCodeBytes();

    String getLowerBound();

    ByteString getLowerBoundBytes();

    String getUpperBound();

    ByteString getUpperBoundBytes();
}
