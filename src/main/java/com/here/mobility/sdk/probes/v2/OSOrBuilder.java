package com.here.mobility.sdk.probes.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * getOsTypeValue and getOsType read the same field, once as a raw number and once as a Platform
 * constant.
 */
public  interface OSOrBuilder extends
        // @@protoc_insertion_point(interface_extends:probes.v2.OS)
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Operating system
     * </pre>
     */
    int getOsTypeValue();
    /**
     * <pre>
     * Operating system
     * </pre>
     */
    Platform getOsType();

    /**
     * <pre>
     * Operating system version
     * </pre>
     */
    String getOsVersion();
    /**
     * <pre>
     * Operating system version
     * </pre>
     */
    ByteString
    getOsVersionBytes();
}
