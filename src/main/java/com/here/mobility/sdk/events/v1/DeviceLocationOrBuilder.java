package com.here.mobility.sdk.events.v1;

import f.g.e.o0;

public interface DeviceLocationOrBuilder extends
        o0 {

    /**
     * <code>optional int64 update_time = 1;</code>
     */
    long getUpdateTime();

    /**
     * Only the point has a presence check. An unset scalar reads as its default value.
     */
    boolean hasPoint();
    Point getPoint();

    /**
     * <code>optional double heading_travel = 3;</code>
     */
    double getHeadingTravel();

    int getMeasureValue();
    MeasureType getMeasure();
}
