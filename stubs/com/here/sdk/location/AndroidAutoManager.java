// Stand-in for the map SDK's com.here.sdk.location.AndroidAutoManager (outside code that can't be
// had): hands the car's sensors to the SDK's positioning. Here it keeps the hardware manager while
// the sensors are in use.
package com.here.sdk.location;

import androidx.car.app.hardware.CarHardwareManager;

public final class AndroidAutoManager {
    private static CarHardwareManager hardwareManager;

    public void enableVehicleSensors(CarHardwareManager manager) {
        hardwareManager = manager;
    }

    public void disableVehicleSensors() {
        hardwareManager = null;
    }
}
