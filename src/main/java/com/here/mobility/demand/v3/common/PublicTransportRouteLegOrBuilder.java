/*
 * Read access to one route leg: times, line and operator as Strings with raw-byte forms, origin
 * and destination locations, stops, distance, duration and mode.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

import java.util.List;

public interface PublicTransportRouteLegOrBuilder extends MessageLiteOrBuilder {
    String getArrivalTime();

    ByteString getArrivalTimeBytes();

    String getDepartureTime();

    ByteString getDepartureTimeBytes();

    PublicTransportLegLocation getDestination();

    int getDistanceMeters();

    long getDuration();

    String getLine();

    ByteString getLineBytes();

    PublicTransportRouteLeg.PublicTransportMode getMode();

    /**
     * The mode's raw number, readable even when getMode has no known constant for it.
     */
    int getModeValue();

    String getOperator();

    ByteString getOperatorBytes();

    PublicTransportLegLocation getOrigin();

    PublicTransportStop getStops(int i);

    int getStopsCount();

    List<PublicTransportStop> getStopsList();

    /**
     * Origin and destination are messages, so has* tells unset apart from empty.
     */
    boolean hasDestination();

    boolean hasOrigin();
}
