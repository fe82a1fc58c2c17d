/*
 * Read-only view shared by the message and its Builder, giving presence checks and values for both
 * BoolValue fields, so callers can accept either form.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.BoolValue;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TransportTypePreferenceOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>use_taxi = 1;</code>
     */
    boolean hasUseTaxi();
    /**
     * <code>use_taxi = 1;</code>
     */
    BoolValue getUseTaxi();

    /**
     * <code>use_public_transport = 2;</code>
     */
    boolean hasUsePublicTransport();
    /**
     * <code>use_public_transport = 2;</code>
     */
    BoolValue getUsePublicTransport();
}
