package com.here.mobility.demand.v2.webhooks;

import com.here.mobility.demand.v2.common.RideStatusUpdate;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * getStatusValue returns the raw number, including values that getStatus reports as UNRECOGNIZED.
 */
public interface StatusChangeOrBuilder extends
        MessageLiteOrBuilder {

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
