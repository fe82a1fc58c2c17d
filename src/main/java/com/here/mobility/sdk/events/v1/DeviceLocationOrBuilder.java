/*
 * Read-only accessors shared by DeviceLocation and its Builder, so callers can read the update
 * time, point, heading and measure from either one.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeviceLocationOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>optional int64 update_time = 1;</code>
     */
    long getUpdateTime();

    boolean hasPoint();
    Point getPoint();

    /**
     * <code>optional double heading_travel = 3;</code>
     */
    double getHeadingTravel();

    int getMeasureValue();
    MeasureType getMeasure();
}
