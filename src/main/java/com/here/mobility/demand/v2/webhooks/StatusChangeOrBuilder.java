package com.here.mobility.demand.v2.webhooks;

import com.here.mobility.demand.v2.common.RideStatusUpdate;

import f.g.e.o0;

/**
 * getStatusValue returns the raw number, including values that getStatus reports as UNRECOGNIZED.
 */
public interface StatusChangeOrBuilder extends
        o0 {

    /**
     * <pre>
     * New ride status which was achived.
     * </pre>
     */
    RideStatusUpdate.Status getStatus();

    /**
     * <pre>
     * New ride status which was achived.
     * </pre>
     */
    int getStatusValue();
}
