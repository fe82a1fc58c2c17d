/*
 * Read access to from and to, as a String or as UTF-8 bytes, for message and builder.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TimeRangeOrBuilder extends MessageLiteOrBuilder {
    String getFrom();

    ByteString getFromBytes();

    String getTo();

    ByteString getToBytes();
}
