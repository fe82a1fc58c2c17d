package com.here.automotive.dtisdk.model.its.jni;

/**
 * One whole message, the header and the notification message, written into a native structure
 * identified by a pointer.
 */
public class DENM {

    ItsPDUHeader header;

    DecentralizedEnvironmentalNotificationMessage denm;

    /**
     * header and denm must be set, or this throws NullPointerException.
     */
    void writeData(long pointer) {
        header.writeData(getHeaderReference(pointer));
        denm.writeData(getDenmReference(pointer));
    }

    private native long getHeaderReference(long pointer);

    private native long getDenmReference(long pointer);
}
