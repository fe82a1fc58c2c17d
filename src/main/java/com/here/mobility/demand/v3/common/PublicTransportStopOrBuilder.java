/*
 * Read-only view shared by PublicTransportStop and its Builder, so code can read the stop's fields
 * from either without building.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface PublicTransportStopOrBuilder extends MessageLiteOrBuilder {
    String getArrivalTime();

    ByteString getArrivalTimeBytes();

    String getDepartureTime();

    ByteString getDepartureTimeBytes();

    PublicTransportLegLocation getStationLocation();

    boolean hasStationLocation();
}
