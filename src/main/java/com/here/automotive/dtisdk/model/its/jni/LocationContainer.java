/*
 * Location data whose writeData sends the road type and, when present, the event speed to native
 * code.
 */
package com.here.automotive.dtisdk.model.its.jni;

public class LocationContainer {

    private native void writeData(long pointer, int roadtype);

    private native long getEventSpeedReference(long pointer);

    /**
     * Defaults to RoadType.NotSet, so writeData always has a road type to send.
     */
    RoadType roadType = RoadType.NotSet;

    Speed eventSpeed ;

    Heading eventPositionHeading ;

    PathPoint[] traces;

    void writeData(long pointer)
    {
        writeData(pointer, roadType.getValue());

        if (eventSpeed != null) {
            eventSpeed.writeData(getEventSpeedReference(pointer));
        }
    }
}
