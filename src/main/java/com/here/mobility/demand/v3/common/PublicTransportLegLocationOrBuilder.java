package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Point;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Read-only view of the message, shared by the message and its Builder.
 */
public interface PublicTransportLegLocationOrBuilder extends MessageLiteOrBuilder {

    /**
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
     */
    boolean hasPoint();
    /**
     * <code>optional .com.here.mobility.marketplace.types.v1.Point point = 1;</code>
     */
    Point getPoint();

    /**
     * <code>optional string name = 2;</code>
     */
    java.lang.String getName();
    /**
     * <code>optional string name = 2;</code>
     */
    ByteString getNameBytes();

}
