/*
 * Read-only view of both millisecond values, implemented by the message and its Builder.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TimeRangeOrBuilder extends MessageLiteOrBuilder {
    long getFromMs();

    long getToMs();
}
