/*
 * A two-state choice passed to HereApptimize.setup, where HIDDEN turns off Apptimize developer
 * mode.
 */
package com.here.components.apptimize;

public enum DashboardVisibility {
    SHOWN,
    HIDDEN
}
