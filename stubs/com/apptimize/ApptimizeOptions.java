// Stand-in for the Apptimize SDK's setup options (see Apptimize here).
package com.apptimize;

public class ApptimizeOptions {
    private boolean developerModeDisabled;
    private String deviceName;

    public void setDeveloperModeDisabled(boolean disabled) {
        developerModeDisabled = disabled;
    }

    public void setDeviceName(String name) {
        deviceName = name;
    }
}
