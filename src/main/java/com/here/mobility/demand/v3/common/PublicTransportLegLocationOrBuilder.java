package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Point;

import d.g.e.W;
import d.g.e.m;

/**
 * Read-only view of the message, shared by the message and its Builder.
 */
public interface PublicTransportLegLocationOrBuilder extends W {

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
    m getNameBytes();

}
