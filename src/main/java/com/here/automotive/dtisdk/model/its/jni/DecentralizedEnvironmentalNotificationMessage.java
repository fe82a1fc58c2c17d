/*
 * Message body grouping the management, situation, location and alacarte containers; writeData
 * copies the management, situation and location parts into native sub-structs located from the
 * parent pointer.
 */
package com.here.automotive.dtisdk.model.its.jni;

import java.io.Closeable;
import java.io.IOException;

public class DecentralizedEnvironmentalNotificationMessage implements Closeable {


    public ManagementContainer management;

    SituationContainer situation;

    LocationContainer location;

    AlacarteContainer alacarte;

    /**
     * Management is written unconditionally, so it must be set or a NullPointerException results.
     * Situation and location are skipped when null, and their native parts are not touched.
     */
    void writeData(long pointer) {
        management.writeData(getManagementReference(pointer));

        if (situation != null) {
            situation.writeData(getSituationReference(pointer));
        }

        if (location != null) {
            location.writeData(getLocationReference(pointer));
        }
    }

    @Override
    public void close() throws IOException {

    }

    private native long getManagementReference(long pointer);

    private native long getSituationReference(long pointer);

    private native long getLocationReference(long pointer);

    private native long getAlaCarteReference(long pointer);
}
