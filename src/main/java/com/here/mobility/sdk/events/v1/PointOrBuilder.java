/*
 * Read accessors shared by Point and its Builder for the three coordinates.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PointOrBuilder extends MessageLiteOrBuilder {

    double getLat();

    double getLng();

    double getAccuracy();
}
