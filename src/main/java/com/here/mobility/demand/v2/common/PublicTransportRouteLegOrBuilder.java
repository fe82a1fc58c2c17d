/*
 * Declares read access to a route leg: times in milliseconds, distance in meters, line and
 * operator text as String and ByteString, a travel mode with its raw number, and origin and
 * destination locations with has-checks.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PublicTransportRouteLegOrBuilder extends MessageLiteOrBuilder {
    long getArrivalTimeMs();

    long getDepartureTimeMs();

    Location getDestination();

    int getDistanceMeters();

    long getDurationMs();

    String getLine();

    ByteString getLineBytes();

    PublicTransportRouteLeg.PublicTransportMode getMode();

    int getModeValue();

    String getOperator();

    ByteString getOperatorBytes();

    Location getOrigin();

    boolean hasDestination();

    boolean hasOrigin();
}
