package com.here.mobility.demand.v2.common;

import f.g.e.f_2;
import f.g.e.o0;

/**
 * Read-only view shared by TransportTypePreference and its Builder, so callers can read either
 * one.
 */
public interface TransportTypePreferenceOrBuilder extends
        o0 {

    /**
     * <code>use_taxi = 1;</code>
     */
    boolean hasUseTaxi();
    /**
     * <code>use_taxi = 1;</code>
     */
    f_2 getUseTaxi();

    /**
     * <code>use_public_transport = 2;</code>
     */
    boolean hasUsePublicTransport();
    /**
     * <code>use_public_transport = 2;</code>
     */
    f_2 getUsePublicTransport();
}
