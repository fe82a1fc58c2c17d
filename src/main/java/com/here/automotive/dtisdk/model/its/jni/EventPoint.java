/*
 * One past event: a delta time, an offset position and a quality level, written to native code in
 * that order.
 */
package com.here.automotive.dtisdk.model.its.jni;

public class EventPoint  {

    public static final long DeltaTime_tenMilliSecondsInPast = 1;
    public static final long DeltaTime_unavailable = 0;

    /**
     * A value of 5 means 50 ms in the past; the default 0 is the unavailable value.
     */
    long eventDeltaTime = DeltaTime_unavailable; //in units of 10 ms.

    DeltaReferencePosition eventPosition;

    InformationQuality informationQuality = InformationQuality.unavailable;

    private native void writeData(long pointer, long eventDeltaTime, int informationQuality);

    private native long getEventPositionReference(long pointer);

    void writeData(long pointer) {

        writeData(pointer, eventDeltaTime, informationQuality.getValue());
        // eventPosition must be set before writeData; a null value throws NullPointerException
        // after the scalar fields have already been written.
        eventPosition.writeData(getEventPositionReference(pointer));
    }
}
