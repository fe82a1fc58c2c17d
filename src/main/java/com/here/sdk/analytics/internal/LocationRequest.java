package com.here.sdk.analytics.internal;

/** Location reporting request */
public abstract class LocationRequest {
    /** Request start location tracking */
    public abstract void start();

    /** Request stop location tracking */
    public abstract void stop();

    /**
     * Check whether there are pending stop/start requests.
     */
    public abstract boolean isPending();
}
