/*
 * Stand-in for the map SDK's item of a discovery result page (outside code that can't be had).
 */
package com.here.android.mpa.search;

public abstract class DiscoveryResult {
    public enum ResultType {
        PLACE, DISCOVERY, UNKNOWN
    }

    public abstract ResultType getResultType();

    public abstract String getId();

    public abstract String getTitle();

    public abstract String getVicinity();

    public abstract String getIconUrl();
}
