package com.here.mobility.sdk.probes.v2;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Implemented by both Device and Device.Builder, so code that reads these three fields can take
 * either one. The builder's getters read its current instance.
 */
public  interface DeviceOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.here.mobility.sdk.probes.v2.Device)
        o0 {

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
    j_2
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
    j_2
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
    j_2
    getModelBytes();
}
