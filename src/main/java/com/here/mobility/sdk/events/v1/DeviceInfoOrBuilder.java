package com.here.mobility.sdk.events.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by DeviceInfo and DeviceInfo.Builder, so code that only reads fields can
 * accept either. Sub-message getters return a default instance, never null, so use the has methods
 * to test presence.
 */
public interface DeviceInfoOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>uint64 create_time = 1;</code>
     */
    long getCreateTime();

    /**
     * <pre>
     * Device Identifier.
     * </pre>
     *
     * <code>string device_id = 2;</code>
     */
    String getDeviceId();
    /**
     * <pre>
     * Device Identifier.
     * </pre>
     *
     * <code>string device_id = 2;</code>
     */
    ByteString
    getDeviceIdBytes();

    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
     */
    boolean hasOs();
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceOS os = 3;</code>
     */
    DeviceOS getOs();

    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
     */
    boolean hasStorage();
    /**
     * <code>.com.here.mobility.sdk.events.v1.DeviceStorage storage = 4;</code>
     */
    DeviceStorage getStorage();

    /**
     * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
     */
    boolean hasSdk();
    /**
     * <code>.com.here.mobility.sdk.events.v1.SDK sdk = 5;</code>
     */
    SDK getSdk();
}
