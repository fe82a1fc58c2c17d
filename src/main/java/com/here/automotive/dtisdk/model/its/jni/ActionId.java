/*
 * Holds an originating station ID and a sequence number, which writeData(long) hands to a native
 * method together with the caller's native pointer.
 */
package com.here.automotive.dtisdk.model.its.jni;

public class ActionId {

    public long originatingStationID;

    public long sequenceNumber;

    private native void writeData(long pointer, long originatingStationID, long sequenceNumber);

    public void writeData(long pointer) {

        writeData(pointer, originatingStationID, sequenceNumber);
    }
}
