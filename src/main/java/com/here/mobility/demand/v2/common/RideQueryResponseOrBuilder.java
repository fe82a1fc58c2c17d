/*
 * Read-only accessors implemented by both RideQueryResponse and its Builder, so rides and times
 * read the same way from either.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RideQueryResponseOrBuilder extends MessageLiteOrBuilder {
    long getFromTimeMs();

    Ride getRides(int i);

    int getRidesCount();

    List<Ride> getRidesList();

    long getToTimeMs();
}
