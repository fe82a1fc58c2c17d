/*
 * Stand-in for the map SDK's usage analytics (outside code that can't be had): there is no
 * analytics server, so the events are dropped.
 */
package com.nokia.maps;

public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void logSpaceContentAccess() {
    }

    public void onIndoorLevelChanged() {
    }
}
