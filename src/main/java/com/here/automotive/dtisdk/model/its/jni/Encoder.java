/*
 * Allocates one native DENM structure per instance at construction, and encodePER copies the given
 * DENM's data into that structure.
 */
package com.here.automotive.dtisdk.model.its.jni;

/**
 * This is the encoder for DENM.
 */
public class Encoder {

    private final long denmStruct = create();

    public void encodePER(DENMCallback callback, DENM denm) {

        denm.writeData(denmStruct);
    }

    long getNativeReference() {

        return denmStruct;
    }

    private native long create();

    native long getManagementContainer();
}
