package com.here.mobility.demand.v2.common;

import f.g.e.e0;
import f.g.e.o0;
import f.g.e.s0;

/**
 * Read view shared by TransitOptions and its Builder. In both implementations each getter returns
 * a fallback value when its field is absent, so presence must be checked with the matching has
 * method.
 */
public interface TransitOptionsOrBuilder extends
        o0 {

    /**
     * <pre>
     * Locale that should be used for the results.
     * </pre>
     *
     * <code>locale = 3;</code>
     */
    s0 getLocale();
    /**
     * <pre>
     * Locale that should be used for the results.
     * </pre>
     *
     * <code>locale = 3;</code>
     */
    boolean hasLocale();

    /**
     * <pre>
     * Maximum number of transfers.
     * </pre>
     *
     * <code>max_transfers = 1;</code>
     */
    e0 getMaxTransfers();
    /**
     * <pre>
     * Maximum number of transfers.
     * </pre>
     *
     * <code>max_transfers = 1;</code>
     */
    boolean hasMaxTransfers();

    /**
     * <pre>
     * Maximum walking distance in meters.
     * </pre>
     *
     * <code>max_walking_distance_meters = 2;</code>
     */
    e0 getMaxWalkingDistanceMeters();
    /**
     * <pre>
     * Maximum walking distance in meters.
     * </pre>
     *
     * <code>max_walking_distance_meters = 2;</code>
     */
    boolean hasMaxWalkingDistanceMeters();
}
