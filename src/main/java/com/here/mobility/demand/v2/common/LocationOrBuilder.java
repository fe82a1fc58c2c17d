package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by Location and its Builder. Message getters never return null; they fall back
 * to the default instance. Unset free text reads as the empty string.
 */
public interface LocationOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>.com.here.mobility.demand.v2.common.Point point = 1;</code>
     */
    boolean hasPoint();

    /**
     * <code>.com.here.mobility.demand.v2.common.Point point = 1;</code>
     */
    Point getPoint();

    /**
     * <code>.com.here.mobility.demand.v2.common.Address address = 2;</code>
     */
    boolean hasAddress();

    /**
     * <code>.com.here.mobility.demand.v2.common.Address address = 2;</code>
     */
    Address getAddress();

    /**
     * <code>string free_text = 3;</code>
     */

    String getFreeText();

    /**
     * <code>string free_text = 3;</code>
     */
    ByteString
    getFreeTextBytes();

    /**
     * <code>.com.here.mobility.demand.v2.common.Place place = 4;</code>
     */
    boolean hasPlace();

    /**
     * <code>.com.here.mobility.demand.v2.common.Place place = 4;</code>
     */
    Place getPlace();
}
