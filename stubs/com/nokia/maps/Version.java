/*
 * Stand-in for the map SDK's build options (outside code that can't be had): the stand-in is
 * built without usage metrics.
 */
package com.nokia.maps;

public final class Version {
    private Version() {
    }

    public static boolean isMetricsEnabled() {
        return false;
    }
}
