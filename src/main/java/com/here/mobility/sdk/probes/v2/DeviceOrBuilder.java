package com.here.mobility.sdk.probes.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both Device and Device.Builder, so code that reads these three fields can take
 * either one. The builder's getters read its current instance.
 */
public  interface DeviceOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.here.mobility.sdk.probes.v2.Device)
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Unique device identifier
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    String getId();
    /**
     * <pre>
     * Unique device identifier
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    ByteString
    getIdBytes();

    /**
     * <pre>
     * Device manufacture
     * </pre>
     *
     * <code>string manufacture = 2;</code>
     */
    String getManufacture();
    /**
     * <pre>
     * Device manufacture
     * </pre>
     *
     * <code>string manufacture = 2;</code>
     */
    ByteString
    getManufactureBytes();

    /**
     * <pre>
     * Device model
     * </pre>
     *
     * <code>string model = 3;</code>
     */
    String getModel();
    /**
     * <pre>
     * Device model
     * </pre>
     *
     * <code>string model = 3;</code>
     */
    ByteString
    getModelBytes();
}
